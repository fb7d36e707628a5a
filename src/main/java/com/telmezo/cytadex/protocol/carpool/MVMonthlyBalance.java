/*
 * Holds a 64-bit date value, a nested MVCarPoolPrice struct and a list of MVRideBalance structs,
 * and moves them to and from Apache Thrift protocols. read and write look up a scheme factory by
 * the protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker.
 * The tuple scheme writes a three-bit presence mask followed by only the present values. Presence
 * of monthDate is tracked by a bit in __isset_bitfield, while the other two fields count as
 * present when non-null, and Java serialization is routed through the same read and write using
 * TCompactProtocol.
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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVMonthlyBalance implements TBase<MVMonthlyBalance, MVMonthlyBalance._Fields>, Serializable, Cloneable, Comparable<MVMonthlyBalance> {
  /**
   * STRUCT_DESC and the three TField descriptors carry the names, Thrift type codes (10 is I64, 12
   * STRUCT, 15 LIST) and field ids that the standard scheme writes. The ids must match the case
   * labels in both readers and in _Fields.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVMonthlyBalance");

  private static final TField MONTH_DATE_FIELD_DESC = new TField("monthDate", (byte)10, (short)1);
  private static final TField MONTH_TOTAL_PAYMENT_FIELD_DESC = new TField("monthTotalPayment", (byte)12, (short)2);
  private static final TField RIDE_BALANCES_FIELD_DESC = new TField("rideBalances", (byte)15, (short)3);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(). A protocol whose scheme class
   * is not in this map gets null here, and read or write then fails with NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVMonthlyBalanceStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVMonthlyBalanceTupleSchemeFactory());
  }

  /**
   * Assigning this public field directly does not set its isset bit, so isSetMonthDate and the
   * tuple writer still treat it as absent until setMonthDateIsSet(true) is called.
   */
  public long monthDate;
  /**
   * For this field and rideBalances, null means unset; there is no separate flag.
   */
  public MVCarPoolPrice monthTotalPayment;
  public List<MVRideBalance> rideBalances;

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    MONTH_DATE((short)1, "monthDate"),
    MONTH_TOTAL_PAYMENT((short)2, "monthTotalPayment"),
    RIDE_BALANCES((short)3, "rideBalances");

    /**
     * Filled once from every constant by the static block below, so findByName returns null for
     * any name other than the exact strings monthDate, monthTotalPayment or rideBalances.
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
      // Ids come from the wire; any id outside 1 to 3 gives null so callers can treat it as an
      // unknown field.
      switch(fieldId) {
        case 1: // MONTH_DATE
          return MONTH_DATE;
        case 2: // MONTH_TOTAL_PAYMENT
          return MONTH_TOTAL_PAYMENT;
        case 3: // RIDE_BALANCES
          return RIDE_BALANCES;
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
  private static final int __MONTHDATE_ISSET_ID = 0;
  /**
   * Bit 0 (__MONTHDATE_ISSET_ID) records whether monthDate holds a value, since a primitive long
   * cannot be null; the other bits are unused.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Each entry records the field name, requirement code 3 and value type, with "DateTime" as the
    // typedef name on the i64 date. The finished map is made unmodifiable and registered with
    // FieldMetaData so generic Thrift tooling can look up this class's fields.
    tmpMap.put(_Fields.MONTH_DATE, new FieldMetaData("monthDate", (byte)3, 
        new FieldValueMetaData((byte)10        , "DateTime")));
    tmpMap.put(_Fields.MONTH_TOTAL_PAYMENT, new FieldMetaData("monthTotalPayment", (byte)3, 
        new StructMetaData((byte)12, MVCarPoolPrice.class)));
    tmpMap.put(_Fields.RIDE_BALANCES, new FieldMetaData("rideBalances", (byte)3, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, MVRideBalance.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVMonthlyBalance.class, metaDataMap);
  }

  public long getMonthDate() {
    return this.monthDate;
  }

  /** Returns true if field monthDate is set (has been assigned a value) and false otherwise */
  public boolean isSetMonthDate() {
    return EncodingUtils.testBit(__isset_bitfield, __MONTHDATE_ISSET_ID);
  }

  public void setMonthDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MONTHDATE_ISSET_ID, value);
  }

  public MVCarPoolPrice getMonthTotalPayment() {
    return this.monthTotalPayment;
  }

  /** Returns true if field monthTotalPayment is set (has been assigned a value) and false otherwise */
  public boolean isSetMonthTotalPayment() {
    return this.monthTotalPayment != null;
  }

  /**
   * Passing false drops the reference. Passing true does nothing, because presence is inferred
   * from non-null, so a value must be assigned first.
   */
  public void setMonthTotalPaymentIsSet(boolean value) {
    if (!value) {
      this.monthTotalPayment = null;
    }
  }

  public List<MVRideBalance> getRideBalances() {
    return this.rideBalances;
  }

  /** Returns true if field rideBalances is set (has been assigned a value) and false otherwise */
  public boolean isSetRideBalances() {
    return this.rideBalances != null;
  }

  public void setRideBalancesIsSet(boolean value) {
    if (!value) {
      this.rideBalances = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVMonthlyBalance)
      return this.isEqualTo((MVMonthlyBalance)that);
    return false;
  }

  /**
   * Object fields compare by presence first: if exactly one side has the field, the structs
   * differ, and if both do, their equals decides. monthDate is compared by value alone, so its
   * isset bit plays no part here.
   */
  public boolean isEqualTo(MVMonthlyBalance that) {
    if (that == null)
      return false;

    if (this.monthDate != that.monthDate)
      return false;

    boolean this_present_monthTotalPayment = true && this.isSetMonthTotalPayment();
    boolean that_present_monthTotalPayment = true && that.isSetMonthTotalPayment();
    if (this_present_monthTotalPayment || that_present_monthTotalPayment) {
      if (!(this_present_monthTotalPayment && that_present_monthTotalPayment))
        return false;
      if (!this.monthTotalPayment.equals(that.monthTotalPayment))
        return false;
    }

    boolean this_present_rideBalances = true && this.isSetRideBalances();
    boolean that_present_rideBalances = true && that.isSetRideBalances();
    if (this_present_rideBalances || that_present_rideBalances) {
      if (!(this_present_rideBalances && that_present_rideBalances))
        return false;
      if (!this.rideBalances.equals(that.rideBalances))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors isEqualTo, so equal objects produce equal hashes. The constant true and monthDate
    // are always appended. Each object field adds a presence flag and, only when present, its
    // value.
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();

    hcb.append(true);
    hcb.append(monthDate);

    boolean present_monthTotalPayment = true && (isSetMonthTotalPayment());
    hcb.append(present_monthTotalPayment);
    if (present_monthTotalPayment)
      hcb.append(monthTotalPayment);

    boolean present_rideBalances = true && (isSetRideBalances());
    hcb.append(present_rideBalances);
    if (present_rideBalances)
      hcb.append(rideBalances);

    return hcb.toHashCode();
  }

  @Override
  public int compareTo(MVMonthlyBalance other) {
    // Objects of different runtime classes are ordered by class name. Then each field compares
    // presence first, with unset sorting before set because false < true, and compares values only
    // when both are set. The first nonzero result wins.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetMonthDate()).compareTo(other.isSetMonthDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMonthDate()) {
      lastComparison = TBaseHelper.compareTo(this.monthDate, other.monthDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMonthTotalPayment()).compareTo(other.isSetMonthTotalPayment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMonthTotalPayment()) {
      lastComparison = TBaseHelper.compareTo(this.monthTotalPayment, other.monthTotalPayment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRideBalances()).compareTo(other.isSetRideBalances());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRideBalances()) {
      lastComparison = TBaseHelper.compareTo(this.rideBalances, other.rideBalances);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Dispatches on the protocol's scheme, so a TTupleProtocol gets the tuple reader. Each call
    // gets a fresh scheme object from the factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVMonthlyBalance(");

    sb.append("monthDate:");
    sb.append(this.monthDate);
    sb.append(", ");
    sb.append("monthTotalPayment:");
    if (this.monthTotalPayment == null) {
      sb.append("null");
    } else {
      sb.append(this.monthTotalPayment);
    }
    sb.append(", ");
    sb.append("rideBalances:");
    if (this.rideBalances == null) {
      sb.append("null");
    } else {
      sb.append(this.rideBalances);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only the nested price struct is checked, recursively. A null price or null list passes, and
   * list elements are not validated here.
   */
  public void validate() throws TException {
    // validate the nested struct
    if (monthTotalPayment != null) {
      monthTotalPayment.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization delegates to Thrift compact encoding over the object stream. TException
      // is wrapped because writeObject may only throw IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // Java serialization does not run the constructor, so reset the isset flags.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class MVMonthlyBalanceStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVMonthlyBalanceStandardScheme getScheme() {
      return new MVMonthlyBalanceStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each field carries its id and type, so the reader accepts fields in any
   * order and skips ones it does not know.
   */
  private static class MVMonthlyBalanceStandardScheme extends StandardScheme<MVMonthlyBalance> {

    @Override
    public void read(TProtocol iprot, MVMonthlyBalance struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields are read until a STOP marker arrives.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MONTH_DATE
            // A known id with an unexpected wire type is skipped rather than rejected, and the
            // field keeps whatever value it had.
            if (schemeField.type == TType.I64) {
              struct.monthDate = iprot.readI64();
              struct.setMonthDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MONTH_TOTAL_PAYMENT
            if (schemeField.type == TType.STRUCT) {
              struct.monthTotalPayment = new MVCarPoolPrice();
              struct.monthTotalPayment.read(iprot);
              struct.setMonthTotalPaymentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RIDE_BALANCES
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is presized from the count read off the wire. Each element is a fresh
                // MVRideBalance that reads itself from the same protocol.
                struct.rideBalances = new ArrayList<MVRideBalance>(list.size);
                MVRideBalance element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new MVRideBalance();
                  element.read(iprot);
                  struct.rideBalances.add(element);
                }
                iprot.readListEnd();
              }
              struct.setRideBalancesIsSet(true);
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
      // Validation runs only after all fields are consumed, so the protocol is already past this
      // struct's end when it throws.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVMonthlyBalance struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // monthDate is written even when its isset bit is clear, so a standard reader always
      // receives a value, which is 0 after construction or clear(). Object fields are written only
      // when non-null.
      oprot.writeFieldBegin(MONTH_DATE_FIELD_DESC);
      oprot.writeI64(struct.monthDate);
      oprot.writeFieldEnd();
      if (struct.monthTotalPayment != null) {
        if (struct.isSetMonthTotalPayment()) {
          oprot.writeFieldBegin(MONTH_TOTAL_PAYMENT_FIELD_DESC);
          struct.monthTotalPayment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.rideBalances != null) {
        if (struct.isSetRideBalances()) {
          oprot.writeFieldBegin(RIDE_BALANCES_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.rideBalances.size()));
            for (MVRideBalance rideBalance : struct.rideBalances)
            {
              rideBalance.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The standard reader loops until it sees this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVMonthlyBalanceTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVMonthlyBalanceTupleScheme getScheme() {
      return new MVMonthlyBalanceTupleScheme();
    }
  }

  /**
   * Tuple encoding carries no field ids or types, so reader and writer must agree on field order
   * and count. Presence is carried only by the leading bit mask.
   */
  private static class MVMonthlyBalanceTupleScheme extends TupleScheme<MVMonthlyBalance> {

    @Override
    public void write(TProtocol prot, MVMonthlyBalance struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetMonthDate()) {
        optionals.set(0);
      }
      if (struct.isSetMonthTotalPayment()) {
        optionals.set(1);
      }
      if (struct.isSetRideBalances()) {
        optionals.set(2);
      }
      // Three bits, one per field in id order. For example, a struct with only monthDate and
      // rideBalances set writes bits 0 and 2, then the i64 date, then the list. The price is left
      // out.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetMonthDate()) {
        oprot.writeI64(struct.monthDate);
      }
      if (struct.isSetMonthTotalPayment()) {
        struct.monthTotalPayment.write(oprot);
      }
      if (struct.isSetRideBalances()) {
        // The list is written as a bare i32 count followed by its elements, with no element type
        // header.
        oprot.writeI32(struct.rideBalances.size());
        for (MVRideBalance rideBalance : struct.rideBalances)
        {
          rideBalance.write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, MVMonthlyBalance struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bits are read back in the writer's order. Fields whose bit is clear are left untouched on
      // the target struct, and this reader does not call validate.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.monthDate = iprot.readI64();
        struct.setMonthDateIsSet(true);
      }
      if (incoming.get(1)) {
        struct.monthTotalPayment = new MVCarPoolPrice();
        struct.monthTotalPayment.read(iprot);
        struct.setMonthTotalPaymentIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The element type is not on the wire, so STRUCT is supplied here. The count is the i32
          // written by the tuple writer.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.rideBalances = new ArrayList<MVRideBalance>(list.size);
          MVRideBalance element;
          for (int i = 0; i < list.size; ++i)
          {
            element = new MVRideBalance();
            element.read(iprot);
            struct.rideBalances.add(element);
          }
        }
        struct.setRideBalancesIsSet(true);
      }
    }
  }

  public MVMonthlyBalance() {
  }

  /**
   * Copies the isset bits and monthDate directly. It builds a new list and copies the price and
   * each list element through their own copy constructors.
   */
  public MVMonthlyBalance(MVMonthlyBalance other) {
    __isset_bitfield = other.__isset_bitfield;
    this.monthDate = other.monthDate;
    if (other.monthTotalPayment != null) this.monthTotalPayment = new MVCarPoolPrice(other.monthTotalPayment);
    if (other.rideBalances != null) {
      this.rideBalances = new java.util.ArrayList<MVRideBalance>(other.rideBalances.size());
      for (MVRideBalance element : other.rideBalances) this.rideBalances.add(new MVRideBalance(element));
    }
  }

  /**
   * Delegates to the copy constructor, so the result has the same presence state as this object.
   */
  public MVMonthlyBalance deepCopy() {
    return new MVMonthlyBalance(this);
  }

  /**
   * Returns the struct to its constructed state: isset bit cleared, date zero, both references
   * null.
   */
  public void clear() {
    setMonthDateIsSet(false);
    this.monthDate = 0;
    this.monthTotalPayment = null;
    this.rideBalances = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public boolean isSet(_Fields field) {
    switch (field) {
    case MONTH_DATE: return isSetMonthDate();
    case MONTH_TOTAL_PAYMENT: return isSetMonthTotalPayment();
    case RIDE_BALANCES: return isSetRideBalances();
    }
    throw new IllegalStateException();
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MONTH_DATE: return this.monthDate;
    case MONTH_TOTAL_PAYMENT: return this.monthTotalPayment;
    case RIDE_BALANCES: return this.rideBalances;
    }
    throw new IllegalStateException();
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MONTH_DATE:
      // A null value clears the isset bit but leaves the old monthDate in place. A non-null value
      // must be a Long, or the cast throws ClassCastException.
      if (value != null) this.monthDate = (Long) value;
      setMonthDateIsSet(value != null);
      break;
    // For the object fields, null unsets them. The list cast is unchecked, so element types are
    // not verified here.
    case MONTH_TOTAL_PAYMENT: this.monthTotalPayment = (MVCarPoolPrice) value; break;
    case RIDE_BALANCES: this.rideBalances = (List<MVRideBalance>) value; break;
    }
  }
}
