/*
 * Carries one integer, planId, and moves it over Thrift protocols. An int can't be null, so
 * whether planId is set is tracked separately as bit 0 of __isset_bitfield. That bit is updated by
 * the value constructor, both readers, clear and setFieldValue. read and write choose the standard
 * or tuple scheme from SCHEMES by the protocol's scheme class. The standard scheme always writes
 * planId, while the tuple scheme writes it only when the bit is set. Java serialization is routed
 * through the compact protocol.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.transport.TTransportException;

public class MVDriverCancelPlanRequest implements TBase<MVDriverCancelPlanRequest, MVDriverCancelPlanRequest._Fields>, Serializable, Cloneable, Comparable<MVDriverCancelPlanRequest> {
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverCancelPlanRequest");

  /**
   * Id 1 with type code 8 (i32). This id must match findByThriftId and the standard reader's case.
   */
  private final static TField PLAN_ID_FIELD_DESC = new TField("planId", (byte)8, (short)1);

  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new CancelPlanRequestStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new CancelPlanRequestTupleSchemeFactory());
  }

  /**
   * Public and primitive. Assigning it directly does not set the isset bit, so the tuple writer
   * omits it unless setPlanIdIsSet(true) is also called.
   */
  public int planId;

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    PLAN_ID((short)1, "planId");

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
      switch(fieldId) {
        case 1: // PLAN_ID
          return PLAN_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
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
  private static final int __PLANID_ISSET_ID = 0;
  /**
   * One byte of isset flags; only bit 0, for planId, is used.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> METADATA_MAP;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PLAN_ID, new FieldMetaData("planId", (byte)3,
        new FieldValueMetaData((byte)8)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverCancelPlanRequest.class, METADATA_MAP);
  }

  public MVDriverCancelPlanRequest() {
  }

  /**
   * Sets the bit as well as the value, so a planId of 0 passed here still counts as set.
   */
  public MVDriverCancelPlanRequest(
    int planId)
  {
    this();
    this.planId = planId;
    setPlanIdIsSet(true);
  }

  /** Returns true if field planId is set (has been assigned a value) and false otherwise */
  public boolean isSetPlanId() {
    // Reads bit 0 of the flags byte; a fresh struct gives false.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PLANID_ISSET_ID);
  }

  public void setPlanIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PLANID_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverCancelPlanRequest)
      return this.equalsTo((MVDriverCancelPlanRequest)that);
    return false;
  }

  public boolean equalsTo(MVDriverCancelPlanRequest that) {
    if (that == null)
      return false;

    // Both sides are treated as present, so equality goes by value alone and ignores the isset
    // bit. A new request and one built with planId 0 are equal.
    boolean this_present_planId = true;
    boolean that_present_planId = true;
    if (this_present_planId || that_present_planId) {
      if (!(this_present_planId && that_present_planId))
        return false;
      if (this.planId != that.planId)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    // Matches equalsTo by hashing only the value, so equal structs hash alike whatever their isset
    // bits.
    boolean present_planId = true;
    builder.append(present_planId);
    if (present_planId)
      builder.append(planId);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVDriverCancelPlanRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unlike equals, ordering does consult the bit, and an unset id sorts before a set one. When
    // both are set the ints are compared: planId 3 against 7 gives a negative result.
    lastComparison = Boolean.valueOf(isSetPlanId()).compareTo(other.isSetPlanId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPlanId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.planId, other.planId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints planId even when it is unset, so an unset request shows 0.
    StringBuilder sb = new StringBuilder("MVDriverCancelPlanRequest(");

    sb.append("planId:");
    sb.append(this.planId);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is required, yet both readers and the standard writer still call this method.
   */
  public void validate() {
  }

  /**
   * Stores the struct as compact-protocol bytes on the Java object stream, wrapping TException in
   * IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class CancelPlanRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public CancelPlanRequestStandardScheme getScheme() {
      return new CancelPlanRequestStandardScheme();
    }
  }

  private static class CancelPlanRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverCancelPlanRequest> {

    @Override
    public void read(TProtocol iprot, MVDriverCancelPlanRequest struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PLAN_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // A field 1 with any other type is skipped, leaving planId and its bit as they were.
              struct.planId = iprot.readI32();
              struct.setPlanIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverCancelPlanRequest struct) throws TException {
      // The standard writer emits planId whatever its bit says. An unset request goes on the wire
      // as 0, and a standard reader then marks it as set.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(PLAN_ID_FIELD_DESC);
      oprot.writeI32(struct.planId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CancelPlanRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public CancelPlanRequestTupleScheme getScheme() {
      return new CancelPlanRequestTupleScheme();
    }
  }

  private static class CancelPlanRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverCancelPlanRequest> {

    @Override
    public void write(TProtocol prot, MVDriverCancelPlanRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Tuple layout: a 1-bit set, then the i32 only when bit 0 is on.
      BitSet optionals = new BitSet();
      if (struct.isSetPlanId()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPlanId()) {
        oprot.writeI32(struct.planId);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverCancelPlanRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // If the bit is clear, neither planId nor the flag is touched, so a reused struct keeps its
      // earlier value.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.planId = iprot.readI32();
        struct.setPlanIdIsSet(true);
      }
    }
  }

  public MVDriverCancelPlanRequest(MVDriverCancelPlanRequest other) {
    // Copies the flag byte together with the value. All state is primitive, so this is a complete
    // independent copy.
    __isset_bitfield = other.__isset_bitfield;
    this.planId = other.planId;
  }

  public MVDriverCancelPlanRequest deepCopy() {
    return new MVDriverCancelPlanRequest(this);
  }

  /**
   * Clears the bit and zeroes the value, returning the struct to its freshly constructed state.
   */
  public void clear() {
    setPlanIdIsSet(false);
    this.planId = 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case PLAN_ID: return isSetPlanId();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    // Returns a boxed Integer even when unset, so the caller sees 0, not null.
    case PLAN_ID: return this.planId;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PLAN_ID:
      // A null value clears the bit but keeps the old number. For example, after planId is 5,
      // setFieldValue(PLAN_ID, null) leaves planId at 5 with isSetPlanId false. A non-Integer
      // value throws ClassCastException.
      if (value != null) this.planId = (Integer) value;
      setPlanIdIsSet(value != null);
      break;
    }
  }
}
