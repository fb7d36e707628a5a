/*
 * Carries a driver's request for one ride, identified only by an int rideId, and converts it to
 * and from Thrift. read and write dispatch on the protocol's scheme class to one of two encodings.
 * The standard scheme tags the value with field id 1 and type i32; the tuple scheme sends a
 * one-bit presence mask before the value. Because an int can't be null, whether rideId was
 * assigned lives in a flag byte that the int constructor, setters, readers, copy constructor and
 * clear keep in step. Java serialization reuses the same path with the compact protocol.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Request for single ride details for driver
 * 
 */
public class MVDriverGetRideRequest implements TBase<MVDriverGetRideRequest, MVDriverGetRideRequest._Fields>, Serializable, Cloneable, Comparable<MVDriverGetRideRequest> {
  /**
   * Struct name used only by the standard writer's writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverGetRideRequest");

  // field type code 8 = i32
  private static final TField RIDE_ID_FIELD_DESC = new TField("rideId", (byte) 8, (short)1);

  /**
   * Scheme class to factory map, filled in the static block and consulted by read and write.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Defaults to 0; use isSetRideId to tell an assigned 0 from an unset field.
   */
  public int rideId;

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
    RIDE_ID((short)1, "rideId");

    /**
     * Name-to-constant index behind findByName, filled once from each constant's field name.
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
      // Only id 1 is known; any other id gives null.
      switch(fieldId) {
        case 1: // RIDE_ID
          return RIDE_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, id 2 gives IllegalArgumentException "Field 2 doesn't exist!".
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
  /**
   * Bit 0 records whether rideId was assigned; 0 means unset.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Both schemes are registered during class initialization, before the first read or write can
    // look them up.
    schemes.put(StandardScheme.class, new MVDriverGetRideRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVDriverGetRideRequestTupleSchemeFactory());
    // requirement type 3 is the default requirement
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RIDE_ID, new FieldMetaData("rideId", (byte) 3, 
        new FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map so FieldMetaData.getStructMetaDataMap can return it for this
    // class.
    FieldMetaData.addStructMetaDataMap(MVDriverGetRideRequest.class, metaDataMap);
  }

  public MVDriverGetRideRequest() {
  }

  /**
   * Stores the id and marks it set, so isSetRideId is true even when rideId is 0.
   */
  public MVDriverGetRideRequest(int rideId) {
    this();
    this.rideId = rideId;
    setRideIdIsSet(true);
  }

  /** Returns true if field rideId is set (has been assigned a value) and false otherwise */
  public boolean isSetRideId() {
    // Assigning the public rideId field directly leaves this bit unchanged.
    return EncodingUtils.testBit(__isset_bitfield, __RIDEID_ISSET_ID);
  }

  public void setRideIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RIDEID_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverGetRideRequest)
      return this.equals((MVDriverGetRideRequest)that);
    return false;
  }

  /**
   * rideId is compared by value alone and the set bit plays no part, so a fresh instance equals
   * one built with rideId 0.
   */
  public boolean equals(MVDriverGetRideRequest that) {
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

    return true;
  }

  @Override
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    // Hashes a constant presence flag and then the id, matching the rule equals uses.
    boolean present_rideId = true;
    builder.append(present_rideId);
    if (present_rideId)
      builder.append(rideId);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVDriverGetRideRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Set-ness orders first, unset before set; ids are compared only once both sides are known to
    // be set.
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
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The scheme is looked up by the value of iprot.getScheme(). Only StandardScheme and TupleScheme are
    // registered, so any other key gets null here and a NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Same scheme lookup as read, keyed on the output protocol's scheme class.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // For example, rideId 42 prints MVDriverGetRideRequest(rideId:42); the set bit is not shown.
    StringBuilder sb = new StringBuilder("MVDriverGetRideRequest(");

    sb.append("rideId:");
    sb.append(this.rideId);
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
    // nothing to check
  }

  /**
   * Java serialization writes the struct in compact form and wraps any TException in an
   * IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote, so both hooks must use the same compact protocol.
   */
  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // deserialization skips field initializers, so reset the isset flags explicitly
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class MVDriverGetRideRequestStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVDriverGetRideRequestStandardScheme getScheme() {
      return new MVDriverGetRideRequestStandardScheme();
    }
  }

  private static class MVDriverGetRideRequestStandardScheme extends StandardScheme<MVDriverGetRideRequest> {

    /**
     * Reads fields until the stop marker; id 1 with type i32 fills rideId and its bit, and
     * anything else, including id 1 with another type, is skipped.
     */
    @Override
    public void read(TProtocol iprot, MVDriverGetRideRequest struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE_ID
            if (schemeField.type == 8) {
              struct.rideId = iprot.readI32();
              struct.setRideIdIsSet(true);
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

      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverGetRideRequest struct) throws TException {
      // validate checks nothing here but still runs before any output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // rideId is written on every call, even when unset, so a standard reader then sees that
      // value as set.
      oprot.writeFieldBegin(RIDE_ID_FIELD_DESC);
      oprot.writeI32(struct.rideId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverGetRideRequestTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVDriverGetRideRequestTupleScheme getScheme() {
      return new MVDriverGetRideRequestTupleScheme();
    }
  }

  private static class MVDriverGetRideRequestTupleScheme extends TupleScheme<MVDriverGetRideRequest> {

    /**
     * Writes a 1-bit mask and then the int only when set; the reader must read the same width.
     */
    @Override
    public void write(TProtocol prot, MVDriverGetRideRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRideId()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRideId()) {
        oprot.writeI32(struct.rideId);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverGetRideRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // When the bit is off, rideId and its flag stay as they were on the target struct.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.rideId = iprot.readI32();
        struct.setRideIdIsSet(true);
      }
    }
  }

  /**
   * Copies the flag byte along with the id, so set-ness carries over to the copy.
   */
  public MVDriverGetRideRequest(MVDriverGetRideRequest other) {
    __isset_bitfield = other.__isset_bitfield;
    this.rideId = other.rideId;
  }

  public MVDriverGetRideRequest deepCopy() {
    return new MVDriverGetRideRequest(this);
  }

  /**
   * Back to the fresh state: bit cleared and id 0.
   */
  public void clear() {
    setRideIdIsSet(false);
    this.rideId = 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    // A null field throws NullPointerException from the switch; the throw below is reached only
    // for a constant with no case.
    switch (field) {
    case RIDE_ID: return isSetRideId();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    // The id comes back boxed as Integer.
    case RIDE_ID: return this.rideId;
    }
    throw new IllegalStateException();
  }

  /**
   * null clears the set bit and keeps the old id; an Integer stores the id and sets the bit; any
   * other type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE_ID:
      if (value != null) this.rideId = (Integer) value;
      setRideIdIsSet(value != null);
      break;
    }
  }
}
