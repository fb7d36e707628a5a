/*
 * Holds a ride id and an optional daily flag as a Thrift struct and converts it to and from Thrift
 * protocols. read and write look up a scheme in the static schemes map by the protocol's scheme
 * class. The standard scheme writes tagged fields ended by a stop marker, while the tuple scheme
 * writes a presence bit set and then bare values. Presence of both fields is kept in one byte
 * bitfield, which the setters, clear, the copy constructor and both scheme readers keep in step
 * with the values.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class MVDriverCancelRideRequest implements TBase<MVDriverCancelRideRequest, MVDriverCancelRideRequest._Fields>, Serializable, Cloneable, Comparable<MVDriverCancelRideRequest> {
    private static final TStruct STRUCT_DESC = new TStruct("MVDriverCancelRideRequest");

    /**
     * Each descriptor pairs the wire name with a type code and field id; the standard reader
     * matches on the same ids 1 and 2 and on type codes 8 (I32) and 2 (BOOL).
     */
    private static final TField RIDE_ID_FIELD_DESC = new TField("rideId", (byte)8, (short)1);
    private static final TField DAILY_FIELD_DESC = new TField("daily", (byte)2, (short)2);

    /**
     * Keyed by scheme class: read and write pick the factory whose key equals the protocol's
     * getScheme(), so a scheme is usable only once it is registered in the static block below.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Primitive, so an unassigned rideId reads as 0; whether it was assigned is kept in bit 0 of
     * __isset_bitfield, not in the value.
     */
    public int rideId;
    public boolean daily; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * These short ids must agree with the cases in findByThriftId and in the standard reader,
         * since the wire carries only the id, not the name.
         */
        RIDE_ID((short)1, "rideId"),
        DAILY((short)2, "daily");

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
                case 1: // RIDE_ID
                    return RIDE_ID;
                case 2: // DAILY
                    return DAILY;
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

    // isset id assignments
    private static final int __RIDEID_ISSET_ID = 0;
    private static final int __DAILY_ISSET_ID = 1;
    /**
     * Bit 0 marks rideId as assigned and bit 1 marks daily; for example the one-argument
     * constructor followed by setDaily(true) leaves the byte at 3, and clear returns it to 0.
     */
    private byte __isset_bitfield = 0;
    private MVDriverCancelRideRequest._Fields optionals[] = {_Fields.DAILY};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps entries in field-id order; the finished map is wrapped read-only and
        // registered with FieldMetaData under this class so library code can look it up by class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.RIDE_ID, new FieldMetaData("rideId", (byte)3, 
            new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.DAILY, new FieldMetaData("daily", (byte)2, 
            new FieldValueMetaData((byte)2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVDriverCancelRideRequest.class, metaDataMap);
    }

    static {
        schemes.put(StandardScheme.class, new MVDriverCancelRideRequestStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVDriverCancelRideRequestTupleSchemeFactory());
    }

    public MVDriverCancelRideRequest() {
    }

    /**
     * Unlike the no-argument constructor, which leaves both presence bits clear, this marks rideId
     * as assigned even when the value passed is 0.
     */
    public MVDriverCancelRideRequest(
        int rideId)
    {
        this();
        this.rideId = rideId;
        setRideIdIsSet(true);
    }

    /** Returns true if field rideId has been assigned a value. */
    public boolean isSetRideId() {
        return EncodingUtils.testBit(__isset_bitfield, __RIDEID_ISSET_ID);
    }

    public void setRideIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RIDEID_ISSET_ID, value);
    }

    /**
     * Returns this so calls can be chained, and records presence so both schemes and toString
     * include daily even when it is false.
     */
    public MVDriverCancelRideRequest setDaily(boolean daily) {
        this.daily = daily;
        setDailyIsSet(true);
        return this;
    }

    /** Returns true if field daily has been assigned a value. */
    public boolean isSetDaily() {
        return EncodingUtils.testBit(__isset_bitfield, __DAILY_ISSET_ID);
    }

    public void setDailyIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DAILY_ISSET_ID, value);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVDriverCancelRideRequest)
            return this.deepEquals((MVDriverCancelRideRequest)that);
        return false;
    }

    /**
     * rideId is always compared by value whatever its presence bit, while daily counts only when
     * set: if exactly one side has daily set the objects differ, so an unset daily and an explicit
     * false are not equal.
     */
    public boolean deepEquals(MVDriverCancelRideRequest that) {
        if (that == null)
            return false;

        boolean this_present_rideId = true;
        boolean that_present_rideId = true;
        if (this_present_rideId || that_present_rideId) {
            if (!(this_present_rideId && that_present_rideId))
                return false;
            if (this.rideId != that.rideId)
                return false;
        }

        boolean this_present_daily = true && this.isSetDaily();
        boolean that_present_daily = true && that.isSetDaily();
        if (this_present_daily || that_present_daily) {
            if (!(this_present_daily && that_present_daily))
                return false;
            if (this.daily != that.daily)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Follows the same rules as deepEquals, appending a presence flag before each value and
        // hashing daily only when set, so objects equal under deepEquals get the same hash.
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();
        boolean present_rideId = true;
        builder.append(present_rideId);
        if (present_rideId)
            builder.append(rideId);
        boolean present_daily = true && (isSetDaily());
        builder.append(present_daily);
        if (present_daily)
            builder.append(daily);
        return builder.toHashCode();
    }

    @Override
    public int compareTo(MVDriverCancelRideRequest other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an instance without rideId set sorts before
        // one with it; values are compared only when both sides have the field set.
        lastComparison = Boolean.valueOf(isSetRideId()).compareTo(other.isSetRideId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRideId()) {
            lastComparison = TBaseHelper.compareTo(this.rideId, other.rideId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDaily()).compareTo(other.isSetDaily());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDaily()) {
            lastComparison = TBaseHelper.compareTo(this.daily, other.daily);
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
        // rideId is printed always and daily only when set, giving for example
        // MVDriverCancelRideRequest(rideId:7, daily:true) or MVDriverCancelRideRequest(rideId:0).
        StringBuilder sb = new StringBuilder("MVDriverCancelRideRequest(");
        boolean first = true;

        sb.append("rideId:");
        sb.append(this.rideId);
        first = false;
        if (isSetDaily()) {
            if (!first) sb.append(", ");
            sb.append("daily:");
            sb.append(this.daily);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, yet the standard scheme calls it after reading and before writing, so a
     * check added here applies on that path.
     */
    public void validate() {
    }

    /**
     * Java serialization writes the compact Thrift encoding to the stream instead of the default
     * field layout, wrapping any TException in an IOException.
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
            // Java serialization doesn't call the default constructor, so the isset flags are reset here.
            __isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class MVDriverCancelRideRequestStandardSchemeFactory implements SchemeFactory {
        @Override
        public MVDriverCancelRideRequestStandardScheme getScheme() {
            return new MVDriverCancelRideRequestStandardScheme();
        }
    }

    private static class MVDriverCancelRideRequestStandardScheme extends StandardScheme<MVDriverCancelRideRequest> {

        @Override
        public void read(TProtocol iprot, MVDriverCancelRideRequest struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Reads field headers until type 0 (STOP); fields may arrive in any order, and each
            // handled id sets both the value and its presence bit.
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // STOP
                    break;
                }
                switch (schemeField.id) {
                    case 1: // RIDE_ID
                        // A field with the right id but another wire type is skipped, so rideId
                        // keeps its current value and bit.
                        if (schemeField.type == 8) { // I32
                            struct.rideId = iprot.readI32();
                            struct.setRideIdIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // DAILY
                        if (schemeField.type == 2) { // BOOL
                            struct.daily = iprot.readBool();
                            struct.setDailyIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this struct does not know are skipped whole, so data carrying extra
                    // fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, MVDriverCancelRideRequest struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // rideId is written every time, whether or not its presence bit is set, so an instance
            // never given a rideId sends 0.
            oprot.writeFieldBegin(RIDE_ID_FIELD_DESC);
            oprot.writeI32(struct.rideId);
            oprot.writeFieldEnd();
            if (struct.isSetDaily()) {
                oprot.writeFieldBegin(DAILY_FIELD_DESC);
                oprot.writeBool(struct.daily);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop; without it the reader would treat
            // the following bytes as further field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class MVDriverCancelRideRequestTupleSchemeFactory implements SchemeFactory {
        @Override
        public MVDriverCancelRideRequestTupleScheme getScheme() {
            return new MVDriverCancelRideRequestTupleScheme();
        }
    }

    /**
     * No field ids or types go on the wire here, so writer and reader must agree on the field
     * order and on the two-bit header.
     */
    private static class MVDriverCancelRideRequestTupleScheme extends TupleScheme<MVDriverCancelRideRequest> {

        @Override
        public void write(TProtocol prot, MVDriverCancelRideRequest struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetRideId()) {
                optionals.set(0);
            }
            if (struct.isSetDaily()) {
                optionals.set(1);
            }
            // For example rideId 7 with daily unset gives bit set {0}, so the stream carries the
            // two header bits and then only the i32 7.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetRideId()) {
                oprot.writeI32(struct.rideId);
            }
            if (struct.isSetDaily()) {
                oprot.writeBool(struct.daily);
            }
        }

        @Override
        public void read(TProtocol prot, MVDriverCancelRideRequest struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Each value is read only if its bit is present, in the writer's order; a field whose
            // bit is clear keeps its current value and presence.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.rideId = iprot.readI32();
                struct.setRideIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.daily = iprot.readBool();
                struct.setDailyIsSet(true);
            }
        }
    }

    /**
     * Copies the whole bitfield, so the copy reports the same presence for both fields as the
     * source.
     */
    public MVDriverCancelRideRequest(MVDriverCancelRideRequest other) {
        __isset_bitfield = other.__isset_bitfield;
        this.rideId = other.rideId;
        this.daily = other.daily;
    }

    public MVDriverCancelRideRequest deepCopy() {
        return new MVDriverCancelRideRequest(this);
    }

    /**
     * Resets values to their Java defaults and clears both presence bits, matching a fresh
     * no-argument instance.
     */
    public void clear() {
        setRideIdIsSet(false);
        this.rideId = 0;
        setDailyIsSet(false);
        this.daily = false;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case RIDE_ID: return isSetRideId();
        case DAILY: return isSetDaily();
        }
        throw new IllegalStateException();
    }

    /**
     * Returns the boxed current value even when the field is unset, so callers must check isSet to
     * tell an assigned 0 or false from an absent one.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case RIDE_ID: return this.rideId;
        case DAILY: return this.daily;
        }
        throw new IllegalStateException();
    }

    /**
     * A null value clears the presence bit but leaves the old value in place; a non-null value
     * must be an Integer or Boolean matching the field, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case RIDE_ID:
            if (value != null) this.rideId = (Integer) value;
            setRideIdIsSet(value != null);
            break;
        case DAILY:
            if (value != null) this.daily = (Boolean) value;
            setDailyIsSet(value != null);
            break;
        }
    }
}
