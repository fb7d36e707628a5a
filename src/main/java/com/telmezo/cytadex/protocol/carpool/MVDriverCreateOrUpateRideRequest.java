/*
 * Carries four values between processes as a Thrift struct: an int rideId, a nested MVJourneyInfo
 * journey, a long rideTime and a nested MVCarPoolPrice fullRidePrice. read and write look up a
 * scheme by the protocol's scheme class. The standard scheme writes tagged fields ending in a stop
 * marker. The tuple scheme writes a 4-bit presence mask and then only the present values, in
 * field-id order. The two primitives record presence as bits in __isset_bitfield, while the two
 * nested structs count as present when non-null. Java serialization routes through write and read
 * over the compact protocol.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVDriverCreateOrUpateRideRequest implements TBase<MVDriverCreateOrUpateRideRequest, MVDriverCreateOrUpateRideRequest._Fields>, Serializable, Cloneable, Comparable<MVDriverCreateOrUpateRideRequest> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverCreateOrUpateRideRequest");

  /**
   * Each descriptor pairs a wire name with a Thrift type code (8 is i32, 12 is struct, 10 is i64)
   * and a field id, and the standard write emits it ahead of the value.
   */
  private static final org.apache.thrift.protocol.TField RIDE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rideId", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.TField JOURNEY_FIELD_DESC = new org.apache.thrift.protocol.TField("journey", (byte)12, (short)2);
  private static final org.apache.thrift.protocol.TField RIDE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("rideTime", (byte)10, (short)3);
  private static final org.apache.thrift.protocol.TField FULL_RIDE_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("fullRidePrice", (byte)12, (short)4);

  /**
   * Factories keyed by scheme class. read and write look up the class returned by the protocol's getScheme(),
   * so a class with no entry here leads to a NullPointerException.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVDriverCreateOrUpateRideRequestStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVDriverCreateOrUpateRideRequestTupleSchemeFactory());
  }

  /**
   * Meaningful only while bit 0 of __isset_bitfield is set, because a plain assignment here does
   * not mark it present.
   */
  public int rideId; // optional
  public MVJourneyInfo journey; // optional
  /**
   * rideTime gets its presence bit from the one-argument constructor, setFieldValue or a read, and
   * clear removes it; the standard write emits it whether or not the bit is set, but the tuple
   * write emits it only when set.
   */
  public long rideTime;
  public MVCarPoolPrice fullRidePrice; // optional

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RIDE_ID((short)1, "rideId"),
    JOURNEY((short)2, "journey"),
    RIDE_TIME((short)3, "rideTime"),
    FULL_RIDE_PRICE((short)4, "fullRidePrice");

    /**
     * Filled once from every constant in the static block below, so findByName is a single map
     * lookup and an unknown name gives null.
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
      // Ids match those in the field descriptors; any other id returns null, and fieldForId passes
      // that null on.
      switch(fieldId) {
        case 1: // RIDE_ID
          return RIDE_ID;
        case 2: // JOURNEY
          return JOURNEY;
        case 3: // RIDE_TIME
          return RIDE_TIME;
        case 4: // FULL_RIDE_PRICE
          return FULL_RIDE_PRICE;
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

  // optional fields
  private MVDriverCreateOrUpateRideRequest._Fields optionals[] = {_Fields.RIDE_ID,_Fields.JOURNEY,_Fields.FULL_RIDE_PRICE};
  // isset id assignments
  private static final int __RIDEID_ISSET_ID = 0;
  /**
   * Bit positions within __isset_bitfield: bit 0 for rideId and bit 1 for rideTime.
   */
  private static final int __RIDETIME_ISSET_ID = 1;
  /**
   * Starts at 0 so both primitives begin unset; the copy constructor copies the whole byte and
   * readObject resets it before reading.
   */
  private byte __isset_bitfield = 0;
  /**
   * Filled in the static block and registered with FieldMetaData under this class, so Thrift code
   * holding only the class can find each field's type and requirement level.
   */
  public static final Map<MVDriverCreateOrUpateRideRequest._Fields, FieldMetaData> metaDataMap;
  static {
    // requirement types: 2 = optional, 3 = default
    Map<MVDriverCreateOrUpateRideRequest._Fields, FieldMetaData> tmpMap = new EnumMap<MVDriverCreateOrUpateRideRequest._Fields, FieldMetaData>(MVDriverCreateOrUpateRideRequest._Fields.class);
    tmpMap.put(MVDriverCreateOrUpateRideRequest._Fields.RIDE_ID, new FieldMetaData("rideId", (byte)2, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(MVDriverCreateOrUpateRideRequest._Fields.JOURNEY, new FieldMetaData("journey", (byte)2, 
        new StructMetaData((byte)12, MVJourneyInfo.class)));
    // rideTime's entry carries the typedef name DateTime along with its i64 type code.
    tmpMap.put(MVDriverCreateOrUpateRideRequest._Fields.RIDE_TIME, new FieldMetaData("rideTime", (byte)3, 
        new FieldValueMetaData((byte)10, "DateTime")));
    tmpMap.put(MVDriverCreateOrUpateRideRequest._Fields.FULL_RIDE_PRICE, new FieldMetaData("fullRidePrice", (byte)2, 
        new StructMetaData((byte)12, MVCarPoolPrice.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverCreateOrUpateRideRequest.class, metaDataMap);
  }

  /**
   * Leaves every field absent, with rideTime at 0 and its bit clear.
   */
  public MVDriverCreateOrUpateRideRequest() {
  }

  /**
   * The only constructor that marks rideTime present, because it sets the bit alongside the value.
   */
  public MVDriverCreateOrUpateRideRequest(
    long rideTime)
  {
    this();
    this.rideTime = rideTime;
    setRideTimeIsSet(true);
  }

  /**
   * Sets the value and its presence bit together and returns this so calls can be chained.
   */
  public MVDriverCreateOrUpateRideRequest setRideId(int rideId) {
    this.rideId = rideId;
    setRideIdIsSet(true);
    return this;
  }

  /** Returns true if field rideId is set (has been assigned a value) and false otherwise */
  public boolean isSetRideId() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RIDEID_ISSET_ID);
  }

  /**
   * Clearing the bit leaves the stored int in place, but every presence check then treats it as
   * absent, so writes, equality and toString skip it.
   */
  public void setRideIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RIDEID_ISSET_ID, value);
  }

  /**
   * Presence is nullness, so passing null here unsets the journey.
   */
  public MVDriverCreateOrUpateRideRequest setJourney(MVJourneyInfo journey) {
    this.journey = journey;
    return this;
  }

  /** Returns true if field journey is set (has been assigned a value) and false otherwise */
  public boolean isSetJourney() {
    return this.journey != null;
  }

  /**
   * true has no effect because presence follows the reference; only false changes state, by
   * dropping the journey.
   */
  public void setJourneyIsSet(boolean value) {
    if (!value) {
      this.journey = null;
    }
  }

  /** Returns true if field rideTime is set (has been assigned a value) and false otherwise */
  public boolean isSetRideTime() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RIDETIME_ISSET_ID);
  }

  public void setRideTimeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RIDETIME_ISSET_ID, value);
  }

  public MVDriverCreateOrUpateRideRequest setFullRidePrice(MVCarPoolPrice fullRidePrice) {
    this.fullRidePrice = fullRidePrice;
    return this;
  }

  /** Returns true if field fullRidePrice is set (has been assigned a value) and false otherwise */
  public boolean isSetFullRidePrice() {
    return this.fullRidePrice != null;
  }

  /**
   * As with journey, true is a no-op and false drops the price.
   */
  public void setFullRidePriceIsSet(boolean value) {
    if (!value) {
      this.fullRidePrice = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverCreateOrUpateRideRequest)
      return this.isEqualTo((MVDriverCreateOrUpateRideRequest)that);
    return false;
  }

  /**
   * Each optional field must be present on both sides or absent on both, and values are compared
   * only when both are present. For example, two requests with rideId unset but stored as 3 and 9
   * still match on that field.
   */
  public boolean isEqualTo(MVDriverCreateOrUpateRideRequest that) {
    if (that == null)
      return false;

    boolean this_present_rideId = true && this.isSetRideId();
    boolean that_present_rideId = true && that.isSetRideId();
    if (this_present_rideId || that_present_rideId) {
      if (!(this_present_rideId && that_present_rideId))
        return false;
      if (this.rideId != that.rideId)
        return false;
    }

    boolean this_present_journey = true && this.isSetJourney();
    boolean that_present_journey = true && that.isSetJourney();
    if (this_present_journey || that_present_journey) {
      if (!(this_present_journey && that_present_journey))
        return false;
      if (!this.journey.equals(that.journey))
        return false;
    }

    // rideTime is treated as present on both sides here, so its raw value is compared even when
    // its bit is clear.
    boolean this_present_rideTime = true;
    boolean that_present_rideTime = true;
    if (this_present_rideTime || that_present_rideTime) {
      if (!(this_present_rideTime && that_present_rideTime))
        return false;
      if (this.rideTime != that.rideTime)
        return false;
    }

    boolean this_present_fullRidePrice = true && this.isSetFullRidePrice();
    boolean that_present_fullRidePrice = true && that.isSetFullRidePrice();
    if (this_present_fullRidePrice || that_present_fullRidePrice) {
      if (!(this_present_fullRidePrice && that_present_fullRidePrice))
        return false;
      if (!this.fullRidePrice.equals(that.fullRidePrice))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Appends a presence flag and then the value only when present, matching isEqualTo so equal
    // objects hash alike. An unset rideId contributes only false, and rideTime is always appended.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_rideId = true && (isSetRideId());
    builder.append(present_rideId);
    if (present_rideId)
      builder.append(rideId);

    boolean present_journey = true && (isSetJourney());
    builder.append(present_journey);
    if (present_journey)
      builder.append(journey);

    boolean present_rideTime = true;
    builder.append(present_rideTime);
    if (present_rideTime)
      builder.append(rideTime);

    boolean present_fullRidePrice = true && (isSetFullRidePrice());
    builder.append(present_fullRidePrice);
    if (present_fullRidePrice)
      builder.append(fullRidePrice);

    return builder.toHashCode();
  }

  /**
   * other must be non-null. Fields are compared in id order, each first by presence and then by
   * value. Boolean false sorts before true, so a request with rideId unset sorts before one with
   * rideId 5, whatever the later fields hold.
   */
  @Override
  public int compareTo(MVDriverCreateOrUpateRideRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetRideId()).compareTo(other.isSetRideId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rideId, other.rideId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJourney()).compareTo(other.isSetJourney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJourney()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.journey, other.journey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike isEqualTo, rideTime is ordered here by its presence bit before its value.
    lastComparison = Boolean.valueOf(isSetRideTime()).compareTo(other.isSetRideTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rideTime, other.rideTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFullRidePrice()).compareTo(other.isSetFullRidePrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFullRidePrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.fullRidePrice, other.fullRidePrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * read reads this struct and write writes it, each through the scheme registered for the protocol.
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
    // first tracks whether a separator is needed. Optional fields appear only when present, while
    // rideTime always appears. For example, rideId 7 and rideTime 100 give
    // MVDriverCreateOrUpateRideRequest(rideId:7, rideTime:100).
    StringBuilder sb = new StringBuilder("MVDriverCreateOrUpateRideRequest(");
    boolean first = true;

    if (isSetRideId()) {
      sb.append("rideId:");
      sb.append(this.rideId);
      first = false;
    }
    if (isSetJourney()) {
      if (!first) sb.append(", ");
      sb.append("journey:");
      if (this.journey == null) {
        sb.append("null");
      } else {
        sb.append(this.journey);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("rideTime:");
    sb.append(this.rideTime);
    first = false;
    if (isSetFullRidePrice()) {
      if (!first) sb.append(", ");
      sb.append("fullRidePrice:");
      if (this.fullRidePrice == null) {
        sb.append("null");
      } else {
        sb.append(this.fullRidePrice);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks no fields of its own. It only delegates to whichever nested structs are non-null, and
   * their TException propagates to the caller.
   */
  public void validate() throws TException {
    if (journey != null) {
      journey.validate();
    }
    if (fullRidePrice != null) {
      fullRidePrice.validate();
    }
  }

  /**
   * Java serialization carries the Thrift encoding produced by write and read, and any TException
   * surfaces as an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // TCompactProtocol writes through a TIOStreamTransport wrapped around the object stream.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new, stateless scheme instance on each call.
   */
  private static class MVDriverCreateOrUpateRideRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverCreateOrUpateRideRequestStandardScheme getScheme() {
      return new MVDriverCreateOrUpateRideRequestStandardScheme();
    }
  }

  private static class MVDriverCreateOrUpateRideRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverCreateOrUpateRideRequest> {

    /**
     * Reads field headers until the type-0 stop. A known id with the expected type code is read
     * and marked present, while a mismatched type or an unknown id is skipped, so such fields are
     * consumed without failing. Fields missing from the input keep whatever this object already
     * held, because nothing is cleared first. validate runs once the struct end is read.
     */
    @Override
    public void read(TProtocol iprot, MVDriverCreateOrUpateRideRequest struct) throws TException {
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
          case 1: // RIDE_ID
            if (schemeField.type == 8) {
              struct.rideId = iprot.readI32();
              struct.setRideIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // JOURNEY
            if (schemeField.type == 12) {
              // A fresh nested struct replaces any previous one and then reads itself from the
              // same protocol.
              struct.journey = new MVJourneyInfo();
              struct.journey.read(iprot);
              struct.setJourneyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RIDE_TIME
            if (schemeField.type == 10) {
              struct.rideTime = iprot.readI64();
              struct.setRideTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FULL_RIDE_PRICE
            if (schemeField.type == 12) {
              struct.fullRidePrice = new MVCarPoolPrice();
              struct.fullRidePrice.read(iprot);
              struct.setFullRidePriceIsSet(true);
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
    public void write(TProtocol oprot, MVDriverCreateOrUpateRideRequest struct) throws TException {
      // Validating before writeStructBegin means a failing nested struct throws before any bytes
      // of this struct are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetRideId()) {
        oprot.writeFieldBegin(RIDE_ID_FIELD_DESC);
        oprot.writeI32(struct.rideId);
        oprot.writeFieldEnd();
      }
      // Nested structs go out only when non-null, and rideId only when its bit is set.
      if (struct.journey != null) {
        if (struct.isSetJourney()) {
          oprot.writeFieldBegin(JOURNEY_FIELD_DESC);
          struct.journey.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Written every time, so a request built with the no-argument constructor sends rideTime 0.
      oprot.writeFieldBegin(RIDE_TIME_FIELD_DESC);
      oprot.writeI64(struct.rideTime);
      oprot.writeFieldEnd();
      if (struct.fullRidePrice != null) {
        if (struct.isSetFullRidePrice()) {
          oprot.writeFieldBegin(FULL_RIDE_PRICE_FIELD_DESC);
          struct.fullRidePrice.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Emits the stop marker that ends the standard read loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverCreateOrUpateRideRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverCreateOrUpateRideRequestTupleScheme getScheme() {
      return new MVDriverCreateOrUpateRideRequestTupleScheme();
    }
  }

  private static class MVDriverCreateOrUpateRideRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverCreateOrUpateRideRequest> {

    @Override
    public void write(TProtocol prot, MVDriverCreateOrUpateRideRequest struct) throws TException {
      // Casting means only a TTupleProtocol works here. Mask bit i stands for field id i+1. For
      // example, with rideId and rideTime set, bits 0 and 2 go out, followed by the i32 and then
      // the i64.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRideId()) {
        optionals.set(0);
      }
      if (struct.isSetJourney()) {
        optionals.set(1);
      }
      if (struct.isSetRideTime()) {
        optionals.set(2);
      }
      if (struct.isSetFullRidePrice()) {
        optionals.set(3);
      }
      // The width 4 must match readBitSet(4) on the reading side, or the values that follow are
      // misread.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetRideId()) {
        oprot.writeI32(struct.rideId);
      }
      if (struct.isSetJourney()) {
        struct.journey.write(oprot);
      }
      if (struct.isSetRideTime()) {
        oprot.writeI64(struct.rideTime);
      }
      if (struct.isSetFullRidePrice()) {
        struct.fullRidePrice.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverCreateOrUpateRideRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values are consumed in the same order write produced them. Fields whose bit is clear keep
      // their existing values, and no validate call is made on this path.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.rideId = iprot.readI32();
        struct.setRideIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.journey = new MVJourneyInfo();
        struct.journey.read(iprot);
        struct.setJourneyIsSet(true);
      }
      if (incoming.get(2)) {
        struct.rideTime = iprot.readI64();
        struct.setRideTimeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.fullRidePrice = new MVCarPoolPrice();
        struct.fullRidePrice.read(iprot);
        struct.setFullRidePriceIsSet(true);
      }
    }
  }

  /**
   * Copies the presence byte and primitives directly. Non-null nested structs are copied through
   * their own copy constructors, so the copy shares no nested objects with other.
   */
  public MVDriverCreateOrUpateRideRequest(MVDriverCreateOrUpateRideRequest other) {
    __isset_bitfield = other.__isset_bitfield;
    this.rideId = other.rideId;
    if (other.journey != null) this.journey = new MVJourneyInfo(other.journey);
    this.rideTime = other.rideTime;
    if (other.fullRidePrice != null) this.fullRidePrice = new MVCarPoolPrice(other.fullRidePrice);
  }

  public MVDriverCreateOrUpateRideRequest deepCopy() {
    return new MVDriverCreateOrUpateRideRequest(this);
  }

  /**
   * Returns the object to the no-argument constructor's state: both bits cleared, both primitives
   * zeroed and both nested structs null.
   */
  public void clear() {
    setRideIdIsSet(false);
    this.rideId = 0;
    this.journey = null;
    setRideTimeIsSet(false);
    this.rideTime = 0;
    this.fullRidePrice = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The switch covers every constant, and a null field throws NullPointerException from the switch
   * itself.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE_ID: return isSetRideId();
    case JOURNEY: return isSetJourney();
    case RIDE_TIME: return isSetRideTime();
    case FULL_RIDE_PRICE: return isSetFullRidePrice();
    }
    throw new IllegalStateException();
  }

  /**
   * Primitives come back boxed and are returned even when unset, such as 0 for a fresh rideId.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE_ID: return this.rideId;
    case JOURNEY: return this.journey;
    case RIDE_TIME: return this.rideTime;
    case FULL_RIDE_PRICE: return this.fullRidePrice;
    }
    throw new IllegalStateException();
  }

  /**
   * For a primitive, null clears its presence bit and keeps the old value, and any non-null value
   * must be an Integer or Long or the cast throws. Struct fields are assigned directly, so null
   * unsets them.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE_ID:
      if (value != null) this.rideId = (Integer) value;
      setRideIdIsSet(value != null);
      break;
    case JOURNEY: this.journey = (MVJourneyInfo) value; break;
    case RIDE_TIME:
      if (value != null) this.rideTime = (Long) value;
      setRideTimeIsSet(value != null);
      break;
    case FULL_RIDE_PRICE: this.fullRidePrice = (MVCarPoolPrice) value; break;
    }
  }
}
