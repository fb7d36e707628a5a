/*
 * Holds one passenger's state within a carpool ride and serializes it with Apache Thrift. The
 * state is an id, a rider-state enum, a nested details struct, an invitation-state enum and two
 * pickup-approval flags. read and write pick a scheme from SCHEME_MAP by the protocol's scheme
 * class: the standard scheme writes tagged fields ended by a stop marker, while the tuple scheme
 * writes a 6-bit presence set and then only the present values. Object fields count as present
 * when non-null, and the two booleans track presence in __isset_bitfield. Java serialization
 * reuses the same read/write over a compact protocol.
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
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVPassengerRideState implements TBase<MVPassengerRideState, MVPassengerRideState._Fields>, Serializable,
		Cloneable, Comparable<MVPassengerRideState> {
	/**
	 * Struct name passed to writeStructBegin by the standard scheme.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("MVPassengerRideState");
	/**
	 * Type code 11 is Thrift STRING; the id (1 here, 2–6 below) must match _Fields and the case
	 * labels in the standard scheme's read switch, or fields are skipped on read.
	 */
	private static final org.apache.thrift.protocol.TField PASSENGER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("passengerId",
			(byte) 11, (short) 1);
	/**
	 * Type code 8 is I32: enums travel as their int value, not by name.
	 */
	private static final org.apache.thrift.protocol.TField RIDER_STATE_FIELD_DESC = new org.apache.thrift.protocol.TField("riderState",
			(byte) 8, (short) 2);
	/**
	 * Type code 12 is STRUCT; the nested details write their own field headers and stop marker.
	 */
	private static final org.apache.thrift.protocol.TField DETAILS_FIELD_DESC = new org.apache.thrift.protocol.TField("details", (byte) 12,
			(short) 3);
	private static final org.apache.thrift.protocol.TField INVITATION_STATE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"invitationState", (byte) 8, (short) 4);
	/**
	 * Type code 2 is BOOL for both approval flags.
	 */
	private static final org.apache.thrift.protocol.TField PICKUP_APPROVED_BY_DRIVER_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"pickupApprovedByDriver", (byte) 2, (short) 5);
	private static final org.apache.thrift.protocol.TField PICKUP_APPROVED_BY_PASSENGER_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"pickupApprovedByPassenger", (byte) 2, (short) 6);
	/**
	 * Filled once in the static block with the two schemes; read and write look up the factory by
	 * the protocol's getScheme() class.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_MAP = new HashMap();
	public String passengerId;
	/**
	 * Public boolean fields can be assigned directly, but that leaves their bit in
	 * __isset_bitfield clear, so the tuple scheme omits them while the standard scheme still
	 * writes them.
	 */
	public boolean pickupApprovedByPassenger;
	public boolean pickupApprovedByDriver;
	/**
	 * Object fields have no separate flag: null means unset for isSet checks and both write
	 * schemes.
	 */
	public MVInvitationState invitationState;
	public MVRidePassengerDetails details;
	public MVRiderState riderState;
	// Bit 0: pickupApprovedByDriver is set, bit 1: pickupApprovedByPassenger is set.
	private byte __isset_bitfield = 0;
	/**
	 * Per-field metadata keyed by _Fields, read-only after the static block.
	 */
	public static final Map<_Fields, FieldMetaData> META_DATA_MAP;

	static {
		SCHEME_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new MVPassengerRideStateStandardSchemeFactory());

		SCHEME_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new MVPassengerRideStateTupleSchemeFactory());

		// EnumMap keeps entries in _Fields declaration order; requirement code 3 is Thrift's
		// DEFAULT, and enums are described with type 16 (ENUM) although they are written as I32.
		Map tmpMap = new EnumMap(_Fields.class);
		tmpMap.put(_Fields.PASSENGER_ID, new FieldMetaData("passengerId",
				(byte) 3, new FieldValueMetaData((byte) 11)));

		tmpMap.put(_Fields.RIDER_STATE, new FieldMetaData("riderState",
				(byte) 3, new EnumMetaData((byte) 16, MVRiderState.class)));

		tmpMap.put(_Fields.DETAILS, new FieldMetaData("details", (byte) 3,
				new StructMetaData((byte) 12, MVRidePassengerDetails.class)));

		tmpMap.put(_Fields.INVITATION_STATE, new FieldMetaData("invitationState",
				(byte) 3, new EnumMetaData((byte) 16, MVInvitationState.class)));

		tmpMap.put(_Fields.PICKUP_APPROVED_BY_DRIVER, new FieldMetaData(
				"pickupApprovedByDriver", (byte) 3, new FieldValueMetaData((byte) 2)));

		tmpMap.put(_Fields.PICKUP_APPROVED_BY_PASSENGER, new FieldMetaData(
				"pickupApprovedByPassenger", (byte) 3, new FieldValueMetaData((byte) 2)));

		META_DATA_MAP = Collections.unmodifiableMap(tmpMap);

		// Registers the map in Thrift's global metadata registry so it can be looked up by class.
		FieldMetaData.addStructMetaDataMap(MVPassengerRideState.class, META_DATA_MAP);
	}

	/**
	 * Java deserialization hook: the stream holds compact-protocol bytes from writeObject, so the
	 * two must stay paired, and presence bits are cleared first so only flags found in the stream
	 * count as set.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException {
		try {
			this.__isset_bitfield = 0;
			read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
		}
		catch (org.apache.thrift.TException te) {
			// TException is wrapped because this hook may only throw IOException.
			throw new java.io.IOException(te);
		}
	}

	/**
	 * Java serialization hook that writes the struct with the compact protocol instead of default
	 * field serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
		}
		catch (org.apache.thrift.TException te) {
			throw new IOException(te);
		}
	}

	public boolean getPickupApprovedByPassenger() {
		return this.pickupApprovedByPassenger;
	}

	/**
	 * Presence of details, invitationState, passengerId and riderState is simply non-null; there
	 * is no flag to fall out of step.
	 */
	public boolean isSetDetails() {
		return this.details != null;
	}

	public boolean isSetInvitationState() {
		return this.invitationState != null;
	}

	public boolean isSetPassengerId() {
		return this.passengerId != null;
	}

	/**
	 * Bit 0 is set by a read of field 5, by setFieldValue with a non-null value, or by
	 * setPickupApprovedByDriverIsSet(true).
	 */
	public boolean isSetPickupApprovedByDriver() {
		return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
	}

	public boolean isSetPickupApprovedByPassenger() {
		return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 1);
	}

	public boolean isSetRiderState() {
		return this.riderState != null;
	}

	/**
	 * Passing true does nothing here; presence comes only from assigning a non-null value, and
	 * false clears the value itself.
	 */
	public void setDetailsIsSet(boolean value) {
		if (!value)
			this.details = null;
	}

	public void setInvitationStateIsSet(boolean value) {
		if (!value)
			this.invitationState = null;
	}

	public void setPassengerIdIsSet(boolean value) {
		if (!value)
			this.passengerId = null;
	}

	/**
	 * Changes only the flag: the boolean value is left as it was, so an unset flag can sit beside
	 * a true value.
	 */
	public void setPickupApprovedByDriverIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, value);
	}

	public void setPickupApprovedByPassengerIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 1, value);
	}

	public void setRiderStateIsSet(boolean value) {
		if (!value)
			this.riderState = null;
	}

	/**
	 * No field here is required; only the nested details are checked, and both schemes call this
	 * around read and write.
	 */
	public void validate() throws TException {
		if (this.details != null)
			this.details.validate();
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		// Dispatches by scheme class; a protocol whose scheme class is absent from SCHEME_MAP gets
		// null and fails with NullPointerException.
		SCHEME_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	/**
	 * Any non-null MVPassengerRideState, subclasses included, is handed to isEqualTo.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if ((that instanceof MVPassengerRideState))
			return isEqualTo((MVPassengerRideState) that);

		return false;
	}

	/**
	 * For each field a presence flag is mixed in, then the value; enums contribute their int
	 * value, and both booleans are treated as always present, matching isEqualTo, which ignores
	 * their isset bits.
	 */
	@Override
	public int hashCode() {
		org.apache.commons.lang3.builder.HashCodeBuilder list = new org.apache.commons.lang3.builder.HashCodeBuilder();

		boolean present_passengerId = isSetPassengerId();
		list.append(present_passengerId);
		if (present_passengerId) {
			list.append(this.passengerId);
		}
		boolean present_riderState = isSetRiderState();
		list.append(present_riderState);
		if (present_riderState) {
			list.append(this.riderState.getValue());
		}
		boolean present_details = isSetDetails();
		list.append(present_details);
		if (present_details) {
			list.append(this.details);
		}
		boolean present_invitationState = isSetInvitationState();
		list.append(present_invitationState);
		if (present_invitationState) {
			list.append(this.invitationState.getValue());
		}
		boolean present_pickupApprovedByDriver = true;
		list.append(present_pickupApprovedByDriver);
		if (present_pickupApprovedByDriver) {
			list.append(this.pickupApprovedByDriver);
		}
		boolean present_pickupApprovedByPassenger = true;
		list.append(present_pickupApprovedByPassenger);
		if (present_pickupApprovedByPassenger) {
			list.append(this.pickupApprovedByPassenger);
		}

		return list.toHashCode();
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		SCHEME_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	/**
	 * Orders field by field in id order 1–6: presence first, then value, returning the first
	 * nonzero result; instances of different classes order by class name.
	 */
	@Override
	public int compareTo(MVPassengerRideState other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Boolean order puts unset before set: if this has a passengerId and other does not,
		// true.compareTo(false) gives 1 and this sorts after.
		lastComparison = Boolean.valueOf(isSetPassengerId()).compareTo(
				Boolean.valueOf(other.isSetPassengerId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPassengerId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passengerId,
					other.passengerId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRiderState()).compareTo(
				Boolean.valueOf(other.isSetRiderState()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRiderState()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.riderState,
					other.riderState);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDetails()).compareTo(
				Boolean.valueOf(other.isSetDetails()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDetails()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.details,
					other.details);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetInvitationState()).compareTo(
				Boolean.valueOf(other.isSetInvitationState()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetInvitationState()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.invitationState, other.invitationState);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Unlike isEqualTo and hashCode, this compares the isset bits of the booleans, so two
		// objects with equal flag values but different bits compare nonzero.
		lastComparison = Boolean.valueOf(isSetPickupApprovedByDriver())
				.compareTo(Boolean.valueOf(other.isSetPickupApprovedByDriver()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPickupApprovedByDriver()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.pickupApprovedByDriver, other.pickupApprovedByDriver);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		lastComparison = Boolean.valueOf(isSetPickupApprovedByPassenger())
				.compareTo(
						Boolean.valueOf(other.isSetPickupApprovedByPassenger()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPickupApprovedByPassenger()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.pickupApprovedByPassenger, other.pickupApprovedByPassenger);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}

		return 0;
	}

	/**
	 * Each object field must be absent on both sides, or present on both and equal; absent on one
	 * side only returns false.
	 */
	public boolean isEqualTo(MVPassengerRideState that) {
		if (that == null) {
			return false;
		}

		boolean this_present_passengerId = isSetPassengerId();
		boolean that_present_passengerId = that.isSetPassengerId();
		if ((this_present_passengerId) || (that_present_passengerId)) {
			if ((!this_present_passengerId) || (!that_present_passengerId)) {
				return false;
			}
			if (!this.passengerId.equals(that.passengerId)) {
				return false;
			}
		}

		boolean this_present_riderState = isSetRiderState();
		boolean that_present_riderState = that.isSetRiderState();
		if ((this_present_riderState) || (that_present_riderState)) {
			if ((!this_present_riderState) || (!that_present_riderState)) {
				return false;
			}
			if (!this.riderState.equals(that.riderState)) {
				return false;
			}
		}

		boolean this_present_details = isSetDetails();
		boolean that_present_details = that.isSetDetails();
		if ((this_present_details) || (that_present_details)) {
			if ((!this_present_details) || (!that_present_details)) {
				return false;
			}
			// Nested details are compared with their own equalsTo rather than equals.
			if (!this.details.equalsTo(that.details)) {
				return false;
			}
		}

		boolean this_present_invitationState = isSetInvitationState();
		boolean that_present_invitationState = that.isSetInvitationState();
		if ((this_present_invitationState) || (that_present_invitationState)) {
			if ((!this_present_invitationState)
					|| (!that_present_invitationState)) {
				return false;
			}
			if (!this.invitationState.equals(that.invitationState)) {
				return false;
			}
		}

		// The booleans are compared by value alone, whatever their isset bits say.
		if (this.pickupApprovedByDriver != that.pickupApprovedByDriver) {
			return false;
		}
		if (this.pickupApprovedByPassenger != that.pickupApprovedByPassenger) {
			return false;
		}

		return true;
	}

	/**
	 * Unset object fields print as "null"; both booleans always print their value, set or not.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("MVPassengerRideState(");

		sb.append("passengerId:");
		if (this.passengerId == null)
			sb.append("null");
		else {
			sb.append(this.passengerId);
		}
		sb.append(", ");
		sb.append("riderState:");
		if (this.riderState == null)
			sb.append("null");
		else {
			sb.append(this.riderState);
		}
		sb.append(", ");
		sb.append("details:");
		if (this.details == null)
			sb.append("null");
		else {
			sb.append(this.details);
		}
		sb.append(", ");
		sb.append("invitationState:");
		if (this.invitationState == null)
			sb.append("null");
		else {
			sb.append(this.invitationState);
		}
		sb.append(", ");
		sb.append("pickupApprovedByDriver:");
		sb.append(this.pickupApprovedByDriver);
		sb.append(", ");
		sb.append("pickupApprovedByPassenger:");
		sb.append(this.pickupApprovedByPassenger);
		sb.append(")");
		return sb.toString();
	}

	public MVRidePassengerDetails getDetails() {
		return this.details;
	}

	public MVInvitationState getInvitationState() {
		return this.invitationState;
	}

	public String getPassengerId() {
		return this.passengerId;
	}

	public MVRiderState getRiderState() {
		return this.riderState;
	}

	public boolean getPickupApprovedByDriver() {
		return this.pickupApprovedByDriver;
	}

	/**
	 * Links each Thrift field id and name to a constant; ids 1–6 must agree with the field
	 * descriptors and both schemes' order.
	 */
	public static enum _Fields implements org.apache.thrift.TFieldIdEnum {
		PASSENGER_ID((short) 1, "passengerId"), RIDER_STATE((short) 2, "riderState"), DETAILS(
				(short) 3, "details"), INVITATION_STATE((short) 4, "invitationState"), PICKUP_APPROVED_BY_DRIVER(
				(short) 5, "pickupApprovedByDriver"), PICKUP_APPROVED_BY_PASSENGER((short) 6,
				"pickupApprovedByPassenger");

		/**
		 * Filled by the static loop below from each constant's field name.
		 */
		private static final Map<String, _Fields> BY_NAME = new HashMap();
		private final short _thriftId;
		private final String _fieldName;

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class))
				BY_NAME.put(field.getFieldName(), field);
		}

		private _Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		/**
		 * Returns null for a name that is not one of the six field names.
		 */
		public static _Fields findByName(String name) {
			return BY_NAME.get(name);
		}

		/**
		 * Returns null for ids outside 1–6; fieldForId passes that null on, while
		 * findByThriftIdOrThrow turns it into an exception.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return PASSENGER_ID;
			case 2:
				return RIDER_STATE;
			case 3:
				return DETAILS;
			case 4:
				return INVITATION_STATE;
			case 5:
				return PICKUP_APPROVED_BY_DRIVER;
			case 6:
				return PICKUP_APPROVED_BY_PASSENGER;
			}
			return null;
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			return fields;
		}

		@Override
		public short getThriftFieldId() {
			return this._thriftId;
		}

		public String getFieldName() {
			return this._fieldName;
		}
	}

	/**
	 * Reads tagged fields in any order until the stop marker and keeps only those with a known id
	 * and the expected wire type.
	 */
	private static class MVPassengerRideStateStandardScheme extends
			org.apache.thrift.scheme.StandardScheme<MVPassengerRideState> {
		@Override
		public void read(TProtocol iprot, MVPassengerRideState struct)
				throws TException {
			iprot.readStructBegin();
			while (true) {
				org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
				// Type 0 is Thrift's STOP, written last by the standard write; without it the loop
				// keeps reading.
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					// A known id with the wrong wire type is skipped, leaving that field as it was
					// instead of failing.
					if (schemeField.type == 11) {
						struct.passengerId = iprot.readString();
						struct.setPassengerIdIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == 8) {
						// If findByValue yields null for an unknown int, the field stays unset,
						// because setRiderStateIsSet(true) does not assign anything.
						struct.riderState = MVRiderState
								.findByValue(iprot.readI32());
						struct.setRiderStateIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == 12) {
						// A fresh details object is made for each occurrence, so an earlier one is
						// replaced, not merged.
						struct.details = new MVRidePassengerDetails();
						struct.details.read(iprot);
						struct.setDetailsIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4:
					if (schemeField.type == 8) {
						struct.invitationState = MVInvitationState
								.findByValue(iprot.readI32());
						struct.setInvitationStateIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5:
					if (schemeField.type == 2) {
						struct.pickupApprovedByDriver = iprot.readBool();
						struct.setPickupApprovedByDriverIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6:
					if (schemeField.type == 2) {
						struct.pickupApprovedByPassenger = iprot.readBool();
						struct.setPickupApprovedByPassengerIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					// Ids outside 1–6 are skipped by their wire type so the rest of the struct can
					// still be read.
					TProtocolUtil.skip(iprot, schemeField.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// Validation runs only after the whole struct is consumed, so a failure leaves the
			// fields already assigned.
			struct.validate();
		}

		/**
		 * Validates before any bytes are written, omits null object fields, and always writes both
		 * booleans whatever their isset bits.
		 */
		@Override
		public void write(TProtocol oprot, MVPassengerRideState struct)
				throws TException {
			struct.validate();

			oprot.writeStructBegin(MVPassengerRideState.STRUCT_DESC);
			if (struct.passengerId != null) {
				oprot.writeFieldBegin(MVPassengerRideState.PASSENGER_ID_FIELD_DESC);
				oprot.writeString(struct.passengerId);
				oprot.writeFieldEnd();
			}
			if (struct.riderState != null) {
				oprot.writeFieldBegin(MVPassengerRideState.RIDER_STATE_FIELD_DESC);
				oprot.writeI32(struct.riderState.getValue());
				oprot.writeFieldEnd();
			}
			if (struct.details != null) {
				oprot.writeFieldBegin(MVPassengerRideState.DETAILS_FIELD_DESC);
				struct.details.write(oprot);
				oprot.writeFieldEnd();
			}
			if (struct.invitationState != null) {
				oprot.writeFieldBegin(MVPassengerRideState.INVITATION_STATE_FIELD_DESC);
				oprot.writeI32(struct.invitationState.getValue());
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(MVPassengerRideState.PICKUP_APPROVED_BY_DRIVER_FIELD_DESC);
			oprot.writeBool(struct.pickupApprovedByDriver);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(MVPassengerRideState.PICKUP_APPROVED_BY_PASSENGER_FIELD_DESC);
			oprot.writeBool(struct.pickupApprovedByPassenger);
			oprot.writeFieldEnd();
			// The stop marker ends the field list that the reading loop depends on.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class MVPassengerRideStateStandardSchemeFactory implements
			org.apache.thrift.scheme.SchemeFactory {
		@Override
		public MVPassengerRideState.MVPassengerRideStateStandardScheme getScheme() {
			return new MVPassengerRideState.MVPassengerRideStateStandardScheme();
		}
	}

	/**
	 * Compact encoding with no field headers: a presence bitset comes first, then the present
	 * values in fixed order, so reader and writer must list the fields identically.
	 */
	private static class MVPassengerRideStateTupleScheme extends
			org.apache.thrift.scheme.TupleScheme<MVPassengerRideState> {
		@Override
		public void read(TProtocol prot, MVPassengerRideState struct)
				throws TException {
			// Casting means this scheme works only with a TTupleProtocol; any other protocol
			// throws ClassCastException.
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Bits 0–5 stand for field ids 1–6; unlike the standard read, there is no skipping of
			// unknown data and no validate call.
			BitSet incoming = iprot.readBitSet(6);
			if (incoming.get(0)) {
				struct.passengerId = iprot.readString();
				struct.setPassengerIdIsSet(true);
			}
			if (incoming.get(1)) {
				struct.riderState = MVRiderState
						.findByValue(iprot.readI32());
				struct.setRiderStateIsSet(true);
			}
			if (incoming.get(2)) {
				struct.details = new MVRidePassengerDetails();
				struct.details.read(iprot);
				struct.setDetailsIsSet(true);
			}
			if (incoming.get(3)) {
				struct.invitationState = MVInvitationState
						.findByValue(iprot.readI32());
				struct.setInvitationStateIsSet(true);
			}
			if (incoming.get(4)) {
				struct.pickupApprovedByDriver = iprot.readBool();
				struct.setPickupApprovedByDriverIsSet(true);
			}
			if (incoming.get(5)) {
				struct.pickupApprovedByPassenger = iprot.readBool();
				struct.setPickupApprovedByPassengerIsSet(true);
			}
		}

		@Override
		public void write(TProtocol prot, MVPassengerRideState struct)
				throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Example: with only passengerId and the driver flag set, bits 0 and 4 are set and the
			// string is written, then one bool.
			BitSet optionals = new BitSet();
			if (struct.isSetPassengerId()) {
				optionals.set(0);
			}
			if (struct.isSetRiderState()) {
				optionals.set(1);
			}
			if (struct.isSetDetails()) {
				optionals.set(2);
			}
			if (struct.isSetInvitationState()) {
				optionals.set(3);
			}
			// The booleans go out only when their isset bits are set, unlike the standard write.
			if (struct.isSetPickupApprovedByDriver()) {
				optionals.set(4);
			}
			if (struct.isSetPickupApprovedByPassenger()) {
				optionals.set(5);
			}
			oprot.writeBitSet(optionals, 6);
			if (struct.isSetPassengerId()) {
				oprot.writeString(struct.passengerId);
			}
			if (struct.isSetRiderState()) {
				oprot.writeI32(struct.riderState.getValue());
			}
			if (struct.isSetDetails()) {
				struct.details.write(oprot);
			}
			if (struct.isSetInvitationState()) {
				oprot.writeI32(struct.invitationState.getValue());
			}
			if (struct.isSetPickupApprovedByDriver()) {
				oprot.writeBool(struct.pickupApprovedByDriver);
			}
			if (struct.isSetPickupApprovedByPassenger())
				oprot.writeBool(struct.pickupApprovedByPassenger);
		}
	}

	private static class MVPassengerRideStateTupleSchemeFactory implements
			org.apache.thrift.scheme.SchemeFactory {
		@Override
		public MVPassengerRideState.MVPassengerRideStateTupleScheme getScheme() {
			return new MVPassengerRideState.MVPassengerRideStateTupleScheme();
		}
	}

	/**
	 * Every field starts unset: null objects, false booleans and a zero bitfield.
	 */
	public MVPassengerRideState() {
	}

	/**
	 * Copies the isset bits along with the values; the String and enum references are shared, and
	 * details are copied with their own copy constructor.
	 */
	public MVPassengerRideState(MVPassengerRideState other) {
		__isset_bitfield = other.__isset_bitfield;
		this.passengerId = other.passengerId;
		this.riderState = other.riderState;
		if (other.details != null) this.details = new MVRidePassengerDetails(other.details);
		this.invitationState = other.invitationState;
		this.pickupApprovedByDriver = other.pickupApprovedByDriver;
		this.pickupApprovedByPassenger = other.pickupApprovedByPassenger;
	}

	public MVPassengerRideState deepCopy() {
		return new MVPassengerRideState(this);
	}

	/**
	 * Returns every field to the unset state, clearing the boolean flags as well as their values.
	 */
	public void clear() {
		this.passengerId = null;
		this.riderState = null;
		this.details = null;
		this.invitationState = null;
		setPickupApprovedByDriverIsSet(false);
		this.pickupApprovedByDriver = false;
		setPickupApprovedByPassengerIsSet(false);
		this.pickupApprovedByPassenger = false;
	}

	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * Switching on a null field throws NullPointerException; each of the six constants returns
	 * before the final throw.
	 */
	public boolean isSet(_Fields field) {
		switch (field) {
		case PASSENGER_ID: return isSetPassengerId();
		case RIDER_STATE: return isSetRiderState();
		case DETAILS: return isSetDetails();
		case INVITATION_STATE: return isSetInvitationState();
		case PICKUP_APPROVED_BY_DRIVER: return isSetPickupApprovedByDriver();
		case PICKUP_APPROVED_BY_PASSENGER: return isSetPickupApprovedByPassenger();
		}
		throw new IllegalStateException();
	}

	/**
	 * Booleans come back boxed and are returned even when their isset bit is clear.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case PASSENGER_ID: return this.passengerId;
		case RIDER_STATE: return this.riderState;
		case DETAILS: return this.details;
		case INVITATION_STATE: return this.invitationState;
		case PICKUP_APPROVED_BY_DRIVER: return this.pickupApprovedByDriver;
		case PICKUP_APPROVED_BY_PASSENGER: return this.pickupApprovedByPassenger;
		}
		throw new IllegalStateException();
	}

	/**
	 * A null clears an object field; for a boolean, null clears only the isset bit and keeps the
	 * old value, while non-null sets both value and bit. A value of the wrong type throws
	 * ClassCastException.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case PASSENGER_ID: this.passengerId = (String) value; break;
		case RIDER_STATE: this.riderState = (MVRiderState) value; break;
		case DETAILS: this.details = (MVRidePassengerDetails) value; break;
		case INVITATION_STATE: this.invitationState = (MVInvitationState) value; break;
		case PICKUP_APPROVED_BY_DRIVER:
			if (value != null) this.pickupApprovedByDriver = (Boolean) value;
			setPickupApprovedByDriverIsSet(value != null);
			break;
		case PICKUP_APPROVED_BY_PASSENGER:
			if (value != null) this.pickupApprovedByPassenger = (Boolean) value;
			setPickupApprovedByPassengerIsSet(value != null);
			break;
		}
	}
}
