/*
 * Holds one driver's view of a future ride and moves it over Thrift. It carries a nested ride, a
 * list of passenger invitation states, cancel and confirm flags, and a price range. read and write
 * pick a scheme object by the protocol's scheme class. The standard scheme tags each field with
 * its id and type, so unknown or mistyped fields are skipped; the tuple scheme sends a five-bit
 * presence mask and then only the present values, in fixed order. Object fields count as set when
 * non-null, while the two booleans keep their set state in a shared flag byte that the copy
 * constructor, clear, setFieldValue and both readers update with the values.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Ride details for driver
 * 
 */
public class MVDriverFutureRide implements TBase<MVDriverFutureRide, MVDriverFutureRide._Fields>, Serializable, Cloneable, Comparable<MVDriverFutureRide> {
  /**
   * Struct name passed to writeStructBegin by the standard writer only; the tuple scheme writes no
   * struct header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverFutureRide");

  // field type codes: 2 = bool, 12 = struct, 15 = list
  private static final TField RIDE_FIELD_DESC = new TField("ride", (byte) 12, (short)1);
  /**
   * Field id 2 is a list; the element type (struct) and count go separately into the TList header
   * the standard writer emits.
   */
  private static final TField PASSENGERS_FIELD_DESC = new TField("passengers", (byte) 15, (short)2);
  private static final TField IS_CANCELED_FIELD_DESC = new TField("isCanceled", (byte) 2, (short)3);
  private static final TField IS_CONFIRMED_FIELD_DESC = new TField("isConfirmed", (byte) 2, (short)4);
  private static final TField PRICE_RANGE_FIELD_DESC = new TField("priceRange", (byte) 12, (short)5);

  /**
   * Maps a scheme class to the factory that builds its reader/writer; filled in the static block
   * below and consulted on every read and write with the protocol's getScheme() key.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * ride details
   * 
   */
  public MVRide ride;
  /**
   * trip passengers and their invitation state
   * 
   */
  public List<MVPassengerInvitationState> passengers;
  /**
   * ride is canceled
   * 
   */
  public boolean isCanceled;
  /**
   * ride was confirmed
   * 
   */
  public boolean isConfirmed;
  /**
   * price range
   * 
   */
  public MVPriceRange priceRange;

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * ride details
     * 
     */
    RIDE((short)1, "ride"),
    /**
     * trip passengers and their invitation state
     * 
     */
    PASSENGERS((short)2, "passengers"),
    /**
     * ride is canceled
     * 
     */
    IS_CANCELED((short)3, "isCanceled"),
    /**
     * ride was confirmed
     * 
     */
    IS_CONFIRMED((short)4, "isConfirmed"),
    /**
     * price range
     * 
     */
    PRICE_RANGE((short)5, "priceRange");

    /**
     * Name-to-constant index behind findByName, filled once when the enum is initialized from each
     * constant's field name.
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
      // Any id outside 1..5 gives null, which fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // RIDE
          return RIDE;
        case 2: // PASSENGERS
          return PASSENGERS;
        case 3: // IS_CANCELED
          return IS_CANCELED;
        case 4: // IS_CONFIRMED
          return IS_CONFIRMED;
        case 5: // PRICE_RANGE
          return PRICE_RANGE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an exception naming the id, e.g. id 6 gives
      // IllegalArgumentException "Field 6 doesn't exist!".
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
  private static final int __ISCANCELED_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield: bit 0 records isCanceled and bit 1 isConfirmed; the object
   * fields need no bit because null means unset.
   */
  private static final int __ISCONFIRMED_ISSET_ID = 1;
  /**
   * Set flags for the two primitive booleans, which can't be null; starts at 0 so both read as
   * unset on a fresh instance.
   */
  private byte __isset_bitfield = 0;
  /**
   * Per-field name, requirement and type descriptors, made read-only and registered under this
   * class in the static block.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Both schemes are registered during class initialization, so they exist before any read or
    // write looks them up.
    schemes.put(StandardScheme.class, new MVDriverFutureRideStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVDriverFutureRideTupleSchemeFactory());
    // requirement type 3 is the default requirement
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Each entry pairs a field with its wire type: struct for ride and priceRange, list of struct
    // for passengers, bool for the two flags, matching the field descriptors above.
    tmpMap.put(_Fields.RIDE, new FieldMetaData("ride", (byte) 3, 
        new StructMetaData((byte) 12, MVRide.class)));
    tmpMap.put(_Fields.PASSENGERS, new FieldMetaData("passengers", (byte) 3, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, MVPassengerInvitationState.class))));
    tmpMap.put(_Fields.IS_CANCELED, new FieldMetaData("isCanceled", (byte) 3, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.IS_CONFIRMED, new FieldMetaData("isConfirmed", (byte) 3, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.PRICE_RANGE, new FieldMetaData("priceRange", (byte) 3, 
        new StructMetaData((byte) 12, MVPriceRange.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map so FieldMetaData.getStructMetaDataMap can return it for this class.
    FieldMetaData.addStructMetaDataMap(MVDriverFutureRide.class, metaDataMap);
  }

  /**
   * ride details
   * 
   */
  public MVRide getRide() {
    return this.ride;
  }

  /** Returns true if field ride is set (has been assigned a value) and false otherwise */
  public boolean isSetRide() {
    return this.ride != null;
  }

  /**
   * Passing false nulls ride; passing true does nothing, since ride counts as set only while it is
   * non-null.
   */
  public void setRideIsSet(boolean value) {
    if (!value) {
      this.ride = null;
    }
  }

  /**
   * trip passengers and their invitation state
   * 
   */
  public List<MVPassengerInvitationState> getPassengers() {
    return this.passengers;
  }

  /** Returns true if field passengers is set (has been assigned a value) and false otherwise */
  public boolean isSetPassengers() {
    return this.passengers != null;
  }

  /**
   * Same rule as setRideIsSet: only false has an effect, by nulling passengers.
   */
  public void setPassengersIsSet(boolean value) {
    if (!value) {
      this.passengers = null;
    }
  }

  /** Returns true if field isCanceled is set (has been assigned a value) and false otherwise */
  public boolean isSetIsCanceled() {
    // Reads bit 0 of the shared flag byte; assigning the public isCanceled field directly leaves
    // this bit unchanged.
    return EncodingUtils.testBit(__isset_bitfield, __ISCANCELED_ISSET_ID);
  }

  public void setIsCanceledIsSet(boolean value) {
    // Sets or clears bit 0 only and leaves the isConfirmed bit alone, e.g. flags 0b10 with value
    // true become 0b11.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISCANCELED_ISSET_ID, value);
  }

  /** Returns true if field isConfirmed is set (has been assigned a value) and false otherwise */
  public boolean isSetIsConfirmed() {
    return EncodingUtils.testBit(__isset_bitfield, __ISCONFIRMED_ISSET_ID);
  }

  public void setIsConfirmedIsSet(boolean value) {
    // Bit 1 counterpart of setIsCanceledIsSet; bit 0 is untouched.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISCONFIRMED_ISSET_ID, value);
  }

  /**
   * price range
   * 
   */
  public MVPriceRange getPriceRange() {
    return this.priceRange;
  }

  /** Returns true if field priceRange is set (has been assigned a value) and false otherwise */
  public boolean isSetPriceRange() {
    return this.priceRange != null;
  }

  /**
   * Only false has an effect, by nulling priceRange.
   */
  public void setPriceRangeIsSet(boolean value) {
    if (!value) {
      this.priceRange = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Anything that is not an MVDriverFutureRide is unequal; instances go to the typed overload.
    if (that instanceof MVDriverFutureRide)
      return this.equals((MVDriverFutureRide)that);
    return false;
  }

  /**
   * A nullable field must be null on both sides or equal on both; any mismatch returns false at
   * once.
   */
  public boolean equals(MVDriverFutureRide that) {
    if (that == null)
      return false;

    boolean this_present_ride = true && this.isSetRide();
    boolean that_present_ride = true && that.isSetRide();
    if (this_present_ride || that_present_ride) {
      if (!(this_present_ride && that_present_ride))
        return false;
      if (!this.ride.equals(that.ride))
        return false;
    }

    boolean this_present_passengers = true && this.isSetPassengers();
    boolean that_present_passengers = true && that.isSetPassengers();
    if (this_present_passengers || that_present_passengers) {
      if (!(this_present_passengers && that_present_passengers))
        return false;
      // List equality compares elements in order, each with MVPassengerInvitationState's equals.
      if (!this.passengers.equals(that.passengers))
        return false;
    }

    // The booleans count as always present, so only their values decide and the set bits play no
    // part in equality.
    boolean this_present_isCanceled = true;
    boolean that_present_isCanceled = true;
    if (this_present_isCanceled || that_present_isCanceled) {
      if (!(this_present_isCanceled && that_present_isCanceled))
        return false;
      if (this.isCanceled != that.isCanceled)
        return false;
    }

    boolean this_present_isConfirmed = true;
    boolean that_present_isConfirmed = true;
    if (this_present_isConfirmed || that_present_isConfirmed) {
      if (!(this_present_isConfirmed && that_present_isConfirmed))
        return false;
      if (this.isConfirmed != that.isConfirmed)
        return false;
    }

    boolean this_present_priceRange = true && this.isSetPriceRange();
    boolean that_present_priceRange = true && that.isSetPriceRange();
    if (this_present_priceRange || that_present_priceRange) {
      if (!(this_present_priceRange && that_present_priceRange))
        return false;
      if (!this.priceRange.equals(that.priceRange))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each field's presence flag and then its value in the same order and with the same
    // presence rules as equals, so equal objects hash alike.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_ride = true && (isSetRide());
    builder.append(present_ride);
    if (present_ride)
      builder.append(ride);

    boolean present_passengers = true && (isSetPassengers());
    builder.append(present_passengers);
    if (present_passengers)
      builder.append(passengers);

    boolean present_isCanceled = true;
    builder.append(present_isCanceled);
    if (present_isCanceled)
      builder.append(isCanceled);

    boolean present_isConfirmed = true;
    builder.append(present_isConfirmed);
    if (present_isConfirmed)
      builder.append(isConfirmed);

    boolean present_priceRange = true && (isSetPriceRange());
    builder.append(present_priceRange);
    if (present_priceRange)
      builder.append(priceRange);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVDriverFutureRide other) {
    // Objects of different runtime classes order by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field compares set-ness first, unset before set since Boolean false orders before true;
    // values are compared only when both are set, and the first non-zero result wins.
    lastComparison = Boolean.valueOf(isSetRide()).compareTo(other.isSetRide());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRide()) {
      lastComparison = TBaseHelper.compareTo(this.ride, other.ride);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPassengers()).compareTo(other.isSetPassengers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengers()) {
      lastComparison = TBaseHelper.compareTo(this.passengers, other.passengers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, the booleans are ordered by their set bits first, so the flag byte affects
    // ordering.
    lastComparison = Boolean.valueOf(isSetIsCanceled()).compareTo(other.isSetIsCanceled());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsCanceled()) {
      lastComparison = TBaseHelper.compareTo(this.isCanceled, other.isCanceled);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsConfirmed()).compareTo(other.isSetIsConfirmed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsConfirmed()) {
      lastComparison = TBaseHelper.compareTo(this.isConfirmed, other.isConfirmed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPriceRange()).compareTo(other.isSetPriceRange());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPriceRange()) {
      lastComparison = TBaseHelper.compareTo(this.priceRange, other.priceRange);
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
    // Missing objects print as null; booleans print their value whether or not they are set, e.g.
    // MVDriverFutureRide(ride:null, passengers:[], isCanceled:false, isConfirmed:true,
    // priceRange:null).
    StringBuilder sb = new StringBuilder("MVDriverFutureRide(");

    sb.append("ride:");
    if (this.ride == null) {
      sb.append("null");
    } else {
      sb.append(this.ride);
    }
    sb.append(", ");
    sb.append("passengers:");
    if (this.passengers == null) {
      sb.append("null");
    } else {
      sb.append(this.passengers);
    }
    sb.append(", ");
    sb.append("isCanceled:");
    sb.append(this.isCanceled);
    sb.append(", ");
    sb.append("isConfirmed:");
    sb.append(this.isConfirmed);
    sb.append(", ");
    sb.append("priceRange:");
    if (this.priceRange == null) {
      sb.append("null");
    } else {
      sb.append(this.priceRange);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only nested structs are checked, each through its own validate; null fields and the booleans
   * pass, as every field has the default requirement.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (ride != null) {
      ride.validate();
    }
    if (priceRange != null) {
      priceRange.validate();
    }
  }

  /**
   * Java serialization writes the struct in Thrift compact form onto the object stream and wraps
   * any TException in the IOException this hook may throw.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote, so both hooks must keep using the compact protocol.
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

  /**
   * Returns a new standard scheme instance on each lookup.
   */
  private static class MVDriverFutureRideStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVDriverFutureRideStandardScheme getScheme() {
      return new MVDriverFutureRideStandardScheme();
    }
  }

  private static class MVDriverFutureRideStandardScheme extends StandardScheme<MVDriverFutureRide> {

    /**
     * Loops over tagged fields until the stop marker; a known id with an unexpected type is
     * skipped and leaves that member as it was, and unknown ids are skipped as well.
     */
    @Override
    public void read(TProtocol iprot, MVDriverFutureRide struct) throws TException {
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
          case 1: // RIDE
            if (schemeField.type == 12) {
              struct.ride = new MVRide();
              struct.ride.read(iprot);
              struct.setRideIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PASSENGERS
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // Presizes the list from the declared count and reads exactly that many elements;
                // any earlier list on the struct is replaced, not appended to.
                struct.passengers = new ArrayList<MVPassengerInvitationState>(list.size);
                MVPassengerInvitationState element;
                for (int index = 0; index < list.size; ++index)
                {
                  element = new MVPassengerInvitationState();
                  element.read(iprot);
                  struct.passengers.add(element);
                }
                iprot.readListEnd();
              }
              // Has no effect with true; passengers already counts as set because it is now
              // non-null.
              struct.setPassengersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_CANCELED
            if (schemeField.type == 2) {
              // Both the value and bit 0 are updated, so isSetIsCanceled reports the flag as
              // received.
              struct.isCanceled = iprot.readBool();
              struct.setIsCanceledIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // IS_CONFIRMED
            if (schemeField.type == 2) {
              struct.isConfirmed = iprot.readBool();
              struct.setIsConfirmedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PRICE_RANGE
            if (schemeField.type == 12) {
              struct.priceRange = new MVPriceRange();
              struct.priceRange.read(iprot);
              struct.setPriceRangeIsSet(true);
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

      // Nested structs are validated only after the whole struct, stop marker included, has been
      // consumed.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVDriverFutureRide struct) throws TException {
      // Validation runs before writeStructBegin, so an exception from it means nothing for this
      // struct has been written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null object fields are left out of the output; a reader then leaves those members as they
      // were.
      if (struct.ride != null) {
        oprot.writeFieldBegin(RIDE_FIELD_DESC);
        struct.ride.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.passengers != null) {
        oprot.writeFieldBegin(PASSENGERS_FIELD_DESC);
        {
          // The header records element type struct and the count, which the reader uses to presize
          // and loop.
          oprot.writeListBegin(new TList((byte) 12, struct.passengers.size()));
          for (MVPassengerInvitationState element : struct.passengers)
          {
            element.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The two booleans are written on every call regardless of their set bits, so a standard
      // reader always receives both and marks both set.
      oprot.writeFieldBegin(IS_CANCELED_FIELD_DESC);
      oprot.writeBool(struct.isCanceled);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_CONFIRMED_FIELD_DESC);
      oprot.writeBool(struct.isConfirmed);
      oprot.writeFieldEnd();
      if (struct.priceRange != null) {
        oprot.writeFieldBegin(PRICE_RANGE_FIELD_DESC);
        struct.priceRange.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop field is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme instance on each lookup.
   */
  private static class MVDriverFutureRideTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVDriverFutureRideTupleScheme getScheme() {
      return new MVDriverFutureRideTupleScheme();
    }
  }

  /**
   * Tuple encoding carries no field ids or types, so reader and writer must agree on bit order and
   * field order; prot must be a TTupleProtocol or the cast throws ClassCastException.
   */
  private static class MVDriverFutureRideTupleScheme extends TupleScheme<MVDriverFutureRide> {

    @Override
    public void write(TProtocol prot, MVDriverFutureRide struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the field with id i+1 as present, e.g. only ride and isConfirmed set gives
      // bits 0 and 3.
      BitSet optionals = new BitSet();
      if (struct.isSetRide()) {
        optionals.set(0);
      }
      if (struct.isSetPassengers()) {
        optionals.set(1);
      }
      // Unlike the standard writer, the booleans are sent only when their set bit is on.
      if (struct.isSetIsCanceled()) {
        optionals.set(2);
      }
      if (struct.isSetIsConfirmed()) {
        optionals.set(3);
      }
      if (struct.isSetPriceRange()) {
        optionals.set(4);
      }
      // Writes exactly 5 bits, one per field, ahead of the present values in id order.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetRide()) {
        struct.ride.write(oprot);
      }
      if (struct.isSetPassengers()) {
        {
          // Only the element count precedes the elements; no list header or element type is
          // written.
          oprot.writeI32(struct.passengers.size());
          for (MVPassengerInvitationState element : struct.passengers)
          {
            element.write(oprot);
          }
        }
      }
      if (struct.isSetIsCanceled()) {
        oprot.writeBool(struct.isCanceled);
      }
      if (struct.isSetIsConfirmed()) {
        oprot.writeBool(struct.isConfirmed);
      }
      if (struct.isSetPriceRange()) {
        struct.priceRange.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverFutureRide struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 5-bit mask, then each present field in the writer's order; absent fields
      // keep whatever the target struct already held.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.ride = new MVRide();
        struct.ride.read(iprot);
        struct.setRideIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // Builds a list header locally from the bare count so the loop below matches the
          // standard reader's.
          TList list = new TList((byte) 12, iprot.readI32());
          struct.passengers = new ArrayList<MVPassengerInvitationState>(list.size);
          MVPassengerInvitationState element;
          for (int index = 0; index < list.size; ++index)
          {
            element = new MVPassengerInvitationState();
            element.read(iprot);
            struct.passengers.add(element);
          }
        }
        struct.setPassengersIsSet(true);
      }
      if (incoming.get(2)) {
        struct.isCanceled = iprot.readBool();
        struct.setIsCanceledIsSet(true);
      }
      if (incoming.get(3)) {
        struct.isConfirmed = iprot.readBool();
        struct.setIsConfirmedIsSet(true);
      }
      if (incoming.get(4)) {
        struct.priceRange = new MVPriceRange();
        struct.priceRange.read(iprot);
        struct.setPriceRangeIsSet(true);
      }
    }
  }

  /**
   * Leaves all objects null and the flag byte at 0, so every field reads as unset.
   */
  public MVDriverFutureRide() {
  }

  /**
   * Copies the flag byte and booleans directly and deep-copies each nested struct and each list
   * element through its copy constructor, so the copy holds no object reference from other.
   */
  public MVDriverFutureRide(MVDriverFutureRide other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.ride != null) this.ride = new MVRide(other.ride);
    if (other.passengers != null) {
      this.passengers = new java.util.ArrayList<MVPassengerInvitationState>(other.passengers.size());
      for (MVPassengerInvitationState element : other.passengers) this.passengers.add(new MVPassengerInvitationState(element));
    }
    this.isCanceled = other.isCanceled;
    this.isConfirmed = other.isConfirmed;
    if (other.priceRange != null) this.priceRange = new MVPriceRange(other.priceRange);
  }

  /**
   * Delegates to the copy constructor and returns an independent instance.
   */
  public MVDriverFutureRide deepCopy() {
    return new MVDriverFutureRide(this);
  }

  /**
   * Restores the state of a fresh instance: objects null, both booleans false with their set bits
   * cleared.
   */
  public void clear() {
    this.ride = null;
    this.passengers = null;
    setIsCanceledIsSet(false);
    this.isCanceled = false;
    setIsConfirmedIsSet(false);
    this.isConfirmed = false;
    this.priceRange = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Each enum constant has a case; a null field throws NullPointerException from the switch
   * itself.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case RIDE: return isSetRide();
    case PASSENGERS: return isSetPassengers();
    case IS_CANCELED: return isSetIsCanceled();
    case IS_CONFIRMED: return isSetIsConfirmed();
    case PRICE_RANGE: return isSetPriceRange();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RIDE: return this.ride;
    case PASSENGERS: return this.passengers;
    // The booleans come back boxed as Boolean.
    case IS_CANCELED: return this.isCanceled;
    case IS_CONFIRMED: return this.isConfirmed;
    case PRICE_RANGE: return this.priceRange;
    }
    throw new IllegalStateException();
  }

  /**
   * Object fields take the value as given, so null unsets them. For the booleans, null clears the
   * set bit and keeps the old value, while a Boolean stores the value and sets the bit. A value of
   * the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RIDE: this.ride = (MVRide) value; break;
    // The cast is unchecked, so the list's element types are not verified here.
    case PASSENGERS: this.passengers = (List<MVPassengerInvitationState>) value; break;
    case IS_CANCELED:
      if (value != null) this.isCanceled = (Boolean) value;
      setIsCanceledIsSet(value != null);
      break;
    case IS_CONFIRMED:
      if (value != null) this.isConfirmed = (Boolean) value;
      setIsConfirmedIsSet(value != null);
      break;
    case PRICE_RANGE: this.priceRange = (MVPriceRange) value; break;
    }
  }
}
