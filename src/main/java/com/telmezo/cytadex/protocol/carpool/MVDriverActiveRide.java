/*
 * Holds a driver's current ride as three nullable fields (the ride, its status and a list of rider
 * states) and moves it over Thrift protocols. read and write look up the protocol's scheme class
 * in SCHEMES and pass the work to either the standard scheme or the tuple scheme. The standard
 * scheme tags each field with its id and type. The tuple scheme writes a presence bitset followed
 * by only the set values. A field counts as set exactly when it is non-null, so isSet, equals,
 * hashCode, compareTo and both schemes all go by nullness. Java serialization is routed through
 * the compact protocol instead of default field serialization.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;

public class MVDriverActiveRide implements TBase<MVDriverActiveRide, MVDriverActiveRide._Fields>, Serializable, Cloneable, Comparable<MVDriverActiveRide> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverActiveRide");

  /**
   * Each descriptor pairs a field name with its Thrift type code (12 struct, 8 i32, 15 list) and
   * its id. Ids 1 to 3 must match findByThriftId and the standard reader's switch, or a field
   * written by one side is skipped by the other.
   */
  private final static TField RIDE_FIELD_DESC = new TField("ride", (byte)12, (short)1);
  private final static TField RIDE_STATUS_FIELD_DESC = new TField("rideStatus", (byte)8, (short)2);
  private final static TField RIDERS_FIELD_DESC = new TField("riders", (byte)15, (short)3);

  /**
   * Keyed by the class that TProtocol.getScheme() returns. read and write do a plain get, so a
   * protocol reporting an unregistered scheme gets null back and fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new ActiveRideStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new ActiveRideTupleSchemeFactory());
  }

  /**
   * Null means unset; these reference fields have no separate isset flag.
   */
  public MVRide ride;
  public MVRideStatus rideStatus;
  public List<MVPassengerRideState> riders;

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RIDE((short)1, "ride"),
    RIDE_STATUS((short)2, "rideStatus"),
    RIDERS((short)3, "riders");

    /**
     * Filled once at class initialisation from getFieldName, so findByName returns null for any
     * name other than the three field names.
     */
    private static final Map<String, _Fields> BY_NAME = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. Unknown ids give null, which fieldForId passes straight
      // through.
      switch(fieldId) {
        case 1: // RIDE
          return RIDE;
        case 2: // RIDE_STATUS
          return RIDE_STATUS;
        case 3: // RIDERS
          return RIDERS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return BY_NAME.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Each entry pairs a field name with a description of its value type, and the riders entry nests
   * the element struct type inside the list type. The map is made unmodifiable and registered with
   * FieldMetaData so generic Thrift code can look up this struct's fields by class.
   */
  public static final Map<_Fields, FieldMetaData> METADATA_MAP;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RIDE, new FieldMetaData("ride", (byte)3,
        new StructMetaData((byte)12, MVRide.class)));
    tmpMap.put(_Fields.RIDE_STATUS, new FieldMetaData("rideStatus", (byte)3,
        new EnumMetaData((byte)16, MVRideStatus.class)));
    tmpMap.put(_Fields.RIDERS, new FieldMetaData("riders", (byte)3,
        new ListMetaData((byte)15,
            new StructMetaData((byte)12, MVPassengerRideState.class))));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverActiveRide.class, METADATA_MAP);
  }

  public MVDriverActiveRide() {
  }

  public MVRide getRide() {
    return this.ride;
  }

  /** Returns true if field ride is set (has been assigned a value) and false otherwise */
  public boolean isSetRide() {
    return this.ride != null;
  }

  /**
   * Passing true does nothing, because only false changes state by nulling the field. To mark ride
   * as set, assign a non-null value. The same holds for the other two setters.
   */
  public void setRideIsSet(boolean value) {
    if (!value) {
      this.ride = null;
    }
  }

  /**
   * @see MVRideStatus
   */
  public MVRideStatus getRideStatus() {
    return this.rideStatus;
  }

  /** Returns true if field rideStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetRideStatus() {
    return this.rideStatus != null;
  }

  public void setRideStatusIsSet(boolean value) {
    if (!value) {
      this.rideStatus = null;
    }
  }

  public List<MVPassengerRideState> getRiders() {
    return this.riders;
  }

  /** Returns true if field riders is set (has been assigned a value) and false otherwise */
  public boolean isSetRiders() {
    return this.riders != null;
  }

  public void setRidersIsSet(boolean value) {
    if (!value) {
      this.riders = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverActiveRide)
      return this.equalsTo((MVDriverActiveRide)that);
    return false;
  }

  public boolean equalsTo(MVDriverActiveRide that) {
    if (that == null)
      return false;

    // Fields are checked in order. A field unset on both sides counts as equal, and a field set on
    // only one side makes the structs unequal. Otherwise the values' own equals decides. riders
    // uses List.equals, so the same riders in a different order are unequal.
    boolean this_present_ride = true && this.isSetRide();
    boolean that_present_ride = true && that.isSetRide();
    if (this_present_ride || that_present_ride) {
      if (!(this_present_ride && that_present_ride))
        return false;
      if (!this.ride.equals(that.ride))
        return false;
    }

    boolean this_present_rideStatus = true && this.isSetRideStatus();
    boolean that_present_rideStatus = true && that.isSetRideStatus();
    if (this_present_rideStatus || that_present_rideStatus) {
      if (!(this_present_rideStatus && that_present_rideStatus))
        return false;
      if (!this.rideStatus.equals(that.rideStatus))
        return false;
    }

    boolean this_present_riders = true && this.isSetRiders();
    boolean that_present_riders = true && that.isSetRiders();
    if (this_present_riders || that_present_riders) {
      if (!(this_present_riders && that_present_riders))
        return false;
      if (!this.riders.equals(that.riders))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence flag before its value, so an unset field hashes differently from
    // one holding a value. rideStatus contributes its numeric getValue() instead of the enum
    // object's identity-based hash.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_ride = true && (isSetRide());
    builder.append(present_ride);
    if (present_ride)
      builder.append(ride);

    boolean present_rideStatus = true && (isSetRideStatus());
    builder.append(present_rideStatus);
    if (present_rideStatus)
      builder.append(rideStatus.getValue());

    boolean present_riders = true && (isSetRiders());
    builder.append(present_riders);
    if (present_riders)
      builder.append(riders);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVDriverActiveRide other) {
    // A struct of a different class is ordered by class name alone. other is dereferenced here, so
    // passing null throws.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set. For example, if this.ride is null and other.ride is
    // not, false.compareTo(true) gives -1 and the comparison ends there. Later fields are
    // consulted only while earlier ones tie.
    lastComparison = Boolean.valueOf(isSetRide()).compareTo(other.isSetRide());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRide()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ride, other.ride);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRideStatus()).compareTo(other.isSetRideStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rideStatus, other.rideStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRiders()).compareTo(other.isSetRiders());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRiders()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.riders, other.riders);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the scheme from the protocol's kind, so the same struct reads from both field-tagged
    // and tuple encodings.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVDriverActiveRide(");

    sb.append("ride:");
    if (this.ride == null) {
      sb.append("null");
    } else {
      sb.append(this.ride);
    }
    sb.append(", ");
    sb.append("rideStatus:");
    if (this.rideStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.rideStatus);
    }
    sb.append(", ");
    sb.append("riders:");
    if (this.riders == null) {
      sb.append("null");
    } else {
      sb.append(this.riders);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only ride is checked, recursively. A missing ride, status or rider list passes, and rider
   * elements are not validated here.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (ride != null) {
      ride.validate();
    }
  }

  /**
   * Java serialization stores the struct as compact-protocol bytes on the object stream.
   * TException is wrapped in IOException because the serialization hook may only throw
   * IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Must stay the mirror of writeObject, since both sides use the compact protocol over the object
   * stream.
   */
  private void readObject(ObjectInputStream in) throws IOException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class ActiveRideStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public ActiveRideStandardScheme getScheme() {
      return new ActiveRideStandardScheme();
    }
  }

  private static class ActiveRideStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverActiveRide> {

    @Override
    public void read(TProtocol iprot, MVDriverActiveRide struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until STOP, matching them by id. An unknown id, or a known id with
        // an unexpected type, is skipped, so input carrying extra fields still reads.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ride = new MVRide();
              struct.ride.read(iprot);
              struct.setRideIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RIDE_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // If findByValue returns null for an unrecognised number, rideStatus stays null and
              // the field reads as unset. The following setRideStatusIsSet(true) changes nothing
              // either way.
              struct.rideStatus = MVRideStatus.findByValue(iprot.readI32());
              struct.setRideStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RIDERS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The header's size presizes the list, and each element parses itself with its own
                // read. Any previous riders list on the struct is replaced.
                struct.riders = new ArrayList<MVPassengerRideState>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  MVPassengerRideState element;
                  element = new MVPassengerRideState();
                  element.read(iprot);
                  struct.riders.add(element);
                }
                iprot.readListEnd();
              }
              struct.setRidersIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validates after the whole struct is read, so a bad nested ride surfaces here and not
      // mid-stream.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverActiveRide struct) throws TException {
      // Validates before any bytes go out. Null fields are omitted entirely, and a reader then
      // leaves them unset.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.ride != null) {
        oprot.writeFieldBegin(RIDE_FIELD_DESC);
        struct.ride.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.rideStatus != null) {
        oprot.writeFieldBegin(RIDE_STATUS_FIELD_DESC);
        oprot.writeI32(struct.rideStatus.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.riders != null) {
        oprot.writeFieldBegin(RIDERS_FIELD_DESC);
        {
          // The list header declares struct elements and the current size, and elements follow in
          // list order.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.riders.size()));
          for (MVPassengerRideState rider : struct.riders)
          {
            rider.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ActiveRideTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public ActiveRideTupleScheme getScheme() {
      return new ActiveRideTupleScheme();
    }
  }

  private static class ActiveRideTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverActiveRide> {

    @Override
    public void write(TProtocol prot, MVDriverActiveRide struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Tuple layout: bit 0 is ride, bit 1 is rideStatus, bit 2 is riders, written as a 3-bit set,
      // then only the present values in that order with no ids or types. For example, with only
      // rideStatus and riders set, bits 1 and 2 are written, then the status int, then the rider
      // count and riders.
      BitSet optionals = new BitSet();
      if (struct.isSetRide()) {
        optionals.set(0);
      }
      if (struct.isSetRideStatus()) {
        optionals.set(1);
      }
      if (struct.isSetRiders()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetRide()) {
        struct.ride.write(oprot);
      }
      if (struct.isSetRideStatus()) {
        oprot.writeI32(struct.rideStatus.getValue());
      }
      if (struct.isSetRiders()) {
        {
          // riders is written as a bare i32 count followed by the elements, with no list header.
          oprot.writeI32(struct.riders.size());
          for (MVPassengerRideState rider : struct.riders)
          {
            rider.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverActiveRide struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 3 bits and then the values in the writer's order. Reader and writer must
      // agree on bit positions and order, since nothing on the wire identifies a field.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.ride = new MVRide();
        struct.ride.read(iprot);
        struct.setRideIsSet(true);
      }
      if (incoming.get(1)) {
        struct.rideStatus = MVRideStatus.findByValue(iprot.readI32());
        struct.setRideStatusIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The count is read as a plain i32 and wrapped in a TList only to reuse its size field.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.riders = new ArrayList<MVPassengerRideState>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            MVPassengerRideState element;
            element = new MVPassengerRideState();
            element.read(iprot);
            struct.riders.add(element);
          }
        }
        struct.setRidersIsSet(true);
      }
    }
  }

  /**
   * Copies ride and every rider through their own copy constructors into a new list. rideStatus is
   * an enum, so the reference is shared. other must not be null.
   */
  public MVDriverActiveRide(MVDriverActiveRide other) {
    if (other.ride != null) this.ride = new MVRide(other.ride);
    this.rideStatus = other.rideStatus;
    if (other.riders != null) {
      this.riders = new java.util.ArrayList<MVPassengerRideState>(other.riders.size());
      for (MVPassengerRideState element : other.riders) this.riders.add(new MVPassengerRideState(element));
    }
  }

  public MVDriverActiveRide deepCopy() {
    return new MVDriverActiveRide(this);
  }

  /**
   * Nulls all three fields, which leaves every field unset.
   */
  public void clear() {
    this.ride = null;
    this.rideStatus = null;
    this.riders = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE: return isSetRide();
    case RIDE_STATUS: return isSetRideStatus();
    case RIDERS: return isSetRiders();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE: return this.ride;
    case RIDE_STATUS: return this.rideStatus;
    case RIDERS: return this.riders;
    }
    throw new IllegalStateException();
  }

  /**
   * The casts are unchecked, so a value of the wrong type throws ClassCastException. A null value
   * clears the field, and the riders list is stored as given, not copied.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE: this.ride = (MVRide) value; break;
    case RIDE_STATUS: this.rideStatus = (MVRideStatus) value; break;
    case RIDERS: this.riders = (List<MVPassengerRideState>) value; break;
    }
  }
}
