/*
 * Holds one ride's balance record for Thrift transport: an integer ride id, a 64-bit ride time, a
 * count of finished passengers and a nested MVCarPoolPrice payment. The three primitive fields
 * track presence in the bits of a single byte, while the payment counts as present whenever it is
 * non-null. read and write hand the work to either a field-tagged standard scheme or a compact
 * tuple scheme, chosen by the scheme class the protocol reports. Java serialization is routed
 * through the same write and read paths using TCompactProtocol.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVRideBalance implements org.apache.thrift.TBase<MVRideBalance, MVRideBalance._Fields>, java.io.Serializable, Cloneable, Comparable<MVRideBalance> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MVRideBalance");

  /**
   * The field ids 1 to 4 and their wire types must stay in step with the _Fields constants and
   * with the case labels in the standard scheme's read switch, or incoming values will be skipped.
   */
  private static final org.apache.thrift.protocol.TField RIDE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rideId", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField RIDE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("rideTime", org.apache.thrift.protocol.TType.I64, (short)2);
  private static final org.apache.thrift.protocol.TField NUM_FINISHED_PASSENGERS_FIELD_DESC = new org.apache.thrift.protocol.TField("numFinishedPassengers", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField RIDE_PAYMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("ridePayment", org.apache.thrift.protocol.TType.STRUCT, (short)4);

  /**
   * Only the standard and tuple schemes are registered here; read and write look up
   * iprot.getScheme() or oprot.getScheme() in this map to get a fresh scheme object on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(StandardScheme.class, new MVRideBalanceStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new MVRideBalanceTupleSchemeFactory());
  }

  /**
   * The fields are public, so assigning them directly does not touch __isset_bitfield; a value
   * assigned that way with its bit still clear is dropped by the tuple scheme's write.
   */
  public int rideId;
  public long rideTime;
  public int numFinishedPassengers;
  public MVCarPoolPrice ridePayment;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RIDE_ID((short)1, "rideId"),
    RIDE_TIME((short)2, "rideTime"),
    NUM_FINISHED_PASSENGERS((short)3, "numFinishedPassengers"),
    RIDE_PAYMENT((short)4, "ridePayment");

    /**
     * Filled once in the static block below from every constant, so findByName only matches the
     * exact field names such as "rideTime".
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
      // Maps wire ids to constants; any other id, for example 5, yields null rather than an
      // exception.
      switch(fieldId) {
        case 1: // RIDE_ID
          return RIDE_ID;
        case 2: // RIDE_TIME
          return RIDE_TIME;
        case 3: // NUM_FINISHED_PASSENGERS
          return NUM_FINISHED_PASSENGERS;
        case 4: // RIDE_PAYMENT
          return RIDE_PAYMENT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // An unknown id such as 7 fails here with the message "Field 7 doesn't exist!".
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
  private static final int __RIDEID_ISSET_ID = 0;
  private static final int __RIDETIME_ISSET_ID = 1;
  private static final int __NUMFINISHEDPASSENGERS_ISSET_ID = 2;
  /**
   * Bit 0 marks rideId, bit 1 rideTime and bit 2 numFinishedPassengers, so a record that has read
   * only rideTime and numFinishedPassengers holds the value 6; ridePayment has no bit here.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Every field is registered with the DEFAULT requirement, and rideTime carries the type name
    // "DateTime" on top of its I64 type; the finished map is made unmodifiable and registered
    // globally under this class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RIDE_ID, new org.apache.thrift.meta_data.FieldMetaData("rideId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.RIDE_TIME, new org.apache.thrift.meta_data.FieldMetaData("rideTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64        , "DateTime")));
    tmpMap.put(_Fields.NUM_FINISHED_PASSENGERS, new org.apache.thrift.meta_data.FieldMetaData("numFinishedPassengers", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.RIDE_PAYMENT, new org.apache.thrift.meta_data.FieldMetaData("ridePayment", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MVCarPoolPrice.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVRideBalance.class, metaDataMap);
  }

  /**
   * Starts with every isset bit clear, all primitives at zero and ridePayment null.
   */
  public MVRideBalance() {
  }

  public int getRideId() {
    return this.rideId;
  }

  /** Returns true if field rideId is set (has been assigned a value) and false otherwise */
  public boolean isSetRideId() {
    // Reads bit 0 of the shared byte; the stored rideId may be nonzero even while this returns
    // false.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RIDEID_ISSET_ID);
  }

  public void setRideIdIsSet(boolean value) {
    // setBit returns a new byte, so the result must be assigned back for the change to take
    // effect.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RIDEID_ISSET_ID, value);
  }

  public long getRideTime() {
    return this.rideTime;
  }

  /** Returns true if field rideTime is set (has been assigned a value) and false otherwise */
  public boolean isSetRideTime() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RIDETIME_ISSET_ID);
  }

  public void setRideTimeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RIDETIME_ISSET_ID, value);
  }

  public int getNumFinishedPassengers() {
    return this.numFinishedPassengers;
  }

  /** Returns true if field numFinishedPassengers is set (has been assigned a value) and false otherwise */
  public boolean isSetNumFinishedPassengers() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __NUMFINISHEDPASSENGERS_ISSET_ID);
  }

  public void setNumFinishedPassengersIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __NUMFINISHEDPASSENGERS_ISSET_ID, value);
  }

  public MVCarPoolPrice getRidePayment() {
    return this.ridePayment;
  }

  /** Returns true if field ridePayment is set (has been assigned a value) and false otherwise */
  public boolean isSetRidePayment() {
    // Presence of the payment is decided by the reference alone, not by any bit.
    return this.ridePayment != null;
  }

  public void setRidePaymentIsSet(boolean value) {
    // Passing true has no effect; only false changes state, by dropping the payment reference.
    if (!value) {
      this.ridePayment = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVRideBalance)
      return this.isEqualTo((MVRideBalance)that);
    return false;
  }

  /**
   * The three primitives are always compared by value, whatever their isset bits, so a record with
   * rideId 0 that is set equals one with rideId 0 that is unset. For ridePayment, two nulls match,
   * a single null fails, and otherwise the comparison is handed to MVCarPoolPrice.equals.
   */
  public boolean isEqualTo(MVRideBalance that) {
    if (that == null)
      return false;

    boolean this_present_rideId = true;
    boolean that_present_rideId = true;
    if (this_present_rideId || that_present_rideId) {
      if (!(this_present_rideId && that_present_rideId))
        return false;
      if (this.rideId != that.rideId)
        return false;
    }

    boolean this_present_rideTime = true;
    boolean that_present_rideTime = true;
    if (this_present_rideTime || that_present_rideTime) {
      if (!(this_present_rideTime && that_present_rideTime))
        return false;
      if (this.rideTime != that.rideTime)
        return false;
    }

    boolean this_present_numFinishedPassengers = true;
    boolean that_present_numFinishedPassengers = true;
    if (this_present_numFinishedPassengers || that_present_numFinishedPassengers) {
      if (!(this_present_numFinishedPassengers && that_present_numFinishedPassengers))
        return false;
      if (this.numFinishedPassengers != that.numFinishedPassengers)
        return false;
    }

    boolean this_present_ridePayment = true && this.isSetRidePayment();
    boolean that_present_ridePayment = true && that.isSetRidePayment();
    if (this_present_ridePayment || that_present_ridePayment) {
      if (!(this_present_ridePayment && that_present_ridePayment))
        return false;
      if (!this.ridePayment.equals(that.ridePayment))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors isEqualTo: each primitive adds a constant true marker and its value, and the payment
    // adds its presence flag and, only if present, its own hash, so equal records hash alike.
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();

    hcb.append(true);
    hcb.append(rideId);

    hcb.append(true);
    hcb.append(rideTime);

    hcb.append(true);
    hcb.append(numFinishedPassengers);

    boolean present_ridePayment = isSetRidePayment();
    hcb.append(present_ridePayment);
    if (present_ridePayment) {
      hcb.append(ridePayment);
    }

    return hcb.toHashCode();
  }

  @Override
  public int compareTo(MVRideBalance other) {
    // Records of different classes are ordered by class name. Otherwise fields are compared in id
    // order, and the first field that differs decides. For each field an unset value sorts before
    // a set one, because Boolean false is below true, and only when both are set are the values
    // compared. For example, a record with rideId unset sorts before one with rideId 5, whatever
    // their other fields.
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
    lastComparison = Boolean.valueOf(isSetNumFinishedPassengers()).compareTo(other.isSetNumFinishedPassengers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNumFinishedPassengers()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.numFinishedPassengers, other.numFinishedPassengers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRidePayment()).compareTo(other.isSetRidePayment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRidePayment()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ridePayment, other.ridePayment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    // The same record type can be decoded through either scheme; which one runs depends only on
    // the protocol passed in.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all four fields whether set or not, for example "MVRideBalance(rideId:3, rideTime:0,
    // numFinishedPassengers:2, ridePayment:null)".
    StringBuilder sb = new StringBuilder("MVRideBalance(");
    boolean first = true;

    sb.append("rideId:");
    sb.append(this.rideId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("rideTime:");
    sb.append(this.rideTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("numFinishedPassengers:");
    sb.append(this.numFinishedPassengers);
    first = false;
    if (!first) sb.append(", ");
    sb.append("ridePayment:");
    if (this.ridePayment == null) {
      sb.append("null");
    } else {
      sb.append(this.ridePayment);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is checked as required here; the only check is delegated to a non-null payment's own
   * validate.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (ridePayment != null) {
      ridePayment.validate();
    }
  }

  /**
   * Java serialization writes the compact Thrift encoding straight onto the object stream, and any
   * TException surfaces as an IOException that wraps it.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Must use the same compact protocol as writeObject so the bytes line up.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  private static class MVRideBalanceStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVRideBalanceStandardScheme getScheme() {
      return new MVRideBalanceStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: every value on the wire carries its id and type, so fields may arrive
   * in any order and unknown ones can be skipped.
   */
  private static class MVRideBalanceStandardScheme extends StandardScheme<MVRideBalance> {

    @Override
    public void read(TProtocol iprot, MVRideBalance struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Loops until the STOP marker that write emits through writeFieldStop; a field whose id is
      // known but whose wire type does not match is skipped and leaves the struct's current value
      // and bit unchanged.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.rideId = iprot.readI32();
              struct.setRideIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RIDE_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.rideTime = iprot.readI64();
              struct.setRideTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NUM_FINISHED_PASSENGERS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.numFinishedPassengers = iprot.readI32();
              struct.setNumFinishedPassengersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // RIDE_PAYMENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new payment object is built for each occurrence, replacing any payment the
              // struct held before this read.
              struct.ridePayment = new MVCarPoolPrice();
              struct.ridePayment.read(iprot);
              struct.setRidePaymentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped whole, so records carrying extra fields
          // still decode.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Checked only after the whole struct, including the stop marker, has been consumed.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVRideBalance struct) throws org.apache.thrift.TException {
      // Validation runs before any bytes are written, so a failing payment leaves the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The three primitives are written every time, even with their isset bits clear, so an unset
      // rideId goes out as its current value, usually 0; only ridePayment is left out, and only
      // when it is null.
      oprot.writeFieldBegin(RIDE_ID_FIELD_DESC);
      oprot.writeI32(struct.rideId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RIDE_TIME_FIELD_DESC);
      oprot.writeI64(struct.rideTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NUM_FINISHED_PASSENGERS_FIELD_DESC);
      oprot.writeI32(struct.numFinishedPassengers);
      oprot.writeFieldEnd();
      if (struct.ridePayment != null) {
        oprot.writeFieldBegin(RIDE_PAYMENT_FIELD_DESC);
        struct.ridePayment.write(oprot);
        oprot.writeFieldEnd();
      }
      // Ends the field list; the read loop relies on this marker to stop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVRideBalanceTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVRideBalanceTupleScheme getScheme() {
      return new MVRideBalanceTupleScheme();
    }
  }

  /**
   * Compact encoding without field tags: a 4-bit presence mask comes first, then only the present
   * values, in field-id order. Reader and writer must agree on the bit positions, the mask width
   * and the order.
   */
  private static class MVRideBalanceTupleScheme extends TupleScheme<MVRideBalance> {

    @Override
    public void write(TProtocol prot, MVRideBalance struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // For example, with only rideId and ridePayment set, bits 0 and 3 are raised, and the output
      // is the mask followed by one i32 and the payment struct.
      BitSet optionals = new BitSet();
      if (struct.isSetRideId()) {
        optionals.set(0);
      }
      if (struct.isSetRideTime()) {
        optionals.set(1);
      }
      if (struct.isSetNumFinishedPassengers()) {
        optionals.set(2);
      }
      if (struct.isSetRidePayment()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      // Unlike the standard scheme, a primitive whose bit is clear is left out here even if its
      // value is nonzero.
      if (struct.isSetRideId()) {
        oprot.writeI32(struct.rideId);
      }
      if (struct.isSetRideTime()) {
        oprot.writeI64(struct.rideTime);
      }
      if (struct.isSetNumFinishedPassengers()) {
        oprot.writeI32(struct.numFinishedPassengers);
      }
      if (struct.isSetRidePayment()) {
        struct.ridePayment.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVRideBalance struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width of 4 must match writeBitSet above; values are then read strictly in mask order,
      // with no type checks or skipping.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.rideId = iprot.readI32();
        struct.setRideIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.rideTime = iprot.readI64();
        struct.setRideTimeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.numFinishedPassengers = iprot.readI32();
        struct.setNumFinishedPassengersIsSet(true);
      }
      // No validate call follows tuple decoding, unlike the standard scheme's read.
      if (incoming.get(3)) {
        struct.ridePayment = new MVCarPoolPrice();
        struct.ridePayment.read(iprot);
        struct.setRidePaymentIsSet(true);
      }
    }
  }

  /**
   * Copies the isset byte and the primitives as they are, and copies the payment through
   * MVCarPoolPrice's copy constructor, so the copy has its own payment object.
   */
  public MVRideBalance(MVRideBalance other) {
    __isset_bitfield = other.__isset_bitfield;
    this.rideId = other.rideId;
    this.rideTime = other.rideTime;
    this.numFinishedPassengers = other.numFinishedPassengers;
    if (other.ridePayment != null) this.ridePayment = new MVCarPoolPrice(other.ridePayment);
  }

  public MVRideBalance deepCopy() {
    return new MVRideBalance(this);
  }

  /**
   * Brings the record back to the state a new instance starts in: bits clear, primitives zero,
   * payment null.
   */
  public void clear() {
    setRideIdIsSet(false);
    this.rideId = 0;
    setRideTimeIsSet(false);
    this.rideTime = 0;
    setNumFinishedPassengersIsSet(false);
    this.numFinishedPassengers = 0;
    this.ridePayment = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Presence follows the same rules as the individual isSet methods: the bits for primitives and
   * non-null for the payment.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE_ID: return isSetRideId();
    case RIDE_TIME: return isSetRideTime();
    case NUM_FINISHED_PASSENGERS: return isSetNumFinishedPassengers();
    case RIDE_PAYMENT: return isSetRidePayment();
    }
    throw new IllegalStateException();
  }

  /**
   * Primitives are returned boxed even when their bit is clear, so a value of 0 does not tell
   * whether the field was set.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE_ID: return this.rideId;
    case RIDE_TIME: return this.rideTime;
    case NUM_FINISHED_PASSENGERS: return this.numFinishedPassengers;
    case RIDE_PAYMENT: return this.ridePayment;
    }
    throw new IllegalStateException();
  }

  /**
   * A non-null value must be of the matching boxed type, or the cast throws ClassCastException. A
   * null value clears a primitive's bit but keeps its old number: after setFieldValue(RIDE_ID,
   * null) on rideId 7, the field still holds 7, which the standard write sends and the tuple write
   * omits. For RIDE_PAYMENT, a null value simply removes the payment.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE_ID:
      if (value != null) this.rideId = (Integer) value;
      setRideIdIsSet(value != null);
      break;
    case RIDE_TIME:
      if (value != null) this.rideTime = (Long) value;
      setRideTimeIsSet(value != null);
      break;
    case NUM_FINISHED_PASSENGERS:
      if (value != null) this.numFinishedPassengers = (Integer) value;
      setNumFinishedPassengersIsSet(value != null);
      break;
    case RIDE_PAYMENT: this.ridePayment = (MVCarPoolPrice) value; break;
    }
  }
}
