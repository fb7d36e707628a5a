/*
 * Carries one boolean flag as a Thrift struct (field id 1), with a separate bit that records
 * whether the flag was assigned. Reading and writing look up a scheme in SCHEMES by the protocol's
 * scheme class. The standard scheme reads tagged fields until a stop marker, while the tuple
 * scheme writes a one-bit presence set followed by the value. Java serialization goes through the
 * same read and write using the compact protocol. Equality and hashing use only the boolean, while
 * ordering compares the presence bit first.
 */
package com.telmezo.cytadex.protocol.carpool;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

public class MVBankAccountStatus implements org.apache.thrift.TBase<MVBankAccountStatus, MVBankAccountStatus._Fields>, java.io.Serializable, Cloneable, Comparable<MVBankAccountStatus> {
    private static final TStruct STRUCT_DESC = new TStruct("MVBankAccountStatus");

    /**
     * Descriptor for field id 1 with wire type 2 (Thrift bool); the standard scheme writes it as
     * the field header.
     */
    private static final TField FIELD_DESC = new TField("isBankAccountSet", (byte)2, (short)1);

    /**
     * Keyed by scheme class and filled in the static block; a protocol whose getScheme() is not
     * one of the two registered keys gets null here, and the call in read or write then throws
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public boolean isBankAccountSet;
    /**
     * Bit 0 is set by read, setFieldValue or setIsSet; assigning the public field directly leaves
     * it unchanged.
     */
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    private void readObject(ObjectInputStream in)
            throws IOException
    {
        try
        {
            // Java deserialization does not run the constructors, so the presence bit is cleared
            // first and is only set again if the stream carries field 1.
            this.__isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Must use the same compact protocol as readObject, or the bytes written here could
            // not be read back.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if ((that instanceof MVBankAccountStatus)) {
            return equalsTo((MVBankAccountStatus)that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

        // The constant true comes first, so the hash depends only on the boolean value.
        builder.append(true);
        builder.append(this.isBankAccountSet);

        return builder.toHashCode();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public int compareTo(MVBankAccountStatus other) {
        // Instances of different runtime classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison;

        // Unset sorts before set because false orders before true; for example, this unset and
        // other set gives -1.
        lastComparison = Boolean.valueOf(isSetIsBankAccountSet()).compareTo(Boolean.valueOf(other.isSetIsBankAccountSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsBankAccountSet()) {
            // Only reached when both are set; a false value orders before a true one.
            lastComparison = TBaseHelper.compareTo(this.isBankAccountSet, other.isBankAccountSet); if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public boolean equalsTo(MVBankAccountStatus other) {
        if (other == null) {
            return false;
        }

        // Only the value is compared, so a struct whose presence bit is clear equals one
        // explicitly set to false.
        if (this.isBankAccountSet != other.isBankAccountSet) {
            return false;
        }

        return true;
    }

    public boolean getIsBankAccountSet()
    {
        return this.isBankAccountSet;
    }

    public boolean isSetIsBankAccountSet() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setIsSet(boolean __value) {
        // Changes only bit 0; the stored boolean stays as it is.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, __value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MVBankAccountStatus(");
        sb.append("isBankAccountSet:");
        sb.append(this.isBankAccountSet);
        sb.append(")");

        return sb.toString();
    }

    public void validate() {
    }

    static {
        SCHEMES.put(StandardScheme.class, new MVBankAccountStatusStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new MVBankAccountStatusTupleSchemeFactory());

        // Requirement type 3 is Thrift's default requirement, and value type 2 is bool, matching
        // FIELD_DESC.
        EnumMap tmpMap = new EnumMap(_Fields.class); tmpMap.put(_Fields.IS_BANK_ACCOUNT_SET, new FieldMetaData("isBankAccountSet", (byte)3, new FieldValueMetaData((byte)2)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);

        // Registers the metadata under this class so Thrift's metadata lookups can find it.
        FieldMetaData.addStructMetaDataMap(MVBankAccountStatus.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        IS_BANK_ACCOUNT_SET((short)1, "isBankAccountSet");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids return null; findByThriftIdOrThrow turns that null into an
         * IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId)
        {
            switch (fieldId) {
                case 1:
                    return IS_BANK_ACCOUNT_SET;
            }
            return null;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId)
        {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name)
        {
            return (_Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static
        {
            // Fills byName once, when the enum class is initialised, so findByName returns null
            // for any name other than "isBankAccountSet".
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }
    }

    private static class MVBankAccountStatusStandardSchemeFactory implements SchemeFactory
    {
        @Override
        public MVBankAccountStatus.MVBankAccountStatusStandardScheme getScheme()
        {
            return new MVBankAccountStatus.MVBankAccountStatusStandardScheme(); } 
    }

    private static class MVBankAccountStatusStandardScheme extends StandardScheme<MVBankAccountStatus> {
        @Override
        public void read(TProtocol iprot, MVBankAccountStatus struct) throws TException { // This is where we put the data into one of our fields
            iprot.readStructBegin();
            // Reads field headers until the stop marker (type 0); each header read is matched by
            // readFieldEnd below.
            while (true)
            {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // stop field ends the struct
                    break;
                }
                switch (schemeField.id) { // switch over field id
                    case 1: // IS_BANK_ACCOUNT_SET
                        if (schemeField.type == 2) { // check the field type
                            struct.isBankAccountSet = iprot.readBool();
                            // Marks the value present; if the stream has no field 1, both the
                            // value and the bit keep what they held before this read.
                            struct.setIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type); // if wrong type, ignore
                        }
                        break;
                    default:
                        // Fields with other ids are skipped, so a struct carrying extra fields
                        // still reads without error.
                        TProtocolUtil.skip(iprot, schemeField.type); // if wrong field number, just ignore
                }

                iprot.readFieldEnd();
            }

            iprot.readStructEnd();

            // validate has an empty body, so nothing is checked after reading.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, MVBankAccountStatus struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(MVBankAccountStatus.STRUCT_DESC);
            // Field 1 is always written, even when the presence bit is clear, so a standard-scheme
            // round trip always comes back with the bit set.
            oprot.writeFieldBegin(MVBankAccountStatus.FIELD_DESC);
            oprot.writeBool(struct.isBankAccountSet);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class MVBankAccountStatusTupleSchemeFactory implements SchemeFactory
    {
        @Override
        public MVBankAccountStatus.MVBankAccountStatusTupleScheme getScheme()
        {
            return new MVBankAccountStatus.MVBankAccountStatusTupleScheme(); }
    }

    private static class MVBankAccountStatusTupleScheme extends TupleScheme<MVBankAccountStatus> {
        @Override
        public void read(TProtocol prot, MVBankAccountStatus struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;

            // The one-bit set written by the tuple write says whether a bool follows; without it,
            // nothing more is read and the struct is unchanged.
            if (iprot.readBitSet(1).get(0))
            {
                struct.isBankAccountSet = iprot.readBool();
                struct.setIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, MVBankAccountStatus struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 mirrors the presence bit; for example, an unset struct writes only the empty
            // one-bit set and no bool.
            BitSet optionals = new BitSet();
            if (struct.isSetIsBankAccountSet()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            // The bool is written only when bit 0 was set above, so the reader's readBitSet(1)
            // tells it whether to read one.
            if (struct.isSetIsBankAccountSet())
                oprot.writeBool(struct.isBankAccountSet);
        }
    }

    public MVBankAccountStatus() {
    }

    public MVBankAccountStatus(MVBankAccountStatus other) {
        // Copies the presence bit as well as the value, so the copy compares equal under
        // compareTo.
        __isset_bitfield = other.__isset_bitfield;
        this.isBankAccountSet = other.isBankAccountSet;
    }

    public MVBankAccountStatus deepCopy() {
        // The only field is a primitive, so the copy constructor already gives an independent
        // copy.
        return new MVBankAccountStatus(this);
    }

    public void clear() {
        // Resets both the presence bit and the value, so a cleared struct matches a newly built
        // one.
        setIsSet(false);
        this.isBankAccountSet = false;
    }

    public _Fields fieldForId(int fieldId) {
        // Returns null for any id other than 1.
        return _Fields.findByThriftId(fieldId);
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case IS_BANK_ACCOUNT_SET: return isSetIsBankAccountSet();
        }
        // Thrown for any _Fields constant that this switch does not list.
        throw new IllegalStateException();
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case IS_BANK_ACCOUNT_SET: return this.isBankAccountSet;
        }
        throw new IllegalStateException();
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case IS_BANK_ACCOUNT_SET:
            // A null value clears the presence bit but leaves the stored boolean as it was; a
            // non-Boolean value throws ClassCastException.
            if (value != null) this.isBankAccountSet = (Boolean) value;
            setIsSet(value != null);
            break;
        }
    }
}
