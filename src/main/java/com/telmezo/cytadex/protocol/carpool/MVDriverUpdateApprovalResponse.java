/*
 * Holds a Thrift response with two fields, an approval action and an optional nested driver
 * confirmation settings struct, and moves it to and from Thrift protocols. read and write look up
 * a scheme factory by the protocol's scheme class. The standard scheme writes tagged fields and
 * skips unknown ones, while the tuple scheme writes a two-bit presence mask followed by only the
 * present values. Java serialization routes through the same read and write over the compact
 * protocol. A field counts as set exactly when it is non-null, and the isSet checks, equals,
 * hashCode and compareTo all rest on that rule.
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;

public class MVDriverUpdateApprovalResponse implements TBase<MVDriverUpdateApprovalResponse, MVDriverUpdateApprovalResponse._Fields>, Serializable, Cloneable, Comparable<MVDriverUpdateApprovalResponse> {
  /**
   * Thrift field 1; null means unset, so unsetting it is just assigning null.
   */
  public MVDriverUpdateApprovalAction action;

  /**
   * Thrift field 2, the only entry in optionals; the copy constructor duplicates it rather than
   * sharing the reference.
   */
  public MVDriverConfirmationSettings driverConfirmationSettings;
  private _Fields optionals[] = {_Fields.DRIVER_CONFIRMATION_SETTINGS};
  private static final TStruct STRUCT_DESC = new TStruct("MVDriverUpdateApprovalResponse");
  /**
   * Field id 1 with Thrift type code 8 (I32), so the action travels as its integer value.
   */
  private static final org.apache.thrift.protocol.TField ACTION_FIELD_DESC = new org.apache.thrift.protocol.TField("action", (byte) 8, (short) 1);
  /**
   * Field id 2 with Thrift type code 12 (struct), whose body is written by the nested object
   * itself.
   */
  private static final org.apache.thrift.protocol.TField DRIVER_CONFIRMATION_SETTINGS_FIELD_DESC = new org.apache.thrift.protocol.TField("driverConfirmationSettings", (byte) 12, (short) 2);

  /**
   * Keyed by scheme class, which read and write get from the protocol, so only the standard and
   * tuple schemes registered below can be served.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemeFactories = new HashMap<>();

  static {
    schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new MVDriverUpdateApprovalResponseStandardSchemeFactory());
    schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new MVDriverUpdateApprovalResponseTupleSchemeFactory());
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol names its scheme class, the matching factory makes a fresh scheme object, and
    // that scheme fills this instance in place.
    schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * The fields of this structure
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ACTION((short) 1, "action"),
    DRIVER_CONFIRMATION_SETTINGS((short) 2, "driverConfirmationSettings");

    /**
     * Filled once in the static block from every constant, so findByName covers both fields.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Maps wire ids to constants; any id other than 1 or 2 returns null, which fieldForId passes
     * on unchanged.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return ACTION;
        case 2:
          return DRIVER_CONFIRMATION_SETTINGS;
        default:
          return null;
      }
    }

    /**
     * Same lookup, but an unknown id becomes an exception; for example, id 3 gives "Field 3
     * doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Read-only per-field metadata, also registered with Thrift's global FieldMetaData table under
   * this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    // action is described as an enum of MVDriverUpdateApprovalAction, and
    // driverConfirmationSettings as a struct of MVDriverConfirmationSettings.
    tmpMap.put(_Fields.ACTION, new FieldMetaData("action", (byte) 3, new EnumMetaData((byte) 16, MVDriverUpdateApprovalAction.class)));
    tmpMap.put(_Fields.DRIVER_CONFIRMATION_SETTINGS, new FieldMetaData("driverConfirmationSettings", (byte) 2, new StructMetaData((byte) 12, MVDriverConfirmationSettings.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVDriverUpdateApprovalResponse.class, metaDataMap);
  }

  /**
   * Gets the value of the action field, or null if it's not set.
   */
  public MVDriverUpdateApprovalAction getAction() {
    return this.action;
  }

  /**
   * Checks if the object in the action field is currently set
   */
  public boolean isSetAction() {
    return this.action != null;
  }

  /**
   * Gets the value of the driverConfirmationSettings field, or null if it's not set.
   */
  public MVDriverConfirmationSettings getDriverConfirmationSettings() {
    return this.driverConfirmationSettings;
  }

  /**
   * Checks if the object in the driverConfirmationSettings field is currently set
   */
  public boolean isSetDriverConfirmationSettings() {
    return this.driverConfirmationSettings != null;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null) return false;
    // Any instance of this class, including a subclass, goes to deepEquals for a field-by-field
    // comparison.
    if (other instanceof MVDriverUpdateApprovalResponse)
      return this.deepEquals((MVDriverUpdateApprovalResponse) other);
    else
      return false;
  }

  @Override
  public int hashCode() {
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
    // A presence flag is appended before each value, so an unset field and a set one hash
    // differently; action contributes its integer value rather than the object.
    boolean isSetAction = isSetAction();
    builder.append(isSetAction);
    if (isSetAction) builder.append(action.getValue());
    boolean isSetDriverConfirmationSettings = isSetDriverConfirmationSettings();
    builder.append(isSetDriverConfirmationSettings);
    if (isSetDriverConfirmationSettings) builder.append(this.driverConfirmationSettings);
    return builder.toHashCode();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVDriverUpdateApprovalResponse(");
    sb.append("action:");
    // action is always printed, as "null" when unset, while driverConfirmationSettings appears
    // only when set; a fresh instance prints "MVDriverUpdateApprovalResponse(action:null)".
    if (this.action == null) {
      sb.append("null");
    } else {
      sb.append(this.action);
    }
    if (isSetDriverConfirmationSettings()) {
      sb.append(", ");
      sb.append("driverConfirmationSettings:");
      if (this.driverConfirmationSettings == null) {
        sb.append("null");
      } else {
        sb.append(this.driverConfirmationSettings);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Validates the nested driverConfirmationSettings struct, if it is set.
   */
  public void validate() throws TException {
    // Only the nested struct is checked, so an unset action passes; the standard scheme calls this
    // after reading and before writing, and the tuple scheme does not call it.
    if (driverConfirmationSettings != null) {
      driverConfirmationSettings.validate();
    }
  }

  /**
   * Java serialization writes the state as Thrift compact protocol onto the object stream,
   * wrapping any TException in an IOException.
   */
  private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(objectOutputStream)));
    } catch (final TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Mirror of writeObject: the fields are filled by the scheme that serves the compact protocol,
   * and TException is wrapped the same way.
   */
  private void readObject(ObjectInputStream objectInputStream) throws IOException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(objectInputStream)));
    } catch (final TException e) {
      throw new IOException(e);
    }
  }

  @Override
  public int compareTo(MVDriverUpdateApprovalResponse other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared.
    if (!this.getClass().equals(other.getClass())) return this.getClass().getName().compareTo(other.getClass().getName());

    // Boolean ordering puts false before true, so an instance without an action sorts before one
    // with it.
    final int typeComparison = Boolean.valueOf(isSetAction()).compareTo(other.isSetAction());
    if (typeComparison != 0)
      return typeComparison;

    if (isSetAction()) {
      // Reached only when both sides have an action, since the presence flags already matched.
      final int typedComparison = TBaseHelper.compareTo(this.action, other.action);
      if (typedComparison != 0)
        return typedComparison;
    }

    final int otherTypeComparison = Boolean.valueOf(isSetDriverConfirmationSettings()).compareTo(other.isSetDriverConfirmationSettings());
    if (otherTypeComparison != 0)
      return otherTypeComparison;

    if (isSetDriverConfirmationSettings()) {
      final int typedComparison = TBaseHelper.compareTo(this.driverConfirmationSettings, other.driverConfirmationSettings);
      if (typedComparison != 0)
        return typedComparison;
    }

    return 0;
  }

  /**
   * Two unset fields count as equal, but one set and one unset makes the result false.
   */
  public boolean deepEquals(MVDriverUpdateApprovalResponse other) {
    if (other == null)
      return false;

    final boolean thisPresentAction = this.isSetAction();
    final boolean otherPresentAction = other.isSetAction();
    if (thisPresentAction || otherPresentAction) {
      if (!thisPresentAction || !otherPresentAction)
        return false;

      if (!this.action.equals(other.action))
        return false;
    }

    final boolean thisPresentDriverConfirmationSettings = this.isSetDriverConfirmationSettings();
    final boolean otherPresentDriverConfirmationSettings = other.isSetDriverConfirmationSettings();
    if (thisPresentDriverConfirmationSettings || otherPresentDriverConfirmationSettings) {
      if (!thisPresentDriverConfirmationSettings || !otherPresentDriverConfirmationSettings)
        return false;

      if (!this.driverConfirmationSettings.equals(other.driverConfirmationSettings))
        return false;
    }

    return true;
  }

  /**
   * Clears the action field when value is false
   */
  public void setActionIsSet(boolean value) {
    // Passing true does nothing, because being set is tied to being non-null; the schemes call it
    // with true right after assigning the field.
    if (!value) this.action = null;
  }

  /**
   * Clears the driverConfirmationSettings field when value is false
   */
  public void setDriverConfirmationSettingsIsSet(boolean value) {
    if (!value) this.driverConfirmationSettings = null;
  }

  private static class MVDriverUpdateApprovalResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public MVDriverUpdateApprovalResponseStandardScheme getScheme() {
      return new MVDriverUpdateApprovalResponseStandardScheme();
    }
  }

  private static class MVDriverUpdateApprovalResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVDriverUpdateApprovalResponse> {
    public void read(TProtocol iprot, MVDriverUpdateApprovalResponse struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // A STOP field ends the struct, and every field before it is dispatched by id.
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // ACTION
            // A field whose type code doesn't match is skipped instead of failing, as are unknown
            // ids, so the rest of the struct can still be read.
            if (schemeField.type == 8) {
              struct.action = MVDriverUpdateApprovalAction.findByValue(iprot.readI32());
              struct.setActionIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DRIVER_CONFIRMATION_SETTINGS
            if (schemeField.type == 12) {
              // A fresh nested instance reads itself from the same protocol, consuming only its
              // own fields before control returns here.
              struct.driverConfirmationSettings = new MVDriverConfirmationSettings();
              struct.driverConfirmationSettings.read(iprot);
              struct.setDriverConfirmationSettingsIsSet(true);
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
      // Validation runs only after the whole struct, including its STOP marker, has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, MVDriverUpdateApprovalResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely, and readers then see them as absent.
      if (struct.action != null) {
        oprot.writeFieldBegin(ACTION_FIELD_DESC);
        oprot.writeI32(struct.action.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.driverConfirmationSettings != null) {
        if (struct.isSetDriverConfirmationSettings()) {
          oprot.writeFieldBegin(DRIVER_CONFIRMATION_SETTINGS_FIELD_DESC);
          struct.driverConfirmationSettings.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The reader's loop needs this stop marker to know the struct has ended.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVDriverUpdateApprovalResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public MVDriverUpdateApprovalResponseTupleScheme getScheme() {
      return new MVDriverUpdateApprovalResponseTupleScheme();
    }
  }

  private static class MVDriverUpdateApprovalResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVDriverUpdateApprovalResponse> {

    @Override
    public void write(TProtocol prot, MVDriverUpdateApprovalResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the action and bit 1 the settings; for example, with only the action set the
      // mask is {0}, written as 2 bits and followed by the action's integer alone.
      BitSet optionals = new BitSet();
      if (struct.isSetAction()) {
        optionals.set(0);
      }
      if (struct.isSetDriverConfirmationSettings()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // Values must follow the same order as the bits, because the reader consumes them by
      // position with no field headers.
      if (struct.isSetAction()) {
        oprot.writeI32(struct.action.getValue());
      }
      if (struct.isSetDriverConfirmationSettings()) {
        struct.driverConfirmationSettings.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, MVDriverUpdateApprovalResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly 2 bits to match the writer; a different count or order would misalign every
      // value read after it.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.action = MVDriverUpdateApprovalAction.findByValue(iprot.readI32());
        struct.setActionIsSet(true);
      }
      if (incoming.get(1)) {
        struct.driverConfirmationSettings = new MVDriverConfirmationSettings();
        struct.driverConfirmationSettings.read(iprot);
        struct.setDriverConfirmationSettingsIsSet(true);
      }
    }

  }

  public MVDriverUpdateApprovalResponse() {
  }

  /**
   * The action reference is shared, while the nested settings are copied through their own copy
   * constructor, and only when non-null.
   */
  public MVDriverUpdateApprovalResponse(MVDriverUpdateApprovalResponse other) {
    this.action = other.action;
    if (other.driverConfirmationSettings != null) this.driverConfirmationSettings = new MVDriverConfirmationSettings(other.driverConfirmationSettings);
  }

  public MVDriverUpdateApprovalResponse deepCopy() {
    return new MVDriverUpdateApprovalResponse(this);
  }

  /**
   * Returns both fields to unset, the same state as a newly constructed instance.
   */
  public void clear() {
    this.action = null;
    this.driverConfirmationSettings = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Generic accessor used through the _Fields constants, mapping each constant to its own isSet
   * check.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case ACTION: return isSetAction();
    case DRIVER_CONFIRMATION_SETTINGS: return isSetDriverConfirmationSettings();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ACTION: return this.action;
    case DRIVER_CONFIRMATION_SETTINGS: return this.driverConfirmationSettings;
    }
    throw new IllegalStateException();
  }

  /**
   * The value is cast to the field's type, so a wrong type throws ClassCastException, and passing
   * null unsets the field.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ACTION: this.action = (MVDriverUpdateApprovalAction) value; break;
    case DRIVER_CONFIRMATION_SETTINGS: this.driverConfirmationSettings = (MVDriverConfirmationSettings) value; break;
    }
  }
}
