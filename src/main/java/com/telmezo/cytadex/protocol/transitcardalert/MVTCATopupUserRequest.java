/*
 * Implements a Thrift struct that carries no fields, so every instance holds the same (empty)
 * state. read and write look up a scheme factory in the schemes map by the protocol's scheme class
 * and delegate to it. The standard scheme discards every incoming field up to the stop marker and
 * writes only an empty struct, while the tuple scheme transfers nothing. Java serialization goes
 * through the same write and read calls over a compact protocol wrapped around the object stream,
 * rethrowing Thrift errors as IOException. The _Fields enum declares no constants, so lookups by
 * id or name return null.
 */
package com.telmezo.cytadex.protocol.transitcardalert;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TTransportException;

public class MVTCATopupUserRequest implements org.apache.thrift.TBase<MVTCATopupUserRequest, com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest._Fields>, java.io.Serializable, Cloneable, Comparable<com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MVTCATopupUserRequest");


  /**
   * Keyed by scheme class; if the protocol yields a class not put here, schemes.get returns null
   * and the call chain in read or write throws NullPointerException.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

  static {
    // Both factories must be registered here before any read or write, since the scheme lookup in
    // those methods has no fallback.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVTCATopupUserRequestStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVTCATopupUserRequestTupleSchemeFactory());
  }

/**
 * With no constants, this enum only provides the lookup helpers required by TFieldIdEnum; no value
 * of it can be obtained.
 */
public enum _Fields implements org.apache.thrift.TFieldIdEnum {
;

  private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

  static {
    // Iterates over zero constants, so byName stays empty and findByName returns null for every
    // name.
    for (_Fields field : EnumSet.allOf(_Fields.class)) {
      byName.put(field.getFieldName(), field);
    }
  }

  public static _Fields findByThriftId(int fieldId) {
    // The switch has only a default branch, so every id, for example 1, maps to null, and
    // fieldForId returns null as well.
    switch(fieldId) {
      default:
        return null;
    }
  }

  public static _Fields findByThriftIdOrThrow(int fieldId) {
    _Fields fields = findByThriftId(fieldId);
    // Because findByThriftId never finds a match, this always throws, for example "Field 1 doesn't
    // exist!" for id 1.
    if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
    return fields;
  }

  public static _Fields findByName(String name) {
    return byName.get(name);
  }

  private short _thriftId;
  private String _fieldName;

  @Override
  public short getThriftFieldId() {
    return _thriftId;
  }

  public String getFieldName() {
    return _fieldName;
  }
}

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // The wrapped EnumMap is empty, and it is registered with FieldMetaData so that metadata
    // lookups for this class get an empty map rather than nothing.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest.class, metaDataMap);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol reports which scheme family it uses, and the matching factory creates a new
    // scheme object for every call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof MVTCATopupUserRequest) {
      return this.equals((MVTCATopupUserRequest) that);
    }
    return false;
  }

  public boolean equals(MVTCATopupUserRequest that) {
    // With no state to compare, any non-null instance is equal to this one.
    return that != null;
  }

  @Override
  public int hashCode() {
    // Nothing is appended to the builder, so every instance gets the same hash, which matches
    // equals treating all instances as equal.
    return new org.apache.commons.lang3.builder.HashCodeBuilder().toHashCode();
  }

  @Override
  public int compareTo(com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest other) {
    // Only a subclass instance can differ, and it is ordered by class name; a null argument throws
    // NullPointerException at other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  @Override
  public String toString() {
    // The result is always "MVTCATopupUserRequest()".
    StringBuilder sb = new StringBuilder("MVTCATopupUserRequest(");

    sb.append(")");
    return sb.toString();
  }

  public void validate() {
    // No required fields.
  }

  /**
   * Performs serialization and then writes the object in question to the specified Stream.
   *
   * @param out
   *            The Stream for which to write the Serialized object.
   *
   * @throws IOException
   *             I/O Exceptions: Any IO issue with the specified
   *             {@link java.io.ObjectOutputStream} will cause this exception
   *             to occur.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The compact protocol writes directly into the object stream, so readObject must decode
      // with the same protocol.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads the state of this object from the specified Stream via
   * standard Java Serialization methods.
   *
   * @param in
   *            The {@link java.io.ObjectInputStream} that wraps the
   *            requisite byte stream.
   *
   * @throws IOException
   *             I/O Exceptions: Any IO Exception that occurs within the
   *             specified {@link java.io.ObjectInputStream} will result in this
   *             Exception being thrown.
   */
  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // Java deserialization skips the constructor, but there are no fields to initialise, so the
      // Thrift read alone restores the full state.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  private static class MVTCATopupUserRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVTCATopupUserRequestStandardScheme getScheme() {
      return new MVTCATopupUserRequestStandardScheme();
    }
  }

  private static class MVTCATopupUserRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop field
          break;
        }
        // Every field id falls to default and is skipped according to its wire type, which
        // consumes its bytes so the next readFieldBegin starts at a field boundary.
        switch (schemeField.id) {
          default:
        TProtocolUtil.skip(iprot, schemeField.type);
          }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // validate performs no checks, so any well-formed struct is accepted.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The encoded struct contains only the stop marker, which the read loop above ends on.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVTCATopupUserRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVTCATopupUserRequestTupleScheme getScheme() {
      return new MVTCATopupUserRequestTupleScheme();
    }
  }

  private static class MVTCATopupUserRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest struct) {
      // The cast throws ClassCastException if the protocol is not a tuple protocol; otherwise
      // nothing is written, so this struct takes zero bytes in tuple form.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, com.telmezo.cytadex.protocol.transitcardalert.MVTCATopupUserRequest struct) {
      // Reads nothing, matching the tuple write, which writes nothing.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
    }
  }

  public MVTCATopupUserRequest() {
  }

  /**
   * There is no state to copy, so a copy is just a new empty instance; deepCopy relies on this.
   */
  public MVTCATopupUserRequest(MVTCATopupUserRequest other) {
  }

  public MVTCATopupUserRequest deepCopy() {
    return new MVTCATopupUserRequest(this);
  }

  public void clear() {
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The switch has no cases, so any non-null argument reaches the throw; a null argument fails
   * with NullPointerException when the switch evaluates it.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    }
    throw new IllegalStateException();
  }

  /**
   * Unlike isSet and getFieldValue, this does not throw for a non-null field; it returns without
   * storing the value.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    }
  }
}
