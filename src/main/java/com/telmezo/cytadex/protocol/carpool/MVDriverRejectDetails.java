/*
 * A Thrift struct of four fields (a reason enum, an optional text, an optional 64-bit time value
 * and an optional second enum) with equality, hashing, ordering, copying and two wire encodings.
 * The reference fields count as set when non-null. newRideTime is a primitive, so it keeps its set
 * state in a one-bit field that every setter, reader and clear must keep in step with the value.
 * Reading and writing go through the static schemes map, where the protocol's scheme class picks
 * one of two encoders. The standard encoder tags each field with id and type; the tuple encoder
 * sends a presence bitmask and then bare values in a fixed order. Java serialization reuses the
 * same path by wrapping the object stream in a compact protocol.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVDriverRejectDetails implements TBase<MVDriverRejectDetails, MVDriverRejectDetails._Fields>, Serializable, Cloneable, Comparable<MVDriverRejectDetails> {
  /**
   * Only the standard writer uses this descriptor, passing it to writeStructBegin; the tuple
   * encoding writes no struct header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverRejectDetails");

  /**
   * Each descriptor pairs a field name with its wire type code and field id. The standard reader
   * checks these same codes, reading 8 as i32, 11 as a string and 10 as i64, so a change here must
   * be matched there.
   */
  private static final org.apache.thrift.protocol.TField REASON_FIELD_DESC = new org.apache.thrift.protocol.TField("reason", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.TField REJECT_REASON_FIELD_DESC = new org.apache.thrift.protocol.TField("rejectReason", (byte)11, (short)2);
  private static final org.apache.thrift.protocol.TField NEW_RIDE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("newRideTime", (byte)10, (short)3);
  private static final org.apache.thrift.protocol.TField REMOVE_LOCATIONS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("removeLocationsType", (byte)8, (short)4);

  /**
   * Keyed by scheme class, so read and write can choose an encoder from whatever iprot.getScheme()
   * or oprot.getScheme() returns; the static block fills it before any instance can be used.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVDriverRejectDetailsStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVDriverRejectDetailsTupleSchemeFactory());
  }

  /**
   * For this field and the other two reference fields, null is the only marker of being unset.
   */
  public MVRejectReason reason; // default requirement
  public String rejectReason; // optional
  /**
   * A long cannot be null, so 0 does not mean absent; whether this is set is kept in bit
   * __NEWRIDETIME_ISSET_ID of __isset_bitfield.
   */
  public long newRideTime; // optional
  public MVRemoveLocationsType removeLocationsType; // optional

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    REASON((short)1, "reason"),
    REJECT_REASON((short)2, "rejectReason"),
    NEW_RIDE_TIME((short)3, "newRideTime"),
    REMOVE_LOCATIONS_TYPE((short)4, "removeLocationsType");

    /**
     * Filled once in the static block below from each constant's wire name, so lookups go by names
     * such as "rejectReason" and not by constant names such as REJECT_REASON.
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
      switch(fieldId) {
        case 1: // REASON
          return REASON;
        case 2: // REJECT_REASON
          return REJECT_REASON;
        case 3: // NEW_RIDE_TIME
          return NEW_RIDE_TIME;
        case 4: // REMOVE_LOCATIONS_TYPE
          return REMOVE_LOCATIONS_TYPE;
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
      // Returns null for any name that is not one of the four wire names, including a null name.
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
  private static final int __NEWRIDETIME_ISSET_ID = 0;
  /**
   * Only bit 0 is in use, for newRideTime; a byte leaves room for eight such primitive fields.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.REJECT_REASON,_Fields.NEW_RIDE_TIME,_Fields.REMOVE_LOCATIONS_TYPE};
  /**
   * The requirement byte is 3 for reason and 2 for the other three, matching the default and
   * optional notes on the fields; EnumMetaData records the enum class so generic code can map its
   * values.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REASON, new FieldMetaData("reason", (byte)3, 
        new EnumMetaData((byte)16, MVRejectReason.class)));
    tmpMap.put(_Fields.REJECT_REASON, new FieldMetaData("rejectReason", (byte)2, 
        new FieldValueMetaData((byte)11)));
    // "DateTime" is recorded only as a type name in the metadata; on the wire and in this class
    // the value stays a plain long.
    tmpMap.put(_Fields.NEW_RIDE_TIME, new FieldMetaData("newRideTime", (byte)2, 
        new FieldValueMetaData((byte)10, "DateTime")));
    tmpMap.put(_Fields.REMOVE_LOCATIONS_TYPE, new FieldMetaData("removeLocationsType", (byte)2, 
        new EnumMetaData((byte)16, MVRemoveLocationsType.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class, so Thrift helpers that work from struct
    // metadata can find these fields by class.
    FieldMetaData.addStructMetaDataMap(MVDriverRejectDetails.class, metaDataMap);
  }

  public MVDriverRejectDetails setReason(MVRejectReason reason) {
    this.reason = reason;
    return this;
  }

  /** Returns true if field reason is set (has been assigned a value) and false otherwise */
  public boolean isSetReason() {
    return this.reason != null;
  }

  /**
   * Passing true does nothing here, because a reference field becomes set only by assigning a
   * non-null value, for example through setReason.
   */
  public void setReasonIsSet(boolean value) {
    if (!value) {
      this.reason = null;
    }
  }

  public MVDriverRejectDetails setRejectReason(String rejectReason) {
    this.rejectReason = rejectReason;
    return this;
  }

  /** Returns true if field rejectReason is set (has been assigned a value) and false otherwise */
  public boolean isSetRejectReason() {
    return this.rejectReason != null;
  }

  public void setRejectReasonIsSet(boolean value) {
    if (!value) {
      this.rejectReason = null;
    }
  }

  public MVDriverRejectDetails setNewRideTime(long newRideTime) {
    this.newRideTime = newRideTime;
    // Assigning the public field directly skips this step, so isSetNewRideTime stays false and
    // both writers leave the value out.
    setNewRideTimeIsSet(true);
    return this;
  }

  /** Returns true if field newRideTime is set (has been assigned a value) and false otherwise */
  public boolean isSetNewRideTime() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __NEWRIDETIME_ISSET_ID);
  }

  public void setNewRideTimeIsSet(boolean value) {
    // Clearing the bit leaves the stored number untouched, so a later getFieldValue or a direct
    // read of the field still sees the old value.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __NEWRIDETIME_ISSET_ID, value);
  }

  public MVDriverRejectDetails setRemoveLocationsType(MVRemoveLocationsType removeLocationsType) {
    this.removeLocationsType = removeLocationsType;
    return this;
  }

  /** Returns true if field removeLocationsType is set (has been assigned a value) and false otherwise */
  public boolean isSetRemoveLocationsType() {
    return this.removeLocationsType != null;
  }

  public void setRemoveLocationsTypeIsSet(boolean value) {
    if (!value) {
      this.removeLocationsType = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverRejectDetails)
      return this.isEqualTo((MVDriverRejectDetails)that);
    return false;
  }

  /**
   * Fields are compared in declaration order. Two absent fields count as equal; one present and
   * one absent makes the structs unequal at once.
   */
  public boolean isEqualTo(MVDriverRejectDetails that) {
    if (that == null)
      return false;

    boolean this_present_reason = true && this.isSetReason();
    boolean that_present_reason = true && that.isSetReason();
    if (this_present_reason || that_present_reason) {
      if (!(this_present_reason && that_present_reason))
        return false;
      if (!this.reason.equals(that.reason))
        return false;
    }

    boolean this_present_rejectReason = true && this.isSetRejectReason();
    boolean that_present_rejectReason = true && that.isSetRejectReason();
    if (this_present_rejectReason || that_present_rejectReason) {
      if (!(this_present_rejectReason && that_present_rejectReason))
        return false;
      if (!this.rejectReason.equals(that.rejectReason))
        return false;
    }

    // Values are compared only when both bits are set, so two structs holding 5 and 9 with both
    // bits clear are still equal.
    boolean this_present_newRideTime = true && this.isSetNewRideTime();
    boolean that_present_newRideTime = true && that.isSetNewRideTime();
    if (this_present_newRideTime || that_present_newRideTime) {
      if (!(this_present_newRideTime && that_present_newRideTime))
        return false;
      if (this.newRideTime != that.newRideTime)
        return false;
    }

    boolean this_present_removeLocationsType = true && this.isSetRemoveLocationsType();
    boolean that_present_removeLocationsType = true && that.isSetRemoveLocationsType();
    if (this_present_removeLocationsType || that_present_removeLocationsType) {
      if (!(this_present_removeLocationsType && that_present_removeLocationsType))
        return false;
      if (!this.removeLocationsType.equals(that.removeLocationsType))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag before its value, so an unset field and a set field with a
    // default-like value hash differently; the enums add their int value, which agrees with the
    // equals check on the constants themselves.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_reason = true && (isSetReason());
    builder.append(present_reason);
    if (present_reason)
      builder.append(reason.getValue());

    boolean present_rejectReason = true && (isSetRejectReason());
    builder.append(present_rejectReason);
    if (present_rejectReason)
      builder.append(rejectReason);

    boolean present_newRideTime = true && (isSetNewRideTime());
    builder.append(present_newRideTime);
    if (present_newRideTime)
      builder.append(newRideTime);

    boolean present_removeLocationsType = true && (isSetRemoveLocationsType());
    builder.append(present_removeLocationsType);
    if (present_removeLocationsType)
      builder.append(removeLocationsType.getValue());

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVDriverRejectDetails other) {
    // An instance of a subclass is ordered against this class by class name alone, before any
    // field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a struct without reason sorts before one with
    // it, whatever the other fields hold.
    lastComparison = Boolean.valueOf(isSetReason()).compareTo(other.isSetReason());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReason()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.reason, other.reason);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRejectReason()).compareTo(other.isSetRejectReason());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRejectReason()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rejectReason, other.rejectReason);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNewRideTime()).compareTo(other.isSetNewRideTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNewRideTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.newRideTime, other.newRideTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRemoveLocationsType()).compareTo(other.isSetRemoveLocationsType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRemoveLocationsType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.removeLocationsType, other.removeLocationsType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The scheme is picked by the class iprot.getScheme() returns. A class not registered in schemes
    // yields null here, and the call then throws a NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same scheme lookup as read, so both sides of a transfer must use protocols whose
    // scheme classes map to the same encoder.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVDriverRejectDetails(");
    boolean first = true;

    // reason is printed even when null, while the optional fields appear only when set; for a
    // struct with only newRideTime set to 5, the result is "MVDriverRejectDetails(reason:null,
    // newRideTime:5)".
    sb.append("reason:");
    if (this.reason == null) {
      sb.append("null");
    } else {
      sb.append(this.reason);
    }
    first = false;
    if (isSetRejectReason()) {
      if (!first) sb.append(", ");
      sb.append("rejectReason:");
      if (this.rejectReason == null) {
        sb.append("null");
      } else {
        sb.append(this.rejectReason);
      }
      first = false;
    }
    if (isSetNewRideTime()) {
      if (!first) sb.append(", ");
      sb.append("newRideTime:");
      sb.append(this.newRideTime);
      first = false;
    }
    if (isSetRemoveLocationsType()) {
      if (!first) sb.append(", ");
      sb.append("removeLocationsType:");
      if (this.removeLocationsType == null) {
        sb.append("null");
      } else {
        sb.append(this.removeLocationsType);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // no required fields to check
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization is routed through Thrift's compact protocol, so the serialized bytes
      // are the standard-scheme encoding of the fields; a TException becomes an IOException
      // because this method declares only IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // reset the isset flags before reading
      __isset_bitfield = 0;
      // Reads through the same scheme lookup as read, so the compact protocol's scheme class must
      // be one registered in schemes.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class MVDriverRejectDetailsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverRejectDetailsStandardScheme getScheme() {
      return new MVDriverRejectDetailsStandardScheme();
    }
  }

  private static class MVDriverRejectDetailsStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverRejectDetails> {

    @Override
    public void read(TProtocol iprot, MVDriverRejectDetails struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      // Fields may arrive in any order and any may be missing; the loop ends only at a field
      // header of type 0, the stop marker the writer puts last.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REASON
            // The type code checked must match the one in REASON_FIELD_DESC. A field with a
            // different type, or with an unknown id, is passed to TProtocolUtil.skip with its type and is not
            // stored.
            if (schemeField.type == 8) {
              // setReasonIsSet(true) changes nothing, so whether reason counts as set afterwards
              // depends only on whether findByValue returned non-null.
              struct.reason = MVRejectReason.findByValue(iprot.readI32());
              struct.setReasonIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // REJECT_REASON
            if (schemeField.type == 11) {
              struct.rejectReason = iprot.readString();
              struct.setRejectReasonIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NEW_RIDE_TIME
            if (schemeField.type == 10) {
              struct.newRideTime = iprot.readI64();
              // Unlike the reference fields, this bit must be set explicitly, or the value just
              // read would be treated as absent.
              struct.setNewRideTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // REMOVE_LOCATIONS_TYPE
            if (schemeField.type == 8) {
              struct.removeLocationsType = MVRemoveLocationsType.findByValue(iprot.readI32());
              struct.setRemoveLocationsTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 4 are skipped by type, so a stream that carries extra fields still
          // decodes into the four known ones.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field's end must be read before the next header, whether the field was stored or
        // skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // With no required fields, validate does nothing, so a stream missing every field yields an
      // instance with all fields unset.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverRejectDetails struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null reason writes no field at all, so a reader sees it as absent rather than as an
      // explicit null.
      if (struct.reason != null) {
        oprot.writeFieldBegin(REASON_FIELD_DESC);
        oprot.writeI32(struct.reason.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.rejectReason != null) {
        if (struct.isSetRejectReason()) {
          oprot.writeFieldBegin(REJECT_REASON_FIELD_DESC);
          oprot.writeString(struct.rejectReason);
          oprot.writeFieldEnd();
        }
      }
      // Gated by the bit and not by the value, so after setNewRideTime(0) a 0 is written, while an
      // unset field holding 7 writes nothing.
      if (struct.isSetNewRideTime()) {
        oprot.writeFieldBegin(NEW_RIDE_TIME_FIELD_DESC);
        oprot.writeI64(struct.newRideTime);
        oprot.writeFieldEnd();
      }
      if (struct.removeLocationsType != null) {
        if (struct.isSetRemoveLocationsType()) {
          oprot.writeFieldBegin(REMOVE_LOCATIONS_TYPE_FIELD_DESC);
          oprot.writeI32(struct.removeLocationsType.getValue());
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's loop, so it must come after every field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverRejectDetailsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverRejectDetailsTupleScheme getScheme() {
      return new MVDriverRejectDetailsTupleScheme();
    }
  }

  private static class MVDriverRejectDetailsTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverRejectDetails> {

    @Override
    public void write(TProtocol prot, MVDriverRejectDetails struct) throws TException {
      // The cast throws ClassCastException if this scheme is reached with a protocol other than a
      // tuple protocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field i+1 as present. For example, with reason and newRideTime set, bits 0 and
      // 2 are on, and an i32 then an i64 follow.
      BitSet optionals = new BitSet();
      if (struct.isSetReason()) {
        optionals.set(0);
      }
      if (struct.isSetRejectReason()) {
        optionals.set(1);
      }
      if (struct.isSetNewRideTime()) {
        optionals.set(2);
      }
      if (struct.isSetRemoveLocationsType()) {
        optionals.set(3);
      }
      // Exactly four bits are written, so adding a field means widening this count in both write
      // and read.
      oprot.writeBitSet(optionals, 4);
      // Values carry no ids or type codes, so they must follow in the same order as the bits for
      // the reader to line them up.
      if (struct.isSetReason()) {
        oprot.writeI32(struct.reason.getValue());
      }
      if (struct.isSetRejectReason()) {
        oprot.writeString(struct.rejectReason);
      }
      if (struct.isSetNewRideTime()) {
        oprot.writeI64(struct.newRideTime);
      }
      if (struct.isSetRemoveLocationsType()) {
        oprot.writeI32(struct.removeLocationsType.getValue());
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverRejectDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The reader must ask for the same four bits and consume values in the writer's order; a
      // mismatch in layout shifts every later value.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.reason = MVRejectReason.findByValue(iprot.readI32());
        struct.setReasonIsSet(true);
      }
      if (incoming.get(1)) {
        struct.rejectReason = iprot.readString();
        struct.setRejectReasonIsSet(true);
      }
      if (incoming.get(2)) {
        struct.newRideTime = iprot.readI64();
        struct.setNewRideTimeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.removeLocationsType = MVRemoveLocationsType.findByValue(iprot.readI32());
        struct.setRemoveLocationsTypeIsSet(true);
      }
    }
  }

  public MVDriverRejectDetails() {
  }

  public MVDriverRejectDetails(MVDriverRejectDetails other) {
    // Copying the bitfield carries over whether newRideTime is set, not just its number.
    __isset_bitfield = other.__isset_bitfield;
    // Fields are assigned directly, so the copy refers to the same enum constants and String as
    // the original.
    this.reason = other.reason;
    this.rejectReason = other.rejectReason;
    this.newRideTime = other.newRideTime;
    this.removeLocationsType = other.removeLocationsType;
  }

  public MVDriverRejectDetails deepCopy() {
    return new MVDriverRejectDetails(this);
  }

  public void clear() {
    this.reason = null;
    this.rejectReason = null;
    // Both the bit and the value are reset, so after clear the struct equals a newly built one and
    // writes no newRideTime.
    setNewRideTimeIsSet(false);
    this.newRideTime = 0;
    this.removeLocationsType = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case REASON: return isSetReason();
    case REJECT_REASON: return isSetRejectReason();
    case NEW_RIDE_TIME: return isSetNewRideTime();
    case REMOVE_LOCATIONS_TYPE: return isSetRemoveLocationsType();
    }
    // Every one of the four constants returns above, so none of them reaches this throw.
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REASON: return this.reason;
    case REJECT_REASON: return this.rejectReason;
    // Returns the stored number boxed as a Long even when the bit is clear, so a caller must check
    // isSet to tell 0 or a stale value from a real one.
    case NEW_RIDE_TIME: return this.newRideTime;
    case REMOVE_LOCATIONS_TYPE: return this.removeLocationsType;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // A value of the wrong type throws ClassCastException, and null clears the field, which marks
    // it unset.
    case REASON: this.reason = (MVRejectReason) value; break;
    case REJECT_REASON: this.rejectReason = (String) value; break;
    case NEW_RIDE_TIME:
      // A null value clears the bit but keeps the old number; any non-null value that is not a
      // Long, such as an Integer, throws ClassCastException before the bit changes.
      if (value != null) this.newRideTime = (Long) value;
      setNewRideTimeIsSet(value != null);
      break;
    case REMOVE_LOCATIONS_TYPE: this.removeLocationsType = (MVRemoveLocationsType) value; break;
    }
  }
}
