/*
 * Holds one carpool passenger record as a Thrift struct and converts it to and from Thrift
 * protocols. The read and write methods look up a scheme factory in the static schemes map, keyed
 * by the protocol's scheme class. The standard scheme writes tagged fields and skips unknown ones
 * on read. The tuple scheme writes a 9-bit presence mask followed by only the present values.
 * Object fields count as set when non-null, the int and double fields keep their presence in a
 * shared bitfield, and Java serialization reuses the same path by wrapping the object streams in a
 * compact protocol.
 */
package com.telmezo.cytadex.protocol.carpool;

import com.telmezo.cytadex.protocol.common.MVCarPoolWorkDetails;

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

public class MVPassenger
  implements TBase<MVPassenger, MVPassenger._Fields>, Serializable, Cloneable, Comparable<MVPassenger>
{
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MVPassenger");
  /**
   * Each descriptor pairs a field name with its Thrift type code and field id. The standard scheme
   * writes it ahead of each value, so the ids must match the case labels in its read switch and
   * the ids in _Fields. Type code 11 is the Thrift string type, read back with readString.
   */
  private static final TField PASSENGER_ID_FIELD_DESC = new TField("passengerId", (byte)11, (short)1);
  private static final TField FIRST_NAME_FIELD_DESC = new TField("firstName", (byte)11, (short)2);
  private static final TField LAST_NAME_FIELD_DESC = new TField("lastName", (byte)11, (short)3);
  private static final TField PHONE_NUMBER_FIELD_DESC = new TField("phoneNumber", (byte)11, (short)4);
  private static final TField PROFILE_PHOTO_URL_FIELD_DESC = new TField("profilePhotoUrl", (byte)11, (short)5);
  /**
   * Type code 8 is the Thrift 32-bit integer type, matching the writeI32 and readI32 calls for
   * this field.
   */
  private static final TField FB_FRIENDS_NUM_FIELD_DESC = new TField("fbFriendsNum", (byte)8, (short)6);
  /**
   * Type code 4 is the Thrift double type, matching writeDouble and readDouble.
   */
  private static final TField RATING_FIELD_DESC = new TField("rating", (byte)4, (short)7);
  private static final TField FB_ID_FIELD_DESC = new TField("fbId", (byte)11, (short)8);
  /**
   * Type code 12 is the Thrift struct type; the nested value is encoded by its own write method
   * between this header and writeFieldEnd.
   */
  private static final TField PASSENGERS_WORK_DATA_FIELD_DESC = new TField("passengersWorkData", (byte)12, (short)9);
  /**
   * Filled once in the static initializer and indexed by read and write with protocol.getScheme().
   * A protocol whose scheme class is not registered here gets null back, and the following
   * getScheme call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  public String passengerId;
  public String firstName;
  public String lastName;
  public String phoneNumber;
  public String profilePhotoUrl;
  /**
   * A primitive cannot be null, so its presence lives in bit 0 of __isset_bitfield; a value of 0
   * does not by itself mean the field is unset.
   */
  public int fbFriendsNum;
  /**
   * Presence is kept in bit 1 of __isset_bitfield, separately from the value, so 0.0 can be a real
   * rating.
   */
  public double rating;
  public String fbId;
  /**
   * The only field that the copy constructor copies into a new instance; the String fields are
   * shared by reference.
   */
  public MVCarPoolWorkDetails passengersWorkData;
  // bit 0: fbFriendsNum is set, bit 1: rating is set
  private byte __isset_bitfield = 0;
  /**
   * Names the same four fields that META_DATA_MAP marks with requirement code 2, the Thrift
   * optional requirement.
   */
  private _Fields[] optionals = { _Fields.PROFILE_PHOTO_URL, _Fields.FB_FRIENDS_NUM, _Fields.FB_ID, _Fields.PASSENGERS_WORK_DATA };
  /**
   * Per-field name, requirement and value-type metadata, built once in the static initializer and
   * wrapped as unmodifiable.
   */
  public static final Map<_Fields, FieldMetaData> META_DATA_MAP;

  /**
   * Restores a Java-serialized instance by decoding the compact-protocol bytes that writeObject
   * produced, so the two methods must keep using the same protocol.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException
  {
    try
    {
      // Java deserialization of a Serializable class does not run its field initializers, so the
      // bits are cleared here before read sets the ones for fields present in the stream.
      this.__isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(paramObjectInputStream)));
      return;
    }
    catch (TException localTException)
    {
      // TException is wrapped because this hook may only throw IOException.
      throw new IOException(localTException);
    }
  }

  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    try
    {
      // The compact protocol reports the standard scheme, so Java serialization produces the
      // tagged-field encoding, not the tuple encoding.
      write(new TCompactProtocol(new TIOStreamTransport(paramObjectOutputStream)));
      return;
    }
    catch (TException localTException)
    {
      throw new IOException(localTException);
    }
  }

  /**
   * A null argument throws NullPointerException at the getClass call. Objects of different classes
   * are ordered by class name. Otherwise fields are compared in id order: for each field an unset
   * value sorts before a set one, because Boolean false is less than true, and the values are
   * compared only when both sides are set. For example, a passenger without a passengerId sorts
   * before any passenger that has one, whatever the other fields hold.
   */
  @Override
  public int compareTo(MVPassenger paramMVPassenger)
  {
    if (!getClass().equals(paramMVPassenger.getClass()))
      return getClass().getName().compareTo(paramMVPassenger.getClass().getName());
    int i = Boolean.valueOf(isSetPassengerId()).compareTo(Boolean.valueOf(paramMVPassenger.isSetPassengerId()));
    if (i != 0)
      return i;
    if (isSetPassengerId())
    {
      i = TBaseHelper.compareTo(this.passengerId, paramMVPassenger.passengerId);
      if (i != 0)
        return i;
    }
    i = Boolean.valueOf(isSetFirstName()).compareTo(Boolean.valueOf(paramMVPassenger.isSetFirstName()));
    if (i != 0)
      return i;
    if (isSetFirstName())
    {
      i = TBaseHelper.compareTo(this.firstName, paramMVPassenger.firstName);
      if (i != 0)
        return i;
    }
    i = Boolean.valueOf(isSetLastName()).compareTo(Boolean.valueOf(paramMVPassenger.isSetLastName()));
    if (i != 0)
      return i;
    if (isSetLastName())
    {
      i = TBaseHelper.compareTo(this.lastName, paramMVPassenger.lastName);
      if (i != 0)
        return i;
    }
    i = Boolean.valueOf(isSetPhoneNumber()).compareTo(Boolean.valueOf(paramMVPassenger.isSetPhoneNumber()));
    if (i != 0)
      return i;
    if (isSetPhoneNumber())
    {
      i = TBaseHelper.compareTo(this.phoneNumber, paramMVPassenger.phoneNumber);
      if (i != 0)
        return i;
    }
    i = Boolean.valueOf(isSetProfilePhotoUrl()).compareTo(Boolean.valueOf(paramMVPassenger.isSetProfilePhotoUrl()));
    if (i != 0)
      return i;
    if (isSetProfilePhotoUrl())
    {
      i = TBaseHelper.compareTo(this.profilePhotoUrl, paramMVPassenger.profilePhotoUrl);
      if (i != 0)
        return i;
    }
    i = Boolean.valueOf(isSetFbFriendsNum()).compareTo(Boolean.valueOf(paramMVPassenger.isSetFbFriendsNum()));
    if (i != 0)
      return i;
    if (isSetFbFriendsNum())
    {
      // Compares the int values numerically; it is reached only when both sides have bit 0 set.
      i = TBaseHelper.compareTo(this.fbFriendsNum, paramMVPassenger.fbFriendsNum);
      if (i != 0)
        return i;
    }
    i = Boolean.valueOf(isSetRating()).compareTo(Boolean.valueOf(paramMVPassenger.isSetRating()));
    if (i != 0)
      return i;
    // Unlike deepEquals and hashCode, ordering checks rating's set bit before comparing the
    // values.
    if (isSetRating())
    {
      i = TBaseHelper.compareTo(this.rating, paramMVPassenger.rating);
      if (i != 0)
        return i;
    }
    i = Boolean.valueOf(isSetFbId()).compareTo(Boolean.valueOf(paramMVPassenger.isSetFbId()));
    if (i != 0)
      return i;
    if (isSetFbId())
    {
      i = TBaseHelper.compareTo(this.fbId, paramMVPassenger.fbId);
      if (i != 0)
        return i;
    }
    i = Boolean.valueOf(isSetPassengersWorkData()).compareTo(Boolean.valueOf(paramMVPassenger.isSetPassengersWorkData()));
    if (i != 0)
      return i;
    if (isSetPassengersWorkData())
    {
      // Delegates to the nested struct's own ordering.
      i = TBaseHelper.compareTo(this.passengersWorkData, paramMVPassenger.passengersWorkData);
      if (i != 0)
        return i;
    }
    return 0;
  }

  /**
   * Two passengers are equal when each field is either unset on both sides or set on both sides
   * with equal values. A field that is set on only one side makes them unequal at once.
   */
  public boolean deepEquals(MVPassenger paramMVPassenger)
  {
    if (paramMVPassenger == null)
      return false;
    boolean bool1 = isSetPassengerId();
    boolean bool2 = paramMVPassenger.isSetPassengerId();
    if ((bool1) || (bool2))
    {
      if (!bool1)
        return false;
      if (!bool2)
        return false;
      // Both sides are set here, so passengerId is non-null and the equals call cannot throw.
      if (!this.passengerId.equals(paramMVPassenger.passengerId))
        return false;
    }
    bool1 = isSetFirstName();
    bool2 = paramMVPassenger.isSetFirstName();
    if ((bool1) || (bool2))
    {
      if (!bool1)
        return false;
      if (!bool2)
        return false;
      if (!this.firstName.equals(paramMVPassenger.firstName))
        return false;
    }
    bool1 = isSetLastName();
    bool2 = paramMVPassenger.isSetLastName();
    if ((bool1) || (bool2))
    {
      if (!bool1)
        return false;
      if (!bool2)
        return false;
      if (!this.lastName.equals(paramMVPassenger.lastName))
        return false;
    }
    bool1 = isSetPhoneNumber();
    bool2 = paramMVPassenger.isSetPhoneNumber();
    if ((bool1) || (bool2))
    {
      if (!bool1)
        return false;
      if (!bool2)
        return false;
      if (!this.phoneNumber.equals(paramMVPassenger.phoneNumber))
        return false;
    }
    bool1 = isSetProfilePhotoUrl();
    bool2 = paramMVPassenger.isSetProfilePhotoUrl();
    if ((bool1) || (bool2))
    {
      if (!bool1)
        return false;
      if (!bool2)
        return false;
      if (!this.profilePhotoUrl.equals(paramMVPassenger.profilePhotoUrl))
        return false;
    }
    bool1 = isSetFbFriendsNum();
    bool2 = paramMVPassenger.isSetFbFriendsNum();
    if ((bool1) || (bool2))
    {
      if (!bool1)
        return false;
      if (!bool2)
        return false;
      // The int values are compared only when both bits are set, so values held behind a cleared
      // bit are ignored.
      if (this.fbFriendsNum != paramMVPassenger.fbFriendsNum)
        return false;
    }
    // Rating is compared by value whatever its set bit, so an unset rating of 0.0 equals a set
    // rating of 0.0; hashCode matches this by always hashing rating.
    if (this.rating != paramMVPassenger.rating)
      return false;
    bool1 = isSetFbId();
    bool2 = paramMVPassenger.isSetFbId();
    if ((bool1) || (bool2))
    {
      if (!bool1)
        return false;
      if (!bool2)
        return false;
      if (!this.fbId.equals(paramMVPassenger.fbId))
        return false;
    }
    bool1 = isSetPassengersWorkData();
    bool2 = paramMVPassenger.isSetPassengersWorkData();
    if ((bool1) || (bool2))
    {
      if (!bool1)
        return false;
      if (!bool2)
        return false;
      if (!this.passengersWorkData.equals(paramMVPassenger.passengersWorkData))
        return false;
    }
    return true;
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == null)
      return false;
    // instanceof also accepts subclasses, and any other type compares unequal.
    if ((paramObject instanceof MVPassenger))
      return deepEquals((MVPassenger)paramObject);
    return false;
  }

  public int getFbFriendsNum()
  {
    return this.fbFriendsNum;
  }

  public String getFbId()
  {
    return this.fbId;
  }

  public String getFirstName()
  {
    return this.firstName;
  }

  public String getLastName()
  {
    return this.lastName;
  }

  public String getPassengerId()
  {
    return this.passengerId;
  }

  public MVCarPoolWorkDetails getPassengersWorkData()
  {
    return this.passengersWorkData;
  }

  public String getPhoneNumber()
  {
    return this.phoneNumber;
  }

  public String getProfilePhotoUrl()
  {
    return this.profilePhotoUrl;
  }

  public double getRating()
  {
    return this.rating;
  }

  /**
   * Appends each field's presence flag and, when present, its value, in id order, so objects equal
   * under deepEquals produce the same hash.
   */
  @Override
  public int hashCode()
  {
    org.apache.commons.lang3.builder.HashCodeBuilder localBuilder = new org.apache.commons.lang3.builder.HashCodeBuilder();
    boolean bool = isSetPassengerId();
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.passengerId);
    bool = isSetFirstName();
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.firstName);
    bool = isSetLastName();
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.lastName);
    bool = isSetPhoneNumber();
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.phoneNumber);
    bool = isSetProfilePhotoUrl();
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.profilePhotoUrl);
    bool = isSetFbFriendsNum();
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.fbFriendsNum);
    // Presence is forced to true so that rating always contributes, the same way deepEquals always
    // compares it.
    bool = true;
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.rating);
    bool = isSetFbId();
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.fbId);
    bool = isSetPassengersWorkData();
    localBuilder.append(bool);
    if (bool)
      localBuilder.append(this.passengersWorkData);
    return localBuilder.toHashCode();
  }

  /**
   * Reads bit 0, which only the set methods, setFieldValue, clear and the copy constructor change.
   */
  public boolean isSetFbFriendsNum()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  /**
   * Object fields have no bit; presence is just non-null, so assigning the public field directly
   * also marks it as set.
   */
  public boolean isSetFbId()
  {
    return this.fbId != null;
  }

  public boolean isSetFirstName()
  {
    return this.firstName != null;
  }

  public boolean isSetLastName()
  {
    return this.lastName != null;
  }

  public boolean isSetPassengerId()
  {
    return this.passengerId != null;
  }

  public boolean isSetPassengersWorkData()
  {
    return this.passengersWorkData != null;
  }

  public boolean isSetPhoneNumber()
  {
    return this.phoneNumber != null;
  }

  public boolean isSetProfilePhotoUrl()
  {
    return this.profilePhotoUrl != null;
  }

  /**
   * Reads bit 1 of the shared bitfield.
   */
  public boolean isSetRating()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  /**
   * Picks the standard or tuple scheme by the protocol's scheme class and decodes into this
   * instance.
   */
  @Override
  public void read(TProtocol paramTProtocol)
    throws TException
  {
    ((SchemeFactory)schemes.get(paramTProtocol.getScheme())).getScheme().read(paramTProtocol, this);
  }

  /**
   * Changes only the bit; the stored int value is left as it is.
   */
  public void setFbFriendsNumIsSet(boolean paramBoolean)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, paramBoolean);
  }

  /**
   * Passing false nulls the field; passing true does nothing, because presence follows the value,
   * so a caller must assign a non-null fbId to make it set.
   */
  public void setFbIdIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.fbId = null;
  }

  public void setFirstNameIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.firstName = null;
  }

  public void setLastNameIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.lastName = null;
  }

  public void setPassengerIdIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.passengerId = null;
  }

  public void setPassengersWorkDataIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.passengersWorkData = null;
  }

  public void setPhoneNumberIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.phoneNumber = null;
  }

  public void setProfilePhotoUrlIsSet(boolean paramBoolean)
  {
    if (!paramBoolean)
      this.profilePhotoUrl = null;
  }

  public void setRatingIsSet(boolean paramBoolean)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, paramBoolean);
  }

  /**
   * The first four fields and rating are always printed, with "null" for a missing string, while
   * the optional fields appear only when set. With only passengerId "p1" set the result is
   * "MVPassenger(passengerId:p1, firstName:null, lastName:null, phoneNumber:null, rating:0.0)".
   */
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder("MVPassenger(");
    localStringBuilder.append("passengerId:");
    if (this.passengerId == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.passengerId);
    localStringBuilder.append(", ");
    localStringBuilder.append("firstName:");
    if (this.firstName == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.firstName);
    localStringBuilder.append(", ");
    localStringBuilder.append("lastName:");
    if (this.lastName == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.lastName);
    localStringBuilder.append(", ");
    localStringBuilder.append("phoneNumber:");
    if (this.phoneNumber == null)
      localStringBuilder.append("null");
    else
      localStringBuilder.append(this.phoneNumber);
    if (isSetProfilePhotoUrl())
    {
      localStringBuilder.append(", ");
      localStringBuilder.append("profilePhotoUrl:");
      if (this.profilePhotoUrl == null)
        localStringBuilder.append("null");
      else
        localStringBuilder.append(this.profilePhotoUrl);
    }
    if (isSetFbFriendsNum())
    {
      localStringBuilder.append(", ");
      localStringBuilder.append("fbFriendsNum:");
      localStringBuilder.append(this.fbFriendsNum);
    }
    localStringBuilder.append(", ");
    localStringBuilder.append("rating:");
    localStringBuilder.append(this.rating);
    if (isSetFbId())
    {
      localStringBuilder.append(", ");
      localStringBuilder.append("fbId:");
      if (this.fbId == null)
        localStringBuilder.append("null");
      else
        localStringBuilder.append(this.fbId);
    }
    if (isSetPassengersWorkData())
    {
      localStringBuilder.append(", ");
      localStringBuilder.append("passengersWorkData:");
      if (this.passengersWorkData == null)
        localStringBuilder.append("null");
      else
        localStringBuilder.append(this.passengersWorkData);
    }
    return localStringBuilder.append(")").toString();
  }

  /**
   * The only check delegates to the nested struct when it is present; none of the passenger's own
   * fields are checked. The standard scheme calls this before writing and after reading, and the
   * tuple scheme does not call it.
   */
  public void validate() throws TException
  {
    if (this.passengersWorkData != null)
      this.passengersWorkData.validate();
  }

  /**
   * Encodes through the scheme registered for this protocol's scheme class.
   */
  @Override
  public void write(TProtocol paramTProtocol)
    throws TException
  {
    ((SchemeFactory)schemes.get(paramTProtocol.getScheme())).getScheme().write(paramTProtocol, this);
  }

  /**
   * Registers both schemes before any read or write can run. It then builds the metadata, where
   * requirement code 3 is the Thrift default requirement and 2 is optional.
   */
  static
  {
    schemes.put(StandardScheme.class, new PassengerStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PassengerTupleSchemeFactory());
    EnumMap localEnumMap = new EnumMap(_Fields.class);
    localEnumMap.put(_Fields.PASSENGER_ID, new FieldMetaData("passengerId", (byte)3, new FieldValueMetaData((byte)11)));
    localEnumMap.put(_Fields.FIRST_NAME, new FieldMetaData("firstName", (byte)3, new FieldValueMetaData((byte)11)));
    localEnumMap.put(_Fields.LAST_NAME, new FieldMetaData("lastName", (byte)3, new FieldValueMetaData((byte)11)));
    localEnumMap.put(_Fields.PHONE_NUMBER, new FieldMetaData("phoneNumber", (byte)3, new FieldValueMetaData((byte)11)));
    localEnumMap.put(_Fields.PROFILE_PHOTO_URL, new FieldMetaData("profilePhotoUrl", (byte)2, new FieldValueMetaData((byte)11)));
    localEnumMap.put(_Fields.FB_FRIENDS_NUM, new FieldMetaData("fbFriendsNum", (byte)2, new FieldValueMetaData((byte)8)));
    localEnumMap.put(_Fields.RATING, new FieldMetaData("rating", (byte)3, new FieldValueMetaData((byte)4)));
    localEnumMap.put(_Fields.FB_ID, new FieldMetaData("fbId", (byte)2, new FieldValueMetaData((byte)11)));
    localEnumMap.put(_Fields.PASSENGERS_WORK_DATA, new FieldMetaData("passengersWorkData", (byte)2, new StructMetaData((byte)12, MVCarPoolWorkDetails.class)));
    META_DATA_MAP = Collections.unmodifiableMap(localEnumMap);
    // Registers the map globally under this class so that Thrift metadata lookups by struct class
    // can find these fields.
    FieldMetaData.addStructMetaDataMap(MVPassenger.class, META_DATA_MAP);
  }

  private static class PassengerStandardScheme extends StandardScheme<MVPassenger>
  {
    @Override
    public void write(TProtocol paramTProtocol, MVPassenger paramMVPassenger)
      throws TException
    {
      // Validating first means a nested error is raised before any bytes of this struct are
      // written.
      paramMVPassenger.validate();
      paramTProtocol.writeStructBegin(MVPassenger.STRUCT_DESC);
      // Fields are written in id order, each as a header, a value and an end marker; a null string
      // field is left out of the output entirely.
      if (paramMVPassenger.passengerId != null)
      {
        paramTProtocol.writeFieldBegin(MVPassenger.PASSENGER_ID_FIELD_DESC);
        paramTProtocol.writeString(paramMVPassenger.passengerId);
        paramTProtocol.writeFieldEnd();
      }
      if (paramMVPassenger.firstName != null)
      {
        paramTProtocol.writeFieldBegin(MVPassenger.FIRST_NAME_FIELD_DESC);
        paramTProtocol.writeString(paramMVPassenger.firstName);
        paramTProtocol.writeFieldEnd();
      }
      if (paramMVPassenger.lastName != null)
      {
        paramTProtocol.writeFieldBegin(MVPassenger.LAST_NAME_FIELD_DESC);
        paramTProtocol.writeString(paramMVPassenger.lastName);
        paramTProtocol.writeFieldEnd();
      }
      if (paramMVPassenger.phoneNumber != null)
      {
        paramTProtocol.writeFieldBegin(MVPassenger.PHONE_NUMBER_FIELD_DESC);
        paramTProtocol.writeString(paramMVPassenger.phoneNumber);
        paramTProtocol.writeFieldEnd();
      }
      // Because presence equals non-null for this field, both conditions hold or fail together.
      if ((paramMVPassenger.profilePhotoUrl != null) && (paramMVPassenger.isSetProfilePhotoUrl()))
      {
        paramTProtocol.writeFieldBegin(MVPassenger.PROFILE_PHOTO_URL_FIELD_DESC);
        paramTProtocol.writeString(paramMVPassenger.profilePhotoUrl);
        paramTProtocol.writeFieldEnd();
      }
      // The int field is written only when bit 0 is set, whatever value it holds.
      if (paramMVPassenger.isSetFbFriendsNum())
      {
        paramTProtocol.writeFieldBegin(MVPassenger.FB_FRIENDS_NUM_FIELD_DESC);
        paramTProtocol.writeI32(paramMVPassenger.fbFriendsNum);
        paramTProtocol.writeFieldEnd();
      }
      // Rating is written unconditionally, so an unset rating goes out with its current value, 0.0
      // on a fresh object, and the reader then marks it as set.
      paramTProtocol.writeFieldBegin(MVPassenger.RATING_FIELD_DESC);
      paramTProtocol.writeDouble(paramMVPassenger.rating);
      paramTProtocol.writeFieldEnd();
      if ((paramMVPassenger.fbId != null) && (paramMVPassenger.isSetFbId()))
      {
        paramTProtocol.writeFieldBegin(MVPassenger.FB_ID_FIELD_DESC);
        paramTProtocol.writeString(paramMVPassenger.fbId);
        paramTProtocol.writeFieldEnd();
      }
      if ((paramMVPassenger.passengersWorkData != null) && (paramMVPassenger.isSetPassengersWorkData()))
      {
        paramTProtocol.writeFieldBegin(MVPassenger.PASSENGERS_WORK_DATA_FIELD_DESC);
        paramMVPassenger.passengersWorkData.write(paramTProtocol);
        paramTProtocol.writeFieldEnd();
      }
      // The stop marker ends the struct; the reader's loop exits when it sees it.
      paramTProtocol.writeFieldStop();
      paramTProtocol.writeStructEnd();
    }

    /**
     * Fields not present in the stream keep whatever values this object already held, because
     * nothing is cleared before the read.
     */
    @Override
    public void read(TProtocol paramTProtocol, MVPassenger paramMVPassenger)
      throws TException
    {
      paramTProtocol.readStructBegin();
      while (true)
      {
        TField localTField = paramTProtocol.readFieldBegin();
        // Type 0 is the Thrift stop type written by writeFieldStop.
        if (localTField.type == 0)
          break;
        // A field is taken only when both its id and its wire type match. An unknown id or a
        // mismatched type is skipped, so unexpected fields do not break decoding.
        switch (localTField.id)
        {
        default:
          TProtocolUtil.skip(paramTProtocol, localTField.type);
          break;
        case 1:
          if (localTField.type == 11)
          {
            paramMVPassenger.passengerId = paramTProtocol.readString();
            paramMVPassenger.setPassengerIdIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 2:
          if (localTField.type == 11)
          {
            paramMVPassenger.firstName = paramTProtocol.readString();
            paramMVPassenger.setFirstNameIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 3:
          if (localTField.type == 11)
          {
            paramMVPassenger.lastName = paramTProtocol.readString();
            paramMVPassenger.setLastNameIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 4:
          if (localTField.type == 11)
          {
            paramMVPassenger.phoneNumber = paramTProtocol.readString();
            paramMVPassenger.setPhoneNumberIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 5:
          if (localTField.type == 11)
          {
            paramMVPassenger.profilePhotoUrl = paramTProtocol.readString();
            paramMVPassenger.setProfilePhotoUrlIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 6:
          if (localTField.type == 8)
          {
            paramMVPassenger.fbFriendsNum = paramTProtocol.readI32();
            paramMVPassenger.setFbFriendsNumIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 7:
          if (localTField.type == 4)
          {
            paramMVPassenger.rating = paramTProtocol.readDouble();
            paramMVPassenger.setRatingIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 8:
          if (localTField.type == 11)
          {
            paramMVPassenger.fbId = paramTProtocol.readString();
            paramMVPassenger.setFbIdIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        case 9:
          if (localTField.type == 12)
          {
            // A fresh nested instance is created each time, so a repeated field id replaces the
            // earlier work data instead of merging into it.
            paramMVPassenger.passengersWorkData = new MVCarPoolWorkDetails();
            paramMVPassenger.passengersWorkData.read(paramTProtocol);
            paramMVPassenger.setPassengersWorkDataIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(paramTProtocol, localTField.type);
          }
          break;
        }
        paramTProtocol.readFieldEnd();
      }
      paramTProtocol.readStructEnd();
      // Validation runs only after the whole struct is read, so a nested error surfaces after all
      // fields have been consumed.
      paramMVPassenger.validate();
    }
  }

  /**
   * Returns a new standard scheme on every call.
   */
  private static class PassengerStandardSchemeFactory
    implements SchemeFactory
  {
    @Override
    public PassengerStandardScheme getScheme()
    {
      return new PassengerStandardScheme();
    }
  }

  private static class PassengerTupleScheme extends TupleScheme<MVPassenger>
  {
    @Override
    public void write(TProtocol paramTProtocol, MVPassenger paramMVPassenger)
      throws TException
    {
      // Assumes the protocol is a TTupleProtocol; any other type throws ClassCastException here.
      TTupleProtocol localTTupleProtocol = (TTupleProtocol)paramTProtocol;
      BitSet localBitSet = new BitSet();
      // Bit i stands for the field with id i + 1. For example, with only passengerId and rating
      // set, bits 0 and 6 are on.
      if (paramMVPassenger.isSetPassengerId())
        localBitSet.set(0);
      if (paramMVPassenger.isSetFirstName())
        localBitSet.set(1);
      if (paramMVPassenger.isSetLastName())
        localBitSet.set(2);
      if (paramMVPassenger.isSetPhoneNumber())
        localBitSet.set(3);
      if (paramMVPassenger.isSetProfilePhotoUrl())
        localBitSet.set(4);
      if (paramMVPassenger.isSetFbFriendsNum())
        localBitSet.set(5);
      // Unlike the standard scheme, rating is written only when its bit is set.
      if (paramMVPassenger.isSetRating())
        localBitSet.set(6);
      if (paramMVPassenger.isSetFbId())
        localBitSet.set(7);
      if (paramMVPassenger.isSetPassengersWorkData())
        localBitSet.set(8);
      // The width of 9 must equal the reader's width and the number of fields, or the two sides
      // lose alignment.
      localTTupleProtocol.writeBitSet(localBitSet, 9);
      // The values follow in the same order as the mask bits and carry no tags or types, so reader
      // and writer must agree exactly on field order and types.
      if (paramMVPassenger.isSetPassengerId())
        localTTupleProtocol.writeString(paramMVPassenger.passengerId);
      if (paramMVPassenger.isSetFirstName())
        localTTupleProtocol.writeString(paramMVPassenger.firstName);
      if (paramMVPassenger.isSetLastName())
        localTTupleProtocol.writeString(paramMVPassenger.lastName);
      if (paramMVPassenger.isSetPhoneNumber())
        localTTupleProtocol.writeString(paramMVPassenger.phoneNumber);
      if (paramMVPassenger.isSetProfilePhotoUrl())
        localTTupleProtocol.writeString(paramMVPassenger.profilePhotoUrl);
      if (paramMVPassenger.isSetFbFriendsNum())
        localTTupleProtocol.writeI32(paramMVPassenger.fbFriendsNum);
      if (paramMVPassenger.isSetRating())
        localTTupleProtocol.writeDouble(paramMVPassenger.rating);
      if (paramMVPassenger.isSetFbId())
        localTTupleProtocol.writeString(paramMVPassenger.fbId);
      // The nested struct is written through the same tuple protocol, so its own tuple scheme
      // encodes it.
      if (paramMVPassenger.isSetPassengersWorkData())
        paramMVPassenger.passengersWorkData.write(localTTupleProtocol);
    }

    /**
     * Reads the 9-bit mask, then reads values only for the set bits, in the writer's order. Unset
     * fields keep their earlier values, and validate is not called.
     */
    @Override
    public void read(TProtocol paramTProtocol, MVPassenger paramMVPassenger)
      throws TException
    {
      TTupleProtocol localTTupleProtocol = (TTupleProtocol)paramTProtocol;
      BitSet localBitSet = localTTupleProtocol.readBitSet(9);
      if (localBitSet.get(0))
      {
        paramMVPassenger.passengerId = localTTupleProtocol.readString();
        paramMVPassenger.setPassengerIdIsSet(true);
      }
      if (localBitSet.get(1))
      {
        paramMVPassenger.firstName = localTTupleProtocol.readString();
        paramMVPassenger.setFirstNameIsSet(true);
      }
      if (localBitSet.get(2))
      {
        paramMVPassenger.lastName = localTTupleProtocol.readString();
        paramMVPassenger.setLastNameIsSet(true);
      }
      if (localBitSet.get(3))
      {
        paramMVPassenger.phoneNumber = localTTupleProtocol.readString();
        paramMVPassenger.setPhoneNumberIsSet(true);
      }
      if (localBitSet.get(4))
      {
        paramMVPassenger.profilePhotoUrl = localTTupleProtocol.readString();
        paramMVPassenger.setProfilePhotoUrlIsSet(true);
      }
      if (localBitSet.get(5))
      {
        paramMVPassenger.fbFriendsNum = localTTupleProtocol.readI32();
        paramMVPassenger.setFbFriendsNumIsSet(true);
      }
      if (localBitSet.get(6))
      {
        paramMVPassenger.rating = localTTupleProtocol.readDouble();
        paramMVPassenger.setRatingIsSet(true);
      }
      if (localBitSet.get(7))
      {
        paramMVPassenger.fbId = localTTupleProtocol.readString();
        paramMVPassenger.setFbIdIsSet(true);
      }
      if (localBitSet.get(8))
      {
        // A new nested instance is created and filled from the tuple stream.
        paramMVPassenger.passengersWorkData = new MVCarPoolWorkDetails();
        paramMVPassenger.passengersWorkData.read(localTTupleProtocol);
        paramMVPassenger.setPassengersWorkDataIsSet(true);
      }
    }
  }

  /**
   * Returns a new tuple scheme on every call.
   */
  private static class PassengerTupleSchemeFactory
    implements SchemeFactory
  {
    @Override
    public PassengerTupleScheme getScheme()
    {
      return new PassengerTupleScheme();
    }
  }

  /**
   * Links each field's numeric id and name to a constant; the ids must match the field descriptors
   * and the read switch.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    PASSENGER_ID((short)1, "passengerId"),
    FIRST_NAME((short)2, "firstName"),
    LAST_NAME((short)3, "lastName"),
    PHONE_NUMBER((short)4, "phoneNumber"),
    PROFILE_PHOTO_URL((short)5, "profilePhotoUrl"),
    FB_FRIENDS_NUM((short)6, "fbFriendsNum"),
    RATING((short)7, "rating"),
    FB_ID((short)8, "fbId"),
    PASSENGERS_WORK_DATA((short)9, "passengersWorkData");

    /**
     * Filled once by the static block from all constants, keyed by field name.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final String _fieldName;
    private final short _thriftId;

    static
    {
      for (_Fields localObject : EnumSet.allOf(_Fields.class))
      {
        byName.put(localObject.getFieldName(), localObject);
      }
    }

    private _Fields(short paramShort, String paramString)
    {
      this._thriftId = paramShort;
      this._fieldName = paramString;
    }

    /**
     * Returns null for a name that matches no field.
     */
    public static _Fields findByName(String paramString)
    {
      return (_Fields)byName.get(paramString);
    }

    /**
     * Returns null for any id outside 1 to 9; fieldForId passes that null on.
     */
    public static _Fields findByThriftId(int paramInt)
    {
      switch (paramInt)
      {
      default:
        return null;
      case 1:
        return PASSENGER_ID;
      case 2:
        return FIRST_NAME;
      case 3:
        return LAST_NAME;
      case 4:
        return PHONE_NUMBER;
      case 5:
        return PROFILE_PHOTO_URL;
      case 6:
        return FB_FRIENDS_NUM;
      case 7:
        return RATING;
      case 8:
        return FB_ID;
      case 9:
        return PASSENGERS_WORK_DATA;
      }
    }

    /**
     * Turns a null lookup into an exception, for example id 10 gives "Field 10 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int paramInt)
    {
      _Fields localObject = findByThriftId(paramInt);
      if (localObject == null)
        throw new IllegalArgumentException("Field " + paramInt + " doesn't exist!");
      return localObject;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }

    @Override
    public short getThriftFieldId()
    {
      return this._thriftId;
    }
  }

  public MVPassenger() {
  }

  /**
   * Copying the bitfield carries over the presence of the two primitive fields. Strings are
   * shared, and the nested struct is copied only when non-null, so a null stays null.
   */
  public MVPassenger(MVPassenger other) {
    __isset_bitfield = other.__isset_bitfield;
    this.passengerId = other.passengerId;
    this.firstName = other.firstName;
    this.lastName = other.lastName;
    this.phoneNumber = other.phoneNumber;
    this.profilePhotoUrl = other.profilePhotoUrl;
    this.fbFriendsNum = other.fbFriendsNum;
    this.rating = other.rating;
    this.fbId = other.fbId;
    if (other.passengersWorkData != null) this.passengersWorkData = new MVCarPoolWorkDetails(other.passengersWorkData);
  }

  public MVPassenger deepCopy() {
    return new MVPassenger(this);
  }

  /**
   * Returns the object to the state of a new instance: object fields nulled, both bits cleared and
   * the primitives zeroed.
   */
  public void clear() {
    this.passengerId = null;
    this.firstName = null;
    this.lastName = null;
    this.phoneNumber = null;
    this.profilePhotoUrl = null;
    setFbFriendsNumIsSet(false);
    this.fbFriendsNum = 0;
    setRatingIsSet(false);
    this.rating = 0.0;
    this.fbId = null;
    this.passengersWorkData = null;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The case for each field reads the same presence test as its isSet method.
   */
  public boolean isSet(_Fields field) {
    switch (field) {
    case PASSENGER_ID: return isSetPassengerId();
    case FIRST_NAME: return isSetFirstName();
    case LAST_NAME: return isSetLastName();
    case PHONE_NUMBER: return isSetPhoneNumber();
    case PROFILE_PHOTO_URL: return isSetProfilePhotoUrl();
    case FB_FRIENDS_NUM: return isSetFbFriendsNum();
    case RATING: return isSetRating();
    case FB_ID: return isSetFbId();
    case PASSENGERS_WORK_DATA: return isSetPassengersWorkData();
    }
    throw new IllegalStateException();
  }

  /**
   * Primitive values come back boxed and are returned even when their bit is clear, for example 0
   * for an unset fbFriendsNum.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PASSENGER_ID: return this.passengerId;
    case FIRST_NAME: return this.firstName;
    case LAST_NAME: return this.lastName;
    case PHONE_NUMBER: return this.phoneNumber;
    case PROFILE_PHOTO_URL: return this.profilePhotoUrl;
    case FB_FRIENDS_NUM: return this.fbFriendsNum;
    case RATING: return this.rating;
    case FB_ID: return this.fbId;
    case PASSENGERS_WORK_DATA: return this.passengersWorkData;
    }
    throw new IllegalStateException();
  }

  /**
   * A value of the wrong type throws ClassCastException. For object fields a null value unsets the
   * field.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PASSENGER_ID: this.passengerId = (String) value; break;
    case FIRST_NAME: this.firstName = (String) value; break;
    case LAST_NAME: this.lastName = (String) value; break;
    case PHONE_NUMBER: this.phoneNumber = (String) value; break;
    case PROFILE_PHOTO_URL: this.profilePhotoUrl = (String) value; break;
    // A null value clears the bit but keeps the old number. For example, after a rating of 4.5,
    // setting RATING to null leaves 4.5 stored while isSetRating returns false.
    case FB_FRIENDS_NUM:
      if (value != null) this.fbFriendsNum = (Integer) value;
      setFbFriendsNumIsSet(value != null);
      break;
    case RATING:
      if (value != null) this.rating = (Double) value;
      setRatingIsSet(value != null);
      break;
    case FB_ID: this.fbId = (String) value; break;
    case PASSENGERS_WORK_DATA: this.passengersWorkData = (MVCarPoolWorkDetails) value; break;
    }
  }
}
