/*
 * Holds one month's total balance and the per-ride balances behind it, and is passed between
 * screens as a Parcelable. Parceling goes through WRITER and READER, which use the shared
 * DataWriter and DataReader format with a version number. WRITER tags data as version 0 and READER
 * accepts only version 0, so any change to the written fields needs both changed together.
 */
package com.cytadex.carpool.balance;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.DeserializerBase;
import com.cytadex.commons.io.serialization.ParcelHelper;
import com.cytadex.commons.io.serialization.ParcelWriter;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.io.serialization.SerializerBase;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;
import java.util.List;

public class MonthlyBalance implements Parcelable
{
	/**
	 * Milliseconds value from which MonthlyBalanceActivity takes the month, using a Calendar in
	 * the default time zone.
	 */
	private final long monthMillis;
	private final PriceInfo monthlyBalance;
	private final List<RideBalance> rideBalances;

	public MonthlyBalance(long monthMillis, PriceInfo monthlyBalance, List<RideBalance> rideBalances)
	{
		this.monthMillis = monthMillis;
		// Both the balance and the ride list are checked for null here; monthMillis accepts any
		// value.
		this.monthlyBalance = Preconditions.checkNotNull(monthlyBalance, "monthlyBalance");
		this.rideBalances = Preconditions.checkNotNull(rideBalances, "rideBalances");
	}

	public long getMonthMillis()
	{
		return monthMillis;
	}

	public PriceInfo getMonthlyBalance()
	{
		return monthlyBalance;
	}

	public List<RideBalance> getRideBalances()
	{
		// Returns the stored list itself, so changes made through it are seen by this object.
		return rideBalances;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		ParcelWriter.writeToParcel(dest, this, WRITER);
	}

	public static final Creator<MonthlyBalance> CREATOR = new Creator<MonthlyBalance>()
	{
		@Override
		public MonthlyBalance createFromParcel(Parcel source)
		{
			return ParcelHelper.readFromParcel(source, READER);
		}

		@Override
		public MonthlyBalance[] newArray(int size)
		{
			return new MonthlyBalance[size];
		}
	};

	public static final Serializer2<MonthlyBalance> WRITER = new SerializerBase<MonthlyBalance>(0)
	{
		@Override
		protected void write(MonthlyBalance data, DataWriter writer) throws IOException
		{
			// The order long, PriceInfo, RideBalance list must match the reads in READER exactly.
			writer.writeLong(data.monthMillis);
			writer.writeObject(data.monthlyBalance, PriceInfo.serializer);
			writer.writeList(data.rideBalances, RideBalance.WRITER);
		}
	};

	public static final Deserializer<MonthlyBalance> READER = new DeserializerBase<MonthlyBalance>(MonthlyBalance.class)
	{
		@Override
		protected MonthlyBalance read(DataReader reader, int version) throws IOException
		{
			long monthMillis = reader.readLong();
			PriceInfo monthlyBalance = reader.readObject(PriceInfo.deserializer);
			List<RideBalance> rideBalances = reader.readList(RideBalance.READER);

			// Goes through the constructor, so a null balance or list read from the data fails the
			// same checks as direct construction.
			return new MonthlyBalance(monthMillis, monthlyBalance, rideBalances);
		}

		@Override
		protected boolean isVersionSupported(int version)
		{
			// Only version 0, the one WRITER writes, is accepted.
			return version == 0;
		}
	};
}
