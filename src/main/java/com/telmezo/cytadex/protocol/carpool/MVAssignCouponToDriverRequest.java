/*
 * Holds a single optional string coupon code and converts it to and from Thrift protocols. read
 * and write look up the caller's protocol scheme in SCHEMES and hand the object to one of two
 * serializers. The standard scheme tags each field with its id and type and ends with a stop
 * marker; the tuple scheme sends a presence bit set followed by the present values. Presence is
 * never stored separately: the code counts as set exactly when it is non-null, and deepEquals,
 * hashCode, compareTo, toString and both schemes branch on whether it is null. Java serialization
 * is routed through the same read and write using the compact protocol.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class MVAssignCouponToDriverRequest implements org.apache.thrift.TBase<MVAssignCouponToDriverRequest, MVAssignCouponToDriverRequest._Fields>,
                                                      java.io.Serializable,
                                                      Cloneable,
                                                      Comparable<MVAssignCouponToDriverRequest> {
  /**
   * These are the struct and field descriptors written by the standard scheme. The field uses
   * Thrift type code 11 (string) and id 1, which the reader's switch and findByThriftId must
   * match.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MVAssignCouponToDriverRequest");
  private static final org.apache.thrift.protocol.TField COUPON_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("couponCode",
                                                                                                              (byte)11,
                                                                                                              (short)1);
  /**
   * Maps the scheme class reported by a protocol's getScheme() to the factory that builds the
   * matching serializer. It is filled by the static block at the end of the class, so read and
   * write rely on that block having run during class initialization.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES =
    new HashMap<Class<? extends IScheme>, SchemeFactory>();
  
  /**
   * Public and nullable; null means the field is unset, and it is then left out of both wire
   * formats.
   */
  public String couponCode;
  
  /**
   * The set of fields this struct contains, along with methods for finding them.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    COUPON_CODE((short)1, "couponCode");
    
    /**
     * Filled once from every enum constant in the static block below, so findByName resolves
     * exactly the names passed to the constructor, for example "couponCode" to COUPON_CODE.
     */
    private static final Map<String, MVAssignCouponToDriverRequest._Fields> byName =
      new HashMap<String, MVAssignCouponToDriverRequest._Fields>();
    
    static {
      for (MVAssignCouponToDriverRequest._Fields field : EnumSet.allOf(MVAssignCouponToDriverRequest._Fields.class))
        byName.put(field.getFieldName(), field);
    }
    
    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static MVAssignCouponToDriverRequest._Fields findByThriftId(int fieldId) {
      // Only id 1 is known; any other id, such as one from a peer with more fields, yields null so
      // callers can skip it.
      switch (fieldId) {
        case 1: // COUPON_CODE
          return COUPON_CODE;
        default:
          return null;
      }
    }
    
    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static MVAssignCouponToDriverRequest._Fields findByThriftIdOrThrow(int fieldId) {
      MVAssignCouponToDriverRequest._Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }
    
    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static MVAssignCouponToDriverRequest._Fields findByName(String name) {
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
  
  /**
   * Field metadata keyed by _Fields; requirement code 3 is Thrift's default requirement. The map
   * is wrapped unmodifiable and registered under this class with FieldMetaData so generic Thrift
   * code can look it up.
   */
  public static final Map<MVAssignCouponToDriverRequest._Fields, FieldMetaData> metaDataMap;
  static {
    Map<MVAssignCouponToDriverRequest._Fields, FieldMetaData> tmpMap = new EnumMap<MVAssignCouponToDriverRequest._Fields, FieldMetaData>(MVAssignCouponToDriverRequest._Fields.class);
    tmpMap.put(MVAssignCouponToDriverRequest._Fields.COUPON_CODE,
               new FieldMetaData("couponCode",
                                 (byte)3,
                                 new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVAssignCouponToDriverRequest.class,
                                        metaDataMap);
  }
  
  public MVAssignCouponToDriverRequest() {
  }
  
  /**
   * Sets the code directly; passing null leaves the field unset.
   */
  public MVAssignCouponToDriverRequest(String couponCode) {
    this();
    this.couponCode = couponCode;
  }
  
  @Override
  public void read(TProtocol other) throws org.apache.thrift.TException {
    // Picks the serializer by the protocol's scheme class. A protocol whose scheme class is not a
    // key in SCHEMES makes get return null, and the call then fails with NullPointerException.
    SCHEMES.get(other.getScheme()).getScheme().read(other,
               this);
  }
  
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof MVAssignCouponToDriverRequest) {
      return this.deepEquals((MVAssignCouponToDriverRequest)that);
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Appends a presence flag before the value so an unset code and a set one hash differently,
    // matching deepEquals, where two null codes are equal.
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();
    
    boolean present_couponCode = true && (this.isSetCouponCode());
    hcb.append(present_couponCode);
    if (present_couponCode)
      hcb.append(this.couponCode);
    
    return hcb.toHashCode();
  }
  
  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot,
               this);
  }
  
  @Override
  public int compareTo(MVAssignCouponToDriverRequest other) {
    // Objects of different runtime classes are ordered by class name; other must be non-null since
    // its class is read first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    
    int lastComparison = 0;
    
    // Boolean ordering puts false before true, so an unset code sorts before any set code; for
    // example, null against "A" returns a negative number.
    lastComparison =
      Boolean.valueOf(this.isSetCouponCode()).compareTo(other.isSetCouponCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetCouponCode()) {
      lastComparison =
        org.apache.thrift.TBaseHelper.compareTo(this.couponCode,
                                             other.couponCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  /**
   * Two nulls count as equal and one null against a non-null is unequal. Two non-null codes are
   * compared with String.equals, so the comparison is case-sensitive.
   */
  public boolean deepEquals(MVAssignCouponToDriverRequest that) {
    if (that == null) {
      return false;
    }
    
    boolean this_present_couponCode = this.isSetCouponCode();
    boolean that_present_couponCode = that.isSetCouponCode();
    if (this_present_couponCode || that_present_couponCode) {
      if (!(this_present_couponCode && that_present_couponCode)) {
        return false;
      }
      if (!this.couponCode.equals(that.couponCode)) {
        return false;
      }
    }
    
    return true;
  }
  
  /**
   * This is the only presence test for the field; every other method derives set or unset from it.
   */
  public boolean isSetCouponCode() {
    return this.couponCode != null;
  }
  
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      // Java serialization reads the Thrift compact encoding instead of default field data, so the
      // stream must have been written by writeObject below. A TException is wrapped in an
      // IOException as the method signature requires.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(
                                                                                       in)));
    }
    catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }
  
  /**
   * Only false has an effect, nulling the code; true changes nothing because presence follows from
   * the value being non-null.
   */
  public void setCouponCodeIsSet(boolean value) {
    if (!value) {
      this.couponCode = null;
    }
  }
  
  /**
   * Checks nothing, so both schemes accept and emit a struct whose code is null.
   */
  public void validate() {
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
    StringBuilder sb = new StringBuilder("MVAssignCouponToDriverRequest(");
    
    sb.append("couponCode:");
    if (this.couponCode == null) {
      sb.append("null");
    }
    else {
      sb.append(this.couponCode);
    }
    sb.append(")");
    return sb.toString();
  }
  
  private static class MVAssignCouponToDriverRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVAssignCouponToDriverRequest> {
    
    /**
     * Reads field headers until the stop marker. A field with id 1 and string type fills the code,
     * while any other id or a type mismatch is skipped whole, so unknown or retyped fields do not
     * break the read.
     */
    @Override
    public void read(TProtocol iprot,
                                    MVAssignCouponToDriverRequest struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // COUPON_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.couponCode = iprot.readString();
              struct.setCouponCodeIsSet(true);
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
                                     MVAssignCouponToDriverRequest struct) throws org.apache.thrift.TException {
      struct.validate();
      
      oprot.writeStructBegin(STRUCT_DESC);
      // An unset code writes no field at all, so a reader sees only the stop marker and leaves the
      // code null.
      if (struct.couponCode != null)
    {
        oprot.writeFieldBegin(COUPON_CODE_FIELD_DESC);
        oprot.writeString(struct.couponCode);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
    
  }
  
  private static class MVAssignCouponToDriverRequestStandardSchemeFactory implements SchemeFactory {
    
    @Override
    public MVAssignCouponToDriverRequest.MVAssignCouponToDriverRequestStandardScheme getScheme() {
      return new MVAssignCouponToDriverRequest.MVAssignCouponToDriverRequestStandardScheme();
    }
    
  }
  
  private static class MVAssignCouponToDriverRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVAssignCouponToDriverRequest> {
    
    @Override
    public void read(TProtocol prot,
                                    MVAssignCouponToDriverRequest struct) throws org.apache.thrift.TException {
      // The cast holds because this scheme is chosen only for protocols reporting TupleScheme; the
      // one-bit set says whether a string follows.
      TTupleProtocol iprot = (TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.couponCode = iprot.readString();
        struct.setCouponCodeIsSet(true);
      }
    }
    
    @Override
    public void write(TProtocol prot,
                                     MVAssignCouponToDriverRequest struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 records presence and is written before the value. For "X" the output is the bit set
      // with bit 0 on, then "X"; for null it is only the cleared bit set.
      BitSet optionals = new BitSet();
      if (struct.isSetCouponCode()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals,
                                    1);
      if (struct.isSetCouponCode()) {
        oprot.writeString(struct.couponCode);
      }
    }
    
  }
  
  private static class MVAssignCouponToDriverRequestTupleSchemeFactory implements SchemeFactory {
    
    @Override
    public MVAssignCouponToDriverRequest.MVAssignCouponToDriverRequestTupleScheme getScheme() {
      return new MVAssignCouponToDriverRequest.MVAssignCouponToDriverRequestTupleScheme();
    }
    
  }
  
  static {
    // Registers both serializers once during class initialization; this block follows the SCHEMES
    // declaration in the source, so the map already exists when it runs.
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class,
       new MVAssignCouponToDriverRequestStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class,
       new MVAssignCouponToDriverRequestTupleSchemeFactory());
  }
  

  /**
   * Copies the reference; sharing it is harmless since String is immutable.
   */
  public MVAssignCouponToDriverRequest(MVAssignCouponToDriverRequest other) {
    this.couponCode = other.couponCode;
  }

  public MVAssignCouponToDriverRequest deepCopy() {
    return new MVAssignCouponToDriverRequest(this);
  }

  public void clear() {
    this.couponCode = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * A null field makes the switch throw NullPointerException; IllegalStateException is reached
   * only by a constant without a case.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case COUPON_CODE: return isSetCouponCode();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case COUPON_CODE: return this.couponCode;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // A value that is not a String fails with ClassCastException, and null clears the field.
    case COUPON_CODE: this.couponCode = (String) value; break;
    }
  }
}
