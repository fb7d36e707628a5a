/*
 * Pairs a driver's ride, held as an MVDriverRide union, with the list of its passengers; both are
 * optional Thrift fields where null means unset. read and write pick a scheme by the protocol's
 * scheme class. The standard scheme writes tagged field headers and skips whatever it does not
 * know, while the tuple scheme writes a two-bit presence mask followed by just the present values.
 * equals, hashCode and compareTo all look at presence first and values second, so an unset field
 * never matches a set one. Java serialization is routed through the Thrift binary protocol.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVDriverRideWithPassengers implements org.apache.thrift.TBase<MVDriverRideWithPassengers, MVDriverRideWithPassengers._Fields>, java.io.Serializable, Cloneable, Comparable<MVDriverRideWithPassengers> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MVDriverRideWithPassengers");

  /**
   * Standard-scheme headers: passengers is field 1 as a LIST and ride is field 2 as a STRUCT.
   * Incoming headers must carry these types to be decoded.
   */
  private static final org.apache.thrift.protocol.TField PASSENGERS_FIELD_DESC = new org.apache.thrift.protocol.TField("passengers", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField RIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("ride", org.apache.thrift.protocol.TType.STRUCT, (short)2);

  /**
   * Only two schemes are registered. A lookup for any other key yields null, and the read or write
   * in read/write then throws NullPointerException.
   */
  private static final Map<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemeFactories = new HashMap<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new MVDriverRideWithPassengersStandardSchemeFactory());
    schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new MVDriverRideWithPassengersTupleSchemeFactory());
  }

  /**
   * For both public fields null means unset, and there is no separate isset flag, so assigning a
   * non-null value directly also marks the field set.
   */
  public List<MVPassenger> passengers;
  public MVDriverRide ride;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    PASSENGERS((short)1, "passengers"),
    RIDE((short)2, "ride");

    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // PASSENGERS
          return PASSENGERS;
        case 2: // RIDE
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
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PASSENGERS, new FieldMetaData("passengers", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MVPassenger.class))));
    tmpMap.put(_Fields.RIDE, new FieldMetaData("ride", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MVDriverRide.class)));
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverRideWithPassengers.class, metaDataMap);
  }

  public List<MVPassenger> getPassengers() {
    return this.passengers;
  }

  /** Returns true if field passengers is set (has been assigned a value) and false otherwise */
  public boolean isSetPassengers() {
    return this.passengers != null;
  }

  /**
   * Passing true does nothing because presence follows from non-null; only false changes state, by
   * dropping the list.
   */
  public void setPassengersIsSet(boolean value) {
    if (!value) {
      this.passengers = null;
    }
  }

  public MVDriverRide getRide() {
    return this.ride;
  }

  /** Returns true if field ride is set (has been assigned a value) and false otherwise */
  public boolean isSetRide() {
    return this.ride != null;
  }

  public void setRideIsSet(boolean value) {
    if (!value) {
      this.ride = null;
    }
  }

  @Override
  public boolean equals(java.lang.Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverRideWithPassengers)
      return this.deepEquals((MVDriverRideWithPassengers)that);
    return false;
  }

  /**
   * Each field must be present on both sides or on neither. Passengers compare with List.equals,
   * element by element in order, while ride uses the union's deepEquals.
   */
  public boolean deepEquals(MVDriverRideWithPassengers that) {
    if (that == null)
      return false;

    boolean this_present_passengers = true && this.isSetPassengers();
    boolean that_present_passengers = true && that.isSetPassengers();
    if (this_present_passengers || that_present_passengers) {
      if (!(this_present_passengers && that_present_passengers))
        return false;
      if (!this.passengers.equals(that.passengers))
        return false;
    }

    boolean this_present_ride = true && this.isSetRide();
    boolean that_present_ride = true && that.isSetRide();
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
    org.apache.commons.lang3.builder.HashCodeBuilder list = new org.apache.commons.lang3.builder.HashCodeBuilder();

    // Each presence flag is hashed before its value, in step with deepEquals, so structs that
    // deepEquals calls equal get the same hash.
    boolean present_passengers = true && (isSetPassengers());
    list.append(present_passengers);
    if (present_passengers)
      list.append(passengers);

    boolean present_ride = true && (isSetRide());
    list.append(present_ride);
    if (present_ride)
      list.append(ride);

    return list.toHashCode();
  }

  @Override
  public int compareTo(MVDriverRideWithPassengers other) {
    // Objects of another runtime class order by class name. Within this class each field is
    // compared by presence first, with unset before set since false sorts before true, then by
    // value, and passengers decide before ride. Example: a struct with no passenger list sorts
    // before one with an empty list.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = Boolean.valueOf(isSetPassengers()).compareTo(other.isSetPassengers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengers()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passengers, other.passengers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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

  // Reads this struct with the scheme that belongs to the protocol.
  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Dispatches on iprot.getScheme(), which names StandardScheme or TupleScheme; the factory
    // creates a fresh scheme object on every call.
    schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme that belongs to the protocol.
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public java.lang.String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder("MVDriverRideWithPassengers(");

    sb.append("passengers:");
    if (this.passengers == null) {
      sb.append("null");
    } else {
      sb.append(this.passengers);
    }
    sb.append(", ");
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
   * Performs no checks, so either field may be absent on read and on write.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class MVDriverRideWithPassengersStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public MVDriverRideWithPassengersStandardScheme getScheme() {
      return new MVDriverRideWithPassengersStandardScheme();
    }
  }

  private static class MVDriverRideWithPassengersStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverRideWithPassengers> {

    /**
     * Reads field headers until STOP. A known id is decoded only if its wire type matches; a
     * mismatched type or an unknown id is skipped, leaving the field as it was. A repeated id
     * overwrites the earlier value.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, MVDriverRideWithPassengers struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PASSENGERS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Sized to the announced count; each element is a fresh MVPassenger decoded in
                // place, so wire order is kept.
                struct.passengers = new ArrayList<MVPassenger>(list.size);
                MVPassenger passenger;
                for (int i = 0; i < list.size; ++i)
                {
                  passenger = new MVPassenger();
                  passenger.read(iprot);
                  struct.passengers.add(passenger);
                }
                iprot.readListEnd();
              }
              struct.setPassengersIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RIDE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ride = new MVDriverRide();
              struct.ride.read(iprot);
              struct.setRideIsSet(true);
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

    public void write(org.apache.thrift.protocol.TProtocol oprot, MVDriverRideWithPassengers struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields go out in id order, unset ones are omitted entirely, and a STOP marker ends the
      // struct. Example: with only ride set, the output is a field-2 header, the union's bytes,
      // then STOP.
      if (struct.passengers != null) {
        if (struct.isSetPassengers()) {
          oprot.writeFieldBegin(PASSENGERS_FIELD_DESC);
          {
            // The list header declares element type STRUCT and the current size, so the list must
            // not change while it is being written.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.passengers.size()));
            for (MVPassenger passenger : struct.passengers)
            {
              passenger.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.ride != null) {
        if (struct.isSetRide()) {
          oprot.writeFieldBegin(RIDE_FIELD_DESC);
          struct.ride.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverRideWithPassengersTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public MVDriverRideWithPassengersTupleScheme getScheme() {
      return new MVDriverRideWithPassengersTupleScheme();
    }
  }

  private static class MVDriverRideWithPassengersTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverRideWithPassengers> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, MVDriverRideWithPassengers struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Presence mask with bit 0 for passengers and bit 1 for ride, written as exactly two bits.
      // The reader decodes bits in the same order and then expects the present values back to back
      // in that order; e.g. only ride set gives mask {1} followed by the ride alone.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetPassengers()) {
        optionals.set(0);
      }
      if (struct.isSetRide()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPassengers()) {
        {
          // In the tuple form a list carries only an i32 count before its elements, with no
          // element type.
          oprot.writeI32(struct.passengers.size());
          for (MVPassenger passenger : struct.passengers)
          {
            passenger.write(oprot);
          }
        }
      }
      if (struct.isSetRide()) {
        struct.ride.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, MVDriverRideWithPassengers struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      java.util.BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The TList is built locally from the count; its element type is taken as STRUCT rather
          // than read from the wire.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.passengers = new ArrayList<MVPassenger>(list.size);
          MVPassenger passenger;
          for (int i = 0; i < list.size; ++i)
          {
            passenger = new MVPassenger();
            passenger.read(iprot);
            struct.passengers.add(passenger);
          }
        }
        struct.setPassengersIsSet(true);
      }
      if (incoming.get(1)) {
        struct.ride = new MVDriverRide();
        struct.ride.read(iprot);
        struct.setRideIsSet(true);
      }
    }
  }

  public MVDriverRideWithPassengers() {
  }

  /**
   * Copies each passenger into a new list with MVPassenger's copy constructor and the ride with
   * MVDriverRide's, so the copy does not share the list with other; null fields stay null.
   */
  public MVDriverRideWithPassengers(MVDriverRideWithPassengers other) {
    if (other.passengers != null) {
      this.passengers = new java.util.ArrayList<MVPassenger>(other.passengers.size());
      for (MVPassenger element : other.passengers) this.passengers.add(new MVPassenger(element));
    }
    if (other.ride != null) this.ride = new MVDriverRide(other.ride);
  }

  public MVDriverRideWithPassengers deepCopy() {
    return new MVDriverRideWithPassengers(this);
  }

  /**
   * Nulling both fields leaves both unset, the same state as a new instance.
   */
  public void clear() {
    this.passengers = null;
    this.ride = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case PASSENGERS: return isSetPassengers();
    case RIDE: return isSetRide();
    }
    throw new IllegalStateException();
  }

  /**
   * Returns null for an unset field, which is also the value that unsets a field in setFieldValue.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PASSENGERS: return this.passengers;
    case RIDE: return this.ride;
    }
    throw new IllegalStateException();
  }

  /**
   * The list cast is unchecked. A null value unsets the field, since presence is just non-null.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PASSENGERS: this.passengers = (List<MVPassenger>) value; break;
    case RIDE: this.ride = (MVDriverRide) value; break;
    }
  }
}
