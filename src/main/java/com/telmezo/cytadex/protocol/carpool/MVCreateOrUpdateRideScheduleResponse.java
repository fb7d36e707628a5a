/*
 * Carries one optional ride schedule as the result of a create-or-update call and converts it to
 * and from Thrift protocols. read and write look up a StandardScheme or TupleScheme in the schemes
 * map, keyed by the protocol's scheme class. The standard scheme writes tagged fields closed by a
 * stop marker. The tuple scheme writes a one-bit presence mask and then the value. Presence is
 * simply whether rideSchedule is non-null, so the setters, copying, equality, hashing and ordering
 * all rest on that null check. Java serialization goes through the same read and write using the
 * compact protocol.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVCreateOrUpdateRideScheduleResponse implements TBase<MVCreateOrUpdateRideScheduleResponse, MVCreateOrUpdateRideScheduleResponse._Fields>, Serializable, Cloneable, Comparable<MVCreateOrUpdateRideScheduleResponse> {
  private static final TStruct STRUCT_DESC = new TStruct("MVCreateOrUpdateRideScheduleResponse");
  /**
   * Type 12 is the Thrift struct type and 1 is the wire field id; both must match the case label
   * and type check in StandardScheme.read.
   */
  private static final org.apache.thrift.protocol.TField RIDE_SCHEDULE_FIELD_DESC = new org.apache.thrift.protocol.TField("rideSchedule", (byte)12, (short)1);
  
  /**
   * A null value means the field is absent, so null is never written in either scheme.
   */
  public MVRideSchedule rideSchedule;
  
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RIDE_SCHEDULE((short)1, "rideSchedule");

    /**
     * Filled once by the static block from every enum constant, so findByName returns null for any
     * unknown name.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    static
    {
      EnumSet<_Fields> allFields = EnumSet.allOf(_Fields.class);
      for (_Fields field : allFields) {
        byName.put(field.getFieldName(), field);
      }
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    public static _Fields findByThriftId(int fieldId) {
      // Only id 1 is known; any other id gives null, which findByThriftIdOrThrow turns into an
      // IllegalArgumentException.
      if (fieldId == 1) return RIDE_SCHEDULE;
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return this._thriftId;
    }
  }

  private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme<MVCreateOrUpdateRideScheduleResponse> {
    @Override
    public void read(TProtocol protocol, MVCreateOrUpdateRideScheduleResponse struct) throws TException
    {
      protocol.readStructBegin();
      while (true){
        org.apache.thrift.protocol.TField field = protocol.readFieldBegin();
        // Type 0 is the stop marker that ends the struct, so the loop exits here and not on a
        // field count.
        if (field.type == 0) {
          break;
        }
        switch (field.id)
        {
        // Unknown field ids are skipped rather than rejected, so data that carries extra fields
        // can still be read.
        default:
          TProtocolUtil.skip(protocol, field.type);
          break;
        case 1:
          // A field with id 1 but a non-struct type is skipped, which leaves rideSchedule as it
          // was before the read.
          if (field.type == 12) {
        	  struct.rideSchedule = new MVRideSchedule();
            struct.rideSchedule.read(protocol);
            struct.setRideScheduleIsSet(true);
          } else {
            TProtocolUtil.skip(protocol, field.type);
          }
        }

        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      // Validation runs after every field is read, so a nested schedule that fails its own check
      // aborts the read with a TException.
      struct.validate();
    }

    @Override
    public void write(TProtocol protocol, MVCreateOrUpdateRideScheduleResponse struct) throws TException {
      struct.validate();

      protocol.writeStructBegin(MVCreateOrUpdateRideScheduleResponse.STRUCT_DESC);
      // Because absent fields are omitted entirely, a reader sees the stop marker without ever
      // meeting field 1, and rideSchedule stays null.
      if (struct.rideSchedule != null) {
        protocol.writeFieldBegin(MVCreateOrUpdateRideScheduleResponse.RIDE_SCHEDULE_FIELD_DESC);
        struct.rideSchedule.write(protocol);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<MVCreateOrUpdateRideScheduleResponse> {
    @Override
    public void read(TProtocol protocol, MVCreateOrUpdateRideScheduleResponse struct) throws TException {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // The width of 1 must match the width in write; bit 0 set means a schedule follows, and the
      // reader has no other way to find this out.
      BitSet optionals = tupleProtocol.readBitSet(1);
      if (optionals.get(0)) {
    	  struct.rideSchedule = new MVRideSchedule();
        struct.rideSchedule.read(tupleProtocol);
        struct.setRideScheduleIsSet(true);
      }
    }

    @Override
    public void write(TProtocol protocol, MVCreateOrUpdateRideScheduleResponse struct) throws TException {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      BitSet optionals = new BitSet();
      if (struct.isSetRideSchedule()) {
        optionals.set(0);
      }
      tupleProtocol.writeBitSet(optionals, 1);
      // The value is written only after the bit set, in the same order that read expects it.
      if (struct.isSetRideSchedule())
        struct.rideSchedule.write(tupleProtocol);
    }
  }

  private static class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVCreateOrUpdateRideScheduleResponse.StandardScheme getScheme() {
      return new MVCreateOrUpdateRideScheduleResponse.StandardScheme();
    }
  }

  private static class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVCreateOrUpdateRideScheduleResponse.TupleScheme getScheme() {
      return new MVCreateOrUpdateRideScheduleResponse.TupleScheme();
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap();

  static
  {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVCreateOrUpdateRideScheduleResponse.StandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVCreateOrUpdateRideScheduleResponse.TupleSchemeFactory());

    Map fieldMap = new EnumMap(_Fields.class);
    // The byte 3 is Thrift's default requirement level, so the field is neither required nor
    // marked optional, and validate does not insist on it.
    fieldMap.put(_Fields.RIDE_SCHEDULE, new FieldMetaData("rideSchedule", (byte) 3,
        new StructMetaData((byte) 12, MVRideSchedule.class)));
    metaDataMap = Collections.unmodifiableMap(fieldMap);

    FieldMetaData.addStructMetaDataMap(MVCreateOrUpdateRideScheduleResponse.class, metaDataMap);
  }

  @Override
  public int compareTo(MVCreateOrUpdateRideScheduleResponse other)
  {
    // Objects of different classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int i = 0;

    // Boolean ordering puts false before true, so a response without a schedule sorts before one
    // that has it.
    i = Boolean.valueOf(isSetRideSchedule()).compareTo(Boolean.valueOf(other.isSetRideSchedule()));
    if (i != 0) {
      return i;
    }
    if (isSetRideSchedule()) {
      i = org.apache.thrift.TBaseHelper.compareTo(this.rideSchedule, other.rideSchedule);
      if (i != 0) {
        return i;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol protocol)
    throws TException
  {
    // The scheme is chosen from the protocol's scheme class, so a TTupleProtocol uses the compact
    // tuple form and other protocols use the tagged standard form.
    schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  public MVRideSchedule getRideSchedule()
  {
    return this.rideSchedule;
  }

  public boolean isSetRideSchedule() {
    return this.rideSchedule != null;
  }

  /**
   * Passing true changes nothing, because presence only comes from assigning rideSchedule; passing
   * false clears it.
   */
  public void setRideScheduleIsSet(boolean value) {
    if (!value)
      this.rideSchedule = null;
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == null) return false;
    if ((other instanceof MVCreateOrUpdateRideScheduleResponse)) {
      return isEqualTo((MVCreateOrUpdateRideScheduleResponse)other);
    }
    return false;
  }

  public boolean isEqualTo(MVCreateOrUpdateRideScheduleResponse other)
  {
    if (other == null) {
      return false;
    }
    boolean thisPresent = isSetRideSchedule();
    boolean thatPresent = other.isSetRideSchedule();
    // Two responses that both lack a schedule are equal; if exactly one has a schedule, they are
    // unequal.
    if (thisPresent || thatPresent)
    {
      if (!thisPresent || !thatPresent) {
        return false;
      }
      if (!this.rideSchedule.isEqualTo(other.rideSchedule)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present = isSetRideSchedule();
    // The presence flag is added first, so an absent schedule still adds a fixed value to the
    // hash, as it does for equals.
    builder.append(present);
    if (present) {
      builder.append(this.rideSchedule);
    }

    return builder.toHashCode();
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      // Java serialization writes the object as compact-protocol bytes, and any TException is
      // wrapped in an IOException as the stream contract requires.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  private void readObject(ObjectInputStream in)
    throws IOException
  {
    try
    {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  public void validate() throws TException
  {
    // No field is required here, so validation only passes on to the nested schedule when one is
    // present.
    if (this.rideSchedule != null)
      this.rideSchedule.validate();
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder("MVCreateOrUpdateRideScheduleResponse(");
    sb.append("rideSchedule:");
    if (this.rideSchedule == null) {
      sb.append("null");
    } else {
      sb.append(this.rideSchedule);
    }
    sb.append(")");
    return sb.toString();
  }

  public MVCreateOrUpdateRideScheduleResponse() {
  }

  public MVCreateOrUpdateRideScheduleResponse(MVCreateOrUpdateRideScheduleResponse other) {
    // The nested schedule is copied through its own copy constructor, so changes to the copy do
    // not reach the source; a null other throws NullPointerException.
    if (other.rideSchedule != null) this.rideSchedule = new MVRideSchedule(other.rideSchedule);
  }

  public MVCreateOrUpdateRideScheduleResponse deepCopy() {
    return new MVCreateOrUpdateRideScheduleResponse(this);
  }

  public void clear() {
    this.rideSchedule = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE_SCHEDULE: return isSetRideSchedule();
    }
    // Reached only if the switch matches no case; a null field throws NullPointerException from
    // the switch before this line.
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE_SCHEDULE: return this.rideSchedule;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // The cast throws ClassCastException for a value of any other type, and a null value clears
    // the field.
    case RIDE_SCHEDULE: this.rideSchedule = (MVRideSchedule) value; break;
    }
  }
}
