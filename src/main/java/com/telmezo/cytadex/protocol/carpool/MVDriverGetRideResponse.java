/*
 * Holds one optional ride result, an MVDriverRideWithPassengers, and moves it to and from Thrift
 * protocols. read and write look up a scheme factory in SCHEMES by the protocol's scheme class.
 * The standard scheme writes tagged fields ending in a stop marker, while the tuple scheme writes
 * a one-bit presence set followed by the ride. Presence of the ride is tracked by null alone, so
 * setRideIsSet(false), clear and a null assignment all mean unset. Both schemes call validate,
 * which only recurses into the nested ride, and Java serialization goes through the same write and
 * read.
 */
package com.telmezo.cytadex.protocol.carpool;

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
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;

public class MVDriverGetRideResponse implements TBase<MVDriverGetRideResponse, MVDriverGetRideResponse._Fields>, Serializable, Cloneable, Comparable<MVDriverGetRideResponse> {
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverGetRideResponse");

  /**
   * Field id 1 with type code 12, the same STRUCT tag the standard reader requires before it
   * parses field 1.
   */
  private static final org.apache.thrift.protocol.TField RIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("ride", (byte)12, (short)1);

  /**
   * Keyed by the scheme class a protocol reports through getScheme, so read and write can pick the
   * standard or tuple encoder. A protocol reporting any other class gets null from this map, and
   * the call then fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new MVDriverGetRideResponseStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new MVDriverGetRideResponseTupleSchemeFactory());
  }

  /**
   * Public, so callers may assign it directly; null means unset, because every presence check here
   * tests only for null.
   */
  public MVDriverRideWithPassengers ride;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RIDE((short)1, "ride");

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
      // Only id 1 is mapped; every other id, including 0 and negatives, yields null rather than an
      // exception.
      switch(fieldId) {
        case 1: // RIDE
          return RIDE;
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RIDE, new FieldMetaData("ride", (byte)3, 
        new StructMetaData((byte)12, MVDriverRideWithPassengers.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverGetRideResponse.class, metaDataMap);
  }

  public MVDriverRideWithPassengers getRide() {
    return this.ride;
  }

  /** Returns true if field ride is set (has been assigned a value) and false otherwise */
  public boolean isSetRide() {
    return this.ride != null;
  }

  /**
   * Passing true changes nothing, because presence is the ride reference itself; only false has an
   * effect, and it drops the ride.
   */
  public void setRideIsSet(boolean value) {
    if (!value) {
      this.ride = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverGetRideResponse)
      return this.isEqualTo((MVDriverGetRideResponse)that);
    return false;
  }

  public boolean isEqualTo(MVDriverGetRideResponse that) {
    if (that == null)
      return false;

    boolean this_present_ride = true && this.isSetRide();
    boolean that_present_ride = true && that.isSetRide();
    // Unset on both sides counts as equal, and set on exactly one side is unequal. When both are
    // set, the result defers to the ride's deepEquals.
    if (this_present_ride || that_present_ride) {
      if (!(this_present_ride && that_present_ride))
        return false;
      if (!this.ride.deepEquals(that.ride))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();

    // The presence flag is appended before the ride, matching isEqualTo, so any two instances with
    // no ride produce the same hash.
    boolean present_ride = true && (isSetRide());
    hcb.append(present_ride);
    if (present_ride)
      hcb.append(ride);

    return hcb.toHashCode();
  }

  @Override
  public int compareTo(MVDriverGetRideResponse other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name rather
    // than by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a response without a ride sorts first. For unset
    // against set this is false.compareTo(true), a negative result.
    lastComparison = Boolean.valueOf(isSetRide()).compareTo(other.isSetRide());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRide()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ride, other.ride);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The factory creates a new scheme object on each call, so no parsing state is kept between
    // calls.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVDriverGetRideResponse(");

    sb.append("ride:");
    if (this.ride == null) {
      sb.append("null");
    } else {
      sb.append(this.ride);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing at this level and only forwards to the ride, so an absent ride always passes.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (ride != null) {
      ride.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct in Thrift compact encoding straight onto the object
      // stream. Any TException is wrapped in an IOException, the only checked exception this hook
      // may throw.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class MVDriverGetRideResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverGetRideResponseStandardScheme getScheme() {
      return new MVDriverGetRideResponseStandardScheme();
    }
  }

  private static class MVDriverGetRideResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverGetRideResponse> {

    @Override
    public void read(TProtocol iprot, MVDriverGetRideResponse struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP field ends the struct; fields may arrive in any order and are handled one at a
        // time until it appears.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE
            // A field 1 whose type is not STRUCT is skipped rather than rejected, leaving ride as
            // it was.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ride = new MVDriverRideWithPassengers();
              struct.ride.read(iprot);
              struct.setRideIsSet(true);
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

      // Validation runs only after the whole struct has been consumed, so the stream is already
      // past this struct when it throws.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverGetRideResponse struct) throws TException {
      // Validation comes before writeStructBegin, so an invalid ride throws before any bytes of
      // this struct are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null ride is omitted entirely rather than written as an empty field, so a reader sees it
      // as absent.
      if (struct.ride != null) {
        oprot.writeFieldBegin(RIDE_FIELD_DESC);
        struct.ride.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverGetRideResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public MVDriverGetRideResponseTupleScheme getScheme() {
      return new MVDriverGetRideResponseTupleScheme();
    }
  }

  private static class MVDriverGetRideResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverGetRideResponse> {

    @Override
    public void write(TProtocol prot, MVDriverGetRideResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRide()) {
        optionals.set(0);
      }
      // The tuple encoding has no field ids or stop marker: one presence bit is written, then the
      // ride only when bit 0 is set. read must consume these in exactly this order.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRide()) {
        struct.ride.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverGetRideResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the single presence bit written above; when it is clear, ride is left untouched
      // rather than reset to null.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.ride = new MVDriverRideWithPassengers();
        struct.ride.read(iprot);
        struct.setRideIsSet(true);
      }
    }
  }

  public MVDriverGetRideResponse() {
  }

  public MVDriverGetRideResponse(MVDriverGetRideResponse other) {
    // Copies through the MVDriverRideWithPassengers copy constructor instead of sharing the
    // reference; a null ride stays null.
    if (other.ride != null) this.ride = new MVDriverRideWithPassengers(other.ride);
  }

  public MVDriverGetRideResponse deepCopy() {
    return new MVDriverGetRideResponse(this);
  }

  public void clear() {
    this.ride = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE: return isSetRide();
    }
    // Reached only for a constant that has no case above; a null field makes the switch itself
    // throw a NullPointerException.
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE: return this.ride;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // The cast throws ClassCastException for a value of another type, and a null value unsets the
    // ride.
    case RIDE: this.ride = (MVDriverRideWithPassengers) value; break;
    }
  }
}
