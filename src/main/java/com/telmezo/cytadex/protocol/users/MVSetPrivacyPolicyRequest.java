/*
 * Carries one optional privacy-policy enum as a Thrift struct with field id 1 and moves it to and
 * from a protocol. The read and write methods look up a scheme by the protocol's scheme class in
 * SCHEMES. The standard scheme writes field headers and skips unknown or mistyped fields. The
 * tuple scheme writes a one-bit presence set followed by the value. Presence is simply
 * privacyPolicy being non-null, and equality, hashing, ordering and both schemes all test that.
 * Java serialization goes through the same Thrift write and read using the compact protocol.
 */
package com.telmezo.cytadex.protocol.users;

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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TTransportException;

public class MVSetPrivacyPolicyRequest implements TBase<MVSetPrivacyPolicyRequest, MVSetPrivacyPolicyRequest._Fields>, Serializable, Cloneable, Comparable<MVSetPrivacyPolicyRequest> {
 private static final TStruct STRUCT_DESC = new TStruct("MVSetPrivacyPolicyRequest");
 /**
  * The header carries type 8 and id 1, and SCHEMES maps a scheme class to its factory; both keys
  * must be registered in the static block, since read and write look them up directly.
  */
 private static final org.apache.thrift.protocol.TField PRIVACY_POLICY_FIELD_DESC = new org.apache.thrift.protocol.TField("privacyPolicy", (byte)8, (short)1); private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>(); static { SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new MVSetPrivacyPolicyRequestStandardSchemeFactory());
  // The public field where null means unset; no separate presence flag exists.
  SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new MVSetPrivacyPolicyRequestTupleSchemeFactory()); } public MVPrivacyPolicy privacyPolicy; public enum _Fields implements org.apache.thrift.TFieldIdEnum {
  PRIVACY_POLICY((short)1, "privacyPolicy");
  /**
   * Filled from every constant, so findByName("privacyPolicy") returns PRIVACY_POLICY and any
   * other name returns null.
   */
  private static final Map<String, _Fields> BY_NAME = new HashMap<String, _Fields>();
  static { for (_Fields field : EnumSet.allOf(_Fields.class)) { BY_NAME.put(field.getFieldName(), field); }
  }
  /**
   * Only id 1 maps to a constant, so fieldForId(2) gives null, while findByThriftIdOrThrow(2)
   * throws with "Field 2 doesn't exist!".
   */
  public static _Fields findByThriftId(int fieldId) { switch(fieldId) { case 1: return PRIVACY_POLICY; default: return null; }
  }
  public static _Fields findByThriftIdOrThrow(int fieldId) { _Fields fields = findByThriftId(fieldId); if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!"); return fields; }
  public static _Fields findByName(String name) { return BY_NAME.get(name); }

  private final short _thriftId; private final String _fieldName;

  _Fields(short thriftId, String fieldName) { this._thriftId = thriftId;  this._fieldName = fieldName; }

  @Override
  public short getThriftFieldId() { return _thriftId; }

  public String getFieldName() { return _fieldName; }
 }

 public static final Map<_Fields, FieldMetaData> metaDataMap; static { Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
  // Registers the field's metadata globally under this class via addStructMetaDataMap, so Thrift's
  // reflective tools can look it up.
  tmpMap.put(_Fields.PRIVACY_POLICY, new FieldMetaData("privacyPolicy", (byte)3,
      new EnumMetaData((byte)16, MVPrivacyPolicy.class)));
  metaDataMap = Collections.unmodifiableMap(tmpMap); FieldMetaData.addStructMetaDataMap(MVSetPrivacyPolicyRequest.class, metaDataMap); }

 public MVSetPrivacyPolicyRequest() { }

 private static class MVSetPrivacyPolicyRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory { @Override
  public StandardSchemeImpl getScheme() {
  return new StandardSchemeImpl(); } } private static class StandardSchemeImpl extends org.apache.thrift.scheme.StandardScheme<MVSetPrivacyPolicyRequest> { @Override
  public void read(TProtocol protocol, MVSetPrivacyPolicyRequest struct) throws TException { org.apache.thrift.protocol.TField field; protocol.readStructBegin(); while (true)
  {
  // type 0 marks the end of the struct
  field = protocol.readFieldBegin(); if (field.type == 0) { break; }
  switch (field.id) {
  case 1:
  // type 8 is a 32-bit integer
  if (field.type == 8) {
  // The raw i32 is mapped through findByValue and its result is stored as returned.
  struct.privacyPolicy = MVPrivacyPolicy.findByValue(protocol.readI32());
  // Passing true leaves the field unchanged; presence already follows from the value just stored.
  struct.setPrivacyPolicyIsSet(true);
  } else {
  TProtocolUtil.skip(protocol, field.type);
 } break;  default: TProtocolUtil.skip(protocol, field.type); } protocol.readFieldEnd();
 }
  protocol.readStructEnd();
  // Since validate has an empty body, every decoded struct is accepted.
  struct.validate();
  }

 @Override
  public void write(TProtocol protocol, MVSetPrivacyPolicyRequest struct) throws TException { struct.validate();

  // When the value is null, only the stop marker is written, so a reader leaves the field unset.
  protocol.writeStructBegin(STRUCT_DESC); if (struct.privacyPolicy != null) {
  protocol.writeFieldBegin(PRIVACY_POLICY_FIELD_DESC); protocol.writeI32(struct.privacyPolicy.getValue()); protocol.writeFieldEnd(); } protocol.writeFieldStop(); protocol.writeStructEnd(); }

 } private static class MVSetPrivacyPolicyRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory { @Override
  public MVSetPrivacyPolicyRequestTupleScheme getScheme() {
  return new MVSetPrivacyPolicyRequestTupleScheme(); } } private static class MVSetPrivacyPolicyRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVSetPrivacyPolicyRequest> { @Override
  public void write(TProtocol prot, MVSetPrivacyPolicyRequest struct) throws TException { TTupleProtocol oprot = (TTupleProtocol) prot; BitSet optionals = new BitSet(); if (struct.isSetPrivacyPolicy()) {
  optionals.set(0);
 } oprot.writeBitSet(optionals, 1); if (struct.isSetPrivacyPolicy()) {
  oprot.writeI32(struct.privacyPolicy.getValue());
 } }

 @Override
  public void read(TProtocol prot, MVSetPrivacyPolicyRequest struct) throws TException { TTupleProtocol iprot = (TTupleProtocol) prot; BitSet incoming = iprot.readBitSet(1); if (incoming.get(0)) {
  struct.privacyPolicy = MVPrivacyPolicy.findByValue(iprot.readI32());
  struct.setPrivacyPolicyIsSet(true);
 } }

 } @Override
  public boolean equals(Object that) { if (that == null) {
  return false;
 } if (that instanceof MVSetPrivacyPolicyRequest) {
  return equalsTo((MVSetPrivacyPolicyRequest)that);
 } return false; }

 /**
  * Two unset requests are equal, one set and one unset are not, and two set requests compare their
  * enum values.
  */
 public boolean equalsTo(MVSetPrivacyPolicyRequest other) { if (other == null) {
  return false;
 } boolean that_present_privacyPolicy = this.isSetPrivacyPolicy();
  boolean that_present_privacyPolicy1 = other.isSetPrivacyPolicy();
  if (that_present_privacyPolicy || that_present_privacyPolicy1)
 {
  if (!(that_present_privacyPolicy && that_present_privacyPolicy1)) {
  return false;
 }
  if (!this.privacyPolicy.equals(other.privacyPolicy)) {
  return false;
 } }
  return true; }

 @Override
  public int hashCode() { org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();
  boolean present_privacyPolicy = this.isSetPrivacyPolicy();
  hcb.append(present_privacyPolicy);
  if (present_privacyPolicy) {
  hcb.append(this.privacyPolicy.getValue());
 }
  return hcb.toHashCode(); }

 @Override
  public int compareTo(MVSetPrivacyPolicyRequest other) { if (!getClass().equals(other.getClass())) {
  return getClass().getName().compareTo(other.getClass().getName());
 }
  int lastComparison;
    lastComparison = Boolean.valueOf(isSetPrivacyPolicy()).compareTo(other.isSetPrivacyPolicy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrivacyPolicy()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.privacyPolicy, other.privacyPolicy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

 @Override
  public void read(TProtocol iprot) throws TException { SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this); }

 @Override
  public void write(TProtocol oprot) throws TException { SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this); }

 @Override
  public String toString() { StringBuilder sb = new StringBuilder("MVSetPrivacyPolicyRequest"); sb.append("(");
  sb.append("privacyPolicy:");
  if (this.privacyPolicy == null) {
  sb.append("null");
 } else {
  sb.append(this.privacyPolicy);
 }
  sb.append(")"); return sb.toString(); }

 public void validate() { }

 /**
  * Encodes with TCompactProtocol over the object stream and wraps any TException in IOException;
  * readObject decodes with the same protocol.
  */
 private void writeObject(ObjectOutputStream out) throws IOException { try {
  write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
 } catch (TException te) { throw new IOException(te); } }


 private void readObject(ObjectInputStream in) throws IOException { try {
  read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
 } catch (TException te) { throw new IOException(te); } }


 public boolean isSetPrivacyPolicy() { return this.privacyPolicy != null; }

 public void setPrivacyPolicyIsSet(boolean value) { if (!value) {
  this.privacyPolicy = null;
 } }

  /**
   * Copies the reference to the same policy value, which is all deepCopy does.
   */
  public MVSetPrivacyPolicyRequest(MVSetPrivacyPolicyRequest other) {
    this.privacyPolicy = other.privacyPolicy;
  }

  public MVSetPrivacyPolicyRequest deepCopy() {
    return new MVSetPrivacyPolicyRequest(this);
  }

  public void clear() {
    this.privacyPolicy = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches on the constant; PRIVACY_POLICY is the only case, so isSet reports whether the
   * field is non-null.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case PRIVACY_POLICY: return isSetPrivacyPolicy();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PRIVACY_POLICY: return this.privacyPolicy;
    }
    throw new IllegalStateException();
  }

  /**
   * The value is cast to MVPrivacyPolicy, so a value of another type throws ClassCastException,
   * while null clears the field.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PRIVACY_POLICY: this.privacyPolicy = (MVPrivacyPolicy) value; break;
    }
  }
}
