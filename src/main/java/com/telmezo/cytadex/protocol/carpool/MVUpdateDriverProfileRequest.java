/*
 * Carries an optional set of driver-profile values and moves them to and from Apache Thrift
 * protocols. The values are first and last name, self description, car number, model and colour, a
 * passenger limit, a multiple-pickup flag and a nested MVCarPoolWorkDetails. The seven reference
 * fields count as set when non-null, while the int and boolean fields rely on two bits in
 * __isset_bitfield that their setters raise. read and write look up the protocol's scheme class in
 * a static map and hand the struct either to a field-tagged standard reader and writer or to a
 * compact tuple form led by a nine-bit presence mask. equals, hashCode, compareTo and toString
 * check presence before values, and Java serialization is routed through the compact protocol so
 * it reuses the same encoding.
 */
package com.telmezo.cytadex.protocol.carpool;

import com.telmezo.cytadex.protocol.common.MVCarPoolWorkDetails;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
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
 * Ordering follows field id order and compares presence before value for each field, so a request
 * missing an earlier field sorts ahead of one that has it, whatever later fields hold.
 */
public class MVUpdateDriverProfileRequest implements TBase<MVUpdateDriverProfileRequest, MVUpdateDriverProfileRequest._Fields>, Serializable, Cloneable, Comparable<MVUpdateDriverProfileRequest> {
  /**
   * The struct name is written only by the standard writer's writeStructBegin; the tuple form
   * writes no struct or field headers.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVUpdateDriverProfileRequest");

  /**
   * Each descriptor pairs a wire name, a type code and a field id. The id must agree with the
   * matching _Fields constant and with the case in the standard reader's switch. The type code
   * must equal the one that reader checks, or an arriving value is skipped.
   */
  private static final TField FIRST_NAME_FIELD_DESC = new TField("firstName", (byte)11, (short)1);
  private static final TField SELF_DESCRIPTION_FIELD_DESC = new TField("selfDescription", (byte)11, (short)2);
  private static final TField CAR_NUMBER_FIELD_DESC = new TField("carNumber", (byte)11, (short)3);
  private static final TField CAR_MODEL_FIELD_DESC = new TField("carModel", (byte)11, (short)4);
  private static final TField CAR_COLOR_FIELD_DESC = new TField("carColor", (byte)11, (short)5);
  /**
   * Type 8 is the code the standard reader expects before calling readI32 for this field; the
   * string fields use 11, the code it pairs with readString.
   */
  private static final TField MAX_NUM_PASSENGERS_FIELD_DESC = new TField("maxNumPassengers", (byte)8, (short)6);
  private static final TField LAST_NAME_FIELD_DESC = new TField("lastName", (byte)11, (short)7);
  /**
   * Type 2 matches the readBool branch, and type 12 below marks a nested struct that
   * MVCarPoolWorkDetails reads and writes itself.
   */
  private static final TField ALLOW_MULTIPLE_PICKUP_POINTS_FIELD_DESC = new TField("allowMultiplePickupPoints", (byte)2, (short)8);
  private static final TField DRIVERS_WORK_DATA_FIELD_DESC = new TField("driversWorkData", (byte)12, (short)9);

  /**
   * Filled once in the static block below and only read after that. The key is whatever the
   * protocol's getScheme() returns, so only StandardScheme and TupleScheme keys find a factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Each String field counts as unset while null, so assigning null through its setter or
   * setFieldValue removes it from what gets written.
   */
  public String firstName; // optional
  public String selfDescription; // optional
  public String carNumber; // optional
  public String carModel; // optional
  public String carColor; // optional
  /**
   * An int cannot be null, so whether maxNumPassengers was supplied is kept in bit 0 of
   * __isset_bitfield; a stored 0 means nothing on its own.
   */
  public int maxNumPassengers; // optional
  public String lastName; // optional
  /**
   * Likewise a stored false is ambiguous; bit 1 of __isset_bitfield tells an explicit false from a
   * field that was never set.
   */
  public boolean allowMultiplePickupPoints; // optional
  /**
   * The setter keeps the caller's object by reference, while the copy constructor makes its own
   * copy.
   */
  public MVCarPoolWorkDetails driversWorkData; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FIRST_NAME((short)1, "firstName"),
    SELF_DESCRIPTION((short)2, "selfDescription"),
    CAR_NUMBER((short)3, "carNumber"),
    CAR_MODEL((short)4, "carModel"),
    CAR_COLOR((short)5, "carColor"),
    MAX_NUM_PASSENGERS((short)6, "maxNumPassengers"),
    LAST_NAME((short)7, "lastName"),
    ALLOW_MULTIPLE_PICKUP_POINTS((short)8, "allowMultiplePickupPoints"),
    DRIVERS_WORK_DATA((short)9, "driversWorkData");

    /**
     * Keyed by the wire names given to each constant, so lookups use names such as "carModel", not
     * the enum constant names.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs once when the enum class initialises and puts all nine constants in the map.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // The case labels must stay in step with the ids passed to each constant above; for example,
      // id 6 yields MAX_NUM_PASSENGERS.
      switch(fieldId) {
        case 1: // FIRST_NAME
          return FIRST_NAME;
        case 2: // SELF_DESCRIPTION
          return SELF_DESCRIPTION;
        case 3: // CAR_NUMBER
          return CAR_NUMBER;
        case 4: // CAR_MODEL
          return CAR_MODEL;
        case 5: // CAR_COLOR
          return CAR_COLOR;
        case 6: // MAX_NUM_PASSENGERS
          return MAX_NUM_PASSENGERS;
        case 7: // LAST_NAME
          return LAST_NAME;
        case 8: // ALLOW_MULTIPLE_PICKUP_POINTS
          return ALLOW_MULTIPLE_PICKUP_POINTS;
        case 9: // DRIVERS_WORK_DATA
          return DRIVERS_WORK_DATA;
        // Ids outside 1 to 9 yield null, which fieldForId passes straight back to its caller.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error: findByThriftId(10) returns null, so this
      // throws IllegalArgumentException naming field 10.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // The lookup is exact and case-sensitive against the wire names, so "carmodel" finds
      // nothing; a null name also returns null, since HashMap accepts null keys.
      return byName.get(name);
    }

    /**
     * getThriftFieldId reports this id, but the readers and writers in this class use literal ids
     * instead of reading it.
     */
    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }
  }

  // isset id assignments
  private static final int __MAXNUMPASSENGERS_ISSET_ID = 0;
  /**
   * These are bit indexes inside __isset_bitfield. setMaxNumPassengers(4) sets bit 0, giving 1. A
   * later setAllowMultiplePickupPoints(false) sets bit 1, giving 3, even though the stored boolean
   * is false.
   */
  private static final int __ALLOWMULTIPLEPICKUPPOINTS_ISSET_ID = 1;
  /**
   * Only the two primitive fields use this byte, and the copy constructor copies it whole.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.FIRST_NAME,_Fields.SELF_DESCRIPTION,_Fields.CAR_NUMBER,_Fields.CAR_MODEL,_Fields.CAR_COLOR,_Fields.MAX_NUM_PASSENGERS,_Fields.LAST_NAME,_Fields.ALLOW_MULTIPLE_PICKUP_POINTS,_Fields.DRIVERS_WORK_DATA};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in the enum's declaration order, which here is also field id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 2 appears on all nine entries, matching the optional marking on each field,
    // and each value type code repeats the one in the field descriptors.
    tmpMap.put(_Fields.FIRST_NAME, new FieldMetaData("firstName", (byte)2, 
            new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.SELF_DESCRIPTION, new FieldMetaData("selfDescription", (byte)2, 
            new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CAR_NUMBER, new FieldMetaData("carNumber", (byte)2, 
            new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CAR_MODEL, new FieldMetaData("carModel", (byte)2, 
            new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CAR_COLOR, new FieldMetaData("carColor", (byte)2, 
            new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.MAX_NUM_PASSENGERS, new FieldMetaData("maxNumPassengers", (byte)2, 
            new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.LAST_NAME, new FieldMetaData("lastName", (byte)2, 
            new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.ALLOW_MULTIPLE_PICKUP_POINTS, new FieldMetaData("allowMultiplePickupPoints", (byte)2, 
            new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.DRIVERS_WORK_DATA, new FieldMetaData("driversWorkData", (byte)2, 
            new StructMetaData((byte)12, MVCarPoolWorkDetails.class)));
    // The map is wrapped read-only so holders of the public map cannot change it. It is then
    // registered with FieldMetaData under this class, so Thrift's metadata lookups by class can
    // find it.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVUpdateDriverProfileRequest.class, metaDataMap);
  }

  static {
    // The read and write methods use the protocol's getScheme() result as the key into this map.
    schemes.put(StandardScheme.class, new MVUpdateDriverProfileRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVUpdateDriverProfileRequestTupleSchemeFactory());
  }

  /**
   * Assigning null unsets the field; returning this lets several setters be chained on one new
   * request.
   */
  public MVUpdateDriverProfileRequest setFirstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  /** Returns true if field firstName is set (has been assigned a value) and false otherwise */
  public boolean isSetFirstName() {
    // Presence for String fields is just a null check, so there is no separate flag that could
    // fall out of step with the value.
    return this.firstName != null;
  }

  /**
   * Passing true does nothing, so a null field stays unset; only false has an effect, and it
   * clears the value.
   */
  public void setFirstNameIsSet(boolean value) {
    if (!value) {
      this.firstName = null;
    }
  }

  public MVUpdateDriverProfileRequest setSelfDescription(String selfDescription) {
    this.selfDescription = selfDescription;
    return this;
  }

  /** Returns true if field selfDescription is set (has been assigned a value) and false otherwise */
  public boolean isSetSelfDescription() {
    return this.selfDescription != null;
  }

  public void setSelfDescriptionIsSet(boolean value) {
    if (!value) {
      this.selfDescription = null;
    }
  }

  public MVUpdateDriverProfileRequest setCarNumber(String carNumber) {
    this.carNumber = carNumber;
    return this;
  }

  /** Returns true if field carNumber is set (has been assigned a value) and false otherwise */
  public boolean isSetCarNumber() {
    return this.carNumber != null;
  }

  public void setCarNumberIsSet(boolean value) {
    if (!value) {
      this.carNumber = null;
    }
  }

  public MVUpdateDriverProfileRequest setCarModel(String carModel) {
    this.carModel = carModel;
    return this;
  }

  /** Returns true if field carModel is set (has been assigned a value) and false otherwise */
  public boolean isSetCarModel() {
    return this.carModel != null;
  }

  public void setCarModelIsSet(boolean value) {
    if (!value) {
      this.carModel = null;
    }
  }

  public MVUpdateDriverProfileRequest setCarColor(String carColor) {
    this.carColor = carColor;
    return this;
  }

  /** Returns true if field carColor is set (has been assigned a value) and false otherwise */
  public boolean isSetCarColor() {
    return this.carColor != null;
  }

  public void setCarColorIsSet(boolean value) {
    if (!value) {
      this.carColor = null;
    }
  }

  /**
   * The value and its flag are set together here. Assigning the public field directly skips the
   * flag, and the writers would then leave the value out.
   */
  public MVUpdateDriverProfileRequest setMaxNumPassengers(int maxNumPassengers) {
    this.maxNumPassengers = maxNumPassengers;
    setMaxNumPassengersIsSet(true);
    return this;
  }

  /** Returns true if field maxNumPassengers is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxNumPassengers() {
    // EncodingUtils.testBit reads bit 0, so this reports true after any setMaxNumPassengers call,
    // including one with 0.
    return EncodingUtils.testBit(__isset_bitfield, __MAXNUMPASSENGERS_ISSET_ID);
  }

  public void setMaxNumPassengersIsSet(boolean value) {
    // Clearing the flag leaves the stored int as it was; clear() is what also resets it to 0.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXNUMPASSENGERS_ISSET_ID, value);
  }

  public MVUpdateDriverProfileRequest setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  /** Returns true if field lastName is set (has been assigned a value) and false otherwise */
  public boolean isSetLastName() {
    return this.lastName != null;
  }

  public void setLastNameIsSet(boolean value) {
    if (!value) {
      this.lastName = null;
    }
  }

  /**
   * The flag is raised for false as well as true, so an explicit false is sent on the wire.
   */
  public MVUpdateDriverProfileRequest setAllowMultiplePickupPoints(boolean allowMultiplePickupPoints) {
    this.allowMultiplePickupPoints = allowMultiplePickupPoints;
    setAllowMultiplePickupPointsIsSet(true);
    return this;
  }

  /** Returns true if field allowMultiplePickupPoints is set (has been assigned a value) and false otherwise */
  public boolean isSetAllowMultiplePickupPoints() {
    return EncodingUtils.testBit(__isset_bitfield, __ALLOWMULTIPLEPICKUPPOINTS_ISSET_ID);
  }

  public void setAllowMultiplePickupPointsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ALLOWMULTIPLEPICKUPPOINTS_ISSET_ID, value);
  }

  /**
   * No copy is taken, so later changes to the passed object show through this request.
   */
  public MVUpdateDriverProfileRequest setDriversWorkData(MVCarPoolWorkDetails driversWorkData) {
    this.driversWorkData = driversWorkData;
    return this;
  }

  /** Returns true if field driversWorkData is set (has been assigned a value) and false otherwise */
  public boolean isSetDriversWorkData() {
    return this.driversWorkData != null;
  }

  public void setDriversWorkDataIsSet(boolean value) {
    if (!value) {
      this.driversWorkData = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    // Any non-null object of this class or a subclass goes on to deepEquals; every other object
    // compares unequal.
    if (that == null)
      return false;
    if (that instanceof MVUpdateDriverProfileRequest)
      return this.deepEquals((MVUpdateDriverProfileRequest)that);
    return false;
  }

  public boolean deepEquals(MVUpdateDriverProfileRequest that) {
    if (that == null)
      return false;

    boolean this_present_firstName = true && this.isSetFirstName();
    boolean that_present_firstName = true && that.isSetFirstName();
    // For each field, both absent counts as equal and one absent means unequal; the values are
    // compared only when both are present.
    if (this_present_firstName || that_present_firstName) {
      if (!(this_present_firstName && that_present_firstName))
        return false;
      // Presence means non-null for this field, so the equals call cannot be made on a null
      // firstName.
      if (!this.firstName.equals(that.firstName))
        return false;
    }

    boolean this_present_selfDescription = true && this.isSetSelfDescription();
    boolean that_present_selfDescription = true && that.isSetSelfDescription();
    if (this_present_selfDescription || that_present_selfDescription) {
      if (!(this_present_selfDescription && that_present_selfDescription))
        return false;
      if (!this.selfDescription.equals(that.selfDescription))
        return false;
    }

    boolean this_present_carNumber = true && this.isSetCarNumber();
    boolean that_present_carNumber = true && that.isSetCarNumber();
    if (this_present_carNumber || that_present_carNumber) {
      if (!(this_present_carNumber && that_present_carNumber))
        return false;
      if (!this.carNumber.equals(that.carNumber))
        return false;
    }

    boolean this_present_carModel = true && this.isSetCarModel();
    boolean that_present_carModel = true && that.isSetCarModel();
    if (this_present_carModel || that_present_carModel) {
      if (!(this_present_carModel && that_present_carModel))
        return false;
      if (!this.carModel.equals(that.carModel))
        return false;
    }

    boolean this_present_carColor = true && this.isSetCarColor();
    boolean that_present_carColor = true && that.isSetCarColor();
    if (this_present_carColor || that_present_carColor) {
      if (!(this_present_carColor && that_present_carColor))
        return false;
      if (!this.carColor.equals(that.carColor))
        return false;
    }

    // For the int, the presence bits decide first: an unset field and one set to 0 compare
    // unequal, even though both hold 0.
    boolean this_present_maxNumPassengers = true && this.isSetMaxNumPassengers();
    boolean that_present_maxNumPassengers = true && that.isSetMaxNumPassengers();
    if (this_present_maxNumPassengers || that_present_maxNumPassengers) {
      if (!(this_present_maxNumPassengers && that_present_maxNumPassengers))
        return false;
      if (this.maxNumPassengers != that.maxNumPassengers)
        return false;
    }

    boolean this_present_lastName = true && this.isSetLastName();
    boolean that_present_lastName = true && that.isSetLastName();
    if (this_present_lastName || that_present_lastName) {
      if (!(this_present_lastName && that_present_lastName))
        return false;
      if (!this.lastName.equals(that.lastName))
        return false;
    }

    boolean this_present_allowMultiplePickupPoints = true && this.isSetAllowMultiplePickupPoints();
    boolean that_present_allowMultiplePickupPoints = true && that.isSetAllowMultiplePickupPoints();
    if (this_present_allowMultiplePickupPoints || that_present_allowMultiplePickupPoints) {
      if (!(this_present_allowMultiplePickupPoints && that_present_allowMultiplePickupPoints))
        return false;
      // The booleans are compared only when both flags are set, so a leftover value behind a
      // cleared flag is ignored.
      if (this.allowMultiplePickupPoints != that.allowMultiplePickupPoints)
        return false;
    }

    boolean this_present_driversWorkData = true && this.isSetDriversWorkData();
    boolean that_present_driversWorkData = true && that.isSetDriversWorkData();
    if (this_present_driversWorkData || that_present_driversWorkData) {
      if (!(this_present_driversWorkData && that_present_driversWorkData))
        return false;
      // Equality of the nested work details rests on MVCarPoolWorkDetails.equals.
      if (!this.driversWorkData.equals(that.driversWorkData))
        return false;
    }

    // Reached only when every field matched in both presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    // commons-lang3 HashCodeBuilder folds each appended value into a running hash, so the order of
    // the appends below shapes the result.
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_firstName = true && (isSetFirstName());
    // Presence goes in before the value, as in deepEquals: an unset field contributes only false,
    // and a set one contributes true followed by its value.
    hcb.append(present_firstName);
    if (present_firstName)
      hcb.append(firstName);

    boolean present_selfDescription = true && (isSetSelfDescription());
    hcb.append(present_selfDescription);
    if (present_selfDescription)
      hcb.append(selfDescription);

    boolean present_carNumber = true && (isSetCarNumber());
    hcb.append(present_carNumber);
    if (present_carNumber)
      hcb.append(carNumber);

    boolean present_carModel = true && (isSetCarModel());
    hcb.append(present_carModel);
    if (present_carModel)
      hcb.append(carModel);

    boolean present_carColor = true && (isSetCarColor());
    hcb.append(present_carColor);
    if (present_carColor)
      hcb.append(carColor);

    boolean present_maxNumPassengers = true && (isSetMaxNumPassengers());
    hcb.append(present_maxNumPassengers);
    // An unset maxNumPassengers appends false alone, while one set to 0 appends true and then 0,
    // so the builder receives different input for the two cases.
    if (present_maxNumPassengers)
      hcb.append(maxNumPassengers);

    boolean present_lastName = true && (isSetLastName());
    hcb.append(present_lastName);
    if (present_lastName)
      hcb.append(lastName);

    boolean present_allowMultiplePickupPoints = true && (isSetAllowMultiplePickupPoints());
    hcb.append(present_allowMultiplePickupPoints);
    if (present_allowMultiplePickupPoints)
      hcb.append(allowMultiplePickupPoints);

    boolean present_driversWorkData = true && (isSetDriversWorkData());
    hcb.append(present_driversWorkData);
    // The nested struct's own hashCode is folded in here.
    if (present_driversWorkData)
      hcb.append(driversWorkData);

    return hcb.toHashCode();
  }

  @Override
  public int compareTo(MVUpdateDriverProfileRequest other) {
    // Against a different class, the result falls back to ordering by class name; a null other
    // throws NullPointerException at getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true. If this request lacks firstName and other has it, the
    // result is negative and later fields are never examined.
    lastComparison = Boolean.valueOf(isSetFirstName()).compareTo(other.isSetFirstName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirstName()) {
      // Reached only with both names present, because the presence comparison above returned 0;
      // TBaseHelper.compareTo orders the Strings lexicographically.
      lastComparison = TBaseHelper.compareTo(this.firstName, other.firstName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSelfDescription()).compareTo(other.isSetSelfDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSelfDescription()) {
      lastComparison = TBaseHelper.compareTo(this.selfDescription, other.selfDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCarNumber()).compareTo(other.isSetCarNumber());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCarNumber()) {
      lastComparison = TBaseHelper.compareTo(this.carNumber, other.carNumber);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCarModel()).compareTo(other.isSetCarModel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCarModel()) {
      lastComparison = TBaseHelper.compareTo(this.carModel, other.carModel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCarColor()).compareTo(other.isSetCarColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCarColor()) {
      lastComparison = TBaseHelper.compareTo(this.carColor, other.carColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxNumPassengers()).compareTo(other.isSetMaxNumPassengers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxNumPassengers()) {
      // Integer comparison, so 3 against 5 gives a negative result.
      lastComparison = TBaseHelper.compareTo(this.maxNumPassengers, other.maxNumPassengers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastName()).compareTo(other.isSetLastName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastName()) {
      lastComparison = TBaseHelper.compareTo(this.lastName, other.lastName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAllowMultiplePickupPoints()).compareTo(other.isSetAllowMultiplePickupPoints());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAllowMultiplePickupPoints()) {
      // false orders before true here.
      lastComparison = TBaseHelper.compareTo(this.allowMultiplePickupPoints, other.allowMultiplePickupPoints);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDriversWorkData()).compareTo(other.isSetDriversWorkData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriversWorkData()) {
      // The nested work details are ordered through TBaseHelper using their own comparison.
      lastComparison = TBaseHelper.compareTo(this.driversWorkData, other.driversWorkData);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The factory builds a fresh scheme object for this call, and that object fills this instance
    // from iprot.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Same dispatch as read; the standard writer validates before it writes anything.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are printed, joined by ", ". A request holding carModel "Sedan" and
    // maxNumPassengers 4 prints MVUpdateDriverProfileRequest(carModel:Sedan, maxNumPassengers:4).
    StringBuilder sb = new StringBuilder("MVUpdateDriverProfileRequest(");
    boolean first = true;

    if (isSetFirstName()) {
      sb.append("firstName:");
      if (this.firstName == null) {
        sb.append("null");
      } else {
        sb.append(this.firstName);
      }
      // Once a field has been printed, each later one is preceded by the separator.
      first = false;
    }
    if (isSetSelfDescription()) {
      if (!first) sb.append(", ");
      sb.append("selfDescription:");
      if (this.selfDescription == null) {
        sb.append("null");
      } else {
        sb.append(this.selfDescription);
      }
      first = false;
    }
    if (isSetCarNumber()) {
      if (!first) sb.append(", ");
      sb.append("carNumber:");
      if (this.carNumber == null) {
        sb.append("null");
      } else {
        sb.append(this.carNumber);
      }
      first = false;
    }
    if (isSetCarModel()) {
      if (!first) sb.append(", ");
      sb.append("carModel:");
      if (this.carModel == null) {
        sb.append("null");
      } else {
        sb.append(this.carModel);
      }
      first = false;
    }
    if (isSetCarColor()) {
      if (!first) sb.append(", ");
      sb.append("carColor:");
      if (this.carColor == null) {
        sb.append("null");
      } else {
        sb.append(this.carColor);
      }
      first = false;
    }
    if (isSetMaxNumPassengers()) {
      if (!first) sb.append(", ");
      sb.append("maxNumPassengers:");
      sb.append(this.maxNumPassengers);
      first = false;
    }
    if (isSetLastName()) {
      if (!first) sb.append(", ");
      sb.append("lastName:");
      if (this.lastName == null) {
        sb.append("null");
      } else {
        sb.append(this.lastName);
      }
      first = false;
    }
    if (isSetAllowMultiplePickupPoints()) {
      if (!first) sb.append(", ");
      sb.append("allowMultiplePickupPoints:");
      // Primitives print their value directly, so a flagged false shows as
      // allowMultiplePickupPoints:false.
      sb.append(this.allowMultiplePickupPoints);
      first = false;
    }
    if (isSetDriversWorkData()) {
      if (!first) sb.append(", ");
      sb.append("driversWorkData:");
      if (this.driversWorkData == null) {
        sb.append("null");
      } else {
        // Delegates to the nested struct's own toString.
        sb.append(this.driversWorkData);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * This struct has no required fields, so validation only descends into the nested work details
   * when they are present. The standard reader runs it after a read and the standard writer before
   * a write; the tuple scheme never calls it.
   */
  public void validate() throws TException {
    if (driversWorkData != null) {
      driversWorkData.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization hands the object stream to a compact Thrift protocol, so the bytes are
      // the struct's Thrift encoding and not Java's default field layout. The compact protocol is
      // not a tuple protocol, so the standard scheme is selected, and readObject must use the same
      // protocol to read the bytes back.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // Thrift errors are wrapped so the method keeps the IOException signature that Java
      // serialization expects.
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // reset the isset flags before reading the fields back
      __isset_bitfield = 0;
      // The standard reader fills only the fields it finds in the stream, which is why the flags
      // must start cleared.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each getScheme call builds a new scheme object, and the scheme keeps no fields between calls.
   */
  private static class MVUpdateDriverProfileRequestStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVUpdateDriverProfileRequestStandardScheme getScheme() {
      return new MVUpdateDriverProfileRequestStandardScheme();
    }
  }

  private static class MVUpdateDriverProfileRequestStandardScheme extends StandardScheme<MVUpdateDriverProfileRequest> {

    @Override
    public void read(TProtocol iprot, MVUpdateDriverProfileRequest struct) throws TException {
      TField schemeField;
      // The loop reads tagged fields in whatever order they arrive, until it meets a field of type
      // 0, the stop marker the writer emits last.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        // Dispatch is by numeric id, not name, so a renamed field still decodes as long as its id
        // is unchanged.
        switch (schemeField.id) {
          case 1: // FIRST_NAME
            // A known id with an unexpected type is skipped rather than rejected, leaving the
            // field as it was.
            if (schemeField.type == 11) {
              struct.firstName = iprot.readString();
              // For String fields this call only acts on false, so the assignment above is what
              // makes the field present.
              struct.setFirstNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SELF_DESCRIPTION
            if (schemeField.type == 11) {
              struct.selfDescription = iprot.readString();
              struct.setSelfDescriptionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CAR_NUMBER
            if (schemeField.type == 11) {
              struct.carNumber = iprot.readString();
              struct.setCarNumberIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CAR_MODEL
            if (schemeField.type == 11) {
              struct.carModel = iprot.readString();
              struct.setCarModelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CAR_COLOR
            if (schemeField.type == 11) {
              struct.carColor = iprot.readString();
              struct.setCarColorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // MAX_NUM_PASSENGERS
            if (schemeField.type == 8) {
              // The bit is raised right after the value, so an incoming 0 still counts as
              // supplied.
              struct.maxNumPassengers = iprot.readI32();
              struct.setMaxNumPassengersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // LAST_NAME
            if (schemeField.type == 11) {
              struct.lastName = iprot.readString();
              struct.setLastNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ALLOW_MULTIPLE_PICKUP_POINTS
            if (schemeField.type == 2) {
              struct.allowMultiplePickupPoints = iprot.readBool();
              struct.setAllowMultiplePickupPointsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DRIVERS_WORK_DATA
            if (schemeField.type == 12) {
              // A new nested struct is created for each occurrence and reads its own fields from
              // the same protocol, replacing any earlier work details.
              struct.driversWorkData = new MVCarPoolWorkDetails();
              struct.driversWorkData.read(iprot);
              struct.setDriversWorkDataIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are consumed by TProtocolUtil.skip, so a payload carrying fields this
          // class does not know still parses.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Fields absent from the stream keep whatever this instance held before, so reading into a
      // reused request can mix old and new values; validate then checks the nested work details.
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVUpdateDriverProfileRequest struct) throws TException {
      // Validation runs first, so a failure in the nested struct throws before any bytes are
      // written.
      struct.validate();

      // Fields go out in id order, each with its descriptor. Unset fields are left out entirely,
      // which is how the reader later sees them as absent.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.firstName != null) {
        if (struct.isSetFirstName()) {
          oprot.writeFieldBegin(FIRST_NAME_FIELD_DESC);
          oprot.writeString(struct.firstName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.selfDescription != null) {
        if (struct.isSetSelfDescription()) {
          oprot.writeFieldBegin(SELF_DESCRIPTION_FIELD_DESC);
          oprot.writeString(struct.selfDescription);
          oprot.writeFieldEnd();
        }
      }
      if (struct.carNumber != null) {
        if (struct.isSetCarNumber()) {
          oprot.writeFieldBegin(CAR_NUMBER_FIELD_DESC);
          oprot.writeString(struct.carNumber);
          oprot.writeFieldEnd();
        }
      }
      if (struct.carModel != null) {
        if (struct.isSetCarModel()) {
          oprot.writeFieldBegin(CAR_MODEL_FIELD_DESC);
          oprot.writeString(struct.carModel);
          oprot.writeFieldEnd();
        }
      }
      if (struct.carColor != null) {
        if (struct.isSetCarColor()) {
          oprot.writeFieldBegin(CAR_COLOR_FIELD_DESC);
          oprot.writeString(struct.carColor);
          oprot.writeFieldEnd();
        }
      }
      // Unset primitives are skipped by their flag alone, so a value stored behind a cleared flag
      // is never sent.
      if (struct.isSetMaxNumPassengers()) {
        oprot.writeFieldBegin(MAX_NUM_PASSENGERS_FIELD_DESC);
        oprot.writeI32(struct.maxNumPassengers);
        oprot.writeFieldEnd();
      }
      if (struct.lastName != null) {
        if (struct.isSetLastName()) {
          oprot.writeFieldBegin(LAST_NAME_FIELD_DESC);
          oprot.writeString(struct.lastName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetAllowMultiplePickupPoints()) {
        oprot.writeFieldBegin(ALLOW_MULTIPLE_PICKUP_POINTS_FIELD_DESC);
        oprot.writeBool(struct.allowMultiplePickupPoints);
        oprot.writeFieldEnd();
      }
      if (struct.driversWorkData != null) {
        if (struct.isSetDriversWorkData()) {
          oprot.writeFieldBegin(DRIVERS_WORK_DATA_FIELD_DESC);
          // The nested struct writes its own fields between this field's begin and end markers.
          struct.driversWorkData.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the struct, and the reader's loop breaks on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVUpdateDriverProfileRequestTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVUpdateDriverProfileRequestTupleScheme getScheme() {
      return new MVUpdateDriverProfileRequestTupleScheme();
    }
  }

  private static class MVUpdateDriverProfileRequestTupleScheme extends TupleScheme<MVUpdateDriverProfileRequest> {

    @Override
    public void write(TProtocol prot, MVUpdateDriverProfileRequest struct) throws TException {
      // The cast expects a TTupleProtocol, which is the protocol that reports TupleScheme and so
      // reaches this writer through the schemes map.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1, so a request with firstName and allowMultiplePickupPoints
      // set yields bits 0 and 7.
      BitSet optionals = new BitSet();
      if (struct.isSetFirstName()) {
        optionals.set(0);
      }
      if (struct.isSetSelfDescription()) {
        optionals.set(1);
      }
      if (struct.isSetCarNumber()) {
        optionals.set(2);
      }
      if (struct.isSetCarModel()) {
        optionals.set(3);
      }
      if (struct.isSetCarColor()) {
        optionals.set(4);
      }
      if (struct.isSetMaxNumPassengers()) {
        optionals.set(5);
      }
      if (struct.isSetLastName()) {
        optionals.set(6);
      }
      if (struct.isSetAllowMultiplePickupPoints()) {
        optionals.set(7);
      }
      if (struct.isSetDriversWorkData()) {
        optionals.set(8);
      }
      // The mask is written 9 bits wide, matching readBitSet(9) on the reading side. The values
      // that follow carry no ids or type codes, so both sides must list the fields in this same
      // order.
      oprot.writeBitSet(optionals, 9);
      // Values follow the mask in the order the bits were assigned; in the example above, a string
      // and then a boolean.
      if (struct.isSetFirstName()) {
        oprot.writeString(struct.firstName);
      }
      if (struct.isSetSelfDescription()) {
        oprot.writeString(struct.selfDescription);
      }
      if (struct.isSetCarNumber()) {
        oprot.writeString(struct.carNumber);
      }
      if (struct.isSetCarModel()) {
        oprot.writeString(struct.carModel);
      }
      if (struct.isSetCarColor()) {
        oprot.writeString(struct.carColor);
      }
      if (struct.isSetMaxNumPassengers()) {
        oprot.writeI32(struct.maxNumPassengers);
      }
      if (struct.isSetLastName()) {
        oprot.writeString(struct.lastName);
      }
      if (struct.isSetAllowMultiplePickupPoints()) {
        oprot.writeBool(struct.allowMultiplePickupPoints);
      }
      if (struct.isSetDriversWorkData()) {
        // The nested struct writes itself with the same tuple protocol.
        struct.driversWorkData.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVUpdateDriverProfileRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Only flagged fields are read, in mask order; the others keep the values this instance
      // already held, and no validate call follows.
      BitSet incoming = iprot.readBitSet(9);
      if (incoming.get(0)) {
        struct.firstName = iprot.readString();
        struct.setFirstNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.selfDescription = iprot.readString();
        struct.setSelfDescriptionIsSet(true);
      }
      if (incoming.get(2)) {
        struct.carNumber = iprot.readString();
        struct.setCarNumberIsSet(true);
      }
      if (incoming.get(3)) {
        struct.carModel = iprot.readString();
        struct.setCarModelIsSet(true);
      }
      if (incoming.get(4)) {
        struct.carColor = iprot.readString();
        struct.setCarColorIsSet(true);
      }
      if (incoming.get(5)) {
        struct.maxNumPassengers = iprot.readI32();
        struct.setMaxNumPassengersIsSet(true);
      }
      if (incoming.get(6)) {
        struct.lastName = iprot.readString();
        struct.setLastNameIsSet(true);
      }
      if (incoming.get(7)) {
        struct.allowMultiplePickupPoints = iprot.readBool();
        struct.setAllowMultiplePickupPointsIsSet(true);
      }
      if (incoming.get(8)) {
        // A new nested struct is created before reading, so earlier work details are replaced
        // rather than merged.
        struct.driversWorkData = new MVCarPoolWorkDetails();
        struct.driversWorkData.read(iprot);
        struct.setDriversWorkDataIsSet(true);
      }
    }
  }

  /**
   * Starts with every field unset: the references are null and both presence bits are clear.
   */
  public MVUpdateDriverProfileRequest() {
  }

  public MVUpdateDriverProfileRequest(MVUpdateDriverProfileRequest other) {
    // Copying the whole byte carries both presence flags across in one step.
    __isset_bitfield = other.__isset_bitfield;
    // Strings are immutable, so sharing the references is enough.
    this.firstName = other.firstName;
    this.selfDescription = other.selfDescription;
    this.carNumber = other.carNumber;
    this.carModel = other.carModel;
    this.carColor = other.carColor;
    this.maxNumPassengers = other.maxNumPassengers;
    this.lastName = other.lastName;
    this.allowMultiplePickupPoints = other.allowMultiplePickupPoints;
    // The nested struct goes through its own copy constructor instead of being shared; a null
    // source leaves this field null.
    if (other.driversWorkData != null) this.driversWorkData = new MVCarPoolWorkDetails(other.driversWorkData);
  }

  /**
   * Returns a new request built by the copy constructor above.
   */
  public MVUpdateDriverProfileRequest deepCopy() {
    return new MVUpdateDriverProfileRequest(this);
  }

  public void clear() {
    this.firstName = null;
    this.selfDescription = null;
    this.carNumber = null;
    this.carModel = null;
    this.carColor = null;
    // The flags are cleared and the primitives reset to their defaults, so a cleared request
    // equals a newly constructed one under equals, hashCode and compareTo.
    setMaxNumPassengersIsSet(false);
    this.maxNumPassengers = 0;
    this.lastName = null;
    setAllowMultiplePickupPointsIsSet(false);
    this.allowMultiplePickupPoints = false;
    this.driversWorkData = null;
  }

  /**
   * An unknown id gives null here rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    // A null field throws NullPointerException when the switch reads it; the nine cases cover
    // every constant.
    switch (field) {
    case FIRST_NAME: return isSetFirstName();
    case SELF_DESCRIPTION: return isSetSelfDescription();
    case CAR_NUMBER: return isSetCarNumber();
    case CAR_MODEL: return isSetCarModel();
    case CAR_COLOR: return isSetCarColor();
    case MAX_NUM_PASSENGERS: return isSetMaxNumPassengers();
    case LAST_NAME: return isSetLastName();
    case ALLOW_MULTIPLE_PICKUP_POINTS: return isSetAllowMultiplePickupPoints();
    case DRIVERS_WORK_DATA: return isSetDriversWorkData();
    }
    throw new IllegalStateException();
  }

  /**
   * Primitives are boxed into Integer and Boolean and returned even when unset, so an unset
   * maxNumPassengers reads back as 0; call isSet first to tell the two cases apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FIRST_NAME: return this.firstName;
    case SELF_DESCRIPTION: return this.selfDescription;
    case CAR_NUMBER: return this.carNumber;
    case CAR_MODEL: return this.carModel;
    case CAR_COLOR: return this.carColor;
    case MAX_NUM_PASSENGERS: return this.maxNumPassengers;
    case LAST_NAME: return this.lastName;
    case ALLOW_MULTIPLE_PICKUP_POINTS: return this.allowMultiplePickupPoints;
    case DRIVERS_WORK_DATA: return this.driversWorkData;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // A null value unsets a String field, as its setter does; a value of the wrong type throws
    // ClassCastException.
    case FIRST_NAME: this.firstName = (String) value; break;
    case SELF_DESCRIPTION: this.selfDescription = (String) value; break;
    case CAR_NUMBER: this.carNumber = (String) value; break;
    case CAR_MODEL: this.carModel = (String) value; break;
    case CAR_COLOR: this.carColor = (String) value; break;
    // For the primitives, null clears the presence bit but leaves the old number stored, while a
    // non-null Integer is unboxed and marks the field set.
    case MAX_NUM_PASSENGERS:
      if (value != null) this.maxNumPassengers = (Integer) value;
      setMaxNumPassengersIsSet(value != null);
      break;
    case LAST_NAME: this.lastName = (String) value; break;
    case ALLOW_MULTIPLE_PICKUP_POINTS:
      if (value != null) this.allowMultiplePickupPoints = (Boolean) value;
      setAllowMultiplePickupPointsIsSet(value != null);
      break;
    // The work details are stored by reference, not copied.
    case DRIVERS_WORK_DATA: this.driversWorkData = (MVCarPoolWorkDetails) value; break;
    }
  }
}
