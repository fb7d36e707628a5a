/*
 * Carries three independent boolean flags as an Apache Thrift struct, with one bit per flag in a
 * shared byte that records whether that flag has been assigned. The read and write methods look up
 * a scheme by the protocol's scheme class. The standard scheme tags each field with its id and
 * ends the struct with a STOP marker. The tuple scheme writes a three-bit presence mask followed
 * by only the flags that are set. Java serialization reuses the standard path over the compact
 * protocol. The isset byte is reset first, so the bits set during decoding are the only ones that
 * remain.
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
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.transport.TTransportException;

public class MVDriverRidesRequest implements TBase<MVDriverRidesRequest, MVDriverRidesRequest._Fields>, Serializable, Cloneable, Comparable<MVDriverRidesRequest> {
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverRidesRequest");

  /**
   * The ids 1 to 3 here must match the ids in _Fields and the case labels in the standard scheme's
   * read switch, because that switch decodes fields by id alone.
   */
  private static final org.apache.thrift.protocol.TField INCLUDE_FUTURE_RIDES_FIELD_DESC = new org.apache.thrift.protocol.TField("includeFutureRides", org.apache.thrift.protocol.TType.BOOL, (short)1);
  private static final org.apache.thrift.protocol.TField INCLUDE_ACTIVE_RIDES_FIELD_DESC = new org.apache.thrift.protocol.TField("includeActiveRides", org.apache.thrift.protocol.TType.BOOL, (short)2);
  private static final org.apache.thrift.protocol.TField INCLUDE_HISTORICAL_RIDES_FIELD_DESC = new org.apache.thrift.protocol.TField("includeHistoricalRides", org.apache.thrift.protocol.TType.BOOL, (short)3);

  /**
   * Only the standard and tuple scheme classes are registered, and read and write fetch their
   * scheme from this map using the protocol's getScheme().
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new DriverRidesRequestStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new DriverRidesRequestTupleSchemeFactory());
  }

  /**
   * Assigning these public fields directly leaves their isset bits alone. For example, new
   * MVDriverRidesRequest() followed by includeFutureRides = true still has isSetFutureRides()
   * false. The tuple scheme then writes an empty mask, and the reader gets false.
   */
  public boolean includeFutureRides;
  public boolean includeActiveRides;
  public boolean includeHistoricalRides;

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    INCLUDE_FUTURE_RIDES((short)1, "includeFutureRides"),
    INCLUDE_ACTIVE_RIDES((short)2, "includeActiveRides"),
    INCLUDE_HISTORICAL_RIDES((short)3, "includeHistoricalRides");

    private static final Map<String, _Fields> BY_NAME = new HashMap<String, _Fields>();

    static {
      // Fills the name lookup from each constant's wire name, so findByName("includeActiveRides")
      // returns INCLUDE_ACTIVE_RIDES and an unknown name returns null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // INCLUDE_FUTURE_RIDES
          return INCLUDE_FUTURE_RIDES;
        case 2: // INCLUDE_ACTIVE_RIDES
          return INCLUDE_ACTIVE_RIDES;
        case 3: // INCLUDE_HISTORICAL_RIDES
          return INCLUDE_HISTORICAL_RIDES;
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
      // Turns the null from findByThriftId into an exception, so id 4 fails here instead of
      // returning null.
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
  private static final int __INCLUDEFUTURERIDES_ISSET_ID = 0;
  private static final int __INCLUDEACTIVERIDES_ISSET_ID = 1;
  private static final int __INCLUDEHISTORICALRIDES_ISSET_ID = 2;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
  static {
    // The EnumMap keeps the metadata in enum order. It is wrapped as unmodifiable and then
    // registered with Thrift's global struct-metadata registry under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.INCLUDE_FUTURE_RIDES, new FieldMetaData("includeFutureRides", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.INCLUDE_ACTIVE_RIDES, new FieldMetaData("includeActiveRides", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.INCLUDE_HISTORICAL_RIDES, new FieldMetaData("includeHistoricalRides", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverRidesRequest.class, META_DATA_MAP);
  }

  /**
   * Leaves all three flags false with no isset bits, so a tuple write of this instance sends an
   * empty mask and no values.
   */
  public MVDriverRidesRequest() {
  }

  public MVDriverRidesRequest(
    boolean includeFutureRides,
    boolean includeActiveRides,
    boolean includeHistoricalRides)
  {
    this();
    this.includeFutureRides = includeFutureRides;
    // Each value is paired with its isset bit, so an instance built here has bitfield 7 and every
    // scheme writes all three flags.
    setFutureRidesIsSet(true);
    this.includeActiveRides = includeActiveRides;
    setActiveRidesIsSet(true);
    this.includeHistoricalRides = includeHistoricalRides;
    setHistoricalRidesIsSet(true);
  }

  /** Returns true if field includeFutureRides is set (has been assigned a value) and false otherwise */
  public boolean isSetFutureRides() {
    // Reads one bit of the shared byte. With bitfield 5 (binary 101), future and historical are
    // set and active is not.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __INCLUDEFUTURERIDES_ISSET_ID);
  }

  public void setFutureRidesIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __INCLUDEFUTURERIDES_ISSET_ID, value);
  }

  /** Returns true if field includeActiveRides is set (has been assigned a value) and false otherwise */
  public boolean isSetActiveRides() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __INCLUDEACTIVERIDES_ISSET_ID);
  }

  public void setActiveRidesIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __INCLUDEACTIVERIDES_ISSET_ID, value);
  }

  /** Returns true if field includeHistoricalRides is set (has been assigned a value) and false otherwise */
  public boolean isSetHistoricalRides() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __INCLUDEHISTORICALRIDES_ISSET_ID);
  }

  public void setHistoricalRidesIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __INCLUDEHISTORICALRIDES_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVDriverRidesRequest)
      return this.isEqualTo((MVDriverRidesRequest)that);
    return false;
  }

  /**
   * The presence flags are fixed at true, so the isset bits are never compared. Two instances with
   * the same three values are equal even if one was built by the default constructor and the other
   * by the three-argument one.
   */
  public boolean isEqualTo(MVDriverRidesRequest that) {
    if (that == null)
      return false;

    boolean this_present_includeFutureRides = true;
    boolean that_present_includeFutureRides = true;
    if (this_present_includeFutureRides || that_present_includeFutureRides) {
      if (!(this_present_includeFutureRides && that_present_includeFutureRides))
        return false;
      if (this.includeFutureRides != that.includeFutureRides)
        return false;
    }

    boolean this_present_includeActiveRides = true;
    boolean that_present_includeActiveRides = true;
    if (this_present_includeActiveRides || that_present_includeActiveRides) {
      if (!(this_present_includeActiveRides && that_present_includeActiveRides))
        return false;
      if (this.includeActiveRides != that.includeActiveRides)
        return false;
    }

    boolean this_present_includeHistoricalRides = true;
    boolean that_present_includeHistoricalRides = true;
    if (this_present_includeHistoricalRides || that_present_includeHistoricalRides) {
      if (!(this_present_includeHistoricalRides && that_present_includeHistoricalRides))
        return false;
      if (this.includeHistoricalRides != that.includeHistoricalRides)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    // The constant true stands for the always-present field, matching isEqualTo. The hash covers
    // only the three values, so instances that are equal hash the same.
    builder.append(true);
    builder.append(includeFutureRides);

    builder.append(true);
    builder.append(includeActiveRides);

    builder.append(true);
    builder.append(includeHistoricalRides);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVDriverRidesRequest other) {
    // When the runtime classes differ, order falls back to the class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unlike equality, ordering compares isset bits first. Boolean false sorts before true, so an
    // instance whose future flag is unset sorts before one where it is set, whatever the values
    // are.
    lastComparison = Boolean.valueOf(isSetFutureRides()).compareTo(other.isSetFutureRides());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFutureRides()) {
      // Values are compared only when both sides have the bit set, because the check above has
      // already returned if the bits differ. Here false sorts before true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.includeFutureRides, other.includeFutureRides);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetActiveRides()).compareTo(other.isSetActiveRides());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActiveRides()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.includeActiveRides, other.includeActiveRides);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHistoricalRides()).compareTo(other.isSetHistoricalRides());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHistoricalRides()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.includeHistoricalRides, other.includeHistoricalRides);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Decoding goes through whichever scheme matches the protocol. A TTupleProtocol gets the tuple
    // scheme, and the binary and compact protocols get the standard one.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all three values whether or not their isset bits are set, so an unset flag shows as
    // false.
    StringBuilder sb = new StringBuilder("MVDriverRidesRequest(");
    boolean first = true;

    sb.append("includeFutureRides:");
    sb.append(this.includeFutureRides);
    first = false;
    if (!first) sb.append(", ");
    sb.append("includeActiveRides:");
    sb.append(this.includeActiveRides);
    first = false;
    if (!first) sb.append(", ");
    sb.append("includeHistoricalRides:");
    sb.append(this.includeHistoricalRides);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks. The standard scheme calls it after every read and before every write, and
   * the tuple scheme does not call it.
   */
  public void validate() {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The compact protocol uses the standard scheme, so all three values are written whatever
      // their isset bits are.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // Java deserialization skips the constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      // Reading over the compact protocol sets an isset bit only for each flag found in the
      // stream. A flag that is absent stays false with its bit clear.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class DriverRidesRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public DriverRidesRequestStandardScheme getScheme() {
      return new DriverRidesRequestStandardScheme();
    }
  }

  private static class DriverRidesRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverRidesRequest> {

    @Override
    public void read(TProtocol iprot, MVDriverRidesRequest struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      // Loops until the STOP marker. A flag that is missing from the input keeps whatever value
      // and isset bit the target struct already had, because nothing is cleared before reading.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // INCLUDE_FUTURE_RIDES
            // A known id with an unexpected wire type is skipped, not rejected, so the field keeps
            // its prior value and bit.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.includeFutureRides = iprot.readBool();
              struct.setFutureRidesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INCLUDE_ACTIVE_RIDES
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.includeActiveRides = iprot.readBool();
              struct.setActiveRidesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // INCLUDE_HISTORICAL_RIDES
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.includeHistoricalRides = iprot.readBool();
              struct.setHistoricalRidesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids other than 1 to 3 are skipped, so input carrying extra fields still decodes.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverRidesRequest struct) throws TException {
      // The standard write ignores isset bits and always emits all three flags. A
      // default-constructed instance is written as three false values and reads back with all bits
      // set.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(INCLUDE_FUTURE_RIDES_FIELD_DESC);
      oprot.writeBool(struct.includeFutureRides);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(INCLUDE_ACTIVE_RIDES_FIELD_DESC);
      oprot.writeBool(struct.includeActiveRides);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(INCLUDE_HISTORICAL_RIDES_FIELD_DESC);
      oprot.writeBool(struct.includeHistoricalRides);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DriverRidesRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public DriverRidesRequestTupleScheme getScheme() {
      return new DriverRidesRequestTupleScheme();
    }
  }

  private static class DriverRidesRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverRidesRequest> {

    @Override
    public void write(TProtocol prot, MVDriverRidesRequest struct) throws TException {
      // This cast requires a TTupleProtocol. The map lookup in write sends only tuple-scheme
      // protocols here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i of the mask stands for field id i + 1. It mirrors the isset bits, so bitfield 6
      // gives mask bits 1 and 2.
      BitSet optionals = new BitSet();
      if (struct.isSetFutureRides()) {
        optionals.set(0);
      }
      if (struct.isSetActiveRides()) {
        optionals.set(1);
      }
      if (struct.isSetHistoricalRides()) {
        optionals.set(2);
      }
      // The mask is written three bits wide, and the values follow in id order. The reader must
      // use the same width and order, or the values land on the wrong flags.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetFutureRides()) {
        oprot.writeBool(struct.includeFutureRides);
      }
      if (struct.isSetActiveRides()) {
        oprot.writeBool(struct.includeActiveRides);
      }
      if (struct.isSetHistoricalRides()) {
        oprot.writeBool(struct.includeHistoricalRides);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverRidesRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same three-bit mask and then one boolean per set bit, in id order. With mask
      // 101, it reads two booleans, for future and historical.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.includeFutureRides = iprot.readBool();
        struct.setFutureRidesIsSet(true);
      }
      if (incoming.get(1)) {
        struct.includeActiveRides = iprot.readBool();
        struct.setActiveRidesIsSet(true);
      }
      if (incoming.get(2)) {
        struct.includeHistoricalRides = iprot.readBool();
        struct.setHistoricalRidesIsSet(true);
      }
    }
  }

  /**
   * Copies the isset byte directly, so the copy keeps the same presence state as the source. All
   * fields are primitives, so no further copying is needed.
   */
  public MVDriverRidesRequest(MVDriverRidesRequest other) {
    __isset_bitfield = other.__isset_bitfield;
    this.includeFutureRides = other.includeFutureRides;
    this.includeActiveRides = other.includeActiveRides;
    this.includeHistoricalRides = other.includeHistoricalRides;
  }

  public MVDriverRidesRequest deepCopy() {
    return new MVDriverRidesRequest(this);
  }

  /**
   * Clears each bit and resets each value to false, returning the instance to the
   * default-constructed state.
   */
  public void clear() {
    setFutureRidesIsSet(false);
    this.includeFutureRides = false;
    setActiveRidesIsSet(false);
    this.includeActiveRides = false;
    setHistoricalRidesIsSet(false);
    this.includeHistoricalRides = false;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for an id outside 1 to 3, as findByThriftId does.
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case INCLUDE_FUTURE_RIDES: return isSetFutureRides();
    case INCLUDE_ACTIVE_RIDES: return isSetActiveRides();
    case INCLUDE_HISTORICAL_RIDES: return isSetHistoricalRides();
    }
    // This throw is reached only by a _Fields constant that has no case above, such as one added
    // later without a matching case.
    throw new IllegalStateException();
  }

  /**
   * Returns each value boxed as a Boolean, whether or not its isset bit is set.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case INCLUDE_FUTURE_RIDES: return this.includeFutureRides;
    case INCLUDE_ACTIVE_RIDES: return this.includeActiveRides;
    case INCLUDE_HISTORICAL_RIDES: return this.includeHistoricalRides;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case INCLUDE_FUTURE_RIDES:
      // The value must be a Boolean, or the cast throws ClassCastException. A null value clears
      // the isset bit but keeps the old stored value, so setting null after true leaves
      // includeFutureRides true with isSetFutureRides() false.
      if (value != null) this.includeFutureRides = (Boolean) value;
      setFutureRidesIsSet(value != null);
      break;
    case INCLUDE_ACTIVE_RIDES:
      if (value != null) this.includeActiveRides = (Boolean) value;
      setActiveRidesIsSet(value != null);
      break;
    case INCLUDE_HISTORICAL_RIDES:
      if (value != null) this.includeHistoricalRides = (Boolean) value;
      setHistoricalRidesIsSet(value != null);
      break;
    }
  }
}
