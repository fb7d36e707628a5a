/*
 * Carries the result of assigning a coupon and moves it to and from Thrift protocols. It holds an
 * optional nested price struct, an int period, a long validUntil and an optional coupon type enum.
 * The object references count as set when non-null, while the two primitives keep their presence
 * in __isset_bitfield. The readers set those bits, and the tuple writer, compareTo, isSet and the
 * copy constructor consult them. read and write dispatch through SCHEMES either to the standard
 * scheme, which writes id-tagged fields ending in a stop marker, or to the tuple scheme, which
 * writes a four-bit presence set and then the present values in field order; Java serialization
 * reuses both over the compact protocol.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class MVAssignCouponToDriverResponse implements org.apache.thrift.TBase<MVAssignCouponToDriverResponse, MVAssignCouponToDriverResponse._Fields>,
                                                       java.io.Serializable,
                                                       Cloneable,
                                                       Comparable<MVAssignCouponToDriverResponse> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MVAssignCouponToDriverResponse");
  /**
   * Thrift type codes here are 12 for struct, 8 for i32 and 10 for i64. couponType is also sent as
   * an i32 under id 4 because the enum travels as its integer value.
   */
  private static final org.apache.thrift.protocol.TField BONUS_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("bonusAmount",
                                                                                                               (byte)12,
                                                                                                               (short)1);
  private static final org.apache.thrift.protocol.TField PERIOD_FIELD_DESC = new org.apache.thrift.protocol.TField("period",
                                                                                                         (byte)8,
                                                                                                         (short)2);
  private static final org.apache.thrift.protocol.TField VALID_UNTIL_FIELD_DESC = new org.apache.thrift.protocol.TField("validUntil",
                                                                                                             (byte)10,
                                                                                                             (short)3);
  private static final org.apache.thrift.protocol.TField COUPON_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("couponType",
                                                                                                             (byte)8,
                                                                                                             (short)4);
  /**
   * Scheme-class-to-factory lookup used by read and write, filled by the static block near the end
   * of the class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES =
    new HashMap<Class<? extends IScheme>, SchemeFactory>();
  
  public MVCarPoolPrice bonusAmount;
  public MVCouponType couponType;
  /**
   * Primitives cannot be null, so their presence is tracked in __isset_bitfield rather than by
   * their value; 0 is both the default and a legal value.
   */
  public int period;
  public long validUntil;
  
  /**
   * The set of fields this struct contains, along with methods for finding them.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids 1 to 4 must match the field descriptors above, the cases in findByThriftId and the
     * standard reader's switch.
     */
    BONUS_AMOUNT((short)1, "bonusAmount"),
    PERIOD((short)2, "period"),
    VALID_UNTIL((short)3, "validUntil"),
    COUPON_TYPE((short)4, "couponType");

    private static final Map<String, MVAssignCouponToDriverResponse._Fields> byName =
      new HashMap<String, MVAssignCouponToDriverResponse._Fields>();
    
    static {
      for (MVAssignCouponToDriverResponse._Fields field : EnumSet.allOf(MVAssignCouponToDriverResponse._Fields.class))
        byName.put(field.getFieldName(), field);
    }
    
    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static MVAssignCouponToDriverResponse._Fields findByThriftId(int fieldId) {
      // Returns null for any id other than 1 to 4 so the caller can skip fields it does not know.
      switch (fieldId) {
        case 1: // BONUS_AMOUNT
          return BONUS_AMOUNT;
        case 2: // PERIOD
          return PERIOD;
        case 3: // VALID_UNTIL
          return VALID_UNTIL;
        case 4: // COUPON_TYPE
          return COUPON_TYPE;
        default:
          return null;
      }
    }
    
    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static MVAssignCouponToDriverResponse._Fields findByThriftIdOrThrow(int fieldId) {
      MVAssignCouponToDriverResponse._Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }
    
    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static MVAssignCouponToDriverResponse._Fields findByName(String name) {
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
  private static final int __PERIOD_ISSET_ID = 0;
  /**
   * Bit 0 of __isset_bitfield marks period and bit 1 marks validUntil. With both set the byte
   * holds 3; with only validUntil set it holds 2.
   */
  private static final int __VALIDUNTIL_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  public static final Map<MVAssignCouponToDriverResponse._Fields, FieldMetaData> metaDataMap;
  static {
    Map<MVAssignCouponToDriverResponse._Fields, FieldMetaData> tmpMap =
      new EnumMap<MVAssignCouponToDriverResponse._Fields, FieldMetaData>(MVAssignCouponToDriverResponse._Fields.class);
    // Requirement code 3 is Thrift's default requirement for each field. validUntil carries the
    // typedef name "DateTime", and couponType carries the enum type code 16 with its enum class.
    tmpMap.put(MVAssignCouponToDriverResponse._Fields.BONUS_AMOUNT,
               new FieldMetaData("bonusAmount",
                                 (byte)3,
                                 new StructMetaData((byte)12,
                                                    MVCarPoolPrice.class)));
    tmpMap.put(MVAssignCouponToDriverResponse._Fields.PERIOD,
               new FieldMetaData("period",
                                 (byte)3,
                                 new FieldValueMetaData((byte)8)));
    tmpMap.put(MVAssignCouponToDriverResponse._Fields.VALID_UNTIL,
               new FieldMetaData("validUntil",
                                 (byte)3,
                                 new FieldValueMetaData((byte)10,
                                                        "DateTime")));
    tmpMap.put(MVAssignCouponToDriverResponse._Fields.COUPON_TYPE,
               new FieldMetaData("couponType",
                                 (byte)3,
                                 new EnumMetaData((byte)16,
                                                  MVCouponType.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVAssignCouponToDriverResponse.class,
                                        metaDataMap);
  }
  
  public MVAssignCouponToDriverResponse() {
  }
  
  @Override
  public void read(TProtocol other) throws org.apache.thrift.TException {
    // Selects the serializer by the protocol's scheme class. A scheme class missing from SCHEMES
    // makes get return null, and the call then fails with NullPointerException.
    SCHEMES.get(other.getScheme()).getScheme().read(other,
               this);
  }
  
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof MVAssignCouponToDriverResponse) {
      return this.deepEquals((MVAssignCouponToDriverResponse)that);
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Each field contributes a presence flag and then its value. period and validUntil are always
    // treated as present and hashed by value regardless of their isset bits, in line with
    // deepEquals. The coupon type is hashed by its integer value.
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();
    
    boolean present_bonusAmount = true && (this.isSetBonusAmount());
    hcb.append(present_bonusAmount);
    if (present_bonusAmount)
      hcb.append(this.bonusAmount);
    
    boolean present_period = true;
    hcb.append(present_period);
    if (present_period)
      hcb.append(this.period);
    
    boolean present_validUntil = true;
    hcb.append(present_validUntil);
    if (present_validUntil)
      hcb.append(this.validUntil);
    
    boolean present_couponType = true && (this.isSetCouponType());
    hcb.append(present_couponType);
    if (present_couponType)
      hcb.append(this.couponType.getValue());
    
    return hcb.toHashCode();
  }
  
  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot,
               this);
  }
  
  @Override
  public int compareTo(MVAssignCouponToDriverResponse other) {
    // Ordering runs field by field in id order and stops at the first difference; an unset field
    // sorts before a set one because false precedes true.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    
    int lastComparison = 0;
    
    lastComparison =
      Boolean.valueOf(this.isSetBonusAmount()).compareTo(other.isSetBonusAmount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetBonusAmount()) {
      lastComparison =
        org.apache.thrift.TBaseHelper.compareTo(this.bonusAmount,
                                             other.bonusAmount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here presence comes from the isset bit, so period values are compared only when both sides
    // mark it set; an unmarked period sorts first whatever its value.
    lastComparison =
      Boolean.valueOf(this.isSetPeriod()).compareTo(other.isSetPeriod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetPeriod()) {
      lastComparison =
        org.apache.thrift.TBaseHelper.compareTo(this.period,
                                             other.period);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison =
      Boolean.valueOf(this.isSetValidUntil()).compareTo(other.isSetValidUntil());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetValidUntil()) {
      lastComparison =
        org.apache.thrift.TBaseHelper.compareTo(this.validUntil,
                                             other.validUntil);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison =
      Boolean.valueOf(this.isSetCouponType()).compareTo(other.isSetCouponType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetCouponType()) {
      lastComparison =
        org.apache.thrift.TBaseHelper.compareTo(this.couponType,
                                             other.couponType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  /**
   * The object fields must be both null, or both set and equal. period and validUntil are compared
   * by value alone, so their isset bits play no part in equality.
   */
  public boolean deepEquals(MVAssignCouponToDriverResponse that) {
    if (that == null) {
      return false;
    }
    
    boolean this_present_bonusAmount = this.isSetBonusAmount();
    boolean that_present_bonusAmount = that.isSetBonusAmount();
    if (this_present_bonusAmount || that_present_bonusAmount) {
      if (!(this_present_bonusAmount && that_present_bonusAmount)) {
        return false;
      }
      if (!this.bonusAmount.equals(that.bonusAmount)) {
        return false;
      }
    }
    
    if (this.period != that.period) {
      return false;
    }
    
    if (this.validUntil != that.validUntil) {
      return false;
    }
    
    boolean this_present_couponType = this.isSetCouponType();
    boolean that_present_couponType = that.isSetCouponType();
    if (this_present_couponType || that_present_couponType) {
      if (!(this_present_couponType && that_present_couponType)) {
        return false;
      }
      if (!this.couponType.equals(that.couponType)) {
        return false;
      }
    }
    
    return true;
  }
  
  public MVCarPoolPrice getBonusAmount() {
    return bonusAmount;
  }
  
  public MVCouponType getCouponType() {
    return couponType;
  }
  
  public int getPeriod() {
    return period;
  }
  
  public long getValidUntil() {
    return validUntil;
  }
  
  public boolean isSetBonusAmount() {
    return this.bonusAmount != null;
  }
  
  public boolean isSetCouponType() {
    return this.couponType != null;
  }
  
  /**
   * Reads bit 0 of the bitfield through EncodingUtils rather than looking at the value, so a
   * period of 0 can still count as set.
   */
  public boolean isSetPeriod() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
                                                     __PERIOD_ISSET_ID);
  }
  
  public boolean isSetValidUntil() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
                                                     __VALIDUNTIL_ISSET_ID);
  }
  
  /**
   * Deserialization fills the object only through read over the compact protocol, so the bits are
   * cleared first; presence then reflects just the fields found in the stream.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(
                                                                                       in)));
    }
    catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }
  
  /**
   * Only false has an effect. Presence of the price and coupon type follows from non-null values,
   * so true leaves them unchanged.
   */
  public void setBonusAmountIsSet(boolean value) {
    if (!value) {
      this.bonusAmount = null;
    }
  }
  
  public void setCouponTypeIsSet(boolean value) {
    if (!value) {
      this.couponType = null;
    }
  }
  
  /**
   * Sets or clears bit 0 without touching the period value itself, so clearing leaves the old
   * number in place.
   */
  public void setPeriodIsSet(boolean value) {
    __isset_bitfield =
      org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
                                               __PERIOD_ISSET_ID,
                                               value);
  }
  
  public void setValidUntilIsSet(boolean value) {
    __isset_bitfield =
      org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
                                               __VALIDUNTIL_ISSET_ID,
                                               value);
  }
  
  /**
   * Only the nested price is checked, and only when present; a null price or any primitive value
   * passes.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (bonusAmount != null) {
      bonusAmount.validate();
    }
  }
  
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(
                                                                                        out)));
    }
    catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVAssignCouponToDriverResponse(");
    
    sb.append("bonusAmount:");
    if (this.bonusAmount == null) {
      sb.append("null");
    }
    else {
      sb.append(this.bonusAmount);
    }
    sb.append(", ");
    sb.append("period:");
    // Primitives are printed as their values even when their isset bits are clear, so a cleared
    // period shows as 0.
    sb.append(this.period);
    sb.append(", ");
    sb.append("validUntil:");
    sb.append(this.validUntil);
    sb.append(", ");
    sb.append("couponType:");
    if (this.couponType == null) {
      sb.append("null");
    }
    else {
      sb.append(this.couponType);
    }
    sb.append(")");
    return sb.toString();
  }
  
  private static class MVAssignCouponToDriverResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVAssignCouponToDriverResponse> {
    
    @Override
    public void read(TProtocol iprot,
                                    MVAssignCouponToDriverResponse struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the stop marker. Each known id is accepted only with its
      // expected type, and unknown ids or mismatched types are skipped whole so the rest of the
      // struct still parses.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // BONUS_AMOUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh price object is created and reads its own fields from the current protocol
              // position.
              struct.bonusAmount = new MVCarPoolPrice();
              struct.bonusAmount.read(iprot);
              struct.setBonusAmountIsSet(true);
            }
            else {
              TProtocolUtil.skip(iprot,
                                          schemeField.type);
            }
            break;
          case 2: // PERIOD
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.period = iprot.readI32();
              struct.setPeriodIsSet(true);
            }
            else {
              TProtocolUtil.skip(iprot,
                                          schemeField.type);
            }
            break;
          case 3: // VALID_UNTIL
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.validUntil = iprot.readI64();
              struct.setValidUntilIsSet(true);
            }
            else {
              TProtocolUtil.skip(iprot,
                                          schemeField.type);
            }
            break;
          case 4: // COUPON_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The coupon type arrives as an i32 and is turned back into a constant by
              // MVCouponType.findByValue.
              struct.couponType = MVCouponType.findByValue(iprot.readI32());
              struct.setCouponTypeIsSet(true);
            }
            else {
              TProtocolUtil.skip(iprot,
                                          schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot,
                                        schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }
    
    @Override
    public void write(TProtocol oprot,
                                     MVAssignCouponToDriverResponse struct) throws org.apache.thrift.TException {
      // validate runs before anything is written, so an invalid nested price aborts the write
      // before this struct emits any bytes.
      struct.validate();
      
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.bonusAmount != null) {
        oprot.writeFieldBegin(BONUS_AMOUNT_FIELD_DESC);
        struct.bonusAmount.write(oprot);
        oprot.writeFieldEnd();
      }
      // period and validUntil are written on every call regardless of their isset bits. Reading
      // such output back with this scheme marks both as set, so a fresh object with period 0 comes
      // back with isSetPeriod true.
      oprot.writeFieldBegin(PERIOD_FIELD_DESC);
      oprot.writeI32(struct.period);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VALID_UNTIL_FIELD_DESC);
      oprot.writeI64(struct.validUntil);
      oprot.writeFieldEnd();
      if (struct.couponType != null) {
        oprot.writeFieldBegin(COUPON_TYPE_FIELD_DESC);
        oprot.writeI32(struct.couponType.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
    
  }
  
  private static class MVAssignCouponToDriverResponseStandardSchemeFactory implements SchemeFactory {
    
    @Override
    public MVAssignCouponToDriverResponse.MVAssignCouponToDriverResponseStandardScheme getScheme() {
      return new MVAssignCouponToDriverResponse.MVAssignCouponToDriverResponseStandardScheme();
    }
    
  }
  
  private static class MVAssignCouponToDriverResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVAssignCouponToDriverResponse> {
    
    @Override
    public void read(TProtocol prot,
                                    MVAssignCouponToDriverResponse struct) throws org.apache.thrift.TException {
      // The four-bit set read first must mirror the writer's bits 0 to 3. No field ids or types
      // are sent, so values follow strictly in bit order and both sides must agree on it.
      TTupleProtocol iprot = (TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.bonusAmount = new MVCarPoolPrice();
        struct.bonusAmount.read(iprot);
        struct.setBonusAmountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.period = iprot.readI32();
        struct.setPeriodIsSet(true);
      }
      if (incoming.get(2)) {
        struct.validUntil = iprot.readI64();
        struct.setValidUntilIsSet(true);
      }
      if (incoming.get(3)) {
        struct.couponType = MVCouponType.findByValue(iprot.readI32());
        struct.setCouponTypeIsSet(true);
      }
    }
    
    @Override
    public void write(TProtocol prot,
                                     MVAssignCouponToDriverResponse struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Unlike the standard writer, this respects the isset bits. For example, with no price or
      // coupon type and both primitive bits set, bits 1 and 2 are on, and the output is the bit
      // set followed by the i32 period and the i64 validUntil.
      BitSet optionals = new BitSet();
      if (struct.isSetBonusAmount()) {
        optionals.set(0);
      }
      if (struct.isSetPeriod()) {
        optionals.set(1);
      }
      if (struct.isSetValidUntil()) {
        optionals.set(2);
      }
      if (struct.isSetCouponType()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals,
                                    4);
      if (struct.isSetBonusAmount()) {
        struct.bonusAmount.write(oprot);
      }
      if (struct.isSetPeriod()) {
        oprot.writeI32(struct.period);
      }
      if (struct.isSetValidUntil()) {
        oprot.writeI64(struct.validUntil);
      }
      if (struct.isSetCouponType()) {
        oprot.writeI32(struct.couponType.getValue());
      }
    }
    
  }
  
  private static class MVAssignCouponToDriverResponseTupleSchemeFactory implements SchemeFactory {
    
    @Override
    public MVAssignCouponToDriverResponse.MVAssignCouponToDriverResponseTupleScheme getScheme() {
      return new MVAssignCouponToDriverResponse.MVAssignCouponToDriverResponseTupleScheme();
    }
    
  }
  
  static {
    // Registers both serializers once at class initialization, after SCHEMES has been created
    // above.
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class,
       new MVAssignCouponToDriverResponseStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class,
       new MVAssignCouponToDriverResponseTupleSchemeFactory());
  }
  

  /**
   * Copies the isset bits along with the values so the copy reports the same presence. The price
   * is rebuilt through MVCarPoolPrice's copy constructor so the copy holds its own price object,
   * while the enum constant is shared.
   */
  public MVAssignCouponToDriverResponse(MVAssignCouponToDriverResponse other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.bonusAmount != null) this.bonusAmount = new MVCarPoolPrice(other.bonusAmount);
    this.period = other.period;
    this.validUntil = other.validUntil;
    this.couponType = other.couponType;
  }

  public MVAssignCouponToDriverResponse deepCopy() {
    return new MVAssignCouponToDriverResponse(this);
  }

  /**
   * Resets every field to the state of a freshly constructed object: null for the references, and
   * cleared bits and zero for the primitives.
   */
  public void clear() {
    this.bonusAmount = null;
    setPeriodIsSet(false);
    this.period = 0;
    setValidUntilIsSet(false);
    this.validUntil = 0;
    this.couponType = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * A null field throws NullPointerException from the switch; IllegalStateException is reached
   * only by a constant lacking a case.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case BONUS_AMOUNT: return isSetBonusAmount();
    case PERIOD: return isSetPeriod();
    case VALID_UNTIL: return isSetValidUntil();
    case COUPON_TYPE: return isSetCouponType();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BONUS_AMOUNT: return this.bonusAmount;
    // Primitives are returned boxed as Integer and Long, whatever their isset bits say.
    case PERIOD: return this.period;
    case VALID_UNTIL: return this.validUntil;
    case COUPON_TYPE: return this.couponType;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BONUS_AMOUNT: this.bonusAmount = (MVCarPoolPrice) value; break;
    case PERIOD:
      // A null value clears the isset bit but keeps the previous number. A non-null value must be
      // an Integer here, and a Long for VALID_UNTIL, or the cast fails with ClassCastException.
      if (value != null) this.period = (Integer) value;
      setPeriodIsSet(value != null);
      break;
    case VALID_UNTIL:
      if (value != null) this.validUntil = (Long) value;
      setValidUntilIsSet(value != null);
      break;
    // For the object fields, null unsets them directly, since their presence is the non-null test.
    case COUPON_TYPE: this.couponType = (MVCouponType) value; break;
    }
  }
}
