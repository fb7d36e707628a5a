/*
 * Holds a Thrift request with a ride id (i32, field 1) and an optional daily flag (bool, field 2),
 * and reads and writes it in two encodings. read and write pick a scheme factory by the protocol's
 * scheme class: the standard scheme writes tagged fields ended by a stop marker, and the tuple
 * scheme writes a two-bit presence mask followed by the present values. Whether each field is
 * present is kept in one shared byte of bits. Constructors, setters, the readers, clear and the
 * copy constructor change it, and equality, hashing, ordering, printing and the writers read it.
 * Java serialization is routed through the compact protocol.
 */
package com.telmezo.cytadex.protocol.carpool;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class MVDriverConfirmRideRequest implements TBase<MVDriverConfirmRideRequest, MVDriverConfirmRideRequest._Fields>, Serializable, Cloneable, Comparable<MVDriverConfirmRideRequest> {
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverConfirmRideRequest");

  /**
   * The id and type here must match the case labels in the standard reader's switch, or incoming
   * values for the field are skipped instead of stored.
   */
  private static final TField RIDE_ID_FIELD_DESC = new TField("rideId", TType.I32, (short)1);
  private static final TField DAILY_FIELD_DESC = new TField("daily", TType.BOOL, (short)2);

  /**
   * Keyed by scheme class, and read and write use the protocol's getScheme() as the key. A scheme
   * class not registered here makes the lookup return null, so the call throws
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVDriverConfirmRideRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVDriverConfirmRideRequestTupleSchemeFactory());
  }

  /**
   * Assigning this public field directly does not set its presence bit. Only the one-argument
   * constructor, setRideIdIsSet, setFieldValue and the readers do.
   */
  public int rideId;
  /**
   * The presence bit is set by setDaily but not by direct assignment, so a value assigned directly
   * is left out by both writers.
   */
  public boolean daily; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    RIDE_ID((short)1, "rideId"),
    DAILY((short)2, "daily");

    /**
     * Filled once from every constant's field name in the static block below. Unknown names give
     * null from findByName.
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
      // These ids must stay in step with the field descriptors and with both readers.
      switch(fieldId) {
        case 1: // RIDE_ID
          return RIDE_ID;
        case 2: // DAILY
          return DAILY;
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

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __RIDEID_ISSET_ID = 0;
  private static final int __DAILY_ISSET_ID = 1;
  /**
   * Bit 0 tracks rideId and bit 1 tracks daily, so a byte leaves room for six more flags.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.DAILY};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap iterates in declaration order. It is wrapped read-only and registered under this
    // class, so Thrift's metadata lookup by class finds it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RIDE_ID, new FieldMetaData("rideId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DAILY, new FieldMetaData("daily", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverConfirmRideRequest.class, metaDataMap);
  }

  public MVDriverConfirmRideRequest() {
  }

  /**
   * Marks rideId present. daily stays unset, so the standard writer omits it.
   */
  public MVDriverConfirmRideRequest(
    int rideId)
  {
    this();
    this.rideId = rideId;
    setRideIdIsSet(true);
  }

  /** Returns true if field rideId is set (has been assigned a value) and false otherwise */
  public boolean isSetRideId() {
    return EncodingUtils.testBit(__isset_bitfield, __RIDEID_ISSET_ID);
  }

  public void setRideIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RIDEID_ISSET_ID, value);
  }

  public MVDriverConfirmRideRequest setDaily(boolean daily) {
    this.daily = daily;
    setDailyIsSet(true);
    return this;
  }

  /** Returns true if field daily is set (has been assigned a value) and false otherwise */
  public boolean isSetDaily() {
    return EncodingUtils.testBit(__isset_bitfield, __DAILY_ISSET_ID);
  }

  public void setDailyIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DAILY_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverConfirmRideRequest)
      return this.isEqualTo((MVDriverConfirmRideRequest)that);
    return false;
  }

  public boolean isEqualTo(MVDriverConfirmRideRequest that) {
    if (that == null)
      return false;

    // rideId counts as present on both sides whatever its bit says, so only the two values are
    // compared.
    boolean this_present_rideId = true;
    boolean that_present_rideId = true;
    if (this_present_rideId || that_present_rideId) {
      if (!(this_present_rideId && that_present_rideId))
        return false;
      if (this.rideId != that.rideId)
        return false;
    }

    // Equal only when both are unset, or both are set with the same value. For example, an unset
    // daily holding false is not equal to a daily set to false.
    boolean this_present_daily = true && this.isSetDaily();
    boolean that_present_daily = true && that.isSetDaily();
    if (this_present_daily || that_present_daily) {
      if (!(this_present_daily && that_present_daily))
        return false;
      if (this.daily != that.daily)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    // Follows equals: a constant true and the value for rideId, then daily's presence and its
    // value only when set. Objects that equals matches therefore hash alike.
    builder.append(true);
    builder.append(rideId);

    builder.append(isSetDaily());
    if (isSetDaily())
      builder.append(daily);

    return builder.toHashCode();
  }

  public int compareTo(MVDriverConfirmRideRequest other) {
    // Instances of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Because false sorts before true, an unset field orders before a set one. Values are compared
    // only when both sides are set.
    lastComparison = Boolean.valueOf(isSetRideId()).compareTo(other.isSetRideId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideId()) {
      lastComparison = TBaseHelper.compareTo(this.rideId, other.rideId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDaily()).compareTo(other.isSetDaily());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDaily()) {
      lastComparison = TBaseHelper.compareTo(this.daily, other.daily);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Each call gets a fresh scheme object from the factory for this protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVDriverConfirmRideRequest(");
    boolean first = true;

    // rideId is always printed. The first flag makes sure a comma appears only before daily.
    sb.append("rideId:");
    sb.append(this.rideId);
    first = false;
    if (isSetDaily()) {
      if (!first) sb.append(", ");
      sb.append("daily:");
      sb.append(this.daily);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
    // no required fields to check
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization stores the compact-protocol bytes, and a TException is wrapped in an
      // IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class MVDriverConfirmRideRequestStandardSchemeFactory implements SchemeFactory {
    public MVDriverConfirmRideRequestStandardScheme getScheme() {
      return new MVDriverConfirmRideRequestStandardScheme();
    }
  }

  private static class MVDriverConfirmRideRequestStandardScheme extends StandardScheme<MVDriverConfirmRideRequest> {

    public void read(TProtocol iprot, MVDriverConfirmRideRequest struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads fields until the STOP marker. Unknown ids, or a known id with an unexpected type,
      // are skipped without changing the struct.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE_ID
            if (schemeField.type == TType.I32) {
              struct.rideId = iprot.readI32();
              struct.setRideIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DAILY
            if (schemeField.type == TType.BOOL) {
              struct.daily = iprot.readBool();
              struct.setDailyIsSet(true);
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
      // validate checks nothing, so a message without rideId is accepted and rideId keeps its
      // current value.
      struct.validate();
    }

    public void write(TProtocol oprot, MVDriverConfirmRideRequest struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(RIDE_ID_FIELD_DESC);
      // rideId is written whether or not its presence bit is set. daily is written only when set.
      oprot.writeI32(struct.rideId);
      oprot.writeFieldEnd();
      if (struct.isSetDaily()) {
        oprot.writeFieldBegin(DAILY_FIELD_DESC);
        oprot.writeBool(struct.daily);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverConfirmRideRequestTupleSchemeFactory implements SchemeFactory {
    public MVDriverConfirmRideRequestTupleScheme getScheme() {
      return new MVDriverConfirmRideRequestTupleScheme();
    }
  }

  private static class MVDriverConfirmRideRequestTupleScheme extends TupleScheme<MVDriverConfirmRideRequest> {

    @Override
    public void write(TProtocol prot, MVDriverConfirmRideRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The mask uses bit 0 for rideId and bit 1 for daily, and values follow in that order. For
      // example, with only daily set the mask holds bit 1 alone and a single bool follows.
      BitSet optionals = new BitSet();
      if (struct.isSetRideId()) {
        optionals.set(0);
      }
      if (struct.isSetDaily()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetRideId()) {
        oprot.writeI32(struct.rideId);
      }
      if (struct.isSetDaily()) {
        oprot.writeBool(struct.daily);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverConfirmRideRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The values are read in mask-bit order, so the writer and reader must keep the same field
      // order.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.rideId = iprot.readI32();
        struct.setRideIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.daily = iprot.readBool();
        struct.setDailyIsSet(true);
      }
    }
  }

  public MVDriverConfirmRideRequest(MVDriverConfirmRideRequest other) {
    // Copying the byte carries over both presence bits. The two primitives are copied by value.
    __isset_bitfield = other.__isset_bitfield;
    this.rideId = other.rideId;
    this.daily = other.daily;
  }

  public MVDriverConfirmRideRequest deepCopy() {
    return new MVDriverConfirmRideRequest(this);
  }

  /**
   * Clears both presence bits and resets the values to 0 and false, matching a new instance.
   */
  public void clear() {
    setRideIdIsSet(false);
    this.rideId = 0;
    setDailyIsSet(false);
    this.daily = false;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE_ID: return isSetRideId();
    case DAILY: return isSetDaily();
    }
    // Reached only if a constant had no case. A null field throws NullPointerException from the
    // switch before this point.
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    // The value is boxed and returned even when its presence bit is clear.
    case RIDE_ID: return this.rideId;
    case DAILY: return this.daily;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE_ID:
      // A null value clears the presence bit but leaves the old number in place. A non-Integer
      // value throws ClassCastException.
      if (value != null) this.rideId = (Integer) value;
      setRideIdIsSet(value != null);
      break;
    case DAILY:
      if (value != null) this.daily = (Boolean) value;
      setDailyIsSet(value != null);
      break;
    }
  }
}
