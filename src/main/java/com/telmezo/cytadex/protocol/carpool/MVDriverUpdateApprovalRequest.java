/*
 * Holds a ride id, a passenger id, an approval flag and optional nested rejectDetails as a Thrift
 * struct, and moves it through Thrift protocols and Java serialization. read and write pick a
 * scheme by the protocol's scheme class: the standard scheme tags every field with its id and
 * type, while the tuple scheme writes a presence bit set followed by bare values. The int and
 * boolean track presence in a shared bit byte, and the two object fields count as present when
 * non-null. Equality, hashing, ordering, copying, generic field access and both schemes all rely
 * on these presence rules.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVDriverUpdateApprovalRequest implements org.apache.thrift.TBase<MVDriverUpdateApprovalRequest, MVDriverUpdateApprovalRequest._Fields>, java.io.Serializable, Cloneable, Comparable<MVDriverUpdateApprovalRequest> {
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverUpdateApprovalRequest");

  /**
   * Each descriptor pairs a wire field id with its Thrift TType code (8 I32, 11 STRING, 2 BOOL, 12
   * STRUCT); these must agree with the id cases and type checks in the standard scheme's read
   * switch.
   */
  private static final TField FUTURE_RIDE_ID_FIELD_DESC = new TField("futureRideId", (byte)8, (short)1);
  private static final TField PASSENGER_ID_FIELD_DESC = new TField("passengerId", (byte)11, (short)2);
  private static final TField IS_APPROVED_FIELD_DESC = new TField("isApproved", (byte)2, (short)3);
  private static final TField REJECT_DETAILS_FIELD_DESC = new TField("rejectDetails", (byte)12, (short)4);

  // scheme factory for each kind of scheme a protocol may ask for
  private static final Map<Class<? extends IScheme>, SchemeFactory> STRUCT_SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Keyed by the IScheme class a protocol reports from getScheme(); read and write look up this
    // map, so a protocol whose scheme class is not registered here gets null back and fails with a
    // NullPointerException.
    STRUCT_SCHEMES.put(StandardScheme.class, new MVDriverUpdateApprovalRequestStandardSchemeFactory());
    STRUCT_SCHEMES.put(TupleScheme.class, new MVDriverUpdateApprovalRequestTupleSchemeFactory());
  }

  /**
   * futureRideId and isApproved are primitives, so their presence lives in __isset_bitfield;
   * assigning these public fields directly does not mark them set.
   */
  public int futureRideId;
  public String passengerId;
  public boolean isApproved;
  /**
   * The only field that the metadata below marks optional; absence means null.
   */
  public MVDriverRejectDetails rejectDetails; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FUTURE_RIDE_ID((short)1, "futureRideId"),
    PASSENGER_ID((short)2, "passengerId"),
    IS_APPROVED((short)3, "isApproved"),
    REJECT_DETAILS((short)4, "rejectDetails");

    /**
     * Filled once at class initialisation from every constant, so findByName is a plain map lookup
     * and an unknown name yields null.
     */
    private static final Map<String, _Fields> BY_NAME = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Cases 1 to 4 match the wire field ids in the descriptors above; any other id, including 0
      // or a negative value, returns null.
      switch(fieldId) {
        case 1: // FUTURE_RIDE_ID
          return FUTURE_RIDE_ID;
        case 2: // PASSENGER_ID
          return PASSENGER_ID;
        case 3: // IS_APPROVED
          return IS_APPROVED;
        case 4: // REJECT_DETAILS
          return REJECT_DETAILS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error rather than something to skip.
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
  private static final int __FUTUREDRIDEID_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 for futureRideId, bit 1 for isApproved, so with
   * both set the byte holds 3.
   */
  private static final int __ISAPPROVED_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.REJECT_DETAILS};
  public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
  static {
    // Requirement byte 3 is Thrift's default requirement and 2 is optional; the value bytes repeat
    // the TType codes. addStructMetaDataMap registers this map globally so metadata lookups by
    // class can find it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FUTURE_RIDE_ID, new FieldMetaData("futureRideId", (byte)3, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.PASSENGER_ID, new FieldMetaData("passengerId", (byte)3, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.IS_APPROVED, new FieldMetaData("isApproved", (byte)3, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.REJECT_DETAILS, new FieldMetaData("rejectDetails", (byte)2, 
        new StructMetaData((byte)12, MVDriverRejectDetails.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverUpdateApprovalRequest.class, META_DATA_MAP);
  }

  public MVDriverUpdateApprovalRequest() {
  }

  public MVDriverUpdateApprovalRequest(
    int futureRideId,
    String passengerId,
    boolean isApproved)
  {
    // Both primitive presence bits end up set; passengerId counts as set only when the argument is
    // non-null, and rejectDetails stays null.
    this();
    this.futureRideId = futureRideId;
    setFutureRideIdIsSet(true);
    this.passengerId = passengerId;
    this.isApproved = isApproved;
    setIsApprovedIsSet(true);
  }

   /**
    * Returns this so the optional field can be chained onto construction.
    */
   public MVDriverUpdateApprovalRequest setRejectDetails(MVDriverRejectDetails rejectDetails) {
    this.rejectDetails = rejectDetails;
    return this;
  }

  /**
   * Passing true does nothing because presence of rejectDetails is simply being non-null; passing
   * false drops the value.
   */
  public void setRejectDetailsIsSet(boolean value) {
    if (!value) {
      this.rejectDetails = null;
    }
  }

  /**
   * Only the nested rejectDetails is checked, and only when present; the other three fields are
   * not examined, so a null passengerId passes.
   */
  public void validate() throws TException {
    if (this.rejectDetails != null ) {
      rejectDetails.validate();}
  }

  /**
   * Java serialization delegates to Thrift compact encoding over the object stream; a TException
   * is wrapped because writeObject may only throw IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      // reset the isset flags before reading
      __isset_bitfield = 0;
      // The bits were cleared just before, so after this read only fields actually present in the
      // stream are marked set.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The factory builds a new scheme object on each call; the protocol's reported scheme class
    // alone decides which encoding is used.
    STRUCT_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    STRUCT_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Subclass instances also pass instanceof and reach equalsTo.
    if (that instanceof MVDriverUpdateApprovalRequest)
      return this.equalsTo((MVDriverUpdateApprovalRequest)that);
    return false;
  }
  @Override
  public int hashCode() {
    // Mirrors equalsTo: the int and boolean are hashed unconditionally behind a constant true,
    // while each object field is hashed behind its presence flag, so an absent field and a present
    // one contribute differently.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
    builder.append(true);
    builder.append(futureRideId);
    boolean present_passengerId = isSetPassengerId();
    builder.append(present_passengerId);
    if (present_passengerId)
      builder.append(passengerId);

    builder.append(true);
    builder.append(isApproved);

    boolean present_rejectDetails = isSetRejectDetails();
    builder.append(present_rejectDetails);
    if (present_rejectDetails)
      builder.append(rejectDetails);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVDriverUpdateApprovalRequest other) {
    // Objects of different runtime classes are ordered by class name without any cast.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field first compares presence, where false orders before true, then values; the first
    // difference decides. E.g. both have ride id 7, this lacks passengerId and the other has "p1":
    // false versus true returns a negative result before isApproved is looked at.
    lastComparison = Boolean.valueOf(isSetFutureRideId()).compareTo(other.isSetFutureRideId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFutureRideId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.futureRideId, other.futureRideId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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
    lastComparison = Boolean.valueOf(isSetIsApproved()).compareTo(other.isSetIsApproved());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsApproved()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isApproved, other.isApproved);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRejectDetails()).compareTo(other.isSetRejectDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRejectDetails()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rejectDetails, other.rejectDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public boolean equalsTo(MVDriverUpdateApprovalRequest that) {
    if (that == null)
      return false;

    // The int and boolean are treated as always present, so their values are compared even when
    // presence bits are clear; two fresh instances holding 0 and false are equal.
    boolean this_present_futureRideId = true;
    boolean that_present_futureRideId = true;
    if (this_present_futureRideId || that_present_futureRideId) {
      if (!(this_present_futureRideId && that_present_futureRideId))
        return false;
      if (this.futureRideId != that.futureRideId)
        return false;
    }

    // For object fields both absent counts as equal, exactly one absent as unequal, and otherwise
    // the values decide.
    boolean this_present_passengerId = true && this.isSetPassengerId();
    boolean that_present_passengerId = true && that.isSetPassengerId();
    if (this_present_passengerId || that_present_passengerId) {
      if (!(this_present_passengerId && that_present_passengerId))
        return false;
      if (!this.passengerId.equals(that.passengerId))
        return false;
    }

    boolean this_present_isApproved = true;
    boolean that_present_isApproved = true;
    if (this_present_isApproved || that_present_isApproved) {
      if (!(this_present_isApproved && that_present_isApproved))
        return false;
      if (this.isApproved != that.isApproved)
        return false;
    }

    boolean this_present_rejectDetails = true && this.isSetRejectDetails();
    boolean that_present_rejectDetails = true && that.isSetRejectDetails();
    if (this_present_rejectDetails || that_present_rejectDetails) {
      if (!(this_present_rejectDetails && that_present_rejectDetails))
        return false;
      if (!this.rejectDetails.isEqualTo(that.rejectDetails))
        return false;
    }

    return true;
  }

  @Override
  public String toString() {
    // The first three fields are always printed, with a null passengerId shown as "null", and
    // rejectDetails only when non-null; a fresh instance prints
    // MVDriverUpdateApprovalRequest(futureRideId:0, passengerId:null, isApproved:false).
    StringBuilder sb = new StringBuilder("MVDriverUpdateApprovalRequest(");
    boolean first = true;

    sb.append("futureRideId:");
    sb.append(this.futureRideId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("passengerId:");
    if (this.passengerId == null) {
      sb.append("null");
    } else {
      sb.append(this.passengerId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isApproved:");
    sb.append(this.isApproved);
    first = false;
    if (isSetRejectDetails()) {
      if (!first) sb.append(", ");
      sb.append("rejectDetails:");
      if (this.rejectDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.rejectDetails);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

public boolean isSetFutureRideId() {
    // Reads bit 0 of the presence byte.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __FUTUREDRIDEID_ISSET_ID);
  }

public void setFutureRideIdIsSet(boolean value) {
    // setBit returns a new byte with the bit turned on or off; it has to be stored back because
    // the byte is held by value.
    this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __FUTUREDRIDEID_ISSET_ID, value);
  }

/**
 * Presence of object fields is just non-null, which is also why setPassengerIdIsSet(true) changes
 * nothing.
 */
public boolean isSetPassengerId() {
    return this.passengerId != null;
  }

public void setPassengerIdIsSet(boolean value) {
    if (!value) {
      this.passengerId = null;
    }
  }

public boolean isSetIsApproved() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ISAPPROVED_ISSET_ID);
  }

public void setIsApprovedIsSet(boolean value) {
    this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ISAPPROVED_ISSET_ID, value);
  }

public boolean isSetRejectDetails() {
    return this.rejectDetails != null;
  }

private static class MVDriverUpdateApprovalRequestStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVDriverUpdateApprovalRequestStandardScheme getScheme() {
      return new MVDriverUpdateApprovalRequestStandardScheme();
    }
  }

  private static class MVDriverUpdateApprovalRequestStandardScheme extends StandardScheme<MVDriverUpdateApprovalRequest> {

    @Override
    public void read(TProtocol iprot, MVDriverUpdateApprovalRequest struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until STOP; the id selects the field and its type must match the
        // expected TType, otherwise the value is skipped, so unknown ids or mismatched types do
        // not abort the read. Fields missing from the input keep their current values and bits.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FUTURE_RIDE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.futureRideId = iprot.readI32();
              struct.setFutureRideIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PASSENGER_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.passengerId = iprot.readString();
              struct.setPassengerIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_APPROVED
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isApproved = iprot.readBool();
              struct.setIsApprovedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // REJECT_DETAILS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.rejectDetails = new MVDriverRejectDetails();
              // The nested struct reads itself from the same protocol, consuming its own fields up
              // to its own STOP.
              struct.rejectDetails.read(iprot);
              struct.setRejectDetailsIsSet(true);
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

      // Runs only once the whole struct is read, so the nested rejectDetails is checked in its
      // complete state.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverUpdateApprovalRequest struct) throws TException {
      // Validation happens before writeStructBegin, so a failing nested check makes this method
      // write nothing.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // futureRideId and isApproved are written even when their presence bits are clear, while
      // passengerId and rejectDetails are written only when non-null.
      oprot.writeFieldBegin(FUTURE_RIDE_ID_FIELD_DESC);
      oprot.writeI32(struct.futureRideId);
      oprot.writeFieldEnd();
      if (struct.passengerId != null) {
        oprot.writeFieldBegin(PASSENGER_ID_FIELD_DESC);
        oprot.writeString(struct.passengerId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(IS_APPROVED_FIELD_DESC);
      oprot.writeBool(struct.isApproved);
      oprot.writeFieldEnd();
      if (struct.rejectDetails != null) {
        if (struct.isSetRejectDetails()) {
          oprot.writeFieldBegin(REJECT_DETAILS_FIELD_DESC);
          struct.rejectDetails.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverUpdateApprovalRequestTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVDriverUpdateApprovalRequestTupleScheme getScheme() {
      return new MVDriverUpdateApprovalRequestTupleScheme();
    }
  }

  /**
   * Writes no ids or types, only a four-bit presence set followed by the present values in
   * field-id order, so writer and reader must agree on bit positions and order.
   */
  private static class MVDriverUpdateApprovalRequestTupleScheme extends TupleScheme<MVDriverUpdateApprovalRequest> {

    @Override
    public void write(TProtocol prot, MVDriverUpdateApprovalRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFutureRideId()) {
        optionals.set(0);
      }
      if (struct.isSetPassengerId()) {
        optionals.set(1);
      }
      if (struct.isSetIsApproved()) {
        optionals.set(2);
      }
      if (struct.isSetRejectDetails()) {
        optionals.set(3);
      }
      // E.g. ride id and approval set, passengerId null, no details: bits 0 and 2 go out, then an
      // i32 and a bool.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetFutureRideId()) {
        oprot.writeI32(struct.futureRideId);
      }
      if (struct.isSetPassengerId()) {
        oprot.writeString(struct.passengerId);
      }
      if (struct.isSetIsApproved()) {
        oprot.writeBool(struct.isApproved);
      }
      if (struct.isSetRejectDetails()) {
        struct.rejectDetails.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverUpdateApprovalRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are left untouched, and unlike the standard scheme no validate
      // call follows.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.futureRideId = iprot.readI32();
        struct.setFutureRideIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.passengerId = iprot.readString();
        struct.setPassengerIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.isApproved = iprot.readBool();
        struct.setIsApprovedIsSet(true);
      }
      if (incoming.get(3)) {
        struct.rejectDetails = new MVDriverRejectDetails();
        struct.rejectDetails.read(iprot);
        struct.setRejectDetailsIsSet(true);
      }
    }
  }

  /**
   * Copies the presence bits and the first three fields directly; the String is shared since
   * strings are immutable, while rejectDetails gets a new MVDriverRejectDetails built from the
   * other's.
   */
  public MVDriverUpdateApprovalRequest(MVDriverUpdateApprovalRequest other) {
    __isset_bitfield = other.__isset_bitfield;
    this.futureRideId = other.futureRideId;
    this.passengerId = other.passengerId;
    this.isApproved = other.isApproved;
    if (other.rejectDetails != null) this.rejectDetails = new MVDriverRejectDetails(other.rejectDetails);
  }

  /**
   * Goes through the copy constructor, so the copy's rejectDetails is a separate object.
   */
  public MVDriverUpdateApprovalRequest deepCopy() {
    return new MVDriverUpdateApprovalRequest(this);
  }

  /**
   * Restores constructor defaults and clears both presence bits, so isSet afterwards reports all
   * four fields absent.
   */
  public void clear() {
    setFutureRideIdIsSet(false);
    this.futureRideId = 0;
    this.passengerId = null;
    setIsApprovedIsSet(false);
    this.isApproved = false;
    this.rejectDetails = null;
  }

  /**
   * Delegates to the enum lookup; unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    // The trailing throw runs only if no case matches the given field.
    switch (field) {
    case FUTURE_RIDE_ID: return isSetFutureRideId();
    case PASSENGER_ID: return isSetPassengerId();
    case IS_APPROVED: return isSetIsApproved();
    case REJECT_DETAILS: return isSetRejectDetails();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    // Primitives come back boxed, so FUTURE_RIDE_ID yields an Integer even when its presence bit
    // is clear.
    case FUTURE_RIDE_ID: return this.futureRideId;
    case PASSENGER_ID: return this.passengerId;
    case IS_APPROVED: return this.isApproved;
    case REJECT_DETAILS: return this.rejectDetails;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FUTURE_RIDE_ID:
      // For primitive fields, null clears the presence bit and keeps the old value; anything else
      // is cast and unboxed, so a value of the wrong type throws ClassCastException. E.g.
      // setFieldValue(IS_APPROVED, null) leaves isApproved unchanged but makes isSetIsApproved()
      // false.
      if (value != null) this.futureRideId = (Integer) value;
      setFutureRideIdIsSet(value != null);
      break;
    // Object fields take the value as given, and null marks them absent.
    case PASSENGER_ID: this.passengerId = (String) value; break;
    case IS_APPROVED:
      if (value != null) this.isApproved = (Boolean) value;
      setIsApprovedIsSet(value != null);
      break;
    case REJECT_DETAILS: this.rejectDetails = (MVDriverRejectDetails) value; break;
    }
  }
}
