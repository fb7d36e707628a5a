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
import org.apache.thrift.i.a;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.f_2;
import org.apache.thrift.protocol.g_2;
import org.apache.thrift.protocol.i_2;
import org.apache.thrift.protocol.j_2;

/**
 * Request a driver sends to create or update a ride. rideTime has default requirement, while
 * rideId, journey and fullRidePrice are optional. Presence is tracked two ways: bits in
 * __isset_bitfield for the primitives rideId and rideTime, and a non-null reference for journey
 * and fullRidePrice.
 */
public class MVDriverCreateOrUpateRideRequest implements TBase<MVDriverCreateOrUpateRideRequest, MVDriverCreateOrUpateRideRequest._Fields>, Serializable, Cloneable, Comparable<MVDriverCreateOrUpateRideRequest> {
  private static final i_2 STRUCT_DESC = new i_2("MVDriverCreateOrUpateRideRequest");

  /**
   * Each descriptor pairs a field name with its Thrift type code and field id: 8 is i32, 12 is
   * struct and 10 is i64. The ids 1 to 4 must stay equal to those in _Fields and in the read
   * switch.
   */
  private static final org.apache.thrift.protocol.c RIDE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("rideId", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.c JOURNEY_FIELD_DESC = new org.apache.thrift.protocol.c("journey", (byte)12, (short)2);
  private static final org.apache.thrift.protocol.c RIDE_TIME_FIELD_DESC = new org.apache.thrift.protocol.c("rideTime", (byte)10, (short)3);
  private static final org.apache.thrift.protocol.c FULL_RIDE_PRICE_FIELD_DESC = new org.apache.thrift.protocol.c("fullRidePrice", (byte)12, (short)4);

  /**
   * Factories keyed by scheme class. a0 and i0 look up the class returned by the protocol's a(),
   * so a class with no entry here leads to a NullPointerException.
   */
  private static final Map<Class<? extends a>, org.apache.thrift.i.b> schemes = new HashMap<Class<? extends a>, org.apache.thrift.i.b>();
  static {
    schemes.put(org.apache.thrift.i.c.class, new MVDriverCreateOrUpateRideRequestStandardSchemeFactory());
    schemes.put(org.apache.thrift.i.d_2.class, new MVDriverCreateOrUpateRideRequestTupleSchemeFactory());
  }

  public int rideId; // optional
  public MVJourneyInfo journey; // optional
  public long rideTime;
  public MVCarPoolPrice fullRidePrice; // optional

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.g_2 {
    RIDE_ID((short)1, "rideId"),
    JOURNEY((short)2, "journey"),
    RIDE_TIME((short)3, "rideTime"),
    FULL_RIDE_PRICE((short)4, "fullRidePrice");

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
      // Any id other than 1 to 4 yields null; findByThriftIdOrThrow turns that into an
      // IllegalArgumentException.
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
   * Bit positions in __isset_bitfield: rideId uses bit 0 and rideTime bit 1. The byte leaves room
   * for eight such flags.
   */
  private static final int __RIDETIME_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  public static final Map<MVDriverCreateOrUpateRideRequest._Fields, FieldMetaData> metaDataMap;
  static {
    // requirement types: 2 = optional, 3 = default
    Map<MVDriverCreateOrUpateRideRequest._Fields, FieldMetaData> tmpMap = new EnumMap<MVDriverCreateOrUpateRideRequest._Fields, FieldMetaData>(MVDriverCreateOrUpateRideRequest._Fields.class);
    tmpMap.put(MVDriverCreateOrUpateRideRequest._Fields.RIDE_ID, new FieldMetaData("rideId", (byte)2, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(MVDriverCreateOrUpateRideRequest._Fields.JOURNEY, new FieldMetaData("journey", (byte)2, 
        new StructMetaData((byte)12, MVJourneyInfo.class)));
    tmpMap.put(MVDriverCreateOrUpateRideRequest._Fields.RIDE_TIME, new FieldMetaData("rideTime", (byte)3, 
        new FieldValueMetaData((byte)10, "DateTime")));
    tmpMap.put(MVDriverCreateOrUpateRideRequest._Fields.FULL_RIDE_PRICE, new FieldMetaData("fullRidePrice", (byte)2, 
        new StructMetaData((byte)12, MVCarPoolPrice.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.b(MVDriverCreateOrUpateRideRequest.class, metaDataMap);
  }

  public MVDriverCreateOrUpateRideRequest() {
  }

  /**
   * Sets rideTime and marks it present; the optional fields stay unset.
   */
  public MVDriverCreateOrUpateRideRequest(
    long rideTime)
  {
    this();
    this.rideTime = rideTime;
    setRideTimeIsSet(true);
  }

  /**
   * Also marks rideId present. A rideId set to 0 here is therefore distinct from an unset one in
   * equals, hashCode, compareTo and both write schemes.
   */
  public MVDriverCreateOrUpateRideRequest setRideId(int rideId) {
    this.rideId = rideId;
    setRideIdIsSet(true);
    return this;
  }

  /** Returns true if field rideId is set (has been assigned a value) and false otherwise */
  public boolean isSetRideId() {
    return org.apache.thrift.a.e(__isset_bitfield, __RIDEID_ISSET_ID);
  }

  public void setRideIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.a.b(__isset_bitfield, __RIDEID_ISSET_ID, value);
  }

  public MVDriverCreateOrUpateRideRequest setJourney(MVJourneyInfo journey) {
    this.journey = journey;
    return this;
  }

  /** Returns true if field journey is set (has been assigned a value) and false otherwise */
  public boolean isSetJourney() {
    return this.journey != null;
  }

  /**
   * Passing true does nothing. journey counts as present exactly when it is non-null, so assigning
   * the field is what sets presence.
   */
  public void setJourneyIsSet(boolean value) {
    if (!value) {
      this.journey = null;
    }
  }

  /** Returns true if field rideTime is set (has been assigned a value) and false otherwise */
  public boolean isSetRideTime() {
    return org.apache.thrift.a.e(__isset_bitfield, __RIDETIME_ISSET_ID);
  }

  public void setRideTimeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.a.b(__isset_bitfield, __RIDETIME_ISSET_ID, value);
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
   * Passing true does nothing; fullRidePrice is present exactly when non-null.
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
   * Equal when each optional field is either unset on both sides or set on both with equal values.
   * Nested structs are compared with their own isEqualTo.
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
      if (!this.journey.isEqualTo(that.journey))
        return false;
    }

    // rideTime is treated as always present, so its value is compared whatever its isset bit says.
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
      if (!this.fullRidePrice.isEqualTo(that.fullRidePrice))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field's presence is passed to the builder before its value, and the value only when
    // present. rideTime is always passed as present.
    i.a.a.a.a.a builder = new i.a.a.a.a.a();

    boolean present_rideId = true && (isSetRideId());
    builder.i(present_rideId);
    if (present_rideId)
      builder.e(rideId);

    boolean present_journey = true && (isSetJourney());
    builder.i(present_journey);
    if (present_journey)
      builder.g(journey);

    boolean present_rideTime = true;
    builder.i(present_rideTime);
    if (present_rideTime)
      builder.f(rideTime);

    boolean present_fullRidePrice = true && (isSetFullRidePrice());
    builder.i(present_fullRidePrice);
    if (present_fullRidePrice)
      builder.g(fullRidePrice);

    return builder.s();
  }

  @Override
  public int compareTo(MVDriverCreateOrUpateRideRequest other) {
    // Objects of different classes are ordered by class name. A null other throws
    // NullPointerException at other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are checked in id order. An unset field sorts before a set one (false orders before
    // true), and values are compared only when both are set. rideTime is also ordered by its isset
    // bit first here.
    lastComparison = Boolean.valueOf(isSetRideId()).compareTo(other.isSetRideId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideId()) {
      lastComparison = org.apache.thrift.c.c(this.rideId, other.rideId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJourney()).compareTo(other.isSetJourney());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJourney()) {
      lastComparison = org.apache.thrift.c.e(this.journey, other.journey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRideTime()).compareTo(other.isSetRideTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideTime()) {
      lastComparison = org.apache.thrift.c.d(this.rideTime, other.rideTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFullRidePrice()).compareTo(other.isSetFullRidePrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFullRidePrice()) {
      lastComparison = org.apache.thrift.c.e(this.fullRidePrice, other.fullRidePrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * a0 reads this struct and i0 writes it, each through the scheme registered for the protocol.
   */
  @Override
  public void a0(f_2 iprot) throws TException {
    schemes.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void i0(f_2 oprot) throws TException {
    schemes.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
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
    // rideTime is printed unconditionally, showing 0 when its isset bit is clear.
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
   * Only nested structs are checked. No field of this struct is required, so an empty request
   * passes.
   */
  public void validate() {
    if (journey != null) {
      journey.validate();
    }
    if (fullRidePrice != null) {
      fullRidePrice.validate();
    }
  }

  /**
   * Java serialization carries the Thrift encoding produced by i0 and a0, and any TException
   * surfaces as an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      i0(new org.apache.thrift.protocol.b(new org.apache.thrift.transport.a(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      a0(new org.apache.thrift.protocol.b(new org.apache.thrift.transport.a(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class MVDriverCreateOrUpateRideRequestStandardSchemeFactory implements org.apache.thrift.i.b {
    @Override
    public MVDriverCreateOrUpateRideRequestStandardScheme a() {
      return new MVDriverCreateOrUpateRideRequestStandardScheme();
    }
  }

  private static class MVDriverCreateOrUpateRideRequestStandardScheme extends org.apache.thrift.i.c<MVDriverCreateOrUpateRideRequest> {

    @Override
    public void b(f_2 iprot, MVDriverCreateOrUpateRideRequest struct) throws TException {
      org.apache.thrift.protocol.c schemeField;
      iprot.r();
      while (true)
      {
        schemeField = iprot.f();
        // field type 0 marks the end of the struct
        if (schemeField.b == 0) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // RIDE_ID
            if (schemeField.b == 8) {
              struct.rideId = iprot.i();
              struct.setRideIdIsSet(true);
            } else { 
              g_2.a(iprot, schemeField.b);
            }
            break;
          case 2: // JOURNEY
            if (schemeField.b == 12) {
              // A fresh MVJourneyInfo is built on each read, so a repeated field replaces the
              // earlier one rather than merging with it.
              struct.journey = new MVJourneyInfo();
              struct.journey.a0(iprot);
              struct.setJourneyIsSet(true);
            } else { 
              g_2.a(iprot, schemeField.b);
            }
            break;
          case 3: // RIDE_TIME
            if (schemeField.b == 10) {
              struct.rideTime = iprot.j();
              struct.setRideTimeIsSet(true);
            } else { 
              g_2.a(iprot, schemeField.b);
            }
            break;
          case 4: // FULL_RIDE_PRICE
            if (schemeField.b == 12) {
              struct.fullRidePrice = new MVCarPoolPrice();
              struct.fullRidePrice.a0(iprot);
              struct.setFullRidePriceIsSet(true);
            } else { 
              g_2.a(iprot, schemeField.b);
            }
            break;
          default:
            g_2.a(iprot, schemeField.b);
        }
        iprot.g();
      }
      iprot.s();
      // Runs once the whole struct is read, so nested structs are checked only when complete.
      struct.validate();
    }

    @Override
    public void a(f_2 oprot, MVDriverCreateOrUpateRideRequest struct) throws TException {
      struct.validate();

      oprot.J(STRUCT_DESC);
      if (struct.isSetRideId()) {
        oprot.y(RIDE_ID_FIELD_DESC);
        oprot.C(struct.rideId);
        oprot.z();
      }
      if (struct.journey != null) {
        if (struct.isSetJourney()) {
          oprot.y(JOURNEY_FIELD_DESC);
          struct.journey.i0(oprot);
          oprot.z();
        }
      }
      oprot.y(RIDE_TIME_FIELD_DESC);
      oprot.D(struct.rideTime);
      oprot.z();
      if (struct.fullRidePrice != null) {
        if (struct.isSetFullRidePrice()) {
          oprot.y(FULL_RIDE_PRICE_FIELD_DESC);
          struct.fullRidePrice.i0(oprot);
          oprot.z();
        }
      }
      oprot.A();
      oprot.K();
    }

  }

  private static class MVDriverCreateOrUpateRideRequestTupleSchemeFactory implements org.apache.thrift.i.b {
    @Override
    public MVDriverCreateOrUpateRideRequestTupleScheme a() {
      return new MVDriverCreateOrUpateRideRequestTupleScheme();
    }
  }

  private static class MVDriverCreateOrUpateRideRequestTupleScheme extends org.apache.thrift.i.d_2<MVDriverCreateOrUpateRideRequest> {

    @Override
    public void a(f_2 prot, MVDriverCreateOrUpateRideRequest struct) throws TException {
      j_2 oprot = (j_2) prot;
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
      oprot.i0(optionals, 4);
      if (struct.isSetRideId()) {
        oprot.C(struct.rideId);
      }
      if (struct.isSetJourney()) {
        struct.journey.i0(oprot);
      }
      if (struct.isSetRideTime()) {
        oprot.D(struct.rideTime);
      }
      if (struct.isSetFullRidePrice()) {
        struct.fullRidePrice.i0(oprot);
      }
    }

    @Override
    public void b(f_2 prot, MVDriverCreateOrUpateRideRequest struct) throws TException {
      j_2 iprot = (j_2) prot;
      // Bit positions must match the writer's order. For example, a mask with bits 0 and 2 set
      // means an i32 rideId followed by an i64 rideTime, with nothing in between. No validate()
      // runs after a tuple read.
      BitSet incoming = iprot.g0(4);
      if (incoming.get(0)) {
        struct.rideId = iprot.i();
        struct.setRideIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.journey = new MVJourneyInfo();
        struct.journey.a0(iprot);
        struct.setJourneyIsSet(true);
      }
      if (incoming.get(2)) {
        struct.rideTime = iprot.j();
        struct.setRideTimeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.fullRidePrice = new MVCarPoolPrice();
        struct.fullRidePrice.a0(iprot);
        struct.setFullRidePriceIsSet(true);
      }
    }
  }

}
