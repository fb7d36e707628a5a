/*
 * Wraps one optional nested MVDriverConfirmationSettings struct and converts it to and from Thrift
 * protocols. Presence is simply whether the field is non-null, so no bitfield is kept and
 * setDriverConfirmationSettingsIsSet can only clear it. read and write choose the standard or
 * tuple scheme from the static schemes map by the protocol's scheme class, and both schemes hand
 * the nested value to its own read and write. Java serialization goes through the same path using
 * the compact protocol.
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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class MVDriverCancelRideResponse implements TBase<MVDriverCancelRideResponse, MVDriverCancelRideResponse._Fields>, Serializable, Cloneable, Comparable<MVDriverCancelRideResponse> {
    private static final TStruct STRUCT_DESC = new TStruct("MVDriverCancelRideResponse");

    /**
     * Type code 12 marks a nested struct; the standard reader accepts field id 1 only with that
     * type.
     */
    private static final TField DRIVER_CONFIRMATION_SETTINGS_FIELD_DESC = new TField("driverConfirmationSettings", (byte)12, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Null means absent; the copy constructor builds a new nested instance, while
     * getDriverConfirmationSettings and getFieldValue return this same reference.
     */
    public MVDriverConfirmationSettings driverConfirmationSettings; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Id 1 must agree with findByThriftId and the case in the standard reader, since only the
         * id travels on the wire.
         */
        DRIVER_CONFIRMATION_SETTINGS((short)1, "driverConfirmationSettings");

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
                case 1: // DRIVER_CONFIRMATION_SETTINGS
                    return DRIVER_CONFIRMATION_SETTINGS;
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

    private MVDriverCancelRideResponse._Fields optionals[] = {_Fields.DRIVER_CONFIRMATION_SETTINGS};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Records the field together with its nested struct class, then registers the read-only
        // map with FieldMetaData under this class.
        tmpMap.put(_Fields.DRIVER_CONFIRMATION_SETTINGS, new FieldMetaData("driverConfirmationSettings", (byte)2, 
            new StructMetaData((byte)12, MVDriverConfirmationSettings.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVDriverCancelRideResponse.class, metaDataMap);
    }

    static {
        // Both factories are registered at class initialization, before any instance can call read
        // or write.
        schemes.put(StandardScheme.class, new MVDriverCancelRideResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVDriverCancelRideResponseTupleSchemeFactory());
    }

    public MVDriverCancelRideResponse() {
    }

    public MVDriverConfirmationSettings getDriverConfirmationSettings() {
        return this.driverConfirmationSettings;
    }

    /** Returns true if field driverConfirmationSettings has been assigned a value. */
    public boolean isSetDriverConfirmationSettings() {
        // No separate flag exists: the field counts as set exactly when it holds a reference.
        return this.driverConfirmationSettings != null;
    }

    /**
     * Passing true does nothing, because presence follows the reference; the readers call it only
     * after assigning a new instance. Passing false drops the nested struct.
     */
    public void setDriverConfirmationSettingsIsSet(boolean value) {
        if (!value) {
            this.driverConfirmationSettings = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVDriverCancelRideResponse)
            return this.deepEquals((MVDriverCancelRideResponse)that);
        return false;
    }

    /**
     * Two absent fields are equal; if only one side has the struct they differ; if both do, the
     * nested struct's equals decides.
     */
    public boolean deepEquals(MVDriverCancelRideResponse that) {
        if (that == null)
            return false;

        boolean this_present_driverConfirmationSettings = true && this.isSetDriverConfirmationSettings();
        boolean that_present_driverConfirmationSettings = true && that.isSetDriverConfirmationSettings();
        if (this_present_driverConfirmationSettings || that_present_driverConfirmationSettings) {
            if (!(this_present_driverConfirmationSettings && that_present_driverConfirmationSettings))
                return false;
            if (!this.driverConfirmationSettings.equals(that.driverConfirmationSettings))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        // Appends the presence flag and, only when present, the nested value, following the same
        // presence rule as deepEquals.
        boolean present_driverConfirmationSettings = true && (isSetDriverConfirmationSettings());
        builder.append(present_driverConfirmationSettings);
        if (present_driverConfirmationSettings)
            builder.append(driverConfirmationSettings);
        return builder.toHashCode();
    }

    @Override
    public int compareTo(MVDriverCancelRideResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // An absent struct sorts before a present one because false orders before true; only when
        // both are present is the nested struct compared through TBaseHelper.
        lastComparison = Boolean.valueOf(isSetDriverConfirmationSettings()).compareTo(other.isSetDriverConfirmationSettings());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDriverConfirmationSettings()) {
            lastComparison = TBaseHelper.compareTo(this.driverConfirmationSettings, other.driverConfirmationSettings);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints nothing between the parentheses when the struct is absent, giving
        // MVDriverCancelRideResponse().
        StringBuilder sb = new StringBuilder("MVDriverCancelRideResponse(");

        if (isSetDriverConfirmationSettings()) {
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
     * Recurses into the nested struct so its checks run too; the standard scheme calls this after
     * reading and before writing, and a TException thrown here aborts that step.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (driverConfirmationSettings != null) {
            driverConfirmationSettings.validate();
        }
    }

    /**
     * Java serialization writes the compact Thrift encoding to the object stream, wrapping
     * TException in IOException; readObject below reads it back the same way.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class MVDriverCancelRideResponseStandardSchemeFactory implements SchemeFactory {
        @Override
        public MVDriverCancelRideResponseStandardScheme getScheme() {
            return new MVDriverCancelRideResponseStandardScheme();
        }
    }

    private static class MVDriverCancelRideResponseStandardScheme extends StandardScheme<MVDriverCancelRideResponse> {

        @Override
        public void read(TProtocol iprot, MVDriverCancelRideResponse struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Loops over field headers until type 0 (STOP); a repeated id 1 would replace the
                // earlier nested struct with a freshly read one.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // STOP
                    break;
                }
                switch (schemeField.id) {
                    case 1: // DRIVER_CONFIRMATION_SETTINGS
                        if (schemeField.type == 12) { // STRUCT
                            // A fresh instance is created before reading, so nothing from a
                            // previously held struct carries into the new value.
                            struct.driverConfirmationSettings = new MVDriverConfirmationSettings();
                            struct.driverConfirmationSettings.read(iprot);
                            struct.setDriverConfirmationSettingsIsSet(true);
                        } else { 
                            // Id 1 with any other type is skipped and the field keeps its previous
                            // value.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped whole, so extra fields in the data don't stop the
                    // read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, MVDriverCancelRideResponse struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // An absent struct writes no field at all, leaving only the stop marker, which the
            // reader sees as a response with the field absent.
            if (struct.driverConfirmationSettings != null) {
                if (struct.isSetDriverConfirmationSettings()) {
                    oprot.writeFieldBegin(DRIVER_CONFIRMATION_SETTINGS_FIELD_DESC);
                    struct.driverConfirmationSettings.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class MVDriverCancelRideResponseTupleSchemeFactory implements SchemeFactory {
        @Override
        public MVDriverCancelRideResponseTupleScheme getScheme() {
            return new MVDriverCancelRideResponseTupleScheme();
        }
    }

    private static class MVDriverCancelRideResponseTupleScheme extends TupleScheme<MVDriverCancelRideResponse> {

        @Override
        public void write(TProtocol prot, MVDriverCancelRideResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One header bit records presence: a present struct gives bit set {0} followed by the
            // nested struct's own encoding, and an absent one gives just the single clear bit.
            BitSet optionals = new BitSet();
            if (struct.isSetDriverConfirmationSettings()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetDriverConfirmationSettings()) {
                struct.driverConfirmationSettings.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, MVDriverCancelRideResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The one-bit count must match the writer; with the bit clear nothing more is read and
            // the field keeps its current value.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.driverConfirmationSettings = new MVDriverConfirmationSettings();
                struct.driverConfirmationSettings.read(iprot);
                struct.setDriverConfirmationSettingsIsSet(true);
            }
        }
    }

    public MVDriverCancelRideResponse(MVDriverCancelRideResponse other) {
        // Builds a new nested instance through its copy constructor rather than sharing the
        // source's reference; an absent source leaves the copy absent.
        if (other.driverConfirmationSettings != null) this.driverConfirmationSettings = new MVDriverConfirmationSettings(other.driverConfirmationSettings);
    }

    public MVDriverCancelRideResponse deepCopy() {
        return new MVDriverCancelRideResponse(this);
    }

    public void clear() {
        // Setting the reference to null is the whole reset, since presence is derived from it.
        this.driverConfirmationSettings = null;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case DRIVER_CONFIRMATION_SETTINGS: return isSetDriverConfirmationSettings();
        }
        throw new IllegalStateException();
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case DRIVER_CONFIRMATION_SETTINGS: return this.driverConfirmationSettings;
        }
        throw new IllegalStateException();
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        // A null value makes the field absent; any other value must be an
        // MVDriverConfirmationSettings or the cast throws ClassCastException.
        case DRIVER_CONFIRMATION_SETTINGS: this.driverConfirmationSettings = (MVDriverConfirmationSettings) value; break;
        }
    }
}
