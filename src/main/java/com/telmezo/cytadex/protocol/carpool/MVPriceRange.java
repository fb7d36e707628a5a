/*
 * Represents a Thrift struct with three optional MVCarPoolPrice fields and an optional list of
 * MVPricePerNumPassengers; a field counts as set exactly when it is non-null. read and write
 * choose a scheme from the protocol's scheme class. The standard scheme writes tagged fields ended
 * by a stop marker and skips fields it does not know. The tuple scheme writes a 4-bit presence
 * mask, then only the set values in field-id order. equals, hashCode and compareTo walk the fields
 * in the same id order, checking presence before value, and Java serialization goes through the
 * Thrift compact protocol.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class MVPriceRange implements TBase<MVPriceRange, MVPriceRange._Fields>, Serializable, Cloneable, Comparable<MVPriceRange> {
  /**
   * Name written in the struct header by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVPriceRange");

  /**
   * Each descriptor holds a field name, a Thrift type code (12 is struct, 15 is list) and a field
   * id; the ids must stay in step with findByThriftId and the case labels in both schemes.
   */
  private static final TField MAX_PRICE_FIELD_DESC = new TField("maxPrice", (byte)12, (short)1);
  private static final TField MIN_PRICE_FIELD_DESC = new TField("minPrice", (byte)12, (short)2);
  private static final TField RECOMMENDED_FIELD_DESC = new TField("recommended", (byte)12, (short)3);
  private static final TField PRICE_LEVELS_FIELD_DESC = new TField("priceLevels", (byte)15, (short)4);

  /**
   * read and write look up the factory by the protocol's getScheme() class; a protocol reporting
   * any other class gets null here and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVPriceRangeStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVPriceRangeTupleSchemeFactory());
  }

  /**
   * No separate isset flags are kept, because every field is an object reference and null alone
   * marks it unset.
   */
  public MVCarPoolPrice maxPrice;
  public MVCarPoolPrice minPrice;
  public MVCarPoolPrice recommended;
  public List<MVPricePerNumPassengers> priceLevels;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the numeric id used on the wire with the name used by findByName and the
     * metadata map.
     */
    MAX_PRICE((short)1, "maxPrice"),
    MIN_PRICE((short)2, "minPrice"),
    RECOMMENDED((short)3, "recommended"),
    PRICE_LEVELS((short)4, "priceLevels");

    /**
     * Filled once from every constant in the static block below; lookups are exact and
     * case-sensitive.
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
      // Only ids 1 to 4 map to a constant; any other id, including 0 or a negative one, gives
      // null.
      switch(fieldId) {
        case 1: // MAX_PRICE
          return MAX_PRICE;
        case 2: // MIN_PRICE
          return MIN_PRICE;
        case 3: // RECOMMENDED
          return RECOMMENDED;
        case 4: // PRICE_LEVELS
          return PRICE_LEVELS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, id 5 gets null from findByThriftId and so throws here instead of returning.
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Each entry records the field name, requirement type 3 (Thrift's default requirement) and the
    // value type: a struct of MVCarPoolPrice, or a list of MVPricePerNumPassengers structs.
    tmpMap.put(_Fields.MAX_PRICE, new FieldMetaData("maxPrice", (byte) 3,
      new StructMetaData((byte) 12, MVCarPoolPrice.class)));
    tmpMap.put(_Fields.MIN_PRICE, new FieldMetaData("minPrice", (byte) 3,
      new StructMetaData((byte) 12, MVCarPoolPrice.class)));
    tmpMap.put(_Fields.RECOMMENDED, new FieldMetaData("recommended", (byte) 3,
      new StructMetaData((byte) 12, MVCarPoolPrice.class)));
    tmpMap.put(_Fields.PRICE_LEVELS, new FieldMetaData("priceLevels", (byte) 3,
      new ListMetaData((byte) 15,
        new StructMetaData((byte) 12, MVPricePerNumPassengers.class))));
    // The map is read-only once published and is also registered globally under this class, so
    // metadata lookups by class find it.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVPriceRange.class, metaDataMap);
  }

  public MVCarPoolPrice getMaxPrice() {
    return this.maxPrice;
  }

  /** Returns true if field maxPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxPrice() {
    return this.maxPrice != null;
  }

  /**
   * Passing false clears the field to null; passing true has no effect, since only a non-null
   * value can make the field set.
   */
  public void setMaxPriceIsSet(boolean value) {
    if (!value) {
      this.maxPrice = null;
    }
  }

  public MVCarPoolPrice getMinPrice() {
    return this.minPrice;
  }

  /** Returns true if field minPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetMinPrice() {
    return this.minPrice != null;
  }

  /**
   * Same rule as setMaxPriceIsSet: only false changes anything.
   */
  public void setMinPriceIsSet(boolean value) {
    if (!value) {
      this.minPrice = null;
    }
  }

  public MVCarPoolPrice getRecommended() {
    return this.recommended;
  }

  /** Returns true if field recommended is set (has been assigned a value) and false otherwise */
  public boolean isSetRecommended() {
    return this.recommended != null;
  }

  public void setRecommendedIsSet(boolean value) {
    if (!value) {
      this.recommended = null;
    }
  }

  /** Returns true if field priceLevels is set (has been assigned a value) and false otherwise */
  public boolean isSetPriceLevels() {
    return this.priceLevels != null;
  }

  /**
   * Passing false drops the whole list reference; true leaves it as it is.
   */
  public void setPriceLevelsIsSet(boolean value) {
    if (!value) {
      this.priceLevels = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not an MVPriceRange, including null, is unequal; a subclass instance is
    // compared field by field.
    if (that == null)
      return false;
    if (that instanceof MVPriceRange)
      return this.deepEquals((MVPriceRange)that);
    return false;
  }

  /**
   * Fields are checked in id order and the first difference returns false; a field unset on both
   * sides counts as equal.
   */
  public boolean deepEquals(MVPriceRange that) {
    if (that == null)
      return false;

    boolean this_present_maxPrice = true && this.isSetMaxPrice();
    boolean that_present_maxPrice = true && that.isSetMaxPrice();
    // If exactly one side has the field, the inner check fails: with this.maxPrice set and
    // that.maxPrice null the result is false before values are compared.
    if (this_present_maxPrice || that_present_maxPrice) {
      if (!(this_present_maxPrice && that_present_maxPrice))
        return false;
      if (!this.maxPrice.equals(that.maxPrice))
        return false;
    }

    boolean this_present_minPrice = true && this.isSetMinPrice();
    boolean that_present_minPrice = true && that.isSetMinPrice();
    if (this_present_minPrice || that_present_minPrice) {
      if (!(this_present_minPrice && that_present_minPrice))
        return false;
      if (!this.minPrice.equals(that.minPrice))
        return false;
    }

    boolean this_present_recommended = true && this.isSetRecommended();
    boolean that_present_recommended = true && that.isSetRecommended();
    if (this_present_recommended || that_present_recommended) {
      if (!(this_present_recommended && that_present_recommended))
        return false;
      if (!this.recommended.equals(that.recommended))
        return false;
    }

    boolean this_present_priceLevels = true && this.isSetPriceLevels();
    boolean that_present_priceLevels = true && that.isSetPriceLevels();
    if (this_present_priceLevels || that_present_priceLevels) {
      if (!(this_present_priceLevels && that_present_priceLevels))
        return false;
      // The lists are equal only if they hold equal elements in the same order.
      if (!this.priceLevels.equals(that.priceLevels))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Built from the same presence-then-value sequence that equals uses, so equal structs give
    // equal hash codes.
    org.apache.commons.lang3.builder.HashCodeBuilder hcb = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_maxPrice = true && (isSetMaxPrice());
    // The presence flag goes in even when the value does not, so an unset field still changes the
    // hash.
    hcb.append(present_maxPrice);
    if (present_maxPrice)
      hcb.append(maxPrice);

    boolean present_minPrice = true && (isSetMinPrice());
    hcb.append(present_minPrice);
    if (present_minPrice)
      hcb.append(minPrice);

    boolean present_recommended = true && (isSetRecommended());
    hcb.append(present_recommended);
    if (present_recommended)
      hcb.append(recommended);

    boolean present_priceLevels = true && (isSetPriceLevels());
    hcb.append(present_priceLevels);
    if (present_priceLevels)
      hcb.append(priceLevels);

    return hcb.toHashCode();
  }

  @Override
  public int compareTo(MVPriceRange other) {
    // A null argument throws a NullPointerException at getClass; objects of different classes are
    // ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set: if only this has maxPrice, Boolean.TRUE.compareTo(false) is 1, so
    // this sorts after other.
    lastComparison = Boolean.valueOf(isSetMaxPrice()).compareTo(other.isSetMaxPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxPrice()) {
      // Values are compared only when both sides hold the field, which the presence check above
      // guarantees.
      lastComparison = TBaseHelper.compareTo(this.maxPrice, other.maxPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMinPrice()).compareTo(other.isSetMinPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMinPrice()) {
      lastComparison = TBaseHelper.compareTo(this.minPrice, other.minPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecommended()).compareTo(other.isSetRecommended());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecommended()) {
      lastComparison = TBaseHelper.compareTo(this.recommended, other.recommended);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPriceLevels()).compareTo(other.isSetPriceLevels());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPriceLevels()) {
      lastComparison = TBaseHelper.compareTo(this.priceLevels, other.priceLevels);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the standard or tuple scheme from the protocol and fills this struct from it; a fresh
    // scheme object is made on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text like MVPriceRange(maxPrice:null, minPrice:..., recommended:...,
    // priceLevels:[...]), relying on each value's own toString.
    StringBuilder sb = new StringBuilder("MVPriceRange(");

    sb.append("maxPrice:");
    if (this.maxPrice == null) {
      sb.append("null");
    } else {
      sb.append(this.maxPrice);
    }
    sb.append(", ");
    sb.append("minPrice:");
    if (this.minPrice == null) {
      sb.append("null");
    } else {
      sb.append(this.minPrice);
    }
    sb.append(", ");
    sb.append("recommended:");
    if (this.recommended == null) {
      sb.append("null");
    } else {
      sb.append(this.recommended);
    }
    sb.append(", ");
    sb.append("priceLevels:");
    if (this.priceLevels == null) {
      sb.append("null");
    } else {
      sb.append(this.priceLevels);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Calls validate on each non-null price field; the list and its elements are left unchecked by
   * this method.
   */
  public void validate() throws TException {
    // validate nested structs
    if (maxPrice != null) {
      maxPrice.validate();
    }
    if (minPrice != null) {
      minPrice.validate();
    }
    if (recommended != null) {
      recommended.validate();
    }
  }

  /**
   * Java serialization writes the Thrift compact encoding into the object stream, and any
   * TException is wrapped in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote, using the same compact protocol, which sends the data
   * through the standard scheme.
   */
  private void readObject(ObjectInputStream in) throws IOException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new stateless scheme for every read or write.
   */
  private static class MVPriceRangeStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVPriceRangeStandardScheme getScheme() {
      return new MVPriceRangeStandardScheme();
    }
  }

  private static class MVPriceRangeStandardScheme extends StandardScheme<MVPriceRange> {

    @Override
    public void read(TProtocol iprot, MVPriceRange struct) throws TException {
      TField schemeField;
      // Reads tagged fields until the stop marker; fields that are missing from the stream keep
      // whatever value the struct already had.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is Thrift's stop marker, which ends the field list.
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // MAX_PRICE
            // A field with a known id but an unexpected type is skipped instead of read, so a type
            // mismatch does not corrupt the rest of the stream.
            if (schemeField.type == 12) {
              struct.maxPrice = new MVCarPoolPrice();
              struct.maxPrice.read(iprot);
              // The value is already non-null, so this call changes nothing.
              struct.setMaxPriceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MIN_PRICE
            if (schemeField.type == 12) {
              struct.minPrice = new MVCarPoolPrice();
              struct.minPrice.read(iprot);
              struct.setMinPriceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RECOMMENDED
            if (schemeField.type == 12) {
              struct.recommended = new MVCarPoolPrice();
              struct.recommended.read(iprot);
              struct.setRecommendedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PRICE_LEVELS
            if (schemeField.type == 15) {
              {
                // The list header gives the element count, which presizes the ArrayList and bounds
                // the loop.
                TList list = iprot.readListBegin();
                struct.priceLevels = new ArrayList<MVPricePerNumPassengers>(list.size);
                MVPricePerNumPassengers element;
                for (int index = 0; index < list.size; ++index)
                {
                  element = new MVPricePerNumPassengers();
                  element.read(iprot);
                  struct.priceLevels.add(element);
                }
                iprot.readListEnd();
              }
              struct.setPriceLevelsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped whole, so data written with extra fields can still be read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct is read, so nested price checks see complete
      // values.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVPriceRange struct) throws TException {
      // Validation comes before any bytes are written, so a failing check leaves nothing
      // half-written from this struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely, which is how the reader can tell they are unset.
      if (struct.maxPrice != null) {
        oprot.writeFieldBegin(MAX_PRICE_FIELD_DESC);
        struct.maxPrice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.minPrice != null) {
        oprot.writeFieldBegin(MIN_PRICE_FIELD_DESC);
        struct.minPrice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.recommended != null) {
        oprot.writeFieldBegin(RECOMMENDED_FIELD_DESC);
        struct.recommended.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.priceLevels != null) {
        oprot.writeFieldBegin(PRICE_LEVELS_FIELD_DESC);
        {
          // The header declares element type 12 and the current size; the loop must then write
          // exactly that many elements.
          oprot.writeListBegin(new TList((byte) 12, struct.priceLevels.size()));
          for (MVPricePerNumPassengers passengers : struct.priceLevels)
          {
            passengers.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVPriceRangeTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVPriceRangeTupleScheme getScheme() {
      return new MVPriceRangeTupleScheme();
    }
  }

  private static class MVPriceRangeTupleScheme extends TupleScheme<MVPriceRange> {

    @Override
    public void write(TProtocol prot, MVPriceRange struct) throws TException {
      // Only a TTupleProtocol can drive this scheme; any other protocol type fails here with a
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i+1 is present.
      BitSet optionals = new BitSet();
      if (struct.isSetMaxPrice()) {
        optionals.set(0);
      }
      if (struct.isSetMinPrice()) {
        optionals.set(1);
      }
      if (struct.isSetRecommended()) {
        optionals.set(2);
      }
      if (struct.isSetPriceLevels()) {
        optionals.set(3);
      }
      // For example, with only minPrice and priceLevels set, bits 1 and 3 are written, followed by
      // minPrice, the list count and the list elements.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetMaxPrice()) {
        struct.maxPrice.write(oprot);
      }
      if (struct.isSetMinPrice()) {
        struct.minPrice.write(oprot);
      }
      if (struct.isSetRecommended()) {
        struct.recommended.write(oprot);
      }
      if (struct.isSetPriceLevels()) {
        {
          // Only the count is written, without an element type, since the reader already knows the
          // element type.
          oprot.writeI32(struct.priceLevels.size());
          for (MVPricePerNumPassengers passengers : struct.priceLevels)
          {
            passengers.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, MVPriceRange struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The four bits and the value order must match write exactly, because the tuple encoding has
      // no field tags to recover from a mismatch.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.maxPrice = new MVCarPoolPrice();
        struct.maxPrice.read(iprot);
        struct.setMaxPriceIsSet(true);
      }
      if (incoming.get(1)) {
        struct.minPrice = new MVCarPoolPrice();
        struct.minPrice.read(iprot);
        struct.setMinPriceIsSet(true);
      }
      if (incoming.get(2)) {
        struct.recommended = new MVCarPoolPrice();
        struct.recommended.read(iprot);
        struct.setRecommendedIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // The count is read as a raw i32; a negative value makes the ArrayList constructor throw
          // IllegalArgumentException.
          TList list = new TList((byte) 12, iprot.readI32());
          struct.priceLevels = new ArrayList<MVPricePerNumPassengers>(list.size);
          MVPricePerNumPassengers element;
          for (int index = 0; index < list.size; ++index)
          {
            element = new MVPricePerNumPassengers();
            element.read(iprot);
            struct.priceLevels.add(element);
          }
        }
        struct.setPriceLevelsIsSet(true);
      }
    }
  }

  /**
   * Every field starts null, so a new instance reports all four fields as unset.
   */
  public MVPriceRange() {
  }

  /**
   * Each price is rebuilt with its copy constructor, and the list is rebuilt with each element
   * passed through MVPricePerNumPassengers's copy constructor, so no list is shared with other.
   */
  public MVPriceRange(MVPriceRange other) {
    if (other.maxPrice != null) this.maxPrice = new MVCarPoolPrice(other.maxPrice);
    if (other.minPrice != null) this.minPrice = new MVCarPoolPrice(other.minPrice);
    if (other.recommended != null) this.recommended = new MVCarPoolPrice(other.recommended);
    if (other.priceLevels != null) {
      this.priceLevels = new java.util.ArrayList<MVPricePerNumPassengers>(other.priceLevels.size());
      for (MVPricePerNumPassengers element : other.priceLevels) this.priceLevels.add(new MVPricePerNumPassengers(element));
    }
  }

  /**
   * Same result as the copy constructor.
   */
  public MVPriceRange deepCopy() {
    return new MVPriceRange(this);
  }

  /**
   * After this call, every isSet check returns false.
   */
  public void clear() {
    this.maxPrice = null;
    this.minPrice = null;
    this.recommended = null;
    this.priceLevels = null;
  }

  /**
   * Returns null for ids outside 1 to 4, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * A null field throws a NullPointerException from the switch before the IllegalStateException is
   * reached.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case MAX_PRICE: return isSetMaxPrice();
    case MIN_PRICE: return isSetMinPrice();
    case RECOMMENDED: return isSetRecommended();
    case PRICE_LEVELS: return isSetPriceLevels();
    }
    throw new IllegalStateException();
  }

  /**
   * Returns the stored references themselves, so changing the returned list changes this struct.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MAX_PRICE: return this.maxPrice;
    case MIN_PRICE: return this.minPrice;
    case RECOMMENDED: return this.recommended;
    case PRICE_LEVELS: return this.priceLevels;
    }
    throw new IllegalStateException();
  }

  /**
   * A null value unsets the field; a value of the wrong type throws a ClassCastException at the
   * cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MAX_PRICE: this.maxPrice = (MVCarPoolPrice) value; break;
    case MIN_PRICE: this.minPrice = (MVCarPoolPrice) value; break;
    case RECOMMENDED: this.recommended = (MVCarPoolPrice) value; break;
    case PRICE_LEVELS: this.priceLevels = (List<MVPricePerNumPassengers>) value; break;
    }
  }
}
