/*
 * Describes a driver's past ride: the ride itself as an MVRide, the list of passenger ride states
 * and a canceled flag, and moves it to and from Thrift protocols. The object fields count as set
 * when non-null. The primitive isCanceled has its own bit in __isset_bitfield, kept up to date by
 * the setters, both readers, the copy constructor and clear. read and write pick the standard or
 * tuple scheme from SCHEMES by the protocol's scheme class. The standard scheme writes tagged
 * fields and always emits isCanceled, while the tuple scheme writes a three-bit presence set and
 * then only the fields that are set.
 */
package com.telmezo.cytadex.protocol.carpool;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;

public class MVDriverHistoricalRide implements TBase<MVDriverHistoricalRide, MVDriverHistoricalRide._Fields>, Serializable, Cloneable, Comparable<MVDriverHistoricalRide> {
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverHistoricalRide");

  private static final org.apache.thrift.protocol.TField RIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("ride", (byte)12, (short)1);
  /**
   * Type code 15 is Thrift's LIST tag, which the standard reader checks for field 2; type code 2
   * on the next line is BOOL, checked for field 3.
   */
  private static final org.apache.thrift.protocol.TField RIDERS_FIELD_DESC = new org.apache.thrift.protocol.TField("riders", (byte)15, (short)2);
  private static final org.apache.thrift.protocol.TField IS_CANCELED_FIELD_DESC = new org.apache.thrift.protocol.TField("isCanceled", (byte)2, (short)3);

  /**
   * Maps a protocol's scheme class to its encoder factory. A protocol reporting any other scheme
   * class gets null here, and read or write then fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new MVDriverHistoricalRideStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new MVDriverHistoricalRideTupleSchemeFactory());
  }

  public MVRide ride;
  public List<MVPassengerRideState> riders;
  /**
   * A primitive cannot be null, so whether it was assigned is recorded separately in
   * __isset_bitfield. Assigning this public field directly does not set that bit.
   */
  public boolean isCanceled;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RIDE((short)1, "ride"),
    RIDERS((short)2, "riders"),
    IS_CANCELED((short)3, "isCanceled");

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
      // Ids 1 to 3 map to the three fields; any other id returns null.
      switch(fieldId) {
        case 1: // RIDE
          return RIDE;
        case 2: // RIDERS
          return RIDERS;
        case 3: // IS_CANCELED
          return IS_CANCELED;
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

  // isset id assignments
  private static final int __ISCANCELED_ISSET_ID = 0;
  /**
   * Only bit 0, __ISCANCELED_ISSET_ID, is used; it records whether isCanceled was assigned.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RIDE, new FieldMetaData("ride", (byte)3, 
        new StructMetaData((byte)12, MVRide.class)));
    tmpMap.put(_Fields.RIDERS, new FieldMetaData("riders", (byte)3, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, MVPassengerRideState.class))));
    tmpMap.put(_Fields.IS_CANCELED, new FieldMetaData("isCanceled", (byte)3, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverHistoricalRide.class, metaDataMap);
  }

  public MVRide getRide() {
    return this.ride;
  }

  /** Returns true if field ride is set (has been assigned a value) and false otherwise */
  public boolean isSetRide() {
    return this.ride != null;
  }

  /**
   * Only false has an effect; presence of ride is the reference itself, so true cannot mark it
   * set.
   */
  public void setRideIsSet(boolean value) {
    if (!value) {
      this.ride = null;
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

  /**
   * Returns the stored value even when the isset bit is clear; in that case it is false unless the
   * public field was assigned directly.
   */
  public boolean isCanceled() {
    return this.isCanceled;
  }

  /** Returns true if field isCanceled is set (has been assigned a value) and false otherwise */
  public boolean isSetIsCanceled() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ISCANCELED_ISSET_ID);
  }

  /**
   * Changes only the bit, not the value, so clearing it leaves isCanceled as it was.
   */
  public void setIsCanceledIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ISCANCELED_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverHistoricalRide)
      return this.isEqualTo((MVDriverHistoricalRide)that);
    return false;
  }

  public boolean isEqualTo(MVDriverHistoricalRide that) {
    if (that == null)
      return false;

    boolean this_present_ride = true && this.isSetRide();
    boolean that_present_ride = true && that.isSetRide();
    if (this_present_ride || that_present_ride) {
      if (!(this_present_ride && that_present_ride))
        return false;
      // ride is compared with MVRide.equals. riders is compared with List.equals, which matches
      // sizes and then compares each element pair in order.
      if (!this.ride.equals(that.ride))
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

    // Both flags are fixed to true, so isCanceled values are compared whether or not their isset
    // bits are set; two objects that differ only in that bit are equal.
    boolean this_present_isCanceled = true;
    boolean that_present_isCanceled = true;
    if (this_present_isCanceled || that_present_isCanceled) {
      if (!(this_present_isCanceled && that_present_isCanceled))
        return false;
      if (this.isCanceled != that.isCanceled)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_ride = true && (isSetRide());
    hcb.append(present_ride);
    if (present_ride)
      hcb.append(ride);

    boolean present_riders = true && (isSetRiders());
    hcb.append(present_riders);
    if (present_riders)
      hcb.append(riders);

    // As in isEqualTo, isCanceled is hashed unconditionally, so objects that differ only in the
    // isset bit hash alike.
    boolean present_isCanceled = true;
    hcb.append(present_isCanceled);
    if (present_isCanceled)
      hcb.append(isCanceled);

    return hcb.toHashCode();
  }

  @Override
  public int compareTo(MVDriverHistoricalRide other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, each first by presence with unset before set, then by
    // value, and the first difference decides. Example: with equal rides, this having riders null
    // and the other having riders set gives false.compareTo(true), a negative result.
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
    // Ordering here consults the isset bit first; when both bits are set, TBaseHelper orders false
    // before true.
    lastComparison = Boolean.valueOf(isSetIsCanceled()).compareTo(other.isSetIsCanceled());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsCanceled()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isCanceled, other.isCanceled);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVDriverHistoricalRide(");

    sb.append("ride:");
    if (this.ride == null) {
      sb.append("null");
    } else {
      sb.append(this.ride);
    }
    sb.append(", ");
    sb.append("riders:");
    if (this.riders == null) {
      sb.append("null");
    } else {
      sb.append(this.riders);
    }
    sb.append(", ");
    sb.append("isCanceled:");
    // Printed unconditionally, so an unset flag shows as false.
    sb.append(this.isCanceled);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only ride is checked, through MVRide.validate; the riders elements and isCanceled are not
   * inspected.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (ride != null) {
      ride.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      // java serialization doesn't run field initializers, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class MVDriverHistoricalRideStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverHistoricalRideStandardScheme getScheme() {
      return new MVDriverHistoricalRideStandardScheme();
    }
  }

  private static class MVDriverHistoricalRideStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverHistoricalRide> {

    @Override
    public void read(TProtocol iprot, MVDriverHistoricalRide struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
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
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RIDERS
            // Field 2 is accepted only with the LIST type; anything else is skipped, and riders
            // keeps its previous value.
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The element count from the list header sizes the ArrayList, and exactly that
                // many MVPassengerRideState structs are read in turn. A count of zero yields an
                // empty, non-null list that still counts as set.
                struct.riders = new ArrayList<MVPassengerRideState>(list.size);
                MVPassengerRideState state;
                for (int index = 0; index < list.size; ++index)
                {
                  state = new MVPassengerRideState();
                  state.read(iprot);
                  struct.riders.add(state);
                }
                iprot.readListEnd();
              }
              struct.setRidersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_CANCELED
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              // Reading the flag also sets its isset bit, so a false that came off the wire can be
              // told apart from a field that was never sent.
              struct.isCanceled = iprot.readBool();
              struct.setIsCanceledIsSet(true);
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

      // Validation runs only after the STOP field, on the whole struct as read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverHistoricalRide struct) throws TException {
      // Validation precedes writeStructBegin, so an invalid ride throws before anything of this
      // struct is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.ride != null) {
        oprot.writeFieldBegin(RIDE_FIELD_DESC);
        struct.ride.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.riders != null) {
        oprot.writeFieldBegin(RIDERS_FIELD_DESC);
        {
          // The header carries the element type STRUCT and the current size, which the reader uses
          // to know how many elements follow.
          oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.riders.size()));
          for (MVPassengerRideState state : struct.riders)
          {
            state.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // Written whether or not the isset bit is set, so a reader of this encoding always sees
      // isCanceled as set, and as false when it was never assigned.
      oprot.writeFieldBegin(IS_CANCELED_FIELD_DESC);
      oprot.writeBool(struct.isCanceled);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverHistoricalRideTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverHistoricalRideTupleScheme getScheme() {
      return new MVDriverHistoricalRideTupleScheme();
    }
  }

  private static class MVDriverHistoricalRideTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverHistoricalRide> {

    @Override
    public void write(TProtocol prot, MVDriverHistoricalRide struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRide()) {
        optionals.set(0);
      }
      if (struct.isSetRiders()) {
        optionals.set(1);
      }
      if (struct.isSetIsCanceled()) {
        optionals.set(2);
      }
      // Three presence bits precede the values: bit 0 for ride, bit 1 for riders and bit 2 for
      // isCanceled. The values follow in that same order, and read must consume them identically.
      // For example, a ride with riders but no flag writes bits 0 and 1, then the ride, then the
      // riders.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetRide()) {
        struct.ride.write(oprot);
      }
      if (struct.isSetRiders()) {
        {
          // The tuple encoding writes no list header, only the count as an i32; the reader
          // rebuilds a STRUCT list header from it.
          oprot.writeI32(struct.riders.size());
          for (MVPassengerRideState state : struct.riders)
          {
            state.write(oprot);
          }
        }
      }
      if (struct.isSetIsCanceled()) {
        oprot.writeBool(struct.isCanceled);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverHistoricalRide struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.ride = new MVRide();
        struct.ride.read(iprot);
        struct.setRideIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The element type is not on the wire here and is taken to be STRUCT; the count is the
          // i32 written by the tuple writer.
          TList list = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.riders = new ArrayList<MVPassengerRideState>(list.size);
          MVPassengerRideState state;
          for (int index = 0; index < list.size; ++index)
          {
            state = new MVPassengerRideState();
            state.read(iprot);
            struct.riders.add(state);
          }
        }
        struct.setRidersIsSet(true);
      }
      // When bit 2 is clear, the flag and its isset bit are left as they were, not reset.
      if (incoming.get(2)) {
        struct.isCanceled = iprot.readBool();
        struct.setIsCanceledIsSet(true);
      }
    }
  }

  public MVDriverHistoricalRide() {
  }

  public MVDriverHistoricalRide(MVDriverHistoricalRide other) {
    // The isset bits are copied as a whole, so an unassigned flag in the source stays unassigned
    // in the copy.
    __isset_bitfield = other.__isset_bitfield;
    if (other.ride != null) this.ride = new MVRide(other.ride);
    if (other.riders != null) {
      this.riders = new java.util.ArrayList<MVPassengerRideState>(other.riders.size());
      // Each passenger state is copied through its copy constructor into a new list of the same
      // size. Adding or removing entries in the copy's list does not affect the source list.
      for (MVPassengerRideState element : other.riders) this.riders.add(new MVPassengerRideState(element));
    }
    this.isCanceled = other.isCanceled;
  }

  public MVDriverHistoricalRide deepCopy() {
    return new MVDriverHistoricalRide(this);
  }

  public void clear() {
    this.ride = null;
    this.riders = null;
    // Both the bit and the value are reset, so a cleared instance matches a newly constructed one
    // in every field.
    setIsCanceledIsSet(false);
    this.isCanceled = false;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE: return isSetRide();
    case RIDERS: return isSetRiders();
    case IS_CANCELED: return isSetIsCanceled();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE: return this.ride;
    case RIDERS: return this.riders;
    // The primitive is boxed to a Boolean; the isset bit is not consulted.
    case IS_CANCELED: return this.isCanceled;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE: this.ride = (MVRide) value; break;
    // Unchecked cast: the list's element type is not verified here, so wrong elements surface only
    // when they are used.
    case RIDERS: this.riders = (List<MVPassengerRideState>) value; break;
    case IS_CANCELED:
      // A null value clears the isset bit but leaves the previous isCanceled value in place; a
      // non-Boolean value throws ClassCastException.
      if (value != null) this.isCanceled = (Boolean) value;
      setIsCanceledIsSet(value != null);
      break;
    }
  }
}
