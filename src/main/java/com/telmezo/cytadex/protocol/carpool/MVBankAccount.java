/*
 * Holds a bank account record of eight string fields and converts it to and from Apache Thrift
 * protocols. A field counts as present exactly when it is non-null, so the isSet helpers, equals,
 * hashCode, compareTo and both wire formats agree on which fields exist. read and write pick a
 * codec by the protocol's scheme class. The standard codec writes field-tagged values and skips
 * unknown or mistyped ones. The tuple codec sends an 8-bit presence mask followed by the set
 * values in id order. Java serialization goes through write and read over the compact protocol.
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

/**
 * Fields are public and may be assigned directly. The metadata marks five fields as default and
 * three as optional, but both writers simply omit any null field, so an instance with every field
 * null writes as an empty struct.
 */
public class MVBankAccount implements TBase<MVBankAccount, MVBankAccount._Fields>, Serializable, Cloneable, Comparable<MVBankAccount> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard codec.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVBankAccount");

  /**
   * Each descriptor pairs a field name with Thrift type 11 (string) and the id that the standard
   * codec writes. These ids must match the _Fields constants and the cases in the read switch.
   */
  private static final TField BANK_CODE_FIELD_DESC = new TField("bankCode", (byte)11, (short)1);
  private static final TField BRANCH_NUMBER_FIELD_DESC = new TField("branchNumber", (byte)11, (short)2);
  private static final TField ACCOUNT_NUMBER_FIELD_DESC = new TField("accountNumber", (byte)11, (short)3);
  private static final TField FIRST_NAME_FIELD_DESC = new TField("firstName", (byte)11, (short)4);
  private static final TField MIDDLE_NAME_FIELD_DESC = new TField("middleName", (byte)11, (short)5);
  private static final TField LAST_NAME_FIELD_DESC = new TField("lastName", (byte)11, (short)6);
  private static final TField IBAN_NUMBER_FIELD_DESC = new TField("ibanNumber", (byte)11, (short)7);
  private static final TField CPF_NUMBER_FIELD_DESC = new TField("cpfNumber", (byte)11, (short)8);

  /**
   * Maps the scheme class a protocol reports to the factory for the matching codec. read and write
   * look up this map on every call, and only StandardScheme and TupleScheme are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new MVBankAccountStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new MVBankAccountTupleSchemeFactory());
  }

  /**
   * All eight fields are strings, and null means unset; this class keeps no other presence marker.
   */
  public String bankCode;
  public String branchNumber;
  public String accountNumber;
  public String firstName;
  public String middleName;
  public String lastName;
  public String ibanNumber;
  public String cpfNumber;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and the field name. findByThriftId and the metadata map
     * depend on these values matching the TField descriptors above.
     */
    BANK_CODE((short)1, "bankCode"),
    BRANCH_NUMBER((short)2, "branchNumber"),
    ACCOUNT_NUMBER((short)3, "accountNumber"),
    FIRST_NAME((short)4, "firstName"),
    MIDDLE_NAME((short)5, "middleName"),
    LAST_NAME((short)6, "lastName"),
    IBAN_NUMBER((short)7, "ibanNumber"),
    CPF_NUMBER((short)8, "cpfNumber");

    /**
     * Name index filled once by the static block below from every constant, so findByName is a
     * single hash lookup. The names are distinct, so no entry overwrites another.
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
      // Ids outside 1..8, such as 0 or 9, return null rather than throwing; fieldForId passes that
      // null on.
      switch(fieldId) {
        case 1: // BANK_CODE
          return BANK_CODE;
        case 2: // BRANCH_NUMBER
          return BRANCH_NUMBER;
        case 3: // ACCOUNT_NUMBER
          return ACCOUNT_NUMBER;
        case 4: // FIRST_NAME
          return FIRST_NAME;
        case 5: // MIDDLE_NAME
          return MIDDLE_NAME;
        case 6: // LAST_NAME
          return LAST_NAME;
        case 7: // IBAN_NUMBER
          return IBAN_NUMBER;
        case 8: // CPF_NUMBER
          return CPF_NUMBER;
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
      // Turns the null from findByThriftId into an exception; for example, id 9 gives "Field 9
      // doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the field name; an unknown or null name returns null.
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

  private _Fields optionals[] = {_Fields.MIDDLE_NAME,_Fields.IBAN_NUMBER,_Fields.CPF_NUMBER};
  /**
   * Per-field metadata, which becomes read-only once the static block wraps it.
   */
  public static final Map<_Fields, FieldMetaData> DEFAULT_META_DATA;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement byte 3 is Thrift's default requirement. bankCode, branchNumber, accountNumber,
    // firstName and lastName use it, and value type 11 is string.
    tmpMap.put(_Fields.BANK_CODE, new FieldMetaData("bankCode", (byte)3, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.BRANCH_NUMBER, new FieldMetaData("branchNumber", (byte)3, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.ACCOUNT_NUMBER, new FieldMetaData("accountNumber", (byte)3, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.FIRST_NAME, new FieldMetaData("firstName", (byte)3, 
        new FieldValueMetaData((byte)11)));
    // Requirement byte 2 marks a field optional. middleName, ibanNumber and cpfNumber use it, and
    // they are the fields toString prints only when set.
    tmpMap.put(_Fields.MIDDLE_NAME, new FieldMetaData("middleName", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.LAST_NAME, new FieldMetaData("lastName", (byte)3, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.IBAN_NUMBER, new FieldMetaData("ibanNumber", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CPF_NUMBER, new FieldMetaData("cpfNumber", (byte)2, 
        new FieldValueMetaData((byte)11)));
    DEFAULT_META_DATA = Collections.unmodifiableMap(tmpMap);
    // Registers the map so that Thrift's metadata lookup by class can find this struct's fields.
    FieldMetaData.addStructMetaDataMap(MVBankAccount.class, DEFAULT_META_DATA);
  }

  /**
   * Leaves every field null, so a new instance has no fields set.
   */
  public MVBankAccount() {
  }

  /**
   * Fills the five default-requirement fields. middleName, ibanNumber and cpfNumber stay null
   * until their chained setters are called.
   */
  public MVBankAccount(
    String bankCode,
    String branchNumber,
    String accountNumber,
    String firstName,
    String lastName)
  {
    this();
    this.bankCode = bankCode;
    this.branchNumber = branchNumber;
    this.accountNumber = accountNumber;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  /** Returns true if field bankCode is set (has been assigned a value) and false otherwise */
  public boolean isSetBankCode() {
    // Presence is purely a non-null check, so an empty string counts as set.
    return this.bankCode != null;
  }

  /**
   * Passing true does nothing, because a field cannot be present without a value; only false
   * clears the field to null. The read codecs call this with true right after assigning, which has
   * no further effect.
   */
  public void setBankCodeIsSet(boolean value) {
    if (!value) {
      this.bankCode = null;
    }
  }

  /** Returns true if field branchNumber is set (has been assigned a value) and false otherwise */
  public boolean isSetBranchNumber() {
    return this.branchNumber != null;
  }

  public void setBranchNumberIsSet(boolean value) {
    if (!value) {
      this.branchNumber = null;
    }
  }

  /** Returns true if field accountNumber is set (has been assigned a value) and false otherwise */
  public boolean isSetAccountNumber() {
    return this.accountNumber != null;
  }

  public void setAccountNumberIsSet(boolean value) {
    if (!value) {
      this.accountNumber = null;
    }
  }

  /** Returns true if field firstName is set (has been assigned a value) and false otherwise */
  public boolean isSetFirstName() {
    return this.firstName != null;
  }

  public void setFirstNameIsSet(boolean value) {
    if (!value) {
      this.firstName = null;
    }
  }

  /**
   * Returns this so optional fields can be chained after construction, e.g. new
   * MVBankAccount(...).setMiddleName(m).setCpfNumber(c).
   */
  public MVBankAccount setMiddleName(String middleName) {
    this.middleName = middleName;
    return this;
  }

  /** Returns true if field middleName is set (has been assigned a value) and false otherwise */
  public boolean isSetMiddleName() {
    return this.middleName != null;
  }

  public void setMiddleNameIsSet(boolean value) {
    if (!value) {
      this.middleName = null;
    }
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

  public MVBankAccount setIbanNumber(String ibanNumber) {
    this.ibanNumber = ibanNumber;
    return this;
  }

  /** Returns true if field ibanNumber is set (has been assigned a value) and false otherwise */
  public boolean isSetIbanNumber() {
    return this.ibanNumber != null;
  }

  public void setIbanNumberIsSet(boolean value) {
    if (!value) {
      this.ibanNumber = null;
    }
  }

  public MVBankAccount setCpfNumber(String cpfNumber) {
    this.cpfNumber = cpfNumber;
    return this;
  }

  /** Returns true if field cpfNumber is set (has been assigned a value) and false otherwise */
  public boolean isSetCpfNumber() {
    return this.cpfNumber != null;
  }

  public void setCpfNumberIsSet(boolean value) {
    if (!value) {
      this.cpfNumber = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVBankAccount)
      return this.isEqualTo((MVBankAccount)that);
    return false;
  }

  /**
   * Walks the fields in id order and returns false at the first mismatch. A field unset on both
   * sides matches, a field set on only one side fails, and two set values are compared with
   * String.equals. For example, two records that both lack cpfNumber can be equal, but if one has
   * cpfNumber "x" they are not.
   */
  public boolean isEqualTo(MVBankAccount that) {
    if (that == null)
      return false;

    boolean this_present_bankCode = true && this.isSetBankCode();
    boolean that_present_bankCode = true && that.isSetBankCode();
    if (this_present_bankCode || that_present_bankCode) {
      if (!(this_present_bankCode && that_present_bankCode))
        return false;
      // Reached only when both values are non-null, so this dereference cannot fail.
      if (!this.bankCode.equals(that.bankCode))
        return false;
    }

    boolean this_present_branchNumber = true && this.isSetBranchNumber();
    boolean that_present_branchNumber = true && that.isSetBranchNumber();
    if (this_present_branchNumber || that_present_branchNumber) {
      if (!(this_present_branchNumber && that_present_branchNumber))
        return false;
      if (!this.branchNumber.equals(that.branchNumber))
        return false;
    }

    boolean this_present_accountNumber = true && this.isSetAccountNumber();
    boolean that_present_accountNumber = true && that.isSetAccountNumber();
    if (this_present_accountNumber || that_present_accountNumber) {
      if (!(this_present_accountNumber && that_present_accountNumber))
        return false;
      if (!this.accountNumber.equals(that.accountNumber))
        return false;
    }

    boolean this_present_firstName = true && this.isSetFirstName();
    boolean that_present_firstName = true && that.isSetFirstName();
    if (this_present_firstName || that_present_firstName) {
      if (!(this_present_firstName && that_present_firstName))
        return false;
      if (!this.firstName.equals(that.firstName))
        return false;
    }

    boolean this_present_middleName = true && this.isSetMiddleName();
    boolean that_present_middleName = true && that.isSetMiddleName();
    if (this_present_middleName || that_present_middleName) {
      if (!(this_present_middleName && that_present_middleName))
        return false;
      if (!this.middleName.equals(that.middleName))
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

    boolean this_present_ibanNumber = true && this.isSetIbanNumber();
    boolean that_present_ibanNumber = true && that.isSetIbanNumber();
    if (this_present_ibanNumber || that_present_ibanNumber) {
      if (!(this_present_ibanNumber && that_present_ibanNumber))
        return false;
      if (!this.ibanNumber.equals(that.ibanNumber))
        return false;
    }

    boolean this_present_cpfNumber = true && this.isSetCpfNumber();
    boolean that_present_cpfNumber = true && that.isSetCpfNumber();
    if (this_present_cpfNumber || that_present_cpfNumber) {
      if (!(this_present_cpfNumber && that_present_cpfNumber))
        return false;
      if (!this.cpfNumber.equals(that.cpfNumber))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // HashCodeBuilder from Apache Commons Lang combines the appended booleans and strings in
    // order, so reordering the appends changes the hash values.
    org.apache.commons.lang3.builder.HashCodeBuilder builder = new org.apache.commons.lang3.builder.HashCodeBuilder();

    boolean present_bankCode = true && (isSetBankCode());
    builder.append(present_bankCode);
    if (present_bankCode)
      builder.append(bankCode);

    boolean present_branchNumber = true && (isSetBranchNumber());
    builder.append(present_branchNumber);
    if (present_branchNumber)
      builder.append(branchNumber);

    boolean present_accountNumber = true && (isSetAccountNumber());
    builder.append(present_accountNumber);
    if (present_accountNumber)
      builder.append(accountNumber);

    boolean present_firstName = true && (isSetFirstName());
    builder.append(present_firstName);
    if (present_firstName)
      builder.append(firstName);

    boolean present_middleName = true && (isSetMiddleName());
    builder.append(present_middleName);
    if (present_middleName)
      builder.append(middleName);

    boolean present_lastName = true && (isSetLastName());
    builder.append(present_lastName);
    if (present_lastName)
      builder.append(lastName);

    boolean present_ibanNumber = true && (isSetIbanNumber());
    builder.append(present_ibanNumber);
    if (present_ibanNumber)
      builder.append(ibanNumber);

    boolean present_cpfNumber = true && (isSetCpfNumber());
    builder.append(present_cpfNumber);
    if (present_cpfNumber)
      builder.append(cpfNumber);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(MVBankAccount other) {
    // Objects of different runtime classes are ordered by class name instead of by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.FALSE compares below TRUE, so if this has no bankCode and other does, the result is
    // negative and this sorts first.
    lastComparison = Boolean.valueOf(isSetBankCode()).compareTo(other.isSetBankCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBankCode()) {
      // Both values are set here, so the two strings are compared with String.compareTo, which
      // orders by character codes.
      lastComparison = TBaseHelper.compareTo(this.bankCode, other.bankCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBranchNumber()).compareTo(other.isSetBranchNumber());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBranchNumber()) {
      lastComparison = TBaseHelper.compareTo(this.branchNumber, other.branchNumber);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAccountNumber()).compareTo(other.isSetAccountNumber());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccountNumber()) {
      lastComparison = TBaseHelper.compareTo(this.accountNumber, other.accountNumber);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFirstName()).compareTo(other.isSetFirstName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirstName()) {
      lastComparison = TBaseHelper.compareTo(this.firstName, other.firstName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMiddleName()).compareTo(other.isSetMiddleName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMiddleName()) {
      lastComparison = TBaseHelper.compareTo(this.middleName, other.middleName);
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
    lastComparison = Boolean.valueOf(isSetIbanNumber()).compareTo(other.isSetIbanNumber());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIbanNumber()) {
      lastComparison = TBaseHelper.compareTo(this.ibanNumber, other.ibanNumber);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCpfNumber()).compareTo(other.isSetCpfNumber());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCpfNumber()) {
      lastComparison = TBaseHelper.compareTo(this.cpfNumber, other.cpfNumber);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // All eight fields matched, consistent with isEqualTo returning true.
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the codec from the protocol's scheme class: TupleScheme gives the tuple codec and
    // StandardScheme gives the field-tagged one. A scheme class missing from SCHEMES yields null
    // here and the call fails.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read, so bytes must be read back with the same kind of protocol that
    // wrote them.
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVBankAccount(");
    boolean first = true;

    sb.append("bankCode:");
    if (this.bankCode == null) {
      sb.append("null");
    } else {
      sb.append(this.bankCode);
    }
    // bankCode is always printed first, so every later entry is preceded by a separator.
    first = false;
    if (!first) sb.append(", ");
    sb.append("branchNumber:");
    if (this.branchNumber == null) {
      sb.append("null");
    } else {
      sb.append(this.branchNumber);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("accountNumber:");
    if (this.accountNumber == null) {
      sb.append("null");
    } else {
      sb.append(this.accountNumber);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("firstName:");
    if (this.firstName == null) {
      sb.append("null");
    } else {
      sb.append(this.firstName);
    }
    first = false;
    // An optional field is left out entirely when null instead of being shown as null.
    if (isSetMiddleName()) {
      if (!first) sb.append(", ");
      sb.append("middleName:");
      if (this.middleName == null) {
        sb.append("null");
      } else {
        sb.append(this.middleName);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("lastName:");
    if (this.lastName == null) {
      sb.append("null");
    } else {
      sb.append(this.lastName);
    }
    first = false;
    if (isSetIbanNumber()) {
      if (!first) sb.append(", ");
      sb.append("ibanNumber:");
      if (this.ibanNumber == null) {
        sb.append("null");
      } else {
        sb.append(this.ibanNumber);
      }
      first = false;
    }
    if (isSetCpfNumber()) {
      if (!first) sb.append(", ");
      sb.append("cpfNumber:");
      if (this.cpfNumber == null) {
        sb.append("null");
      } else {
        sb.append(this.cpfNumber);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
  }

  /**
   * Java serialization writes the struct with Thrift's compact protocol over the object stream.
   * TException is wrapped in IOException because writeObject may only throw the latter.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // TCompactProtocol reports the standard scheme, so this path uses the field-tagged codec,
      // not the tuple one.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the fields back onto this instance through the same compact protocol, so the stream must
   * hold what writeObject produced. No default field reading happens, so all state comes from the
   * Thrift bytes.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a fresh codec on every call; the codec keeps no state between calls.
   */
  private static class MVBankAccountStandardSchemeFactory implements SchemeFactory {
    @Override
    public MVBankAccountStandardScheme getScheme() {
      return new MVBankAccountStandardScheme();
    }
  }

  private static class MVBankAccountStandardScheme extends StandardScheme<MVBankAccount> {

    @Override
    public void read(TProtocol iprot, MVBankAccount struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        // type 11 is a string
        switch (schemeField.id) {
          case 1: // BANK_CODE
            // A wrong wire type is skipped rather than rejected, which leaves bankCode unchanged.
            if (schemeField.type == 11) {
              struct.bankCode = iprot.readString();
              struct.setBankCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BRANCH_NUMBER
            if (schemeField.type == 11) {
              struct.branchNumber = iprot.readString();
              struct.setBranchNumberIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ACCOUNT_NUMBER
            if (schemeField.type == 11) {
              struct.accountNumber = iprot.readString();
              struct.setAccountNumberIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FIRST_NAME
            if (schemeField.type == 11) {
              struct.firstName = iprot.readString();
              struct.setFirstNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // MIDDLE_NAME
            if (schemeField.type == 11) {
              struct.middleName = iprot.readString();
              struct.setMiddleNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // LAST_NAME
            if (schemeField.type == 11) {
              struct.lastName = iprot.readString();
              struct.setLastNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // IBAN_NUMBER
            if (schemeField.type == 11) {
              struct.ibanNumber = iprot.readString();
              struct.setIbanNumberIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CPF_NUMBER
            if (schemeField.type == 11) {
              struct.cpfNumber = iprot.readString();
              struct.setCpfNumberIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // An unknown id, e.g. 9, is skipped as a whole according to its declared type.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, MVBankAccount struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.bankCode != null) {
        oprot.writeFieldBegin(BANK_CODE_FIELD_DESC);
        oprot.writeString(struct.bankCode);
        oprot.writeFieldEnd();
      }
      if (struct.branchNumber != null) {
        oprot.writeFieldBegin(BRANCH_NUMBER_FIELD_DESC);
        oprot.writeString(struct.branchNumber);
        oprot.writeFieldEnd();
      }
      if (struct.accountNumber != null) {
        oprot.writeFieldBegin(ACCOUNT_NUMBER_FIELD_DESC);
        oprot.writeString(struct.accountNumber);
        oprot.writeFieldEnd();
      }
      if (struct.firstName != null) {
        oprot.writeFieldBegin(FIRST_NAME_FIELD_DESC);
        oprot.writeString(struct.firstName);
        oprot.writeFieldEnd();
      }
      if (struct.middleName != null) {
        if (struct.isSetMiddleName()) {
          oprot.writeFieldBegin(MIDDLE_NAME_FIELD_DESC);
          oprot.writeString(struct.middleName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.lastName != null) {
        oprot.writeFieldBegin(LAST_NAME_FIELD_DESC);
        oprot.writeString(struct.lastName);
        oprot.writeFieldEnd();
      }
      if (struct.ibanNumber != null) {
        if (struct.isSetIbanNumber()) {
          oprot.writeFieldBegin(IBAN_NUMBER_FIELD_DESC);
          oprot.writeString(struct.ibanNumber);
          oprot.writeFieldEnd();
        }
      }
      if (struct.cpfNumber != null) {
        if (struct.isSetCpfNumber()) {
          oprot.writeFieldBegin(CPF_NUMBER_FIELD_DESC);
          oprot.writeString(struct.cpfNumber);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's loop; without it, reading would continue into
      // whatever bytes follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MVBankAccountTupleSchemeFactory implements SchemeFactory {
    @Override
    public MVBankAccountTupleScheme getScheme() {
      return new MVBankAccountTupleScheme();
    }
  }

  /**
   * Compact codec with no field tags. Both sides must agree on the field list and its order, which
   * is why the mask has a fixed width of 8.
   */
  private static class MVBankAccountTupleScheme extends TupleScheme<MVBankAccount> {

    @Override
    public void write(TProtocol prot, MVBankAccount struct) throws TException {
      // The cast throws ClassCastException unless the protocol is a TTupleProtocol, the protocol
      // that reports TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. For example, with only bankCode and lastName set,
      // bits 0 and 5 are set and two strings follow.
      BitSet optionals = new BitSet();
      if (struct.isSetBankCode()) {
        optionals.set(0);
      }
      if (struct.isSetBranchNumber()) {
        optionals.set(1);
      }
      if (struct.isSetAccountNumber()) {
        optionals.set(2);
      }
      if (struct.isSetFirstName()) {
        optionals.set(3);
      }
      if (struct.isSetMiddleName()) {
        optionals.set(4);
      }
      if (struct.isSetLastName()) {
        optionals.set(5);
      }
      if (struct.isSetIbanNumber()) {
        optionals.set(6);
      }
      if (struct.isSetCpfNumber()) {
        optionals.set(7);
      }
      // Writes exactly 8 mask bits, matching readBitSet(8) on the reading side.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same id order as the bits, and the reader consumes them in that
      // order. Reordering either side would shift every later field onto the wrong value.
      if (struct.isSetBankCode()) {
        oprot.writeString(struct.bankCode);
      }
      if (struct.isSetBranchNumber()) {
        oprot.writeString(struct.branchNumber);
      }
      if (struct.isSetAccountNumber()) {
        oprot.writeString(struct.accountNumber);
      }
      if (struct.isSetFirstName()) {
        oprot.writeString(struct.firstName);
      }
      if (struct.isSetMiddleName()) {
        oprot.writeString(struct.middleName);
      }
      if (struct.isSetLastName()) {
        oprot.writeString(struct.lastName);
      }
      if (struct.isSetIbanNumber()) {
        oprot.writeString(struct.ibanNumber);
      }
      if (struct.isSetCpfNumber()) {
        oprot.writeString(struct.cpfNumber);
      }
    }

    @Override
    public void read(TProtocol prot, MVBankAccount struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.bankCode = iprot.readString();
        struct.setBankCodeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.branchNumber = iprot.readString();
        struct.setBranchNumberIsSet(true);
      }
      if (incoming.get(2)) {
        struct.accountNumber = iprot.readString();
        struct.setAccountNumberIsSet(true);
      }
      if (incoming.get(3)) {
        struct.firstName = iprot.readString();
        struct.setFirstNameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.middleName = iprot.readString();
        struct.setMiddleNameIsSet(true);
      }
      if (incoming.get(5)) {
        struct.lastName = iprot.readString();
        struct.setLastNameIsSet(true);
      }
      if (incoming.get(6)) {
        struct.ibanNumber = iprot.readString();
        struct.setIbanNumberIsSet(true);
      }
      if (incoming.get(7)) {
        struct.cpfNumber = iprot.readString();
        struct.setCpfNumberIsSet(true);
      }
    }
  }

  /**
   * Copies references, which is enough for independence because Strings are immutable.
   */
  public MVBankAccount(MVBankAccount other) {
    this.bankCode = other.bankCode;
    this.branchNumber = other.branchNumber;
    this.accountNumber = other.accountNumber;
    this.firstName = other.firstName;
    this.middleName = other.middleName;
    this.lastName = other.lastName;
    this.ibanNumber = other.ibanNumber;
    this.cpfNumber = other.cpfNumber;
  }

  /**
   * Builds an independent copy with the copy constructor, so later assignments to either instance
   * do not reach the other.
   */
  public MVBankAccount deepCopy() {
    return new MVBankAccount(this);
  }

  /**
   * Resets every field to null, making all eight unset; equals then treats the instance like a
   * freshly constructed one.
   */
  public void clear() {
    this.bankCode = null;
    this.branchNumber = null;
    this.accountNumber = null;
    this.firstName = null;
    this.middleName = null;
    this.lastName = null;
    this.ibanNumber = null;
    this.cpfNumber = null;
  }

  /**
   * Returns null for ids outside 1..8, just as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the matching per-field isSet method. A null field throws NullPointerException at
   * the switch, and the throw after the switch is reached only for a constant with no case.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case BANK_CODE: return isSetBankCode();
    case BRANCH_NUMBER: return isSetBranchNumber();
    case ACCOUNT_NUMBER: return isSetAccountNumber();
    case FIRST_NAME: return isSetFirstName();
    case MIDDLE_NAME: return isSetMiddleName();
    case LAST_NAME: return isSetLastName();
    case IBAN_NUMBER: return isSetIbanNumber();
    case CPF_NUMBER: return isSetCpfNumber();
    }
    throw new IllegalStateException();
  }

  /**
   * Returns the field's value as stored, or null when it is unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BANK_CODE: return this.bankCode;
    case BRANCH_NUMBER: return this.branchNumber;
    case ACCOUNT_NUMBER: return this.accountNumber;
    case FIRST_NAME: return this.firstName;
    case MIDDLE_NAME: return this.middleName;
    case LAST_NAME: return this.lastName;
    case IBAN_NUMBER: return this.ibanNumber;
    case CPF_NUMBER: return this.cpfNumber;
    }
    throw new IllegalStateException();
  }

  /**
   * value must be a String or null. Null unsets the field, and any other type throws
   * ClassCastException; a null field argument throws NullPointerException at the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BANK_CODE: this.bankCode = (String) value; break;
    case BRANCH_NUMBER: this.branchNumber = (String) value; break;
    case ACCOUNT_NUMBER: this.accountNumber = (String) value; break;
    case FIRST_NAME: this.firstName = (String) value; break;
    case MIDDLE_NAME: this.middleName = (String) value; break;
    case LAST_NAME: this.lastName = (String) value; break;
    case IBAN_NUMBER: this.ibanNumber = (String) value; break;
    case CPF_NUMBER: this.cpfNumber = (String) value; break;
    }
  }
}
