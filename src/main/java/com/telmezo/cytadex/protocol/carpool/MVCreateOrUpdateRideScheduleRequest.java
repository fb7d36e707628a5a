/*
 * Holds a six-field Thrift struct for creating or updating a ride schedule: an optional i32 id,
 * three nested structs, an i64 start date and an optional nested price. Presence is tracked in two
 * ways: a bitfield for the two primitive fields, and null for the four object fields. read and
 * write look up the protocol's scheme class in a static map and hand off to one of two encoders.
 * The standard scheme writes tagged fields one by one, and the tuple scheme writes a 6-bit
 * presence mask followed by the values that are set. equals, hashCode and compareTo all take
 * presence into account. Java serialization reuses the standard encoding over a compact protocol.
 */
package com.telmezo.cytadex.protocol.carpool;

import com.telmezo.cytadex.protocol.common.MVDayTime;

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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVCreateOrUpdateRideScheduleRequest implements TBase<MVCreateOrUpdateRideScheduleRequest, MVCreateOrUpdateRideScheduleRequest._Fields>, Serializable, Cloneable, Comparable<MVCreateOrUpdateRideScheduleRequest> {
    /**
     * The standard scheme's write passes this to writeStructBegin.
     */
    private static final TStruct STRUCT_DESC = new TStruct("MVCreateOrUpdateRideScheduleRequest");

    /**
     * Each descriptor pairs a field name with a Thrift type code (8 is i32, 10 is i64, 12 is a
     * struct) and a field id. The standard writer emits the type and id ahead of each value, and
     * the standard reader switches on the id and checks the type. Changing an id or type here
     * breaks exchange with peers that use the old pairing.
     */
    private static final org.apache.thrift.protocol.TField RIDE_SCHEDULE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rideScheduleId", (byte)8, (short)1);
    private static final org.apache.thrift.protocol.TField JOURNEY_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("journeyInfo", (byte)12, (short)2);
    private static final org.apache.thrift.protocol.TField DAYS_FIELD_DESC = new org.apache.thrift.protocol.TField("days", (byte)12, (short)3);
    private static final org.apache.thrift.protocol.TField DAY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("dayTime", (byte)12, (short)4);
    private static final org.apache.thrift.protocol.TField START_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("startDate", (byte)10, (short)5);
    private static final org.apache.thrift.protocol.TField FULL_RIDE_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("fullRidePrice", (byte)12, (short)6);

    /**
     * Keyed by scheme class. read and write look up the protocol's scheme here, so a protocol whose
     * scheme class is not registered gets null and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        // A plain binary or compact protocol reports StandardScheme, so it gets the tagged
        // encoding. A TTupleProtocol reports TupleScheme, so it gets the bitset-prefixed encoding.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVCreateOrUpdateRideScheduleRequestStandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVCreateOrUpdateRideScheduleRequestTupleSchemeFactory());
    }

    /**
     * These fields are public, so assigning rideScheduleId or startDate directly does not set
     * their presence bits. The standard and tuple writers then skip rideScheduleId, and the tuple
     * writer also skips startDate. Use setRideScheduleId or setStartDateIsSet instead.
     */
    public int rideScheduleId;
    public MVJourneyInfo journeyInfo;
    public MVDaysOfWeek days;
    public MVDayTime dayTime;
    public long startDate;
    public MVCarPoolPrice fullRidePrice;

    /**
     * Bit 0 records whether rideScheduleId is set and bit 1 whether startDate is set. The object
     * fields need no bit because null means unset.
     */
    private byte __isset_bitfield = 0;
    /**
     * Lists the two fields whose metadata below marks them optional (requirement byte 2).
     */
    private _Fields optionals[] = {_Fields.RIDE_SCHEDULE_ID,_Fields.FULL_RIDE_PRICE};
    /**
     * Maps wire ids and field names to constants. fieldForId, isSet, getFieldValue and
     * setFieldValue all switch on these constants.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        RIDE_SCHEDULE_ID((short)1, "rideScheduleId"),
        JOURNEY_INFO((short)2, "journeyInfo"),
        DAYS((short)3, "days"),
        DAY_TIME((short)4, "dayTime"),
        START_DATE((short)5, "startDate"),
        FULL_RIDE_PRICE((short)6, "fullRidePrice");

        /**
         * Filled once from every constant's field name when the enum class loads. Lookups are
         * exact and case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any id outside 1 through 6, so a caller can skip fields it does not
         * know instead of failing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return RIDE_SCHEDULE_ID;
                case 2:
                    return JOURNEY_INFO;
                case 3:
                    return DAYS;
                case 4:
                    return DAY_TIME;
                case 5:
                    return START_DATE;
                case 6:
                    return FULL_RIDE_PRICE;
                default:
                    return null;
            }
        }

        /**
         * For callers that treat an unknown id as an error. For example, id 7 throws
         * IllegalArgumentException with the message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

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
     * Requirement byte 2 means optional and 3 means default, so only rideScheduleId and
     * fullRidePrice are marked optional. The startDate entry also records the typedef name
     * "DateTime" for its i64. The map is wrapped unmodifiable and then registered in
     * FieldMetaData's global per-class registry.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.RIDE_SCHEDULE_ID, new FieldMetaData("rideScheduleId", (byte)2,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.JOURNEY_INFO, new FieldMetaData("journeyInfo", (byte)3,
                new StructMetaData((byte)12, MVJourneyInfo.class)));
        tmpMap.put(_Fields.DAYS, new FieldMetaData("days", (byte)3,
                new StructMetaData((byte)12, MVDaysOfWeek.class)));
        tmpMap.put(_Fields.DAY_TIME, new FieldMetaData("dayTime", (byte)3,
                new StructMetaData((byte)12, MVDayTime.class)));
        tmpMap.put(_Fields.START_DATE, new FieldMetaData("startDate", (byte)3,
                new FieldValueMetaData((byte)10, "DateTime")));
        tmpMap.put(_Fields.FULL_RIDE_PRICE, new FieldMetaData("fullRidePrice", (byte)2,
                new StructMetaData((byte)12, MVCarPoolPrice.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVCreateOrUpdateRideScheduleRequest.class, metaDataMap);
    }

    public MVCreateOrUpdateRideScheduleRequest() {
    }

    /**
     * Leaves rideScheduleId and fullRidePrice unset. A null argument leaves its field unset,
     * because presence follows the reference. startDate is always marked set, even when it is 0.
     */
    public MVCreateOrUpdateRideScheduleRequest(
            MVJourneyInfo journeyInfo,
            MVDaysOfWeek days,
            MVDayTime dayTime,
            long startDate)
    {
        this();
        this.journeyInfo = journeyInfo;
        this.days = days;
        this.dayTime = dayTime;
        this.startDate = startDate;
        setStartDateIsSet(true);
    }

    /**
     * Sets bit 0 along with the value and returns this, so calls can be chained.
     */
    public MVCreateOrUpdateRideScheduleRequest setRideScheduleId(int rideScheduleId) {
        this.rideScheduleId = rideScheduleId;
        setRideScheduleIdIsSet(true);
        return this;
    }

    /** Returns true if field rideScheduleId is set (has been assigned a value) and false otherwise */
    public boolean isSetRideScheduleId() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 0);
    }

    /**
     * Clearing the bit keeps the stored int. isSetRideScheduleId then reports false, and both
     * writers leave the field out.
     */
    public void setRideScheduleIdIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 0, value);
    }

    /** Returns true if field journeyInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetJourneyInfo() {
        return this.journeyInfo != null;
    }

    /**
     * Passing true does nothing: the field counts as set only once a non-null value is assigned.
     */
    public void setJourneyInfoIsSet(boolean value) {
        if (!value) {
            this.journeyInfo = null;
        }
    }

    /** Returns true if field days is set (has been assigned a value) and false otherwise */
    public boolean isSetDays() {
        return this.days != null;
    }

    public void setDaysIsSet(boolean value) {
        if (!value) {
            this.days = null;
        }
    }

    /** Returns true if field dayTime is set (has been assigned a value) and false otherwise */
    public boolean isSetDayTime() {
        return this.dayTime != null;
    }

    public void setDayTimeIsSet(boolean value) {
        if (!value) {
            this.dayTime = null;
        }
    }

    /** Returns true if field startDate is set (has been assigned a value) and false otherwise */
    public boolean isSetStartDate() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 1);
    }

    /**
     * Only this bit decides whether the tuple writer includes startDate. The standard writer emits
     * startDate either way.
     */
    public void setStartDateIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 1, value);
    }

    /**
     * Does not touch the bitfield. Passing null makes the field unset again.
     */
    public MVCreateOrUpdateRideScheduleRequest setFullRidePrice(MVCarPoolPrice fullRidePrice) {
        this.fullRidePrice = fullRidePrice;
        return this;
    }

    /** Returns true if field fullRidePrice is set (has been assigned a value) and false otherwise */
    public boolean isSetFullRidePrice() {
        return this.fullRidePrice != null;
    }

    public void setFullRidePriceIsSet(boolean value) {
        if (!value) {
            this.fullRidePrice = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVCreateOrUpdateRideScheduleRequest)
            return this.deepEquals((MVCreateOrUpdateRideScheduleRequest)that);
        return false;
    }

    /**
     * Works field by field. If both sides lack a field, that field matches. If only one side has
     * it, the result is false. If both have it, the values are compared, and nested structs use
     * their own equals.
     */
    public boolean deepEquals(MVCreateOrUpdateRideScheduleRequest that) {
        if (that == null)
            return false;

        boolean this_present_rideScheduleId = true && this.isSetRideScheduleId();
        boolean that_present_rideScheduleId = true && that.isSetRideScheduleId();
        if (this_present_rideScheduleId || that_present_rideScheduleId) {
            if (!(this_present_rideScheduleId && that_present_rideScheduleId))
                return false;
            if (this.rideScheduleId != that.rideScheduleId)
                return false;
        }

        boolean this_present_journeyInfo = this.isSetJourneyInfo();
        boolean that_present_journeyInfo = that.isSetJourneyInfo();
        if (this_present_journeyInfo || that_present_journeyInfo) {
            if (!(this_present_journeyInfo && that_present_journeyInfo))
                return false;
            if (!this.journeyInfo.equals(that.journeyInfo))
                return false;
        }

        boolean this_present_days = this.isSetDays();
        boolean that_present_days = that.isSetDays();
        if (this_present_days || that_present_days) {
            if (!(this_present_days && that_present_days))
                return false;
            if (!this.days.equals(that.days))
                return false;
        }

        boolean this_present_dayTime = this.isSetDayTime();
        boolean that_present_dayTime = that.isSetDayTime();
        if (this_present_dayTime || that_present_dayTime) {
            if (!(this_present_dayTime && that_present_dayTime))
                return false;
            if (!this.dayTime.equals(that.dayTime))
                return false;
        }

        // Presence is fixed at true here, so startDate is compared by value whatever bit 1 holds.
        // For example, an instance with startDate 0 marked set equals an otherwise identical one
        // whose bit is clear.
        boolean this_present_startDate = true;
        boolean that_present_startDate = true;
        if (this_present_startDate || that_present_startDate) {
            if (!(this_present_startDate && that_present_startDate))
                return false;
            if (this.startDate != that.startDate)
                return false;
        }

        boolean this_present_fullRidePrice = true && this.isSetFullRidePrice();
        boolean that_present_fullRidePrice = true && that.isSetFullRidePrice();
        if (this_present_fullRidePrice || that_present_fullRidePrice) {
            if (!(this_present_fullRidePrice && that_present_fullRidePrice))
                return false;
            if (!this.fullRidePrice.equals(that.fullRidePrice))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Appends each presence flag before its value, so an unset field hashes differently from a
        // set field holding a default. startDate is always appended, which keeps hashCode
        // consistent with deepEquals.
        org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();

        boolean present_rideScheduleId = true && (isSetRideScheduleId());
        hcb.append(present_rideScheduleId);
        if (present_rideScheduleId)
            hcb.append(rideScheduleId);

        boolean present_journeyInfo = true && (isSetJourneyInfo());
        hcb.append(present_journeyInfo);
        if (present_journeyInfo)
            hcb.append(journeyInfo);

        boolean present_days = true && (isSetDays());
        hcb.append(present_days);
        if (present_days)
            hcb.append(days);

        boolean present_dayTime = true && (isSetDayTime());
        hcb.append(present_dayTime);
        if (present_dayTime)
            hcb.append(dayTime);

        boolean present_startDate = true;
        hcb.append(present_startDate);
        if (present_startDate)
            hcb.append(startDate);

        boolean present_fullRidePrice = true && (isSetFullRidePrice());
        hcb.append(present_fullRidePrice);
        if (present_fullRidePrice)
            hcb.append(fullRidePrice);

        return hcb.toHashCode();
    }

    @Override
    public int compareTo(MVCreateOrUpdateRideScheduleRequest other) {
        // A null argument throws NullPointerException here. Instances of different classes are
        // ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean.compareTo puts false before true, so an instance without a field sorts ahead of
        // one that has it. For example, if this lacks rideScheduleId and other has it, the result
        // is -1 before any value is looked at.
        lastComparison = Boolean.valueOf(isSetRideScheduleId()).compareTo(other.isSetRideScheduleId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRideScheduleId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rideScheduleId, other.rideScheduleId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetJourneyInfo()).compareTo(other.isSetJourneyInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetJourneyInfo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.journeyInfo, other.journeyInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDays()).compareTo(other.isSetDays());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDays()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.days, other.days);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDayTime()).compareTo(other.isSetDayTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDayTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dayTime, other.dayTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike deepEquals, this method checks bit 1 before comparing startDate values. Two
        // instances whose only difference is that bit therefore compare unequal here.
        lastComparison = Boolean.valueOf(isSetStartDate()).compareTo(other.isSetStartDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStartDate()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.startDate, other.startDate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFullRidePrice()).compareTo(other.isSetFullRidePrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFullRidePrice()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.fullRidePrice, other.fullRidePrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // getScheme on the protocol returns a scheme class, the map yields its factory, and each
        // call creates a fresh scheme that reads into this instance.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // rideScheduleId and fullRidePrice appear only when set. The other four fields always
        // appear. For example, a default instance prints as
        // MVCreateOrUpdateRideScheduleRequest(journeyInfo:null, days:null, dayTime:null,
        // startDate:0).
        StringBuilder sb = new StringBuilder("MVCreateOrUpdateRideScheduleRequest(");
        boolean first = true;
        if (isSetRideScheduleId()) {
            sb.append("rideScheduleId:");
            sb.append(this.rideScheduleId);
            first = false;
        }
        if (!first) sb.append(", ");
        sb.append("journeyInfo:");
        if (this.journeyInfo == null) {
            sb.append("null");
        } else {
            sb.append(this.journeyInfo);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("days:");
        if (this.days == null) {
            sb.append("null");
        } else {
            sb.append(this.days);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("dayTime:");
        if (this.dayTime == null) {
            sb.append("null");
        } else {
            sb.append(this.dayTime);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("startDate:");
        sb.append(this.startDate);
        first = false;
        if (isSetFullRidePrice()) {
            if (!first) sb.append(", ");
            sb.append("fullRidePrice:");
            if (this.fullRidePrice == null) {
                sb.append("null");
            } else {
                sb.append(this.fullRidePrice);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Recurses only into nested structs that are non-null. Nothing here checks that any field is
     * present, so a request with every field unset passes this method.
     */
    public void validate() throws TException {
        if (journeyInfo != null) {
            journeyInfo.validate();
        }
        if (days != null) {
            days.validate();
        }
        if (dayTime != null) {
            dayTime.validate();
        }
        if (fullRidePrice != null) {
            fullRidePrice.validate();
        }
    }

    /**
     * Java serialization is routed through Thrift. The struct is written with a compact protocol
     * on the object stream, which uses the standard scheme, and any TException is wrapped in an
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            // Zeroing the bitfield first ensures that only fields actually found in the stream end
            // up marked set.
            __isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class MVCreateOrUpdateRideScheduleRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public MVCreateOrUpdateRideScheduleRequestStandardScheme getScheme() {
            return new MVCreateOrUpdateRideScheduleRequestStandardScheme();
        }
    }

    /**
     * Tagged encoding: every present field carries its type and id, so fields can arrive in any
     * order, and unknown ids are tolerated.
     */
    private static class MVCreateOrUpdateRideScheduleRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<MVCreateOrUpdateRideScheduleRequest> {

        @Override
        public void read(TProtocol iprot, MVCreateOrUpdateRideScheduleRequest struct) throws TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            // Each pass consumes one field header and its value, and the loop stops at the stop
            // marker.
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // A known id with the wrong type code is skipped just like an unknown id, so that
                // field keeps whatever value it held before the read.
                switch (schemeField.id) {
                    case 1: // RIDE_SCHEDULE_ID
                        if (schemeField.type == 8) {
                            struct.rideScheduleId = iprot.readI32();
                            struct.setRideScheduleIdIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // JOURNEY_INFO
                        if (schemeField.type == 12) {
                            struct.journeyInfo = new MVJourneyInfo();
                            struct.journeyInfo.read(iprot);
                            struct.setJourneyInfoIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // DAYS
                        if (schemeField.type == 12) {
                            struct.days = new MVDaysOfWeek();
                            struct.days.read(iprot);
                            struct.setDaysIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // DAY_TIME
                        if (schemeField.type == 12) {
                            struct.dayTime = new MVDayTime();
                            struct.dayTime.read(iprot);
                            struct.setDayTimeIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // START_DATE
                        if (schemeField.type == 10) {
                            struct.startDate = iprot.readI64();
                            struct.setStartDateIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // FULL_RIDE_PRICE
                        if (schemeField.type == 12) {
                            struct.fullRidePrice = new MVCarPoolPrice();
                            struct.fullRidePrice.read(iprot);
                            struct.setFullRidePriceIsSet(true);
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
            // Runs after the whole struct has been consumed, so any failure from a nested validate
            // is raised only after the input is fully read.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, MVCreateOrUpdateRideScheduleRequest struct) throws TException {
            // Validating before writeStructBegin means a failing nested struct throws before any
            // bytes of this struct reach the protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetRideScheduleId()) {
                oprot.writeFieldBegin(RIDE_SCHEDULE_ID_FIELD_DESC);
                oprot.writeI32(struct.rideScheduleId);
                oprot.writeFieldEnd();
            }
            if (struct.journeyInfo != null) {
                oprot.writeFieldBegin(JOURNEY_INFO_FIELD_DESC);
                struct.journeyInfo.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.days != null) {
                oprot.writeFieldBegin(DAYS_FIELD_DESC);
                struct.days.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.dayTime != null) {
                oprot.writeFieldBegin(DAY_TIME_FIELD_DESC);
                struct.dayTime.write(oprot);
                oprot.writeFieldEnd();
            }
            // startDate is written on every call, even when bit 1 is clear, so a reader of this
            // output always sees it marked set.
            oprot.writeFieldBegin(START_DATE_FIELD_DESC);
            oprot.writeI64(struct.startDate);
            oprot.writeFieldEnd();
            if (struct.fullRidePrice != null) {
                if (struct.isSetFullRidePrice()) {
                    oprot.writeFieldBegin(FULL_RIDE_PRICE_FIELD_DESC);
                    struct.fullRidePrice.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // Writes the type-0 marker that ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class MVCreateOrUpdateRideScheduleRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public MVCreateOrUpdateRideScheduleRequestTupleScheme getScheme() {
            return new MVCreateOrUpdateRideScheduleRequestTupleScheme();
        }
    }

    /**
     * The cast throws ClassCastException if the protocol is not a TTupleProtocol. There are no
     * field headers, so the writer and reader must agree on both bit order and value order.
     */
    private static class MVCreateOrUpdateRideScheduleRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<MVCreateOrUpdateRideScheduleRequest> {

        @Override
        public void write(TProtocol prot, MVCreateOrUpdateRideScheduleRequest struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetRideScheduleId()) {
                optionals.set(0);
            }
            if (struct.isSetJourneyInfo()) {
                optionals.set(1);
            }
            if (struct.isSetDays()) {
                optionals.set(2);
            }
            if (struct.isSetDayTime()) {
                optionals.set(3);
            }
            if (struct.isSetStartDate()) {
                optionals.set(4);
            }
            if (struct.isSetFullRidePrice()) {
                optionals.set(5);
            }
            // Bit i stands for the i-th field in declaration order. For example, with only
            // journeyInfo, days, dayTime and startDate set, bits 1 to 4 are on, giving the mask
            // 011110 (30). Only those four values follow, in that order.
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetRideScheduleId()) {
                oprot.writeI32(struct.rideScheduleId);
            }
            if (struct.isSetJourneyInfo()) {
                struct.journeyInfo.write(oprot);
            }
            if (struct.isSetDays()) {
                struct.days.write(oprot);
            }
            if (struct.isSetDayTime()) {
                struct.dayTime.write(oprot);
            }
            if (struct.isSetStartDate()) {
                oprot.writeI64(struct.startDate);
            }
            if (struct.isSetFullRidePrice()) {
                struct.fullRidePrice.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, MVCreateOrUpdateRideScheduleRequest struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 6-bit mask, then only the values whose bit is on, in the writer's order.
            // Unlike the standard reader, this one does not call validate afterward.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.rideScheduleId = iprot.readI32();
                struct.setRideScheduleIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.journeyInfo = new MVJourneyInfo();
                struct.journeyInfo.read(iprot);
                struct.setJourneyInfoIsSet(true);
            }
            if (incoming.get(2)) {
                struct.days = new MVDaysOfWeek();
                struct.days.read(iprot);
                struct.setDaysIsSet(true);
            }
            if (incoming.get(3)) {
                struct.dayTime = new MVDayTime();
                struct.dayTime.read(iprot);
                struct.setDayTimeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.startDate = iprot.readI64();
                struct.setStartDateIsSet(true);
            }
            if (incoming.get(5)) {
                struct.fullRidePrice = new MVCarPoolPrice();
                struct.fullRidePrice.read(iprot);
                struct.setFullRidePriceIsSet(true);
            }
        }
    }

    /**
     * Copies the bitfield and both primitives as they are, including a value whose bit is clear.
     * Each non-null nested struct is passed to its own type's copy constructor.
     */
    public MVCreateOrUpdateRideScheduleRequest(MVCreateOrUpdateRideScheduleRequest other) {
        __isset_bitfield = other.__isset_bitfield;
        this.rideScheduleId = other.rideScheduleId;
        if (other.journeyInfo != null) this.journeyInfo = new MVJourneyInfo(other.journeyInfo);
        if (other.days != null) this.days = new MVDaysOfWeek(other.days);
        if (other.dayTime != null) this.dayTime = new MVDayTime(other.dayTime);
        this.startDate = other.startDate;
        if (other.fullRidePrice != null) this.fullRidePrice = new MVCarPoolPrice(other.fullRidePrice);
    }

    public MVCreateOrUpdateRideScheduleRequest deepCopy() {
        return new MVCreateOrUpdateRideScheduleRequest(this);
    }

    /**
     * Zeroes the primitives along with clearing their bits and nulls every object field, which
     * leaves the instance in the same state as one from the no-argument constructor.
     */
    public void clear() {
        setRideScheduleIdIsSet(false);
        this.rideScheduleId = 0;
        this.journeyInfo = null;
        this.days = null;
        this.dayTime = null;
        setStartDateIsSet(false);
        this.startDate = 0;
        this.fullRidePrice = null;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null field throws NullPointerException from the switch itself. The final throw is reached
     * only by a constant that has no case.
     */
    public boolean isSet(_Fields field) {
        switch (field) {
        case RIDE_SCHEDULE_ID: return isSetRideScheduleId();
        case JOURNEY_INFO: return isSetJourneyInfo();
        case DAYS: return isSetDays();
        case DAY_TIME: return isSetDayTime();
        case START_DATE: return isSetStartDate();
        case FULL_RIDE_PRICE: return isSetFullRidePrice();
        }
        throw new IllegalStateException();
    }

    /**
     * rideScheduleId and startDate are returned boxed even when unset, so a result of 0 does not
     * show presence; use isSet to check.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case RIDE_SCHEDULE_ID: return this.rideScheduleId;
        case JOURNEY_INFO: return this.journeyInfo;
        case DAYS: return this.days;
        case DAY_TIME: return this.dayTime;
        case START_DATE: return this.startDate;
        case FULL_RIDE_PRICE: return this.fullRidePrice;
        }
        throw new IllegalStateException();
    }

    /**
     * For the two primitive fields, null clears the presence bit but keeps the old value. For
     * object fields, null simply unsets the field. A value of the wrong type throws
     * ClassCastException, for example a Long passed for RIDE_SCHEDULE_ID.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case RIDE_SCHEDULE_ID:
            if (value != null) this.rideScheduleId = (Integer) value;
            setRideScheduleIdIsSet(value != null);
            break;
        case JOURNEY_INFO: this.journeyInfo = (MVJourneyInfo) value; break;
        case DAYS: this.days = (MVDaysOfWeek) value; break;
        case DAY_TIME: this.dayTime = (MVDayTime) value; break;
        case START_DATE:
            if (value != null) this.startDate = (Long) value;
            setStartDateIsSet(value != null);
            break;
        case FULL_RIDE_PRICE: this.fullRidePrice = (MVCarPoolPrice) value; break;
        }
    }
}
