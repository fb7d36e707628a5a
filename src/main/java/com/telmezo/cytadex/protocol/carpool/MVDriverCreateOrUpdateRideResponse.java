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
import org.apache.thrift.i.a;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.f_2;
import org.apache.thrift.protocol.g_2;
import org.apache.thrift.protocol.i_2;
import org.apache.thrift.protocol.j_2;

/**
 * Driver response to a create or update ride request
 */
public class MVDriverCreateOrUpdateRideResponse implements TBase<MVDriverCreateOrUpdateRideResponse, MVDriverCreateOrUpdateRideResponse._Fields>, Serializable, Cloneable, Comparable<MVDriverCreateOrUpdateRideResponse> {
  private static final i_2 STRUCT_DESC = new i_2("MVDriverCreateOrUpdateRideResponse");

  /**
   * Field id 1 with Thrift type code 12 (struct). It must match _Fields.RIDE and case 1 of the
   * read switch.
   */
  private static final org.apache.thrift.protocol.c RIDE_FIELD_DESC = new org.apache.thrift.protocol.c("ride", (byte)12, (short)1);

  /**
   * Factories keyed by scheme class. a0 and i0 fail with NullPointerException if the protocol's
   * a() returns a class not in this map.
   */
  private static final Map<Class<? extends a>, org.apache.thrift.i.b> schemes = new HashMap<Class<? extends a>, org.apache.thrift.i.b>();
  static {
    schemes.put(org.apache.thrift.i.c.class, new MVDriverCreateOrUpdateRideResponseStandardSchemeFactory());
    schemes.put(org.apache.thrift.i.d_2.class, new MVDriverCreateOrUpdateRideResponseTupleSchemeFactory());
  }

  /**
   * The created or updated ride
   */
  public MVDriverRideWithPassengers ride;

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.g_2 {
    /**
     * The created or updated ride
     */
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

  public static final Map<MVDriverCreateOrUpdateRideResponse._Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 3 = default
    Map<MVDriverCreateOrUpdateRideResponse._Fields, FieldMetaData> tmpMap = new EnumMap<MVDriverCreateOrUpdateRideResponse._Fields, FieldMetaData>(MVDriverCreateOrUpdateRideResponse._Fields.class);
    // ride is recorded with requirement 3, but its presence is still null-based. A null ride is
    // left out of the encoding and passes validate().
    tmpMap.put(MVDriverCreateOrUpdateRideResponse._Fields.RIDE, new FieldMetaData("ride", (byte)3, 
        new StructMetaData((byte)12, MVDriverRideWithPassengers.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.b(MVDriverCreateOrUpdateRideResponse.class, metaDataMap);
  }

  /**
   * The created or updated ride
   */
  public MVDriverRideWithPassengers getRide() {
    return this.ride;
  }

  /** Returns true if field ride is set (has been assigned a value) and false otherwise */
  public boolean isSetRide() {
    return this.ride != null;
  }

  /**
   * Passing true has no effect; ride is present exactly when non-null.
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
    if (that instanceof MVDriverCreateOrUpdateRideResponse)
      return this.isEqualTo((MVDriverCreateOrUpdateRideResponse)that);
    return false;
  }

  /**
   * ride is compared with deepEquals on MVDriverRideWithPassengers, and two responses with no ride
   * are equal.
   */
  public boolean isEqualTo(MVDriverCreateOrUpdateRideResponse that) {
    if (that == null)
      return false;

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
    i.a.a.a.a.a builder = new i.a.a.a.a.a();

    boolean present_ride = true && (isSetRide());
    builder.i(present_ride);
    if (present_ride)
      builder.g(ride);

    return builder.s();
  }

  @Override
  public int compareTo(MVDriverCreateOrUpdateRideResponse other) {
    // Different classes are ordered by class name. Within this class, an unset ride sorts before a
    // set one. A null other throws NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetRide()).compareTo(other.isSetRide());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRide()) {
      lastComparison = org.apache.thrift.c.e(this.ride, other.ride);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void a0(f_2 iprot) throws TException {
    schemes.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void i0(f_2 oprot) throws TException {
    schemes.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    // ride is always printed, as "null" when unset.
    StringBuilder sb = new StringBuilder("MVDriverCreateOrUpdateRideResponse(");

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
   * Checks the nested ride only when present; a response without a ride passes.
   */
  public void validate() {
    if (ride != null) {
      ride.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      i0(new org.apache.thrift.protocol.b(new org.apache.thrift.transport.a(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * This class has no isset bitfield, so nothing is reset before reading. ride's presence follows
   * from whether the read assigns it.
   */
  private void readObject(ObjectInputStream in) throws IOException {
    try {
      a0(new org.apache.thrift.protocol.b(new org.apache.thrift.transport.a(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class MVDriverCreateOrUpdateRideResponseStandardSchemeFactory implements org.apache.thrift.i.b {
    @Override
    public MVDriverCreateOrUpdateRideResponseStandardScheme a() {
      return new MVDriverCreateOrUpdateRideResponseStandardScheme();
    }
  }

  private static class MVDriverCreateOrUpdateRideResponseStandardScheme extends org.apache.thrift.i.c<MVDriverCreateOrUpdateRideResponse> {

    @Override
    public void b(f_2 iprot, MVDriverCreateOrUpdateRideResponse struct) throws TException {
      org.apache.thrift.protocol.c schemeField;
      iprot.r();
      while (true)
      {
        schemeField = iprot.f();
        // field type 0 marks the end of the struct
        if (schemeField.b == 0) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // RIDE
            if (schemeField.b == 12) {
              struct.ride = new MVDriverRideWithPassengers();
              struct.ride.a0(iprot);
              struct.setRideIsSet(true);
            } else { 
              g_2.a(iprot, schemeField.b);
            }
            break;
          default:
            g_2.a(iprot, schemeField.b);
        }
        iprot.g();
      }
      iprot.s();
      struct.validate();
    }

    @Override
    public void a(f_2 oprot, MVDriverCreateOrUpdateRideResponse struct) throws TException {
      // Validation comes before the first write, so if it throws, nothing is emitted.
      struct.validate();

      oprot.J(STRUCT_DESC);
      if (struct.ride != null) {
        oprot.y(RIDE_FIELD_DESC);
        struct.ride.i0(oprot);
        oprot.z();
      }
      oprot.A();
      oprot.K();
    }

  }

  private static class MVDriverCreateOrUpdateRideResponseTupleSchemeFactory implements org.apache.thrift.i.b {
    @Override
    public MVDriverCreateOrUpdateRideResponseTupleScheme a() {
      return new MVDriverCreateOrUpdateRideResponseTupleScheme();
    }
  }

  private static class MVDriverCreateOrUpdateRideResponseTupleScheme extends org.apache.thrift.i.d_2<MVDriverCreateOrUpdateRideResponse> {

    @Override
    public void a(f_2 prot, MVDriverCreateOrUpdateRideResponse struct) throws TException {
      j_2 oprot = (j_2) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRide()) {
        optionals.set(0);
      }
      oprot.i0(optionals, 1);
      if (struct.isSetRide()) {
        struct.ride.i0(oprot);
      }
    }

    @Override
    public void b(f_2 prot, MVDriverCreateOrUpdateRideResponse struct) throws TException {
      j_2 iprot = (j_2) prot;
      // Reads the same 1-bit width the writer used. No validate() runs after a tuple read.
      BitSet incoming = iprot.g0(1);
      if (incoming.get(0)) {
        struct.ride = new MVDriverRideWithPassengers();
        struct.ride.a0(iprot);
        struct.setRideIsSet(true);
      }
    }
  }

}
