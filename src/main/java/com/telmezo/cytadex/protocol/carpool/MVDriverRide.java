/*
 * Holds at most one of three driver ride forms (future, active or historical) as a Thrift union
 * whose base class keeps the chosen field and its value. The static factories or the (field,
 * value) constructor pick the variant, and checkType, which the base class calls, rejects a value
 * of the wrong class. The typed getters return the value only when that variant is the one set.
 * Reading and writing run in the base class, which calls back into the scheme-specific value
 * methods here and uses getFieldDesc and enumForId to map between wire ids and _Fields constants.
 * Java serialization is redirected to Thrift's binary protocol.
 */
package com.telmezo.cytadex.protocol.carpool;

public class MVDriverRide extends org.apache.thrift.TUnion<MVDriverRide, MVDriverRide._Fields> {
  /**
   * Descriptor handed to the base class through getStructDesc.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MVDriverRide");
  /**
   * Field headers, one per variant, all of type STRUCT. An incoming header's type must match these
   * for standardSchemeReadValue to decode the value, and getFieldDesc returns them for writing.
   */
  private static final org.apache.thrift.protocol.TField FUTURE_RIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("futureRide", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField ACTIVE_RIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("activeRide", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField HISTORICAL_RIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("historicalRide", org.apache.thrift.protocol.TType.STRUCT, (short)3);

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FUTURE_RIDE((short)1, "futureRide"),
    ACTIVE_RIDE((short)2, "activeRide"),
    HISTORICAL_RIDE((short)3, "historicalRide");

    /**
     * Name-to-constant index filled once from every constant in the static block below; findByName
     * reads it and gets null for unknown names.
     */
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
      // Ids outside 1..3 yield null, which standardSchemeReadValue treats as an unknown field to
      // skip.
      switch(fieldId) {
        case 1: // FUTURE_RIDE
          return FUTURE_RIDE;
        case 2: // ACTIVE_RIDE
          return ACTIVE_RIDE;
        case 3: // HISTORICAL_RIDE
          return HISTORICAL_RIDE;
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
      // Used by enumForId, so an unknown id becomes an IllegalArgumentException naming it, e.g.
      // "Field 7 doesn't exist!".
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

  /**
   * Per-field metadata in which each variant is a DEFAULT-requirement struct of its own class. The
   * map is wrapped unmodifiable after filling and registered with FieldMetaData under
   * MVDriverRide.class so it can be looked up by class.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FUTURE_RIDE, new org.apache.thrift.meta_data.FieldMetaData("futureRide", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MVDriverFutureRide.class)));
    tmpMap.put(_Fields.ACTIVE_RIDE, new org.apache.thrift.meta_data.FieldMetaData("activeRide", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MVDriverActiveRide.class)));
    tmpMap.put(_Fields.HISTORICAL_RIDE, new org.apache.thrift.meta_data.FieldMetaData("historicalRide", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MVDriverHistoricalRide.class)));
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVDriverRide.class, metaDataMap);
  }

  public MVDriverRide() {
    super();
  }

  public MVDriverRide(_Fields setField, java.lang.Object value) {
    super(setField, value);
  }

  /**
   * Copy constructor behind deepCopy; how the held value is copied is left to the base class.
   */
  public MVDriverRide(MVDriverRide other) {
    super(other);
  }

  public MVDriverRide deepCopy() {
    return new MVDriverRide(this);
  }

  /**
   * The parameter type fixes the variant, e.g. futureRide(r) yields a union whose getFutureRide()
   * returns r and whose isSetActiveRide() is false.
   */
  public static MVDriverRide futureRide(MVDriverFutureRide value) {
    return new MVDriverRide(_Fields.FUTURE_RIDE, value);
  }

  public static MVDriverRide activeRide(MVDriverActiveRide value) {
    return new MVDriverRide(_Fields.ACTIVE_RIDE, value);
  }

  public static MVDriverRide historicalRide(MVDriverHistoricalRide value) {
    return new MVDriverRide(_Fields.HISTORICAL_RIDE, value);
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  protected void checkType(_Fields setField, java.lang.Object value) throws java.lang.ClassCastException {
    // FUTURE_RIDE and ACTIVE_RIDE map to their own classes, and any other field falls through to
    // MVDriverHistoricalRide. isInstance also accepts subclasses; a mismatch throws
    // ClassCastException naming the expected type, the field and the actual type.
    java.lang.Class<?> type = setField == _Fields.FUTURE_RIDE ? MVDriverFutureRide.class
        : setField == _Fields.ACTIVE_RIDE ? MVDriverActiveRide.class : MVDriverHistoricalRide.class;
    if (!type.isInstance(value)) {
      throw new java.lang.ClassCastException("Was expecting value of type " + type.getSimpleName() + " for field '" + setField.getFieldName() + "', but got " + value.getClass().getSimpleName());
    }
  }

  // Reads the value announced by the given field header (standard scheme); unknown or mistyped fields are skipped.
  @Override
  protected java.lang.Object standardSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TField field) throws org.apache.thrift.TException {
    // Ids not in _Fields reach the outer else and are skipped. A known id whose wire type is not
    // STRUCT is skipped too and returns null, so read() is never called on bytes of another type.
    // Skipping consumes the value's bytes so the next header is read from the right place.
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case FUTURE_RIDE:
          if (field.type == FUTURE_RIDE_FIELD_DESC.type) {
            MVDriverFutureRide futureRide;
            futureRide = new MVDriverFutureRide();
            futureRide.read(iprot);
            return futureRide;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case ACTIVE_RIDE:
          if (field.type == ACTIVE_RIDE_FIELD_DESC.type) {
            MVDriverActiveRide activeRide;
            activeRide = new MVDriverActiveRide();
            activeRide.read(iprot);
            return activeRide;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case HISTORICAL_RIDE:
          if (field.type == HISTORICAL_RIDE_FIELD_DESC.type) {
            MVDriverHistoricalRide historicalRide;
            historicalRide = new MVDriverHistoricalRide();
            historicalRide.read(iprot);
            return historicalRide;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          throw new java.lang.IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  // Writes the value of the set field (standard scheme).
  @Override
  protected void standardSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // setField_ and value_ live in the base class; each cast matches the class checkType enforced
    // for that field. Only the value itself is written here, with no field header or stop marker.
    switch (setField_) {
      case FUTURE_RIDE:
        MVDriverFutureRide futureRide = (MVDriverFutureRide)value_;
        futureRide.write(oprot);
        return;
      case ACTIVE_RIDE:
        MVDriverActiveRide activeRide = (MVDriverActiveRide)value_;
        activeRide.write(oprot);
        return;
      case HISTORICAL_RIDE:
        MVDriverHistoricalRide historicalRide = (MVDriverHistoricalRide)value_;
        historicalRide.write(oprot);
        return;
      default:
        throw new java.lang.IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  // Reads the value of the field with the given id (tuple scheme).
  @Override
  protected java.lang.Object tupleSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, short fieldID) throws org.apache.thrift.TException {
    // The tuple encoding carries no type byte, so the value is read straight as the variant's
    // struct. An unknown id cannot be skipped without a type, so it throws TProtocolException
    // instead.
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        case FUTURE_RIDE:
          MVDriverFutureRide futureRide;
          futureRide = new MVDriverFutureRide();
          futureRide.read(iprot);
          return futureRide;
        case ACTIVE_RIDE:
          MVDriverActiveRide activeRide;
          activeRide = new MVDriverActiveRide();
          activeRide.read(iprot);
          return activeRide;
        case HISTORICAL_RIDE:
          MVDriverHistoricalRide historicalRide;
          historicalRide = new MVDriverHistoricalRide();
          historicalRide.read(iprot);
          return historicalRide;
        default:
          throw new java.lang.IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      throw new org.apache.thrift.protocol.TProtocolException("Couldn't find a field with field id " + fieldID);
    }
  }

  // Writes the value of the set field (tuple scheme).
  @Override
  protected void tupleSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Same per-variant dispatch as the standard writer; the struct's own write picks the encoding
    // for the protocol passed in.
    switch (setField_) {
      case FUTURE_RIDE:
        MVDriverFutureRide futureRide = (MVDriverFutureRide)value_;
        futureRide.write(oprot);
        return;
      case ACTIVE_RIDE:
        MVDriverActiveRide activeRide = (MVDriverActiveRide)value_;
        activeRide.write(oprot);
        return;
      case HISTORICAL_RIDE:
        MVDriverHistoricalRide historicalRide = (MVDriverHistoricalRide)value_;
        historicalRide.write(oprot);
        return;
      default:
        throw new java.lang.IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  // Field descriptor of the given field.
  @Override
  protected org.apache.thrift.protocol.TField getFieldDesc(_Fields setField) {
    // Supplies headers to the base class writers and the field name used in the getters' error
    // messages.
    switch (setField) {
      case FUTURE_RIDE:
        return FUTURE_RIDE_FIELD_DESC;
      case ACTIVE_RIDE:
        return ACTIVE_RIDE_FIELD_DESC;
      case HISTORICAL_RIDE:
        return HISTORICAL_RIDE_FIELD_DESC;
      default:
        throw new java.lang.IllegalArgumentException("Unknown field id " + setField);
    }
  }

  // Struct descriptor of this union.
  @Override
  protected org.apache.thrift.protocol.TStruct getStructDesc() {
    return STRUCT_DESC;
  }

  // Field for the given thrift id; throws if there is none.
  @Override
  protected _Fields enumForId(short id) {
    // Unlike fieldForId, which returns null, this throws for an unknown id.
    return _Fields.findByThriftIdOrThrow(id);
  }

  public MVDriverFutureRide getFutureRide() {
    // On a mismatch the RuntimeException names the variant currently held, e.g. calling
    // getFutureRide() on an activeRide union reports "activeRide".
    if (getSetField() == _Fields.FUTURE_RIDE) {
      return (MVDriverFutureRide)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'futureRide' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public MVDriverActiveRide getActiveRide() {
    if (getSetField() == _Fields.ACTIVE_RIDE) {
      return (MVDriverActiveRide)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'activeRide' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public MVDriverHistoricalRide getHistoricalRide() {
    if (getSetField() == _Fields.HISTORICAL_RIDE) {
      return (MVDriverHistoricalRide)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'historicalRide' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public boolean isSetFutureRide() {
    return setField_ == _Fields.FUTURE_RIDE;
  }


  public boolean isSetActiveRide() {
    return setField_ == _Fields.ACTIVE_RIDE;
  }


  public boolean isSetHistoricalRide() {
    return setField_ == _Fields.HISTORICAL_RIDE;
  }


  public boolean equals(java.lang.Object other) {
    if (other instanceof MVDriverRide) {
      return deepEquals((MVDriverRide) other);
    } else {
      return false;
    }
  }

  public boolean deepEquals(MVDriverRide other) {
    // Equal only when both hold the same variant and their values are equal by equals. The variant
    // check comes first, so values of different ride types are never compared.
    return !(other == null)
        && (getSetField() == other.getSetField())
        && (getFieldValue().equals(other.getFieldValue()));
  }

  @Override
  public int hashCode() {
    // Starts from the class name, then adds the field id and value only when a variant is set; an
    // enum value would be hashed by its int value.
    org.apache.commons.lang3.builder.HashCodeBuilder list = new org.apache.commons.lang3.builder.HashCodeBuilder();
    list.append(this.getClass().getName());
    org.apache.thrift.TFieldIdEnum setField = getSetField();
    if (setField != null) {
      list.append(setField.getThriftFieldId());
      java.lang.Object value = getFieldValue();
      if (value instanceof org.apache.thrift.TEnum) {
        list.append(((org.apache.thrift.TEnum)getFieldValue()).getValue());
      } else {
        list.append(value);
      }
    }
    return list.toHashCode();
  }

  @Override
  public int compareTo(MVDriverRide other) {
    // Orders by variant first, in _Fields declaration order (futureRide before activeRide before
    // historicalRide), then by the values themselves when the variants match.
    int lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.getSetField(), other.getSetField());
    if (lastComparison == 0) {
      return org.apache.thrift.TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }


  /**
   * Java serialization is replaced by the Thrift binary encoding over the object stream. A
   * TException is wrapped in IOException because these hooks may only throw that.
   */
  private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(oos)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException {
    try {
      read(new org.apache.thrift.protocol.TBinaryProtocol(new org.apache.thrift.transport.TIOStreamTransport(ois)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

}
