/*
 * A Thrift message struct holding one optional field, a nested MVCarpoolDriverDetails struct with
 * field id 1. The field counts as set exactly when it is non-null, and equals, hashCode and
 * compareTo all check that presence before the value. Thrift read and write look up a scheme
 * factory in SCHEMES by the protocol's scheme class. The standard scheme writes tagged fields and
 * skips unknown ones, while the tuple scheme writes a one-bit presence mask and then the nested
 * struct. Java serialization is routed through the compact protocol by readObject and writeObject.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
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

public class MVDriverDetailsResponse implements TBase<MVDriverDetailsResponse, MVDriverDetailsResponse._Fields>, Serializable, Cloneable, Comparable<MVDriverDetailsResponse> {
    private static final TStruct STRUCT_DESC = new TStruct("MVDriverDetailsResponse");
    /**
     * Type code 12 is Thrift's struct type, and id 1 must match _Fields.DRIVER_DETAILS and case 1
     * in the standard reader.
     */
    private static final TField FIELD_DESC = new TField("driverDetails", (byte) 12, (short) 1);
    /**
     * Filled once in the static block; a protocol whose scheme class is not registered gets null
     * here, and read or write then throws a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Null means unset; the schemes and isSetDriverDetails rely on that, since there is no
     * separate presence bit.
     */
    public MVCarpoolDriverDetails driverDetails;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Java deserialization bypasses default field handling and decodes the Thrift compact encoding
     * instead; TException is wrapped because readObject may only throw IOException here.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Must use the same protocol as readObject, or a serialized object cannot be read back.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj == null ? false : obj instanceof MVDriverDetailsResponse ? typedEquals((MVDriverDetailsResponse) obj) : false;
    }

    /**
     * Two unset values compare equal; if only one side is set the result is false; if both are set
     * the comparison delegates to the nested struct's equals.
     */
    public boolean typedEquals(MVDriverDetailsResponse other) {
        if (other == null) {
            return false;
        }
        boolean thisPresent = this.isSetDriverDetails();
        boolean thatPresent = other.isSetDriverDetails();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent) {
                return false;
            }
            if (!this.driverDetails.equals(other.driverDetails)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int compareTo(MVDriverDetailsResponse other) {
        // Objects of different runtime classes are ordered by class name, so subclasses never
        // reach the field comparison; a null other throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean ordering puts false before true, so an unset instance sorts before a set one,
        // for example unset.compareTo(set) is negative.
        int comparison = Boolean.valueOf(this.isSetDriverDetails()).compareTo(Boolean.valueOf(other.isSetDriverDetails()));
        if (comparison != 0) {
            return comparison;
        }
        if (this.isSetDriverDetails()) {
            comparison = TBaseHelper.compareTo(this.driverDetails, other.driverDetails);
            if (comparison != 0) {
                return comparison;
            }
        }
        return 0;
    }

    public MVCarpoolDriverDetails getDriverDetails() {
        return this.driverDetails;
    }

    @Override
    public int hashCode() {
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        boolean present = this.isSetDriverDetails();
        // The presence flag is hashed first so that hashCode stays consistent with typedEquals:
        // equal objects share both presence and nested value.
        builder.append(present);
        if (present) {
            builder.append(this.driverDetails);
        }
        return builder.toHashCode();
    }

    public boolean isSetDriverDetails() {
        return this.driverDetails != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Passing true changes nothing, because presence is derived from non-null; only false has an
     * effect, by clearing the field.
     */
    public void setDriverDetailsIsSet(boolean present) {
        if (!present) {
            this.driverDetails = null;
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MVDriverDetailsResponse(");
        stringBuilder.append("driverDetails:");
        MVCarpoolDriverDetails details = this.driverDetails;
        if (details == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(details);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Nothing here is required, so an empty struct passes; a present nested struct is checked by
     * its own validate.
     */
    public void validate() throws TException {
        if (this.driverDetails != null) {
            this.driverDetails.validate();
            return;
        }
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        // Each protocol scheme type is served by the factory of the matching serializer.
        SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> map = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Registers per-field type information with FieldMetaData so generic Thrift code can
        // inspect this struct's fields by class.
        map.put(_Fields.DRIVER_DETAILS, new FieldMetaData("driverDetails", (byte) 3, new StructMetaData((byte) 12, MVCarpoolDriverDetails.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(MVDriverDetailsResponse.class, metaDataMap);
    }

    public enum _Fields implements TFieldIdEnum
    {
        DRIVER_DETAILS((short) 1, "driverDetails");

        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Maps each constant's wire name to the constant; findByName returns null for any name
            // not in this table.
            byName = new HashMap<String, _Fields>();
            Iterator<_Fields> iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields fields = iterator.next();
                byName.put(fields.getFieldName(), fields);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public static _Fields findByThriftId(int fieldId) {
            // Only id 1 is known; any other id, such as one from a newer schema, yields null
            // rather than an error.
            if (fieldId != 1) {
                return null;
            }
            return DRIVER_DETAILS;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id such as 5 raises
            // IllegalArgumentException with that id in the message.
            _Fields fields = _Fields.findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    private static class ResponseStandardScheme
    extends StandardScheme<MVDriverDetailsResponse> {

        @Override
        public void read(TProtocol protocol, MVDriverDetailsResponse struct) throws TException {
            // Reads fields until the STOP marker (type 0); the field is not cleared first, so an
            // existing value survives when the stream omits field 1.
            protocol.readStructBegin();
            do {
                TField field;
                if ((field = protocol.readFieldBegin()).type == 0) break;
                switch (field.id) {
                    default: {
                        // Unknown field ids are skipped by type, so data carrying extra fields
                        // still decodes.
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    case 1: {
                        // If id 1 arrives with a type other than struct, control falls through to
                        // the skip below and the field stays as it was.
                        if (field.type == 12) {
                            struct.driverDetails = new MVCarpoolDriverDetails();
                            struct.driverDetails.read(protocol);
                            struct.setDriverDetailsIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(protocol, field.type);
                    }
                }
                protocol.readFieldEnd();
            } while (true);
            protocol.readStructEnd();
            // Validation runs only after the whole struct, including the closing readStructEnd,
            // has been consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol protocol, MVDriverDetailsResponse struct) throws TException {
            struct.validate();
            protocol.writeStructBegin(STRUCT_DESC);
            // An unset field is omitted entirely rather than written as null; the reader then
            // leaves its own field untouched.
            if (struct.driverDetails != null) {
                protocol.writeFieldBegin(FIELD_DESC);
                struct.driverDetails.write(protocol);
                protocol.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop; without it the reader would keep
            // reading past this struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    private static class StandardSchemeFactory
    implements SchemeFactory {

        @Override
        public ResponseStandardScheme getScheme() {
            // Returns a fresh scheme on each call; the scheme holds no state of its own.
            return new ResponseStandardScheme();
        }
    }

    private static class ResponseTupleScheme
    extends TupleScheme<MVDriverDetailsResponse> {

        @Override
        public void read(TProtocol protocol, MVDriverDetailsResponse struct) throws TException {
            // Bit 0 tells whether driverDetails was written.
            if (((TTupleProtocol) protocol).readBitSet(1).get(0)) {
                struct.driverDetails = new MVCarpoolDriverDetails();
                struct.driverDetails.read(protocol);
                struct.setDriverDetailsIsSet(true);
            }
        }

        @Override
        public void write(TProtocol protocol, MVDriverDetailsResponse struct) throws TException {
            // The presence bit is written before any payload, matching the order in which the
            // tuple reader consumes them.
            BitSet bitSet = new BitSet();
            if (struct.isSetDriverDetails()) {
                bitSet.set(0);
            }
            ((TTupleProtocol) protocol).writeBitSet(bitSet, 1);
            if (struct.isSetDriverDetails()) {
                struct.driverDetails.write(protocol);
            }
        }
    }

    private static class TupleSchemeFactory
    implements SchemeFactory {

        @Override
        public ResponseTupleScheme getScheme() {
            return new ResponseTupleScheme();
        }
    }

    public MVDriverDetailsResponse() {
    }

    public MVDriverDetailsResponse(MVDriverDetailsResponse other) {
        // Builds a new MVCarpoolDriverDetails from the other's value rather than sharing the
        // reference; a null other throws NullPointerException.
        if (other.driverDetails != null) this.driverDetails = new MVCarpoolDriverDetails(other.driverDetails);
    }

    public MVDriverDetailsResponse deepCopy() {
        // Relies on the copy constructor, so changes to the copy's nested struct do not touch the
        // original's field object.
        return new MVDriverDetailsResponse(this);
    }

    public void clear() {
        this.driverDetails = null;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public boolean isSet(_Fields field) {
        // A null argument throws NullPointerException from the switch; the IllegalStateException
        // is reached only by a constant without a case.
        switch (field) {
        case DRIVER_DETAILS: return isSetDriverDetails();
        }
        throw new IllegalStateException();
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case DRIVER_DETAILS: return this.driverDetails;
        }
        throw new IllegalStateException();
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        // The value is cast unchecked, so a wrong type throws ClassCastException; passing null
        // clears the field, and a null field argument throws NullPointerException.
        case DRIVER_DETAILS: this.driverDetails = (MVCarpoolDriverDetails) value; break;
        }
    }
}
