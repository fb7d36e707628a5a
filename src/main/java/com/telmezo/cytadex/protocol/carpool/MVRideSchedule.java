/*
 * Holds one Thrift ride-schedule record: an i32 id, three nested structs (journey info, days of
 * week, day time) and an i64 start date. It reads and writes itself in the Thrift standard and
 * tuple schemes. read and write look up the protocol's scheme class in the static schemes map, and
 * the scheme instance does the field-by-field work on this object. The two primitive fields record
 * presence in a shared byte bitfield, while the struct fields count as present when they are
 * non-null. Java serialization goes through the same path using the compact protocol, and equals,
 * hashCode and compareTo are defined over all five fields.
 */
package com.telmezo.cytadex.protocol.carpool;

import com.telmezo.cytadex.protocol.common.MVDayTime;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Instances are mutable and carry public fields, so identity in hash-based collections depends on
 * the field values at lookup time.
 */
public class MVRideSchedule implements TBase<MVRideSchedule, MVRideSchedule._Fields>, Serializable, Cloneable, Comparable<MVRideSchedule> {
  /**
   * The struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVRideSchedule");

  /**
   * Each descriptor pairs a Thrift type code with a field id: 8 is I32, 12 is STRUCT and 10 is
   * I64. The standard scheme writes these on the wire, and its reader checks the same codes before
   * it accepts a value.
   */
  private static final TField RIDE_SCHEDULE_ID_FIELD_DESC = new TField("rideScheduleId", (byte)8, (short)1);
  private static final TField JOURNEY_INFO_FIELD_DESC = new TField("journeyInfo", (byte)12, (short)2);
  private static final TField DAYS_FIELD_DESC = new TField("days", (byte)12, (short)3);
  private static final TField DAY_TIME_FIELD_DESC = new TField("dayTime", (byte)12, (short)4);
  private static final TField START_DATE_FIELD_DESC = new TField("startDate", (byte)10, (short)5);

  /**
   * Filled once in the static block with one factory for StandardScheme and one for TupleScheme.
   * read and write index it with the protocol's getScheme(), so a protocol that reports any other
   * scheme class gets a null factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Assigning these public fields directly does not touch __isset_bitfield. For rideScheduleId and
   * startDate, a caller must also call the matching setXIsSet(true), or the tuple scheme and
   * compareTo treat the value as absent.
   */
  public int rideScheduleId;
  public MVJourneyInfo journeyInfo;
  public MVDaysOfWeek days;
  public MVDayTime dayTime;
  /**
   * Its metadata names the typedef "DateTime", but it is stored and sent as a plain long.
   */
  public long startDate;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    RIDE_SCHEDULE_ID((short)1, "rideScheduleId"),
    JOURNEY_INFO((short)2, "journeyInfo"),
    DAYS((short)3, "days"),
    DAY_TIME((short)4, "dayTime"),
    START_DATE((short)5, "startDate");

    /**
     * Built once at class initialisation from every constant, and used by findByName for lookups
     * by wire name.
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
      // Maps wire ids 1 to 5 to constants. Any other id yields null, which fieldForId passes
      // straight back to the caller.
      switch(fieldId) {
        case 1: // RIDE_SCHEDULE_ID
          return RIDE_SCHEDULE_ID;
        case 2: // JOURNEY_INFO
          return JOURNEY_INFO;
        case 3: // DAYS
          return DAYS;
        case 4: // DAY_TIME
          return DAY_TIME;
        case 5: // START_DATE
          return START_DATE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but it turns the null result into an
      // IllegalArgumentException that names the id.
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
  private static final int __RIDESCHEDULEID_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 marks rideScheduleId and bit 1 marks startDate.
   * For example, with both set the byte holds 3. Only the primitives need bits, because they
   * cannot be null.
   */
  private static final int __STARTDATE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    schemes.put(StandardScheme.class, new RideScheduleStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RideScheduleTupleSchemeFactory());
    // The requirement byte 3 is Thrift's default requirement, so neither the readers nor validate
    // enforce any field as required.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RIDE_SCHEDULE_ID, new FieldMetaData("rideScheduleId", (byte)3, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.JOURNEY_INFO, new FieldMetaData("journeyInfo", (byte)3, 
        new StructMetaData((byte)12, MVJourneyInfo.class)));
    tmpMap.put(_Fields.DAYS, new FieldMetaData("days", (byte)3, 
        new StructMetaData((byte)12, MVDaysOfWeek.class)));
    tmpMap.put(_Fields.DAY_TIME, new FieldMetaData("dayTime", (byte)3, 
        new StructMetaData((byte)12, MVDayTime.class)));
    tmpMap.put(_Fields.START_DATE, new FieldMetaData("startDate", (byte)3, 
        new FieldValueMetaData((byte)10, "DateTime")));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map globally, so generic Thrift code can look up this class's field
    // metadata.
    FieldMetaData.addStructMetaDataMap(MVRideSchedule.class, metaDataMap);
  }

  public int getRideScheduleId() {
    return this.rideScheduleId;
  }

  /** Returns true if field rideScheduleId is set (has been assigned a value) and false otherwise */
  public boolean isSetRideScheduleId() {
    // Reads bit 0 only. A rideScheduleId of 0 that was explicitly set still reports true, and an
    // unset field reports false even if the int holds some value.
    return EncodingUtils.testBit(__isset_bitfield, __RIDESCHEDULEID_ISSET_ID);
  }

  public void setRideScheduleIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RIDESCHEDULEID_ISSET_ID, value);
  }

  public MVJourneyInfo getJourneyInfo() {
    return this.journeyInfo;
  }

  /** Returns true if field journeyInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetJourneyInfo() {
    return this.journeyInfo != null;
  }

  /**
   * Passing true does nothing, because presence for struct fields is simply journeyInfo != null.
   * Only false has an effect, which is to drop the reference.
   */
  public void setJourneyInfoIsSet(boolean value) {
    if (!value) {
      this.journeyInfo = null;
    }
  }

  public MVDaysOfWeek getDays() {
    return this.days;
  }

  /** Returns true if field days is set (has been assigned a value) and false otherwise */
  public boolean isSetDays() {
    return this.days != null;
  }

  public void setDaysIsSet(boolean value) {
    if (!value) {
      this.days = null;
    }
  }

  public MVDayTime getDayTime() {
    return this.dayTime;
  }

  /** Returns true if field dayTime is set (has been assigned a value) and false otherwise */
  public boolean isSetDayTime() {
    return this.dayTime != null;
  }

  public void setDayTimeIsSet(boolean value) {
    if (!value) {
      this.dayTime = null;
    }
  }

  /** Returns true if field startDate is set (has been assigned a value) and false otherwise */
  public boolean isSetStartDate() {
    return EncodingUtils.testBit(__isset_bitfield, __STARTDATE_ISSET_ID);
  }

  public void setStartDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STARTDATE_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVRideSchedule)
      return this.isEqualTo((MVRideSchedule)that);
    return false;
  }

  /**
   * rideScheduleId and startDate are compared by value alone, with their isset bits not consulted.
   * Each struct field must be null on both sides or non-null on both sides and equal by its own
   * equals.
   */
  public boolean isEqualTo(MVRideSchedule that) {
    if (that == null)
      return false;

    if (this.rideScheduleId != that.rideScheduleId)
      return false;

    boolean this_present_journeyInfo = true && this.isSetJourneyInfo();
    boolean that_present_journeyInfo = true && that.isSetJourneyInfo();
    if (this_present_journeyInfo || that_present_journeyInfo) {
      if (!(this_present_journeyInfo && that_present_journeyInfo))
        return false;
      if (!this.journeyInfo.equals(that.journeyInfo))
        return false;
    }

    boolean this_present_days = true && this.isSetDays();
    boolean that_present_days = true && that.isSetDays();
    if (this_present_days || that_present_days) {
      if (!(this_present_days && that_present_days))
        return false;
      if (!this.days.equals(that.days))
        return false;
    }

    boolean this_present_dayTime = true && this.isSetDayTime();
    boolean that_present_dayTime = true && that.isSetDayTime();
    if (this_present_dayTime || that_present_dayTime) {
      if (!(this_present_dayTime && that_present_dayTime))
        return false;
      if (!this.dayTime.equals(that.dayTime))
        return false;
    }

    if (this.startDate != that.startDate)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Appends a presence flag before each struct field, so a null field and a present one hash
    // differently. Like isEqualTo, it ignores the isset bits of the primitives, which keeps it
    // consistent with equals.
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();

    hcb.append(true);
    hcb.append(this.rideScheduleId);

    boolean present_journeyInfo = true && (isSetJourneyInfo());
    hcb.append(present_journeyInfo);
    if (present_journeyInfo)
      hcb.append(journeyInfo);

    boolean present_days = true && (isSetDays());
    hcb.append(present_days);
    if (present_days)
      hcb.append(days);

    boolean present_dayTime = true && (isSetDayTime());
    hcb.append(present_dayTime);
    if (present_dayTime)
      hcb.append(dayTime);

    hcb.append(true);
    hcb.append(startDate);

    return hcb.toHashCode();
  }

  @Override
  public int compareTo(MVRideSchedule other) {
    // An instance of a different runtime class is ordered by comparing class names before any
    // field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field compares presence first, with false before true, then the value if both sides
    // have it. For example, if this has rideScheduleId unset and other has it set, the result is
    // negative at once and the remaining fields are never looked at.
    lastComparison = Boolean.valueOf(isSetRideScheduleId()).compareTo(other.isSetRideScheduleId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideScheduleId()) {
      lastComparison = TBaseHelper.compareTo(this.rideScheduleId, other.rideScheduleId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJourneyInfo()).compareTo(other.isSetJourneyInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJourneyInfo()) {
      lastComparison = TBaseHelper.compareTo(this.journeyInfo, other.journeyInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDays()).compareTo(other.isSetDays());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDays()) {
      lastComparison = TBaseHelper.compareTo(this.days, other.days);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDayTime()).compareTo(other.isSetDayTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDayTime()) {
      lastComparison = TBaseHelper.compareTo(this.dayTime, other.dayTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStartDate()).compareTo(other.isSetStartDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStartDate()) {
      lastComparison = TBaseHelper.compareTo(this.startDate, other.startDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the scheme that matches the protocol, for example a TTupleProtocol selects the tuple
    // scheme, and fills this instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints both primitives even when their isset bits are clear, so an unset id shows as 0.
    StringBuilder sb = new StringBuilder("MVRideSchedule(");

    sb.append("rideScheduleId:");
    sb.append(this.rideScheduleId);
    sb.append(", ");
    sb.append("journeyInfo:");
    if (this.journeyInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.journeyInfo);
    }
    sb.append(", ");
    sb.append("days:");
    if (this.days == null) {
      sb.append("null");
    } else {
      sb.append(this.days);
    }
    sb.append(", ");
    sb.append("dayTime:");
    if (this.dayTime == null) {
      sb.append("null");
    } else {
      sb.append(this.dayTime);
    }
    sb.append(", ");
    sb.append("startDate:");
    sb.append(this.startDate);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks no required fields here. It only recurses into whichever nested structs are non-null,
   * and both schemes call it around their reads and writes.
   */
  public void validate() throws TException {
    if (journeyInfo != null) {
      journeyInfo.validate();
    }
    if (days != null) {
      days.validate();
    }
    if (dayTime != null) {
      dayTime.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes the Thrift compact encoding of this object into the object
      // stream instead of the default field-by-field form.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // Java serialization doesn't call the default constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // Wraps Thrift decoding failures so they surface through the IOException contract of
      // readObject.
      throw new IOException(te);
    }
  }

  private static class RideScheduleStandardSchemeFactory implements SchemeFactory {
    @Override
    public RideScheduleStandardScheme getScheme() {
      return new RideScheduleStandardScheme();
    }
  }

  private static class RideScheduleStandardScheme extends StandardScheme<MVRideSchedule> {

    @Override
    public void read(TProtocol iprot, MVRideSchedule struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE_SCHEDULE_ID
            if (schemeField.type == 8) {
              // The read fills the existing instance and never calls clear, so any field absent
              // from the input keeps whatever value and isset bit it had before.
              struct.rideScheduleId = iprot.readI32();
              struct.setRideScheduleIdIsSet(true);
            } else { 
            TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // JOURNEY_INFO
            if (schemeField.type == 12) {
              // A fresh nested object is created before reading, so the value read never merges
              // into a previously held struct.
              struct.journeyInfo = new MVJourneyInfo();
              struct.journeyInfo.read(iprot);
              struct.setJourneyInfoIsSet(true);
            } else { 
            TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DAYS
            if (schemeField.type == 12) {
              struct.days = new MVDaysOfWeek();
              struct.days.read(iprot);
              struct.setDaysIsSet(true);
            } else { 
            TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DAY_TIME
            if (schemeField.type == 12) {
              struct.dayTime = new MVDayTime();
              struct.dayTime.read(iprot);
              struct.setDayTimeIsSet(true);
            } else { 
            TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // START_DATE
            if (schemeField.type == 10) {
              struct.startDate = iprot.readI64();
              struct.setStartDateIsSet(true);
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
      // Runs after the whole struct is consumed, so nested validation sees fully read children.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVRideSchedule struct) throws TException {
      // Validation runs before any bytes are written, so a failing nested struct leaves nothing
      // partial on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Both primitives are written unconditionally, so an unset id or start date goes out as its
      // current value, normally 0. Struct fields are written only when non-null.
      oprot.writeFieldBegin(RIDE_SCHEDULE_ID_FIELD_DESC);
      oprot.writeI32(struct.rideScheduleId);
      oprot.writeFieldEnd();
      if (struct.journeyInfo != null) {
        oprot.writeFieldBegin(JOURNEY_INFO_FIELD_DESC);
        struct.journeyInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.days != null) {
        oprot.writeFieldBegin(DAYS_FIELD_DESC);
        struct.days.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.dayTime != null) {
        oprot.writeFieldBegin(DAY_TIME_FIELD_DESC);
        struct.dayTime.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(START_DATE_FIELD_DESC);
      oprot.writeI64(struct.startDate);
      oprot.writeFieldEnd();
      // Emits the type-0 field marker that the reader's loop stops on, so it must come before
      // writeStructEnd.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RideScheduleTupleSchemeFactory implements SchemeFactory {
    @Override
    public RideScheduleTupleScheme getScheme() {
      return new RideScheduleTupleScheme();
    }
  }

  private static class RideScheduleTupleScheme extends TupleScheme<MVRideSchedule> {

    @Override
    public void write(TProtocol prot, MVRideSchedule struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. For example, if only rideScheduleId and startDate are set,
      // the bits are 0 and 4 and just an i32 and an i64 follow. No field ids or types go on the
      // wire, so writer and reader must agree on this exact order and count.
      BitSet optionals = new BitSet();
      if (struct.isSetRideScheduleId()) {
        optionals.set(0);
      }
      if (struct.isSetJourneyInfo()) {
        optionals.set(1);
      }
      if (struct.isSetDays()) {
        optionals.set(2);
      }
      if (struct.isSetDayTime()) {
        optionals.set(3);
      }
      if (struct.isSetStartDate()) {
        optionals.set(4);
      }
      // The width 5 must match readBitSet(5) in read, otherwise the values after the bitset are
      // misaligned.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetRideScheduleId()) {
        oprot.writeI32(struct.rideScheduleId);
      }
      if (struct.isSetJourneyInfo()) {
        // Unlike the standard scheme, presence here follows the isset bits, so a primitive whose
        // bit is clear is omitted entirely.
        struct.journeyInfo.write(oprot);
      }
      if (struct.isSetDays()) {
        struct.days.write(oprot);
      }
      if (struct.isSetDayTime()) {
        struct.dayTime.write(oprot);
      }
      if (struct.isSetStartDate()) {
        oprot.writeI64(struct.startDate);
      }
    }

    @Override
    public void read(TProtocol prot, MVRideSchedule struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the presence bits, then consumes values strictly in field-id order. Fields whose bit
      // is clear are left untouched on the target instance.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.rideScheduleId = iprot.readI32();
        struct.setRideScheduleIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.journeyInfo = new MVJourneyInfo();
        struct.journeyInfo.read(iprot);
        struct.setJourneyInfoIsSet(true);
      }
      if (incoming.get(2)) {
        struct.days = new MVDaysOfWeek();
        struct.days.read(iprot);
        struct.setDaysIsSet(true);
      }
      if (incoming.get(3)) {
        struct.dayTime = new MVDayTime();
        struct.dayTime.read(iprot);
        struct.setDayTimeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.startDate = iprot.readI64();
        struct.setStartDateIsSet(true);
      }
    }
  }

  public MVRideSchedule() {
  }

  public MVRideSchedule(MVRideSchedule other) {
    // Copies both primitive presence bits at once. The nested structs are rebuilt through their
    // own copy constructors, so the copy does not share those references with other.
    __isset_bitfield = other.__isset_bitfield;
    this.rideScheduleId = other.rideScheduleId;
    if (other.journeyInfo != null) this.journeyInfo = new MVJourneyInfo(other.journeyInfo);
    if (other.days != null) this.days = new MVDaysOfWeek(other.days);
    if (other.dayTime != null) this.dayTime = new MVDayTime(other.dayTime);
    this.startDate = other.startDate;
  }

  public MVRideSchedule deepCopy() {
    // Returns an independent copy through the copy constructor, so later changes to nested structs
    // on either side do not affect the other.
    return new MVRideSchedule(this);
  }

  public void clear() {
    // Clears both the isset bits and the values, and nulls the struct fields, which returns the
    // instance to the state of the no-arg constructor.
    setRideScheduleIdIsSet(false);
    this.rideScheduleId = 0;
    this.journeyInfo = null;
    this.days = null;
    this.dayTime = null;
    setStartDateIsSet(false);
    this.startDate = 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    // Routes the generic field enum to the per-field presence rules: bitfield tests for the
    // primitives and null checks for the structs.
    case RIDE_SCHEDULE_ID: return isSetRideScheduleId();
    case JOURNEY_INFO: return isSetJourneyInfo();
    case DAYS: return isSetDays();
    case DAY_TIME: return isSetDayTime();
    case START_DATE: return isSetStartDate();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    // Primitives are returned boxed and regardless of their isset bit, so an unset id comes back
    // as Integer 0.
    case RIDE_SCHEDULE_ID: return this.rideScheduleId;
    case JOURNEY_INFO: return this.journeyInfo;
    case DAYS: return this.days;
    case DAY_TIME: return this.dayTime;
    case START_DATE: return this.startDate;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE_SCHEDULE_ID:
      // A null value clears the isset bit but leaves the old int in place. For example, after
      // setting 7 and then null, isSet reports false while rideScheduleId still holds 7. A value
      // of the wrong type throws ClassCastException.
      if (value != null) this.rideScheduleId = (Integer) value;
      setRideScheduleIdIsSet(value != null);
      break;
    // Struct fields take the value as given, so passing null makes them absent, with no copy made.
    case JOURNEY_INFO: this.journeyInfo = (MVJourneyInfo) value; break;
    case DAYS: this.days = (MVDaysOfWeek) value; break;
    case DAY_TIME: this.dayTime = (MVDayTime) value; break;
    case START_DATE:
      if (value != null) this.startDate = (Long) value;
      setStartDateIsSet(value != null);
      break;
    }
  }
}
