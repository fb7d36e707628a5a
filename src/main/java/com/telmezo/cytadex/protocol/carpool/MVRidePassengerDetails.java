/*
 * Holds one passenger's details within a ride as nine Thrift fields with ids 1 to 9, and converts
 * them to and from a Thrift protocol. The four object fields count as present when non-null, while
 * the five primitive fields record presence in bits of a shared byte, __isset_bitfield. read and
 * write look up the protocol's scheme class in the schemes map and hand the work to a tagged
 * standard codec or a compact tuple codec built on a bit set. equals, hashCode and compareTo walk
 * the fields in id order, and Java serialization is routed through the compact protocol.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements TBase so Thrift protocols and helpers can read, write, copy and inspect it field by
 * field, and Comparable so instances can be ordered by compareTo.
 */
public class MVRidePassengerDetails implements TBase<MVRidePassengerDetails, MVRidePassengerDetails._Fields>, Serializable, Cloneable, Comparable<MVRidePassengerDetails> {
  /**
   * Struct header that the standard scheme writes before the fields.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVRidePassengerDetails");

  /**
   * Each descriptor pairs a field name with its wire type and id. The standard scheme writes these
   * ids, and its read switch expects the same ids and types.
   */
  private static final TField PICK_UP_TYPE_FIELD_DESC = new TField("pickUpType", TType.I32, (short)1);
  private static final TField PASSENGER_STOPS_FIELD_DESC = new TField("passengerStops", TType.STRUCT, (short)2);
  private static final TField DRIVER_EARNING_FOR_PASSENGER_FIELD_DESC = new TField("driverEarningForPassenger", TType.STRUCT, (short)3);
  private static final TField DETOUR_METERS_FIELD_DESC = new TField("detourMeters", TType.I32, (short)4);
  private static final TField PICK_UP_TIME_FIELD_DESC = new TField("pickUpTime", TType.I64, (short)5);
  private static final TField DROP_OFF_TIME_FIELD_DESC = new TField("dropOffTime", TType.I64, (short)6);
  private static final TField ROUTE_STOPS_FIELD_DESC = new TField("routeStops", TType.STRUCT, (short)7);
  private static final TField VALID_FOR_PARKING_FIELD_DESC = new TField("validForParking", TType.BOOL, (short)8);
  private static final TField NUMBER_OF_TICKETS_FIELD_DESC = new TField("numberOfTickets", TType.I32, (short)9);

  /**
   * Keyed by scheme class, because read and write look up the value of iprot.getScheme() here.
   * Only the two schemes registered below are known.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVRidePassengerDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVRidePassengerDetailsTupleSchemeFactory());
  }

  /**
   * An object field: it counts as present exactly when it is non-null, and it has no isset bit.
   */
  public MVPickUpType pickUpType;
  public MVJourneyInfo passengerStops;
  public MVCarPoolPrice driverEarningForPassenger;
  /**
   * Optional: written by the standard scheme only when isset bit 0 is on, and printed by toString
   * only then.
   */
  public int detourMeters; // optional
  /**
   * Default-requirement primitive tracked by isset bit 1. The standard scheme writes it even when
   * that bit is clear.
   */
  public long pickUpTime;
  public long dropOffTime;
  public MVPassengerStops routeStops;
  /**
   * Tracked by isset bit 3. Like pickUpTime, the standard scheme always writes it.
   */
  public boolean validForParking;
  /**
   * Optional, tracked by isset bit 4.
   */
  public int numberOfTickets; // optional

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the same wire id as its FIELD_DESC and its case in the read switches.
     */
    PICK_UP_TYPE((short)1, "pickUpType"),
    PASSENGER_STOPS((short)2, "passengerStops"),
    DRIVER_EARNING_FOR_PASSENGER((short)3, "driverEarningForPassenger"),
    DETOUR_METERS((short)4, "detourMeters"),
    PICK_UP_TIME((short)5, "pickUpTime"),
    DROP_OFF_TIME((short)6, "dropOffTime"),
    ROUTE_STOPS((short)7, "routeStops"),
    VALID_FOR_PARKING((short)8, "validForParking"),
    NUMBER_OF_TICKETS((short)9, "numberOfTickets");

    /**
     * Filled once in the static block below from every constant, so findByName resolves exactly
     * the nine field names.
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
      // Ids 1 to 9 map to their constants. Any other id returns null, which fieldForId passes
      // straight to its caller.
      switch(fieldId) {
        case 1: // PICK_UP_TYPE
          return PICK_UP_TYPE;
        case 2: // PASSENGER_STOPS
          return PASSENGER_STOPS;
        case 3: // DRIVER_EARNING_FOR_PASSENGER
          return DRIVER_EARNING_FOR_PASSENGER;
        case 4: // DETOUR_METERS
          return DETOUR_METERS;
        case 5: // PICK_UP_TIME
          return PICK_UP_TIME;
        case 6: // DROP_OFF_TIME
          return DROP_OFF_TIME;
        case 7: // ROUTE_STOPS
          return ROUTE_STOPS;
        case 8: // VALID_FOR_PARKING
          return VALID_FOR_PARKING;
        case 9: // NUMBER_OF_TICKETS
          return NUMBER_OF_TICKETS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an IllegalArgumentException, for callers that
      // treat an unknown id as an error.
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

    /**
     * Wire id and field name, fixed per constant when it is constructed.
     */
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
  private static final int __DETOURMETERS_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield, one for each primitive field. Object fields need none
   * because null already marks them absent.
   */
  private static final int __PICKUPTIME_ISSET_ID = 1;
  private static final int __DROPOFFTIME_ISSET_ID = 2;
  private static final int __VALIDFORPARKING_ISSET_ID = 3;
  private static final int __NUMBEROFTICKETS_ISSET_ID = 4;
  /**
   * Five bits used out of eight. For example, with detourMeters (bit 0) and validForParking (bit
   * 3) set, the byte holds 1 + 8 = 9.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.DETOUR_METERS,_Fields.NUMBER_OF_TICKETS};
  /**
   * Per-field requirement and type info. Only detourMeters and numberOfTickets are marked
   * OPTIONAL.
   */
  public static final java.util.Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in constant order, so iterating the map follows field ids 1 to 9.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PICK_UP_TYPE, new FieldMetaData("pickUpType", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, MVPickUpType.class)));
    tmpMap.put(_Fields.PASSENGER_STOPS, new FieldMetaData("passengerStops", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, MVJourneyInfo.class)));
    tmpMap.put(_Fields.DRIVER_EARNING_FOR_PASSENGER, new FieldMetaData("driverEarningForPassenger", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, MVCarPoolPrice.class)));
    tmpMap.put(_Fields.DETOUR_METERS, new FieldMetaData("detourMeters", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    // The I64 carries the typedef name "DateTime", as does dropOffTime below.
    tmpMap.put(_Fields.PICK_UP_TIME, new FieldMetaData("pickUpTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64, "DateTime")));
    tmpMap.put(_Fields.DROP_OFF_TIME, new FieldMetaData("dropOffTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64, "DateTime")));
    tmpMap.put(_Fields.ROUTE_STOPS, new FieldMetaData("routeStops", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, MVPassengerStops.class)));
    tmpMap.put(_Fields.VALID_FOR_PARKING, new FieldMetaData("validForParking", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.NUMBER_OF_TICKETS, new FieldMetaData("numberOfTickets", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map in Thrift's global metadata table under this class.
    FieldMetaData.addStructMetaDataMap(MVRidePassengerDetails.class, metaDataMap);
  }

  public MVPickUpType getPickUpType() {
    return this.pickUpType;
  }

  /** Returns true if field pickUpType is set (has been assigned a value) and false otherwise */
  public boolean isSetPickUpType() {
    // Presence is simply non-null, with no bit involved.
    return this.pickUpType != null;
  }

  /**
   * Passing true does nothing, and only false clears the field to null. Presence therefore comes
   * from assigning a non-null value to the field.
   */
  public void setPickUpTypeIsSet(boolean value) {
    if (!value) {
      this.pickUpType = null;
    }
  }

  public MVJourneyInfo getPassengerStops() {
    return this.passengerStops;
  }

  /** Returns true if field passengerStops is set (has been assigned a value) and false otherwise */
  public boolean isSetPassengerStops() {
    return this.passengerStops != null;
  }

  public void setPassengerStopsIsSet(boolean value) {
    if (!value) {
      this.passengerStops = null;
    }
  }

  public MVCarPoolPrice getDriverEarningForPassenger() {
    return this.driverEarningForPassenger;
  }

  /** Returns true if field driverEarningForPassenger is set (has been assigned a value) and false otherwise */
  public boolean isSetDriverEarningForPassenger() {
    return this.driverEarningForPassenger != null;
  }

  public void setDriverEarningForPassengerIsSet(boolean value) {
    if (!value) {
      this.driverEarningForPassenger = null;
    }
  }

  public int getDetourMeters() {
    return this.detourMeters;
  }

  /** Returns true if field detourMeters is set (has been assigned a value) and false otherwise */
  public boolean isSetDetourMeters() {
    // Reads bit 0, which is independent of the value: a detourMeters of 0 can be either set or
    // unset.
    return EncodingUtils.testBit(__isset_bitfield, __DETOURMETERS_ISSET_ID);
  }

  public void setDetourMetersIsSet(boolean value) {
    // Only flips the bit and leaves detourMeters unchanged, so callers that assign the public
    // field directly must also call this to make the value count as present.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DETOURMETERS_ISSET_ID, value);
  }

  public long getPickUpTime() {
    return this.pickUpTime;
  }

  /** Returns true if field pickUpTime is set (has been assigned a value) and false otherwise */
  public boolean isSetPickUpTime() {
    return EncodingUtils.testBit(__isset_bitfield, __PICKUPTIME_ISSET_ID);
  }

  public void setPickUpTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PICKUPTIME_ISSET_ID, value);
  }

  public long getDropOffTime() {
    return this.dropOffTime;
  }

  /** Returns true if field dropOffTime is set (has been assigned a value) and false otherwise */
  public boolean isSetDropOffTime() {
    return EncodingUtils.testBit(__isset_bitfield, __DROPOFFTIME_ISSET_ID);
  }

  public void setDropOffTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DROPOFFTIME_ISSET_ID, value);
  }

  public MVPassengerStops getRouteStops() {
    return this.routeStops;
  }

  /** Returns true if field routeStops is set (has been assigned a value) and false otherwise */
  public boolean isSetRouteStops() {
    return this.routeStops != null;
  }

  public void setRouteStopsIsSet(boolean value) {
    if (!value) {
      this.routeStops = null;
    }
  }

  public boolean isValidForParking() {
    return this.validForParking;
  }

  /** Returns true if field validForParking is set (has been assigned a value) and false otherwise */
  public boolean isSetValidForParking() {
    return EncodingUtils.testBit(__isset_bitfield, __VALIDFORPARKING_ISSET_ID);
  }

  public void setValidForParkingIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __VALIDFORPARKING_ISSET_ID, value);
  }

  /** Returns true if field numberOfTickets is set (has been assigned a value) and false otherwise */
  public boolean isSetNumberOfTickets() {
    // Reads bit 4, which the standard read, the tuple read and setFieldValue switch on whenever
    // they store a value.
    return EncodingUtils.testBit(__isset_bitfield, __NUMBEROFTICKETS_ISSET_ID);
  }

  public void setNumberOfTicketsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NUMBEROFTICKETS_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    // Any object other than an MVRidePassengerDetails, including null, is unequal, and all other
    // cases go to equalsTo.
    if (that == null)
      return false;
    if (that instanceof MVRidePassengerDetails)
      return this.equalsTo((MVRidePassengerDetails)that);
    return false;
  }

  public boolean equalsTo(MVRidePassengerDetails that) {
    if (that == null)
      return false;

    // For each field, the presence flags must match on both sides, and the values are compared
    // only when the field is present on both.
    boolean this_present_pickUpType = true && this.isSetPickUpType();
    boolean that_present_pickUpType = true && that.isSetPickUpType();
    if (this_present_pickUpType || that_present_pickUpType) {
      if (!(this_present_pickUpType && that_present_pickUpType))
        return false;
      // Both sides are known to be non-null here, so equals is safe to call.
      if (!this.pickUpType.equals(that.pickUpType))
        return false;
    }

    boolean this_present_passengerStops = true && this.isSetPassengerStops();
    boolean that_present_passengerStops = true && that.isSetPassengerStops();
    if (this_present_passengerStops || that_present_passengerStops) {
      if (!(this_present_passengerStops && that_present_passengerStops))
        return false;
      if (!this.passengerStops.equals(that.passengerStops))
        return false;
    }

    boolean this_present_driverEarningForPassenger = true && this.isSetDriverEarningForPassenger();
    boolean that_present_driverEarningForPassenger = true && that.isSetDriverEarningForPassenger();
    if (this_present_driverEarningForPassenger || that_present_driverEarningForPassenger) {
      if (!(this_present_driverEarningForPassenger && that_present_driverEarningForPassenger))
        return false;
      if (!this.driverEarningForPassenger.equals(that.driverEarningForPassenger))
        return false;
    }

    boolean this_present_detourMeters = true && this.isSetDetourMeters();
    boolean that_present_detourMeters = true && that.isSetDetourMeters();
    if (this_present_detourMeters || that_present_detourMeters) {
      if (!(this_present_detourMeters && that_present_detourMeters))
        return false;
      if (this.detourMeters != that.detourMeters)
        return false;
    }

    // Presence is hardcoded true, so the pickUpTime bit is ignored and only the raw values count,
    // even when neither side has the field set.
    boolean this_present_pickUpTime = true;
    boolean that_present_pickUpTime = true;
    if (this_present_pickUpTime || that_present_pickUpTime) {
      if (!(this_present_pickUpTime && that_present_pickUpTime))
        return false;
      if (this.pickUpTime != that.pickUpTime)
        return false;
    }

    boolean this_present_dropOffTime = true;
    boolean that_present_dropOffTime = true;
    if (this_present_dropOffTime || that_present_dropOffTime) {
      if (!(this_present_dropOffTime && that_present_dropOffTime))
        return false;
      if (this.dropOffTime != that.dropOffTime)
        return false;
    }

    boolean this_present_routeStops = true && this.isSetRouteStops();
    boolean that_present_routeStops = true && that.isSetRouteStops();
    if (this_present_routeStops || that_present_routeStops) {
      if (!(this_present_routeStops && that_present_routeStops))
        return false;
      if (!this.routeStops.equals(that.routeStops))
        return false;
    }

    // validForParking is likewise compared by value alone, whatever its isset bit says.
    boolean this_present_validForParking = true;
    boolean that_present_validForParking = true;
    if (this_present_validForParking || that_present_validForParking) {
      if (!(this_present_validForParking && that_present_validForParking))
        return false;
      if (this.validForParking != that.validForParking)
        return false;
    }

    // For this optional field, the values are ignored when both bits are clear. For example,
    // numberOfTickets 3 and 5 with both unset still count as equal.
    boolean this_present_numberOfTickets = true && this.isSetNumberOfTickets();
    boolean that_present_numberOfTickets = true && that.isSetNumberOfTickets();
    if (this_present_numberOfTickets || that_present_numberOfTickets) {
      if (!(this_present_numberOfTickets && that_present_numberOfTickets))
        return false;
      if (this.numberOfTickets != that.numberOfTickets)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds the hash from the same presence-then-value sequence that equalsTo uses, so objects
    // equal by equalsTo get equal hashes.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_pickUpType = true && (isSetPickUpType());
    builder.append(present_pickUpType);
    if (present_pickUpType)
      builder.append(pickUpType.getValue());

    boolean present_passengerStops = true && (isSetPassengerStops());
    builder.append(present_passengerStops);
    if (present_passengerStops)
      builder.append(passengerStops);

    boolean present_driverEarningForPassenger = true && (isSetDriverEarningForPassenger());
    builder.append(present_driverEarningForPassenger);
    if (present_driverEarningForPassenger)
      builder.append(driverEarningForPassenger);

    boolean present_detourMeters = true && (isSetDetourMeters());
    builder.append(present_detourMeters);
    if (present_detourMeters)
      builder.append(detourMeters);

    // Always appends true then the value, matching equalsTo's treatment of pickUpTime as always
    // present.
    boolean present_pickUpTime = true;
    builder.append(present_pickUpTime);
    if (present_pickUpTime)
      builder.append(pickUpTime);

    boolean present_dropOffTime = true;
    builder.append(present_dropOffTime);
    if (present_dropOffTime)
      builder.append(dropOffTime);

    boolean present_routeStops = true && (isSetRouteStops());
    builder.append(present_routeStops);
    if (present_routeStops)
      builder.append(routeStops);

    boolean present_validForParking = true;
    builder.append(present_validForParking);
    if (present_validForParking)
      builder.append(validForParking);

    boolean present_numberOfTickets = true && (isSetNumberOfTickets());
    builder.append(present_numberOfTickets);
    // numberOfTickets joins the hash only when its bit is on, so an unset value does not affect
    // the result.
    if (present_numberOfTickets)
      builder.append(numberOfTickets);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVRidePassengerDetails other) {
    // Different concrete classes order by class name. A null other throws NullPointerException at
    // other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object missing a field sorts before one that
    // has it, before any values are looked at.
    lastComparison = Boolean.valueOf(isSetPickUpType()).compareTo(other.isSetPickUpType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPickUpType()) {
      lastComparison = TBaseHelper.compareTo(this.pickUpType, other.pickUpType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPassengerStops()).compareTo(other.isSetPassengerStops());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengerStops()) {
      lastComparison = TBaseHelper.compareTo(this.passengerStops, other.passengerStops);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDriverEarningForPassenger()).compareTo(other.isSetDriverEarningForPassenger());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriverEarningForPassenger()) {
      lastComparison = TBaseHelper.compareTo(this.driverEarningForPassenger, other.driverEarningForPassenger);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDetourMeters()).compareTo(other.isSetDetourMeters());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetourMeters()) {
      lastComparison = TBaseHelper.compareTo(this.detourMeters, other.detourMeters);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here the isset bit is consulted, whereas equalsTo and hashCode ignore it, so two objects
    // differing only in this bit compare nonzero while equals returns true.
    lastComparison = Boolean.valueOf(isSetPickUpTime()).compareTo(other.isSetPickUpTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPickUpTime()) {
      lastComparison = TBaseHelper.compareTo(this.pickUpTime, other.pickUpTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDropOffTime()).compareTo(other.isSetDropOffTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDropOffTime()) {
      lastComparison = TBaseHelper.compareTo(this.dropOffTime, other.dropOffTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRouteStops()).compareTo(other.isSetRouteStops());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRouteStops()) {
      lastComparison = TBaseHelper.compareTo(this.routeStops, other.routeStops);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetValidForParking()).compareTo(other.isSetValidForParking());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValidForParking()) {
      lastComparison = TBaseHelper.compareTo(this.validForParking, other.validForParking);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNumberOfTickets()).compareTo(other.isSetNumberOfTickets());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNumberOfTickets()) {
      lastComparison = TBaseHelper.compareTo(this.numberOfTickets, other.numberOfTickets);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Chooses the codec by the protocol's scheme class. A scheme class with no entry in schemes
    // makes get return null, and the call then throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // For a fresh object the result is MVRidePassengerDetails(pickUpType:null,
    // passengerStops:null, driverEarningForPassenger:null, pickUpTime:0, dropOffTime:0,
    // routeStops:null, validForParking:false).
    StringBuilder sb = new StringBuilder("MVRidePassengerDetails(");
    boolean first = true;

    sb.append("pickUpType:");
    if (this.pickUpType == null) {
      sb.append("null");
    } else {
      sb.append(this.pickUpType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("passengerStops:");
    if (this.passengerStops == null) {
      sb.append("null");
    } else {
      sb.append(this.passengerStops);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("driverEarningForPassenger:");
    if (this.driverEarningForPassenger == null) {
      sb.append("null");
    } else {
      sb.append(this.driverEarningForPassenger);
    }
    first = false;
    // Optional fields appear only when their bit is on, while every other field is printed
    // whatever its presence.
    if (isSetDetourMeters()) {
      if (!first) sb.append(", ");
      sb.append("detourMeters:");
      sb.append(this.detourMeters);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("pickUpTime:");
    sb.append(this.pickUpTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dropOffTime:");
    sb.append(this.dropOffTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("routeStops:");
    if (this.routeStops == null) {
      sb.append("null");
    } else {
      sb.append(this.routeStops);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("validForParking:");
    sb.append(this.validForParking);
    first = false;
    if (isSetNumberOfTickets()) {
      if (!first) sb.append(", ");
      sb.append("numberOfTickets:");
      sb.append(this.numberOfTickets);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // Only recurses into nested structs that are non-null and checks none of this struct's own
    // fields. The standard scheme calls it after reading and before writing; the tuple scheme does
    // not call it.
    if (passengerStops != null) {
      passengerStops.validate();
    }
    if (driverEarningForPassenger != null) {
      driverEarningForPassenger.validate();
    }
    if (routeStops != null) {
      routeStops.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes the compact Thrift encoding to the stream, and any TException is
      // wrapped in an IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // deserialization bypasses the constructor, so the isset bits are reset here
      __isset_bitfield = 0;
      // Reads the compact encoding written by writeObject, filling this instance in place.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new scheme object on every call.
   */
  private static class MVRidePassengerDetailsStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVRidePassengerDetailsStandardScheme getScheme() {
      return new MVRidePassengerDetailsStandardScheme();
    }
  }

  private static class MVRidePassengerDetailsStandardScheme extends StandardScheme<MVRidePassengerDetails> {

    @Override
    public void read(TProtocol iprot, MVRidePassengerDetails struct) throws TException {
      TField schemeField;
      // Reads tagged fields one by one in any order until the STOP marker.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct. Fields never seen keep their current values, because nothing is
        // reset before reading.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PICK_UP_TYPE
            if (schemeField.type == TType.I32) {
              // The enum is looked up by its numeric value. The following setPickUpTypeIsSet(true)
              // has no effect, so presence rests on whatever findByValue returns.
              struct.pickUpType = MVPickUpType.findByValue(iprot.readI32());
              struct.setPickUpTypeIsSet(true);
            } else { 
              // A known id arriving with an unexpected wire type is skipped rather than failing
              // the read.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PASSENGER_STOPS
            if (schemeField.type == TType.STRUCT) {
              // A fresh nested object replaces any earlier one and then reads its own fields from
              // the same protocol.
              struct.passengerStops = new MVJourneyInfo();
              struct.passengerStops.read(iprot);
              struct.setPassengerStopsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DRIVER_EARNING_FOR_PASSENGER
            if (schemeField.type == TType.STRUCT) {
              struct.driverEarningForPassenger = new MVCarPoolPrice();
              struct.driverEarningForPassenger.read(iprot);
              struct.setDriverEarningForPassengerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DETOUR_METERS
            if (schemeField.type == TType.I32) {
              struct.detourMeters = iprot.readI32();
              struct.setDetourMetersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PICK_UP_TIME
            if (schemeField.type == TType.I64) {
              struct.pickUpTime = iprot.readI64();
              struct.setPickUpTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DROP_OFF_TIME
            if (schemeField.type == TType.I64) {
              struct.dropOffTime = iprot.readI64();
              struct.setDropOffTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ROUTE_STOPS
            if (schemeField.type == TType.STRUCT) {
              struct.routeStops = new MVPassengerStops();
              struct.routeStops.read(iprot);
              struct.setRouteStopsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // VALID_FOR_PARKING
            if (schemeField.type == TType.BOOL) {
              struct.validForParking = iprot.readBool();
              struct.setValidForParkingIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // NUMBER_OF_TICKETS
            if (schemeField.type == TType.I32) {
              struct.numberOfTickets = iprot.readI32();
              struct.setNumberOfTicketsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whole, so data holding extra fields still reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct has been read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVRidePassengerDetails struct) throws TException {
      // Validation runs before any bytes are written, so a nested failure leaves the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null object fields are left out entirely, so the reader keeps them null.
      if (struct.pickUpType != null) {
        oprot.writeFieldBegin(PICK_UP_TYPE_FIELD_DESC);
        oprot.writeI32(struct.pickUpType.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.passengerStops != null) {
        oprot.writeFieldBegin(PASSENGER_STOPS_FIELD_DESC);
        struct.passengerStops.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.driverEarningForPassenger != null) {
        oprot.writeFieldBegin(DRIVER_EARNING_FOR_PASSENGER_FIELD_DESC);
        struct.driverEarningForPassenger.write(oprot);
        oprot.writeFieldEnd();
      }
      // Optional primitives go out only when their bit is on.
      if (struct.isSetDetourMeters()) {
        oprot.writeFieldBegin(DETOUR_METERS_FIELD_DESC);
        oprot.writeI32(struct.detourMeters);
        oprot.writeFieldEnd();
      }
      // pickUpTime and dropOffTime are written unconditionally, so a reader always receives them
      // and sets their bits, even if this object had the bits clear.
      oprot.writeFieldBegin(PICK_UP_TIME_FIELD_DESC);
      oprot.writeI64(struct.pickUpTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DROP_OFF_TIME_FIELD_DESC);
      oprot.writeI64(struct.dropOffTime);
      oprot.writeFieldEnd();
      if (struct.routeStops != null) {
        oprot.writeFieldBegin(ROUTE_STOPS_FIELD_DESC);
        struct.routeStops.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(VALID_FOR_PARKING_FIELD_DESC);
      oprot.writeBool(struct.validForParking);
      oprot.writeFieldEnd();
      if (struct.isSetNumberOfTickets()) {
        oprot.writeFieldBegin(NUMBER_OF_TICKETS_FIELD_DESC);
        oprot.writeI32(struct.numberOfTickets);
        oprot.writeFieldEnd();
      }
      // The STOP marker tells the reader's loop to finish.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVRidePassengerDetailsTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVRidePassengerDetailsTupleScheme getScheme() {
      return new MVRidePassengerDetailsTupleScheme();
    }
  }

  private static class MVRidePassengerDetailsTupleScheme extends TupleScheme<MVRidePassengerDetails> {

    @Override
    public void write(TProtocol prot, MVRidePassengerDetails struct) throws TException {
      // Casts without checking: a protocol that is not a TTupleProtocol makes this throw
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i + 1, and covers all nine fields, including the ones that are
      // not optional.
      BitSet optionals = new BitSet();
      if (struct.isSetPickUpType()) {
        optionals.set(0);
      }
      if (struct.isSetPassengerStops()) {
        optionals.set(1);
      }
      if (struct.isSetDriverEarningForPassenger()) {
        optionals.set(2);
      }
      if (struct.isSetDetourMeters()) {
        optionals.set(3);
      }
      if (struct.isSetPickUpTime()) {
        optionals.set(4);
      }
      if (struct.isSetDropOffTime()) {
        optionals.set(5);
      }
      if (struct.isSetRouteStops()) {
        optionals.set(6);
      }
      if (struct.isSetValidForParking()) {
        optionals.set(7);
      }
      if (struct.isSetNumberOfTickets()) {
        optionals.set(8);
      }
      // Sends exactly 9 presence bits. For example, with only pickUpType and pickUpTime set, bits
      // 0 and 4 are on and only those two values follow.
      oprot.writeBitSet(optionals, 9);
      // Values follow untagged in id order, which must match the reader exactly, since the bits
      // alone say which values follow.
      if (struct.isSetPickUpType()) {
        oprot.writeI32(struct.pickUpType.getValue());
      }
      if (struct.isSetPassengerStops()) {
        struct.passengerStops.write(oprot);
      }
      if (struct.isSetDriverEarningForPassenger()) {
        struct.driverEarningForPassenger.write(oprot);
      }
      if (struct.isSetDetourMeters()) {
        oprot.writeI32(struct.detourMeters);
      }
      if (struct.isSetPickUpTime()) {
        oprot.writeI64(struct.pickUpTime);
      }
      if (struct.isSetDropOffTime()) {
        oprot.writeI64(struct.dropOffTime);
      }
      if (struct.isSetRouteStops()) {
        struct.routeStops.write(oprot);
      }
      if (struct.isSetValidForParking()) {
        oprot.writeBool(struct.validForParking);
      }
      if (struct.isSetNumberOfTickets()) {
        oprot.writeI32(struct.numberOfTickets);
      }
    }

    @Override
    public void read(TProtocol prot, MVRidePassengerDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must request the same 9 bits in the same order as write, or every value after a mismatch
      // is misread.
      BitSet incoming = iprot.readBitSet(9);
      // Fields whose bit is clear keep their current values, because nothing is cleared first.
      if (incoming.get(0)) {
        struct.pickUpType = MVPickUpType.findByValue(iprot.readI32());
        struct.setPickUpTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.passengerStops = new MVJourneyInfo();
        struct.passengerStops.read(iprot);
        struct.setPassengerStopsIsSet(true);
      }
      if (incoming.get(2)) {
        struct.driverEarningForPassenger = new MVCarPoolPrice();
        struct.driverEarningForPassenger.read(iprot);
        struct.setDriverEarningForPassengerIsSet(true);
      }
      if (incoming.get(3)) {
        struct.detourMeters = iprot.readI32();
        struct.setDetourMetersIsSet(true);
      }
      if (incoming.get(4)) {
        struct.pickUpTime = iprot.readI64();
        struct.setPickUpTimeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.dropOffTime = iprot.readI64();
        struct.setDropOffTimeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.routeStops = new MVPassengerStops();
        struct.routeStops.read(iprot);
        struct.setRouteStopsIsSet(true);
      }
      if (incoming.get(7)) {
        struct.validForParking = iprot.readBool();
        struct.setValidForParkingIsSet(true);
      }
      if (incoming.get(8)) {
        struct.numberOfTickets = iprot.readI32();
        struct.setNumberOfTicketsIsSet(true);
      }
    }
  }

  /**
   * Starts with null objects, zero primitives and every isset bit clear.
   */
  public MVRidePassengerDetails() {
  }

  public MVRidePassengerDetails(MVRidePassengerDetails other) {
    // Copies the presence bits as-is, so the copy reports the same set and unset fields.
    __isset_bitfield = other.__isset_bitfield;
    // The enum constant is shared rather than copied.
    this.pickUpType = other.pickUpType;
    // Nested structs are copied through their own copy constructors, and null stays null.
    if (other.passengerStops != null) this.passengerStops = new MVJourneyInfo(other.passengerStops);
    if (other.driverEarningForPassenger != null) this.driverEarningForPassenger = new MVCarPoolPrice(other.driverEarningForPassenger);
    this.detourMeters = other.detourMeters;
    this.pickUpTime = other.pickUpTime;
    this.dropOffTime = other.dropOffTime;
    if (other.routeStops != null) this.routeStops = new MVPassengerStops(other.routeStops);
    this.validForParking = other.validForParking;
    this.numberOfTickets = other.numberOfTickets;
  }

  public MVRidePassengerDetails deepCopy() {
    // Delegates to the copy constructor above.
    return new MVRidePassengerDetails(this);
  }

  public void clear() {
    // Nulls every object field and, for each primitive, clears its bit and zeroes its value,
    // giving the same state as a new instance.
    this.pickUpType = null;
    this.passengerStops = null;
    this.driverEarningForPassenger = null;
    setDetourMetersIsSet(false);
    this.detourMeters = 0;
    setPickUpTimeIsSet(false);
    this.pickUpTime = 0;
    setDropOffTimeIsSet(false);
    this.dropOffTime = 0;
    this.routeStops = null;
    setValidForParkingIsSet(false);
    this.validForParking = false;
    setNumberOfTicketsIsSet(false);
    this.numberOfTickets = 0;
  }

  /**
   * Returns null for ids outside 1 to 9.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    // Every constant returns inside the switch. A null field makes the switch throw
    // NullPointerException.
    switch (field) {
    case PICK_UP_TYPE: return isSetPickUpType();
    case PASSENGER_STOPS: return isSetPassengerStops();
    case DRIVER_EARNING_FOR_PASSENGER: return isSetDriverEarningForPassenger();
    case DETOUR_METERS: return isSetDetourMeters();
    case PICK_UP_TIME: return isSetPickUpTime();
    case DROP_OFF_TIME: return isSetDropOffTime();
    case ROUTE_STOPS: return isSetRouteStops();
    case VALID_FOR_PARKING: return isSetValidForParking();
    case NUMBER_OF_TICKETS: return isSetNumberOfTickets();
    }
    throw new IllegalStateException();
  }

  /**
   * Primitives come back boxed, whether or not their bit is set.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PICK_UP_TYPE: return this.pickUpType;
    case PASSENGER_STOPS: return this.passengerStops;
    case DRIVER_EARNING_FOR_PASSENGER: return this.driverEarningForPassenger;
    case DETOUR_METERS: return this.detourMeters;
    case PICK_UP_TIME: return this.pickUpTime;
    case DROP_OFF_TIME: return this.dropOffTime;
    case ROUTE_STOPS: return this.routeStops;
    case VALID_FOR_PARKING: return this.validForParking;
    case NUMBER_OF_TICKETS: return this.numberOfTickets;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // A value of the wrong type throws ClassCastException, and null simply clears the field.
    case PICK_UP_TYPE: this.pickUpType = (MVPickUpType) value; break;
    case PASSENGER_STOPS: this.passengerStops = (MVJourneyInfo) value; break;
    case DRIVER_EARNING_FOR_PASSENGER: this.driverEarningForPassenger = (MVCarPoolPrice) value; break;
    case DETOUR_METERS:
      // For primitives, null clears the bit but keeps the old value. For example, after storing
      // detourMeters 120 then null, getDetourMeters still returns 120 while isSetDetourMeters is
      // false.
      if (value != null) this.detourMeters = (Integer) value;
      setDetourMetersIsSet(value != null);
      break;
    case PICK_UP_TIME:
      if (value != null) this.pickUpTime = (Long) value;
      setPickUpTimeIsSet(value != null);
      break;
    case DROP_OFF_TIME:
      if (value != null) this.dropOffTime = (Long) value;
      setDropOffTimeIsSet(value != null);
      break;
    case ROUTE_STOPS: this.routeStops = (MVPassengerStops) value; break;
    case VALID_FOR_PARKING:
      if (value != null) this.validForParking = (Boolean) value;
      setValidForParkingIsSet(value != null);
      break;
    case NUMBER_OF_TICKETS:
      if (value != null) this.numberOfTickets = (Integer) value;
      setNumberOfTicketsIsSet(value != null);
      break;
    }
  }
}
