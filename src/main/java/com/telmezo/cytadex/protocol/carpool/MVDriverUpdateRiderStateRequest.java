/*
 * A Thrift request struct that carries a ride id, a passenger id and, optionally, a rider state, a
 * passenger rating and a GPS location, and can encode and decode itself. read and write look up a
 * scheme factory in SCHEMES by the protocol's scheme class: the standard scheme writes tagged
 * fields, and the tuple scheme writes a presence bitset followed by bare values. Presence is
 * tracked in two ways: the int fields rideId and passengerRating use bits in __isset_bitfield, and
 * the object fields count as set when they are non-null. equals, hashCode, compareTo, toString and
 * both schemes all read presence through the isSet methods. Java serialization goes through write
 * and read with a compact protocol, so it uses the same field encoding as Thrift.
 */
package com.telmezo.cytadex.protocol.carpool;

import com.telmezo.cytadex.protocol.common.MVGpsLocation;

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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements Comparable so instances can be ordered field by field, and Serializable through the
 * custom readObject and writeObject below.
 */
public class MVDriverUpdateRiderStateRequest implements TBase<MVDriverUpdateRiderStateRequest, MVDriverUpdateRiderStateRequest._Fields>, Serializable, Cloneable, Comparable<MVDriverUpdateRiderStateRequest> {
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverUpdateRiderStateRequest");

  /**
   * Each descriptor pairs a field name with a Thrift type code (8 is i32, 11 is string, 12 is
   * struct) and a field id. The standard scheme writes the type code and field id as the header of
   * each field.
   */
  private static final TField RIDE_ID_FIELD_DESC = new TField("rideId", (byte)8, (short)1);
  private static final TField PASSENGER_ID_FIELD_DESC = new TField("passengerId", (byte)11, (short)2);
  private static final TField RIDER_STATE_FIELD_DESC = new TField("riderState", (byte)8, (short)3);
  private static final TField PASSENGER_RATING_FIELD_DESC = new TField("passengerRating", (byte)8, (short)4);
  private static final TField USER_LOCATION_FIELD_DESC = new TField("userLocation", (byte)12, (short)5);

  /**
   * A primitive int cannot be null, so whether rideId or passengerRating has been assigned is kept
   * in __isset_bitfield rather than inferred from the value.
   */
  public int rideId; // required
  public String passengerId; // required
  public MVRiderState riderState; // optional
  public int passengerRating; // optional
  public MVGpsLocation userLocation; // optional

  // isset id assignments
  private static final int __RIDEID_ISSET_ID = 0;
  /**
   * These constants are bit positions within __isset_bitfield: bit 0 for rideId and bit 1 for
   * passengerRating.
   */
  private static final int __PASSENGERRATING_ISSET_ID = 1;
  /**
   * A single byte has room for eight such flags, and two are used here. Copying this byte copies
   * the presence of both int fields at once.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] =
  {_Fields.RIDER_STATE,_Fields.PASSENGER_RATING,_Fields.USER_LOCATION};

  /**
   * Links each field's numeric Thrift id to its name, so callers can look a field up either by the
   * id read from the wire or by its name.
   */
  public enum _Fields implements TFieldIdEnum {
    RIDE_ID((short)1, "rideId"),
    PASSENGER_ID((short)2, "passengerId"),
    RIDER_STATE((short)3, "riderState"),
    PASSENGER_RATING((short)4, "passengerRating"),
    USER_LOCATION((short)5, "userLocation");

    private static final Map<String, _Fields> BY_NAME = new HashMap<>();

    static {
      // Runs once when the class loads and indexes every constant by its field name, so findByName
      // is a single map lookup.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // RIDE_ID
          return RIDE_ID;
        case 2: // PASSENGER_ID
          return PASSENGER_ID;
        case 3: // RIDER_STATE
          return RIDER_STATE;
        case 4: // PASSENGER_RATING
          return PASSENGER_RATING;
        case 5: // USER_LOCATION
          return USER_LOCATION;
        // An unknown id gives null, and fieldForId passes that null on to its caller unchanged.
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
      return BY_NAME.get(name);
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
   * Keyed by scheme class. read and write look up the factory with the key the protocol supplies. A key
   * missing from this map gives null, and the next call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<>();

  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new RequestStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new RequestTupleSchemeFactory());
  }

  public static final Map<_Fields, FieldMetaData> META_DATA;
  static {
    // An EnumMap keeps its entries in declaration order, so the published metadata lists fields in
    // id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);

    // Requirement type 3 is Thrift's default requirement and 2 is optional. The inner metadata
    // records the value type: i32, string, enum or struct.
    tmpMap.put(_Fields.RIDE_ID, new FieldMetaData("rideId",        (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.PASSENGER_ID, new FieldMetaData("passengerId", (byte)3, new FieldValueMetaData((byte)11)));
    // riderState is described as an enum with type code 16, but it travels on the wire as an i32,
    // as the schemes below show.
    tmpMap.put(_Fields.RIDER_STATE, new FieldMetaData("riderState",   (byte)2, new EnumMetaData((byte)16, MVRiderState.class)));
    tmpMap.put(_Fields.PASSENGER_RATING, new FieldMetaData("passengerRating",      (byte)2, new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.USER_LOCATION, new FieldMetaData("userLocation",      (byte)2, new StructMetaData((byte)12, MVGpsLocation.class)));
    META_DATA = Collections.unmodifiableMap(tmpMap);
    // Registers this class's field metadata with Thrift's global registry, so it can be found
    // later by class.
    FieldMetaData.addStructMetaDataMap(MVDriverUpdateRiderStateRequest.class, META_DATA);
  }

  public MVDriverUpdateRiderStateRequest() {
  }

  /**
   * Only rideId needs its isset bit set explicitly. passengerId counts as set as soon as it is
   * non-null.
   */
  public MVDriverUpdateRiderStateRequest(
    int rideId,
    String passengerId)
  {
    this();
    this.rideId = rideId;
    setRideIdIsSet(true);
    this.passengerId = passengerId;
  }

  /**
   * Field initializers do not run during Java deserialization, so the bitfield is cleared
   * explicitly before the compact-protocol read sets bits for the fields it finds.
   */
  private void readObject(java.io.ObjectInputStream in) throws IOException {
    try {
      __isset_bitfield = 0;
      // Must use the same protocol as writeObject. The stream holds the compact Thrift encoding
      // rather than Java's default field layout.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /** Returns true if field rideId is set (has been assigned a value) and false otherwise */
  public boolean isSetRideId() {
    // Reads bit 0 of the bitfield. It becomes true after the two-argument constructor,
    // setRideIdIsSet(true) or a decoded rideId field.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RIDEID_ISSET_ID);
  }

  public void setRideIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RIDEID_ISSET_ID, value);
  }

  /** Returns true if field passengerId is set (has been assigned a value) and false otherwise */
  public boolean isSetPassengerId() {
    return this.passengerId != null;
  }

  /**
   * Passing true does nothing, because presence comes from assigning a non-null string. Passing
   * false nulls the field.
   */
  public void setPassengerIdIsSet(boolean value) {
    if (!value) {
      this.passengerId = null;
    }
  }

  /**
   * 
   * @see MVRiderState
   */
  public MVDriverUpdateRiderStateRequest setRiderState(MVRiderState riderState) {
    // Has no separate flag: passing null here makes isSetRiderState return false.
    this.riderState = riderState;
    return this;
  }

  /** Returns true if field riderState is set (has been assigned a value) and false otherwise */
  public boolean isSetRiderState() {
    return this.riderState != null;
  }

  public void setRiderStateIsSet(boolean value) {
    if (!value) {
      this.riderState = null;
    }
  }

  /**
   * Assigns the value and sets bit 1. For example, setPassengerRating(5) gives a value of 5 and
   * makes isSetPassengerRating true, while a later setPassengerRatingIsSet(false) leaves the value
   * at 5 but marks it absent.
   */
  public MVDriverUpdateRiderStateRequest setPassengerRating(int passengerRating) {
    this.passengerRating = passengerRating;
    setPassengerRatingIsSet(true);
    return this;
  }

  /** Returns true if field passengerRating is set (has been assigned a value) and false otherwise */
  public boolean isSetPassengerRating() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PASSENGERRATING_ISSET_ID);
  }

  public void setPassengerRatingIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PASSENGERRATING_ISSET_ID, value);
  }

  /**
   * Stores the reference as given, without copying it. Passing null leaves the field unset.
   */
  public MVDriverUpdateRiderStateRequest setUserLocation(MVGpsLocation userLocation) {
    this.userLocation = userLocation;
    return this;
  }

  /** Returns true if field userLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetUserLocation() {
    return this.userLocation != null;
  }

  public void setUserLocationIsSet(boolean value) {
    if (!value) {
      this.userLocation = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    // Rejects null and any object that is not an instance of this class before handing off to the
    // typed overload.
    if (that == null) {
      return false;
    }
    if (that instanceof MVDriverUpdateRiderStateRequest)
      return this.equals((MVDriverUpdateRiderStateRequest)that);
    return false;
  }

  public boolean equals(MVDriverUpdateRiderStateRequest that) {
    if (that == null) {
      return false;
    }

    // rideId is always treated as present, so it is compared by raw value whatever its isset bit
    // says. For example, an unset rideId of 0 equals a set rideId of 0.
    boolean this_present_rideId = true;
    boolean that_present_rideId = true;
    if (this_present_rideId || that_present_rideId) {
      if (!(this_present_rideId && that_present_rideId))
        return false;
      if (this.rideId != that.rideId)
        return false;
    }

    boolean this_present_passengerId = true && this.isSetPassengerId();
    boolean that_present_passengerId = true && that.isSetPassengerId();
    // The same pattern repeats for every other field. If exactly one side has the field, the
    // objects differ. If both have it, the values are compared. If neither has it, the field is
    // ignored.
    if (this_present_passengerId || that_present_passengerId) {
      if (!(this_present_passengerId && that_present_passengerId))
        return false;
      if (!this.passengerId.equals(that.passengerId))
        return false;
    }

    boolean this_present_riderState = true && this.isSetRiderState();
    boolean that_present_riderState = true && that.isSetRiderState();
    if (this_present_riderState || that_present_riderState) {
      if (!(this_present_riderState && that_present_riderState))
        return false;
      if (!this.riderState.equals(that.riderState))
        return false;
    }

    boolean this_present_passengerRating = true && this.isSetPassengerRating();
    boolean that_present_passengerRating = true && that.isSetPassengerRating();
    if (this_present_passengerRating || that_present_passengerRating) {
      if (!(this_present_passengerRating && that_present_passengerRating))
        return false;
      if (this.passengerRating != that.passengerRating)
        return false;
    }

    boolean this_present_userLocation = true && this.isSetUserLocation();
    boolean that_present_userLocation = true && that.isSetUserLocation();
    if (this_present_userLocation || that_present_userLocation) {
      if (!(this_present_userLocation && that_present_userLocation))
        return false;
      if (!this.userLocation.equals(that.userLocation))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder
    hashCodeBuilder = new org.apache.commons.lang3.builder.HashCodeBuilder
    ();

    // Mirrors equals: rideId always contributes, and each other field contributes a presence flag
    // and then its value only when present. Objects that equal each other therefore hash alike.
    hashCodeBuilder.append(true);
    hashCodeBuilder.append(rideId);

    boolean present_passengerId = true && (isSetPassengerId());
    hashCodeBuilder.append(present_passengerId);
    if (present_passengerId)
      hashCodeBuilder.append(passengerId);

    boolean present_riderState = true && (isSetRiderState());
    hashCodeBuilder.append(present_riderState);
    if (present_riderState)
      hashCodeBuilder.append(riderState.getValue());

    boolean present_passengerRating = true && (isSetPassengerRating());
    hashCodeBuilder.append(present_passengerRating);
    if (present_passengerRating)
      hashCodeBuilder.append(passengerRating);

    boolean present_userLocation = true && (isSetUserLocation());
    hashCodeBuilder.append(present_userLocation);
    if (present_userLocation)
      hashCodeBuilder.append(userLocation);

    return hashCodeBuilder.toHashCode();
  }

  @Override
  public int compareTo(MVDriverUpdateRiderStateRequest other) {
    // An object of a different runtime class is ordered by class name before any field is
    // examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a request without a field sorts before one with
    // it. For example, an unset rideId sorts before rideId 7 whatever the numbers are. Values are
    // compared only when both sides have the field.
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
    // The remaining fields follow the same presence-then-value steps in field id order, and the
    // first difference decides the result.
    lastComparison = Boolean.valueOf(isSetPassengerId()).compareTo(other.isSetPassengerId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengerId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passengerId, other.passengerId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRiderState()).compareTo(other.isSetRiderState());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRiderState()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.riderState, other.riderState);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPassengerRating()).compareTo(other.isSetPassengerRating());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengerRating()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passengerRating, other.passengerRating);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserLocation()).compareTo(other.isSetUserLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserLocation()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userLocation, other.userLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol reports its scheme class, and the matching factory creates a new scheme object
    // that fills this instance in place.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // rideId and passengerId are always printed, and passengerId prints as null when absent.
    // Optional fields are printed only when set.
    StringBuilder sb = new StringBuilder("MVDriverUpdateRiderStateRequest(");
    boolean first = true;

    sb.append("rideId:");
    sb.append(this.rideId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("passengerId:");
    if (this.passengerId == null) {
      sb.append("null");
    } else {
      sb.append(this.passengerId);
    }
    first = false;
    if (isSetRiderState()) {
      if (!first) sb.append(", ");
      sb.append("riderState:");
      if (this.riderState == null) {
        sb.append("null");
      } else {
        sb.append(this.riderState);
      }
      first = false;
    }
    if (isSetPassengerRating()) {
      if (!first) sb.append(", ");
      sb.append("passengerRating:");
      sb.append(this.passengerRating);
      first = false;
    }
    if (isSetUserLocation()) {
      if (!first) sb.append(", ");
      sb.append("userLocation:");
      if (this.userLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.userLocation);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the nested location, by delegating to its own validate when it is non-null. The
   * standard scheme calls this both after reading and before writing.
   */
  public void validate() throws TException {
    if (userLocation != null) {
      userLocation.validate();
    }
  }

  private static class RequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public RequestStandardScheme getScheme() {
      return new RequestStandardScheme();
    }
  }

  private static class RequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverUpdateRiderStateRequest> {

    @Override
    public void read(TProtocol iprot, MVDriverUpdateRiderStateRequest struct) throws TException {
      // Reads field headers until the stop marker. Fields may arrive in any order because each one
      // is dispatched by its id.
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE_ID
            // A field whose id is known but whose wire type does not match is skipped rather than
            // treated as an error, so the struct stays usable.
            if (schemeField.type == 8) {
              struct.rideId = iprot.readI32();
              struct.setRideIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PASSENGER_ID
            if (schemeField.type == 11) {
              struct.passengerId = iprot.readString();
              struct.setPassengerIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RIDER_STATE
            if (schemeField.type == 8) {
              // Maps the wire integer to an MVRiderState constant through the enum's lookup.
              struct.riderState = MVRiderState.findByValue(iprot.readI32());
              struct.setRiderStateIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PASSENGER_RATING
            if (schemeField.type == 8) {
              struct.passengerRating = iprot.readI32();
              struct.setPassengerRatingIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // USER_LOCATION
            if (schemeField.type == 12) {
              // Each decode allocates a new location and reads it recursively from the same
              // protocol, replacing any earlier reference.
              struct.userLocation = new MVGpsLocation();
              struct.userLocation.read(iprot);
              struct.setUserLocationIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Skipping unknown ids lets this reader accept data that carries fields it does not
          // know.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd follows every field, including skipped ones, so the protocol stays aligned
        // for the next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct has been consumed, so nested location checks see the
      // decoded data.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverUpdateRiderStateRequest struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // rideId is written unconditionally, even when its isset bit is clear, so the standard
      // encoding always contains field 1.
      oprot.writeFieldBegin(RIDE_ID_FIELD_DESC);
      oprot.writeI32(struct.rideId);
      oprot.writeFieldEnd();
      if (struct.passengerId != null) {
        oprot.writeFieldBegin(PASSENGER_ID_FIELD_DESC);
        oprot.writeString(struct.passengerId);
        oprot.writeFieldEnd();
      }
      if (struct.riderState != null) {
        if (struct.isSetRiderState()) {
          oprot.writeFieldBegin(RIDER_STATE_FIELD_DESC);
          oprot.writeI32(struct.riderState.getValue());
          oprot.writeFieldEnd();
        }
      }
      // passengerRating has no null state, so its presence is decided by bit 1 alone.
      if (struct.isSetPassengerRating()) {
        oprot.writeFieldBegin(PASSENGER_RATING_FIELD_DESC);
        oprot.writeI32(struct.passengerRating);
        oprot.writeFieldEnd();
      }
      if (struct.userLocation != null) {
        if (struct.isSetUserLocation()) {
          oprot.writeFieldBegin(USER_LOCATION_FIELD_DESC);
          struct.userLocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is the type-0 field that ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public RequestTupleScheme getScheme() {
      return new RequestTupleScheme();
    }
  }

  private static class RequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverUpdateRiderStateRequest> {

    @Override
    public void write(TProtocol prot, MVDriverUpdateRiderStateRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records whether the i-th field in id order is present. The reader depends on this
      // exact order and count.
      BitSet optionals = new BitSet();
      if (struct.isSetRideId()) {
        optionals.set(0);
      }
      if (struct.isSetPassengerId()) {
        optionals.set(1);
      }
      if (struct.isSetRiderState()) {
        optionals.set(2);
      }
      if (struct.isSetPassengerRating()) {
        optionals.set(3);
      }
      if (struct.isSetUserLocation()) {
        optionals.set(4);
      }
      // Exactly five bits are written, matching readBitSet(5). Adding a field means changing both
      // counts together.
      oprot.writeBitSet(optionals, 5);
      // The values follow the bitset in the same order, with no field ids or type codes, so the
      // reader must consume them in this sequence.
      if (struct.isSetRideId()) {
        oprot.writeI32(struct.rideId);
      }
      if (struct.isSetPassengerId()) {
        oprot.writeString(struct.passengerId);
      }
      if (struct.isSetRiderState()) {
        oprot.writeI32(struct.riderState.getValue());
      }
      if (struct.isSetPassengerRating()) {
        oprot.writeI32(struct.passengerRating);
      }
      if (struct.isSetUserLocation()) {
        struct.userLocation.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverUpdateRiderStateRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are left untouched, so a reused instance keeps any values it
      // already had for them.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.rideId = iprot.readI32();
        struct.setRideIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.passengerId = iprot.readString();
        struct.setPassengerIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.riderState = MVRiderState.findByValue(iprot.readI32());
        struct.setRiderStateIsSet(true);
      }
      if (incoming.get(3)) {
        struct.passengerRating = iprot.readI32();
        struct.setPassengerRatingIsSet(true);
      }
      if (incoming.get(4)) {
        struct.userLocation = new MVGpsLocation();
        struct.userLocation.read(iprot);
        struct.setUserLocationIsSet(true);
      }
    }
  }

  /**
   * Copies the presence byte together with the values. Strings and enum constants are shared,
   * while the location is duplicated through MVGpsLocation's copy constructor.
   */
  public MVDriverUpdateRiderStateRequest(MVDriverUpdateRiderStateRequest other) {
    __isset_bitfield = other.__isset_bitfield;
    this.rideId = other.rideId;
    this.passengerId = other.passengerId;
    this.riderState = other.riderState;
    this.passengerRating = other.passengerRating;
    if (other.userLocation != null) this.userLocation = new MVGpsLocation(other.userLocation);
  }

  public MVDriverUpdateRiderStateRequest deepCopy() {
    return new MVDriverUpdateRiderStateRequest(this);
  }

  /**
   * Returns every field to its unset state: the int fields are zeroed and their bits cleared, and
   * the object fields are nulled.
   */
  public void clear() {
    setRideIdIsSet(false);
    this.rideId = 0;
    this.passengerId = null;
    this.riderState = null;
    setPassengerRatingIsSet(false);
    this.passengerRating = 0;
    this.userLocation = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the per-field presence check, so each field uses the same rule as the rest of
   * the class.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE_ID: return isSetRideId();
    case PASSENGER_ID: return isSetPassengerId();
    case RIDER_STATE: return isSetRiderState();
    case PASSENGER_RATING: return isSetPassengerRating();
    case USER_LOCATION: return isSetUserLocation();
    }
    throw new IllegalStateException();
  }

  /**
   * The int fields come back boxed as Integer, and this happens even when they are unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE_ID: return this.rideId;
    case PASSENGER_ID: return this.passengerId;
    case RIDER_STATE: return this.riderState;
    case PASSENGER_RATING: return this.passengerRating;
    case USER_LOCATION: return this.userLocation;
    }
    throw new IllegalStateException();
  }

  /**
   * For the int fields, a null value clears the isset bit but leaves the old number in place. For
   * example, setFieldValue(RIDE_ID, null) after rideId 9 leaves rideId at 9 but makes isSetRideId
   * false. A value of the wrong type fails with ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE_ID:
      if (value != null) this.rideId = (Integer) value;
      setRideIdIsSet(value != null);
      break;
    // For the object fields, assigning null is how a field becomes unset, since their presence is
    // defined by non-nullness.
    case PASSENGER_ID: this.passengerId = (String) value; break;
    case RIDER_STATE: this.riderState = (MVRiderState) value; break;
    case PASSENGER_RATING:
      if (value != null) this.passengerRating = (Integer) value;
      setPassengerRatingIsSet(value != null);
      break;
    case USER_LOCATION: this.userLocation = (MVGpsLocation) value; break;
    }
  }
}
