/*
 * Holds one optional field, a ride confirmation status, and converts it to and from Thrift
 * protocols. Calls to read and write look up a scheme in a static map, keyed by the scheme class
 * the protocol reports. The standard scheme writes a tagged field with id 1 as an I32. The tuple
 * scheme writes a one-bit presence set followed by the bare I32. Java serialization is routed
 * through the compact protocol. The field counts as set exactly when it is non-null, and equals,
 * hashCode and compareTo all follow that rule.
 */
package com.telmezo.cytadex.protocol.carpool;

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

public class MVUpdateRideConfirmationStatusRequest implements TBase<MVUpdateRideConfirmationStatusRequest, MVUpdateRideConfirmationStatusRequest._Fields>, java.io.Serializable, Cloneable, Comparable<MVUpdateRideConfirmationStatusRequest> {
  /**
   * Struct descriptor that the standard scheme passes to writeStructBegin before any field.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVUpdateRideConfirmationStatusRequest");

  /**
   * Field descriptor with type byte 8 (I32) and id 1; the standard reader checks the same id and
   * type before accepting a value.
   */
  private static final org.apache.thrift.protocol.TField RIDE_CONFIRMATION_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("rideConfirmationStatus", (byte)8, (short)1);

  /**
   * Filled once in the static block below; read and write index it with the protocol's getScheme()
   * class, so only standard and tuple schemes are served.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new RideConfirmationStatusRequestStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new RideConfirmationStatusRequestTupleSchemeFactory());
  }

  /**
   * No separate isset bit exists for this field, because null itself means "not set".
   */
  public MVRideConfirmationStatus rideConfirmationStatus;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RIDE_CONFIRMATION_STATUS((short)1, "rideConfirmationStatus");

    /**
     * Name lookup table, built by iterating every constant in the static block so findByName needs
     * no switch.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches thriftId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only id 1 is known; any other id, including ids from a newer struct definition, yields
      // null.
      switch(fieldId) {
        case 1: // RIDE_CONFIRMATION_STATUS
          return RIDE_CONFIRMATION_STATUS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches thriftId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For id 7, findByThriftId returns null, so this throws IllegalArgumentException with "Field
      // 7 doesn't exist!".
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

  /**
   * Unmodifiable after the static block, and also registered globally by struct class through
   * FieldMetaData.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RIDE_CONFIRMATION_STATUS, new FieldMetaData("rideConfirmationStatus", (byte)3, 
        new EnumMetaData((byte)16, MVRideConfirmationStatus.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVUpdateRideConfirmationStatusRequest.class, metaDataMap);
  }

  /**
   * Returns this so setters can be chained; passing null leaves the field unset.
   */
  public MVUpdateRideConfirmationStatusRequest setRideConfirmationStatus(MVRideConfirmationStatus rideConfirmationStatus) {
    this.rideConfirmationStatus = rideConfirmationStatus;
    return this;
  }

  /** Returns true if field rideConfirmationStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetRideConfirmationStatus() {
    return this.rideConfirmationStatus != null;
  }

  /**
   * Only false has an effect (it nulls the field), since presence is derived from nullness and
   * true cannot invent a value.
   */
  public void setRideConfirmationStatusIsSet(boolean value) {
    if (!value) {
      this.rideConfirmationStatus = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVUpdateRideConfirmationStatusRequest)
      return this.equals((MVUpdateRideConfirmationStatusRequest)that);
    return false;
  }

  /**
   * Two unset fields are equal, a set field never equals an unset one, and two set fields defer to
   * the status's own equals.
   */
  public boolean equals(MVUpdateRideConfirmationStatusRequest that) {
    if (that == null)
      return false;

    boolean this_present_rideConfirmationStatus = true && this.isSetRideConfirmationStatus();
    boolean that_present_rideConfirmationStatus = true && that.isSetRideConfirmationStatus();
    if (this_present_rideConfirmationStatus || that_present_rideConfirmationStatus) {
      if (!(this_present_rideConfirmationStatus && that_present_rideConfirmationStatus))
        return false;
      if (!this.rideConfirmationStatus.equals(that.rideConfirmationStatus))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Appends the presence flag and then, only if set, the numeric value, so objects equal under
    // equals get the same hash.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_rideConfirmationStatus = true && (isSetRideConfirmationStatus());
    builder.append(present_rideConfirmationStatus);
    if (present_rideConfirmationStatus)
      builder.append(rideConfirmationStatus.getValue());

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVUpdateRideConfirmationStatusRequest other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering places an unset field (false) before a set one (true).
    lastComparison = Boolean.valueOf(isSetRideConfirmationStatus()).compareTo(other.isSetRideConfirmationStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideConfirmationStatus()) {
      // Reached only when both are set, because the presence comparison above has already returned
      // otherwise.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rideConfirmationStatus, other.rideConfirmationStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct from the given protocol.
  @Override
  public void read(TProtocol iprot) throws TException {
    // Each call gets a fresh scheme object from the factory; the map lookup depends on the
    // protocol's reported scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct to the given protocol.
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVUpdateRideConfirmationStatusRequest(");

    sb.append("rideConfirmationStatus:");
    if (this.rideConfirmationStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.rideConfirmationStatus);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called after every read and before every write by both standard scheme methods; with no
   * required fields it checks nothing.
   */
  public void validate() {
    // no required fields to check
  }

  /**
   * Java serialization writes the Thrift compact encoding straight into the object stream,
   * wrapping any TException in IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject, so a stream produced by writeObject is decoded here with the same compact
   * protocol.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class RideConfirmationStatusRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public RideConfirmationStatusRequestStandardScheme getScheme() {
      return new RideConfirmationStatusRequestStandardScheme();
    }
  }

  private static class RideConfirmationStatusRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVUpdateRideConfirmationStatusRequest> {

    @Override
    public void read(TProtocol iprot, MVUpdateRideConfirmationStatusRequest struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A field header of type STOP ends the struct; the loop has no other exit.
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // RIDE_CONFIRMATION_STATUS
            // A field with id 1 but the wrong wire type is skipped rather than rejected, leaving
            // the current value untouched.
            if (schemeField.type == 8) { // I32
              // Whatever findByValue returns for the integer is stored; the following isSet call
              // changes nothing because it is passed true.
              struct.rideConfirmationStatus = MVRideConfirmationStatus.findByValue(iprot.readI32());
              struct.setRideConfirmationStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unrecognized ids are skipped by their wire type, so input carrying extra fields
            // still reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // The struct is not cleared before reading, so an absent field keeps any value the object
      // already held.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVUpdateRideConfirmationStatusRequest struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null status is omitted entirely rather than written as a placeholder, which readers then
      // treat as unset.
      if (struct.rideConfirmationStatus != null) {
        oprot.writeFieldBegin(RIDE_CONFIRMATION_STATUS_FIELD_DESC);
        oprot.writeI32(struct.rideConfirmationStatus.getValue());
        oprot.writeFieldEnd();
      }
      // The stop marker is required; the standard reader loops until it sees it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RideConfirmationStatusRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public RideConfirmationStatusRequestTupleScheme getScheme() {
      return new RideConfirmationStatusRequestTupleScheme();
    }
  }

  private static class RideConfirmationStatusRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVUpdateRideConfirmationStatusRequest> {

    @Override
    public void write(TProtocol prot, MVUpdateRideConfirmationStatusRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records presence; the tuple format has no field ids, so reader and writer must agree
      // on this order.
      BitSet optionals = new BitSet();
      if (struct.isSetRideConfirmationStatus()) {
        optionals.set(0);
      }
      // Writes a bitset one bit wide, matching readBitSet(1) on the reading side.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRideConfirmationStatus()) {
        oprot.writeI32(struct.rideConfirmationStatus.getValue());
      }
    }

    @Override
    public void read(TProtocol prot, MVUpdateRideConfirmationStatusRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read exactly as many bits as the writer wrote, before any value, or later bytes would
      // be misaligned.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.rideConfirmationStatus = MVRideConfirmationStatus.findByValue(iprot.readI32());
        struct.setRideConfirmationStatusIsSet(true);
      }
    }
  }

  public MVUpdateRideConfirmationStatusRequest() {
  }

  /**
   * Copies the status reference as is; null in the source stays null.
   */
  public MVUpdateRideConfirmationStatusRequest(MVUpdateRideConfirmationStatusRequest other) {
    this.rideConfirmationStatus = other.rideConfirmationStatus;
  }

  /**
   * Delegates to the copy constructor, so it copies no more deeply than that constructor does.
   */
  public MVUpdateRideConfirmationStatusRequest deepCopy() {
    return new MVUpdateRideConfirmationStatusRequest(this);
  }

  /**
   * Returns the object to the unset state, the same state the no-argument constructor gives.
   */
  public void clear() {
    this.rideConfirmationStatus = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * A constant not covered by the switch falls through to IllegalStateException.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE_CONFIRMATION_STATUS: return isSetRideConfirmationStatus();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE_CONFIRMATION_STATUS: return this.rideConfirmationStatus;
    }
    throw new IllegalStateException();
  }

  /**
   * The value is cast without a check, so a wrong type throws ClassCastException, and null clears
   * the field.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE_CONFIRMATION_STATUS: this.rideConfirmationStatus = (MVRideConfirmationStatus) value; break;
    }
  }
}
