/*
 * Wraps a single nested MVDriverRideWithPassengers as a Thrift struct, with presence meaning a
 * non-null reference, since there are no primitive fields or presence bits. read and write pick
 * the standard or tuple scheme from the protocol's scheme class. The standard scheme writes ride
 * as field 1 and then a stop marker, calling validate before writing and after reading. The tuple
 * scheme writes a 1-bit presence mask and then ride if present. Equality uses ride.deepEquals
 * while hashing appends ride itself, and Java serialization goes through the compact protocol.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Driver response to a create or update ride request
 */
public class MVDriverCreateOrUpdateRideResponse implements TBase<MVDriverCreateOrUpdateRideResponse, MVDriverCreateOrUpdateRideResponse._Fields>, Serializable, Cloneable, Comparable<MVDriverCreateOrUpdateRideResponse> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverCreateOrUpdateRideResponse");

  /**
   * ride travels as field id 1 with type code 12, meaning a struct.
   */
  private static final org.apache.thrift.protocol.TField RIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("ride", (byte)12, (short)1);

  /**
   * Factories keyed by scheme class. read and write fail with NullPointerException if the protocol's
   * getScheme() returns a class not in this map.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVDriverCreateOrUpdateRideResponseStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVDriverCreateOrUpdateRideResponseTupleSchemeFactory());
  }

  /**
   * The created or updated ride
   */
  public MVDriverRideWithPassengers ride;

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The created or updated ride
     */
    RIDE((short)1, "ride");

    /**
     * Built from every constant in the static block, so findByName is one map lookup that gives
     * null for unknown names.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only id 1 is known, and every other id returns null.
      switch(fieldId) {
        case 1: // RIDE
          return RIDE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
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
      return byName.get(name);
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
   * Registered with FieldMetaData under this class so Thrift code holding only the class can find
   * ride's struct type.
   */
  public static final Map<MVDriverCreateOrUpdateRideResponse._Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 3 = default
    Map<MVDriverCreateOrUpdateRideResponse._Fields, FieldMetaData> tmpMap = new EnumMap<MVDriverCreateOrUpdateRideResponse._Fields, FieldMetaData>(MVDriverCreateOrUpdateRideResponse._Fields.class);
    tmpMap.put(MVDriverCreateOrUpdateRideResponse._Fields.RIDE, new FieldMetaData("ride", (byte)3, 
        new StructMetaData((byte)12, MVDriverRideWithPassengers.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverCreateOrUpdateRideResponse.class, metaDataMap);
  }

  /**
   * The created or updated ride
   */
  public MVDriverRideWithPassengers getRide() {
    return this.ride;
  }

  /** Returns true if field ride is set (has been assigned a value) and false otherwise */
  public boolean isSetRide() {
    return this.ride != null;
  }

  /**
   * true changes nothing, and false drops the ride reference.
   */
  public void setRideIsSet(boolean value) {
    if (!value) {
      this.ride = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverCreateOrUpdateRideResponse)
      return this.isEqualTo((MVDriverCreateOrUpdateRideResponse)that);
    return false;
  }

  /**
   * Two responses without a ride are equal. When both have one,
   * MVDriverRideWithPassengers.deepEquals decides rather than equals.
   */
  public boolean isEqualTo(MVDriverCreateOrUpdateRideResponse that) {
    if (that == null)
      return false;

    boolean this_present_ride = true && this.isSetRide();
    boolean that_present_ride = true && that.isSetRide();
    if (this_present_ride || that_present_ride) {
      if (!(this_present_ride && that_present_ride))
        return false;
      if (!this.ride.deepEquals(that.ride))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Appends the presence flag and then ride only when present, so every ride-less response
    // yields the same hash.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_ride = true && (isSetRide());
    builder.append(present_ride);
    if (present_ride)
      builder.append(ride);

    return builder.toHashCode();
  }

  /**
   * other must be non-null. A response without a ride sorts before one with a ride, and two
   * present rides are ordered through TBaseHelper.compareTo.
   */
  @Override
  public int compareTo(MVDriverCreateOrUpdateRideResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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
    return 0;
  }

  /**
   * Looks up the factory for the protocol's scheme class, and a class absent from schemes throws
   * NullPointerException.
   */
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // ride is always listed, printed as null when absent.
    StringBuilder sb = new StringBuilder("MVDriverCreateOrUpdateRideResponse(");

    sb.append("ride:");
    if (this.ride == null) {
      sb.append("null");
    } else {
      sb.append(this.ride);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has nothing of its own to check, so it only delegates to ride when non-null.
   */
  public void validate() throws TException {
    if (ride != null) {
      ride.validate();
    }
  }

  /**
   * Serializes through write on a TCompactProtocol over the object stream, wrapping any TException
   * in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class MVDriverCreateOrUpdateRideResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverCreateOrUpdateRideResponseStandardScheme getScheme() {
      return new MVDriverCreateOrUpdateRideResponseStandardScheme();
    }
  }

  private static class MVDriverCreateOrUpdateRideResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverCreateOrUpdateRideResponse> {

    /**
     * Loops until the type-0 stop. ride is read only for id 1 with type 12, and anything else is
     * skipped. A missing ride field leaves the current reference untouched, and validate runs
     * after the struct end.
     */
    @Override
    public void read(TProtocol iprot, MVDriverCreateOrUpdateRideResponse struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE
            if (schemeField.type == 12) {
              // A new nested object replaces any existing one and reads itself from the same
              // protocol.
              struct.ride = new MVDriverRideWithPassengers();
              struct.ride.read(iprot);
              struct.setRideIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverCreateOrUpdateRideResponse struct) throws TException {
      // Runs before writeStructBegin so a failing ride throws before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null ride produces an empty struct holding only the stop marker.
      if (struct.ride != null) {
        oprot.writeFieldBegin(RIDE_FIELD_DESC);
        struct.ride.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverCreateOrUpdateRideResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverCreateOrUpdateRideResponseTupleScheme getScheme() {
      return new MVDriverCreateOrUpdateRideResponseTupleScheme();
    }
  }

  private static class MVDriverCreateOrUpdateRideResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverCreateOrUpdateRideResponse> {

    @Override
    public void write(TProtocol prot, MVDriverCreateOrUpdateRideResponse struct) throws TException {
      // Only a TTupleProtocol works here. Mask bit 0 records ride's presence, and its width 1 must
      // match readBitSet(1).
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRide()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRide()) {
        struct.ride.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverCreateOrUpdateRideResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // With the bit clear, ride keeps whatever it held before the read.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.ride = new MVDriverRideWithPassengers();
        struct.ride.read(iprot);
        struct.setRideIsSet(true);
      }
    }
  }

  public MVDriverCreateOrUpdateRideResponse() {
  }

  /**
   * A non-null ride is duplicated through its copy constructor, so the copy does not share it.
   */
  public MVDriverCreateOrUpdateRideResponse(MVDriverCreateOrUpdateRideResponse other) {
    if (other.ride != null) this.ride = new MVDriverRideWithPassengers(other.ride);
  }

  public MVDriverCreateOrUpdateRideResponse deepCopy() {
    return new MVDriverCreateOrUpdateRideResponse(this);
  }

  /**
   * Drops ride, which is the only state this struct holds.
   */
  public void clear() {
    this.ride = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * A null field throws NullPointerException from the switch itself.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE: return isSetRide();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE: return this.ride;
    }
    throw new IllegalStateException();
  }

  /**
   * value must be an MVDriverRideWithPassengers or null, and null unsets ride.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE: this.ride = (MVDriverRideWithPassengers) value; break;
    }
  }
}
