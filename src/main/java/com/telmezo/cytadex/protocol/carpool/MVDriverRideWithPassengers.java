package com.telmezo.cytadex.protocol.carpool;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.i.a;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Struct of a passenger list and a driver ride. Neither field has a separate isset flag: null
 * means unset for both.
 */
public class MVDriverRideWithPassengers implements org.apache.thrift.TBase<MVDriverRideWithPassengers, MVDriverRideWithPassengers._Fields>, java.io.Serializable, Cloneable, Comparable<MVDriverRideWithPassengers> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MVDriverRideWithPassengers");

  private static final org.apache.thrift.protocol.TField PASSENGERS_FIELD_DESC = new org.apache.thrift.protocol.TField("passengers", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField RIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("ride", org.apache.thrift.protocol.TType.STRUCT, (short)2);

  /**
   * Only two schemes are registered. A lookup for any other key yields null, and the read or write
   * in a0/i0 then throws NullPointerException.
   */
  private static final Map<java.lang.Class<? extends a>, org.apache.thrift.i.b> schemeFactories = new HashMap<java.lang.Class<? extends a>, org.apache.thrift.i.b>();
  static {
    schemeFactories.put(org.apache.thrift.i.c.class, new MVDriverRideWithPassengersStandardSchemeFactory());
    schemeFactories.put(org.apache.thrift.i.d_2.class, new MVDriverRideWithPassengersTupleSchemeFactory());
  }

  /**
   * Public and mutable. Assigning null is the only way to unset a field.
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
    FieldMetaData.b(MVDriverRideWithPassengers.class, metaDataMap);
  }

  public List<MVPassenger> getPassengers() {
    return this.passengers;
  }

  /** Returns true if field passengers is set (has been assigned a value) and false otherwise */
  public boolean isSetPassengers() {
    return this.passengers != null;
  }

  /**
   * Passing true does nothing. A field becomes set only by assigning a non-null value.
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

  public boolean deepEquals(MVDriverRideWithPassengers that) {
    if (that == null)
      return false;

    boolean this_present_passengers = true && this.isSetPassengers();
    boolean that_present_passengers = true && that.isSetPassengers();
    // Both absent counts as equal. One present and one absent is unequal.
    if (this_present_passengers || that_present_passengers) {
      if (!(this_present_passengers && that_present_passengers))
        return false;
      // List.equals depends on order, so the same passengers in a different order are unequal.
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
    i.a.a.a.a.a list = new i.a.a.a.a.a();

    boolean present_passengers = true && (isSetPassengers());
    list.i(present_passengers);
    if (present_passengers)
      list.g(passengers);

    boolean present_ride = true && (isSetRide());
    list.i(present_ride);
    if (present_ride)
      list.g(ride);

    return list.s();
  }

  @Override
  public int compareTo(MVDriverRideWithPassengers other) {
    // Different classes are ordered by class name, which keeps the ordering total across
    // subclasses.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // false sorts before true. For example, a struct with no passenger list sorts before any
    // struct that has one, even an empty one.
    int lastComparison = Boolean.valueOf(isSetPassengers()).compareTo(other.isSetPassengers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengers()) {
      lastComparison = org.apache.thrift.TBaseHelper.h(this.passengers, other.passengers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRide()).compareTo(other.isSetRide());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRide()) {
      lastComparison = org.apache.thrift.TBaseHelper.e(this.ride, other.ride);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct with the scheme that belongs to the protocol.
  @Override
  public void a0(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemeFactories.get(iprot.a()).a().b(iprot, this);
  }

  // Writes this struct with the scheme that belongs to the protocol.
  @Override
  public void i0(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemeFactories.get(oprot.a()).a().a(oprot, this);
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
   * Performs no checks. Both fields may be null when reading and when writing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      i0(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      a0(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class MVDriverRideWithPassengersStandardSchemeFactory implements org.apache.thrift.i.b {
    public MVDriverRideWithPassengersStandardScheme a() {
      return new MVDriverRideWithPassengersStandardScheme();
    }
  }

  private static class MVDriverRideWithPassengersStandardScheme extends org.apache.thrift.i.c<MVDriverRideWithPassengers> {

    public void b(org.apache.thrift.protocol.TProtocol iprot, MVDriverRideWithPassengers struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.r();
      // Loops until a STOP header. Fields may arrive in any order. A repeated id replaces the
      // earlier value.
      while (true)
      {
        schemeField = iprot.f();
        if (schemeField.b == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // PASSENGERS
            if (schemeField.b == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.k();
                // A new list is built for each occurrence, replacing any list that was already in
                // the struct.
                struct.passengers = new ArrayList<MVPassenger>(list.b);
                MVPassenger passenger;
                for (int i = 0; i < list.b; ++i)
                {
                  passenger = new MVPassenger();
                  passenger.a0(iprot);
                  struct.passengers.add(passenger);
                }
                iprot.l();
              }
              struct.setPassengersIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.a(iprot, schemeField.b);
            }
            break;
          case 2: // RIDE
            // A ride arriving with a non-STRUCT wire type is not parsed as a ride.
            if (schemeField.b == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ride = new MVDriverRide();
              struct.ride.a0(iprot);
              struct.setRideIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.a(iprot, schemeField.b);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.a(iprot, schemeField.b);
        }
        iprot.g();
      }
      iprot.s();
      // Runs after the whole struct, including its end marker, has been consumed.
      struct.validate();
    }

    public void a(org.apache.thrift.protocol.TProtocol oprot, MVDriverRideWithPassengers struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.J(STRUCT_DESC);
      // Null fields are left out of the output entirely. The isSet test repeats the null check.
      if (struct.passengers != null) {
        if (struct.isSetPassengers()) {
          oprot.y(PASSENGERS_FIELD_DESC);
          {
            // The element count is written before the elements. If the list changes during the
            // loop, the count and the elements disagree.
            oprot.E(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.passengers.size()));
            for (MVPassenger passenger : struct.passengers)
            {
              // A null element throws NullPointerException part way through the write.
              passenger.i0(oprot);
            }
            oprot.F();
          }
          oprot.z();
        }
      }
      if (struct.ride != null) {
        if (struct.isSetRide()) {
          oprot.y(RIDE_FIELD_DESC);
          struct.ride.i0(oprot);
          oprot.z();
        }
      }
      oprot.A();
      oprot.K();
    }

  }

  private static class MVDriverRideWithPassengersTupleSchemeFactory implements org.apache.thrift.i.b {
    public MVDriverRideWithPassengersTupleScheme a() {
      return new MVDriverRideWithPassengersTupleScheme();
    }
  }

  private static class MVDriverRideWithPassengersTupleScheme extends org.apache.thrift.i.d_2<MVDriverRideWithPassengers> {

    @Override
    public void a(org.apache.thrift.protocol.TProtocol prot, MVDriverRideWithPassengers struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks passengers and bit 1 marks ride. The reader takes the same two bits in the
      // same order.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetPassengers()) {
        optionals.set(0);
      }
      if (struct.isSetRide()) {
        optionals.set(1);
      }
      oprot.i0(optionals, 2);
      // Payloads follow the bit order, passengers first and then ride. Swapping them breaks
      // reading.
      if (struct.isSetPassengers()) {
        {
          // Only the count is written, with no element type. The reader assumes STRUCT.
          oprot.C(struct.passengers.size());
          for (MVPassenger passenger : struct.passengers)
          {
            passenger.i0(oprot);
          }
        }
      }
      if (struct.isSetRide()) {
        struct.ride.i0(oprot);
      }
    }

    @Override
    public void b(org.apache.thrift.protocol.TProtocol prot, MVDriverRideWithPassengers struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      java.util.BitSet incoming = iprot.g0(2);
      if (incoming.get(0)) {
        {
          // The element type is fixed to STRUCT because the tuple form does not carry it.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.i());
          struct.passengers = new ArrayList<MVPassenger>(list.b);
          MVPassenger passenger;
          for (int i = 0; i < list.b; ++i)
          {
            passenger = new MVPassenger();
            passenger.a0(iprot);
            struct.passengers.add(passenger);
          }
        }
        struct.setPassengersIsSet(true);
      }
      // A clear bit leaves the field as it was. When reading into a reused object, the old value
      // stays.
      if (incoming.get(1)) {
        struct.ride = new MVDriverRide();
        struct.ride.a0(iprot);
        struct.setRideIsSet(true);
      }
    }
  }

}
