/*
 * RecyclerView adapter showing one row per RideBalance. onCreateViewHolder inflates a ride row and
 * binds its views, and onBindViewHolder fills the row at a position with the ride's date and time,
 * passenger count and formatted price. The list is kept as given, must not be null, and its size
 * is the item count.
 */
package com.cytadex.carpool.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.carpool.R;
import com.cytadex.commons.utils.LocaleUtils;
import com.cytadex.commons.utils.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MonthlyBalanceAdapter extends RecyclerView.Adapter<MonthlyBalanceAdapter.RideBalanceViewHolder>
{
	private List<RideBalance> rideBalances;
	private final SimpleDateFormat dateFormat;

	public MonthlyBalanceAdapter(Context context, List<RideBalance> rideBalances)
	{
		this.rideBalances = Preconditions.checkNotNull(rideBalances, "rideBalances");
		// One formatter is reused for every row; the pattern gives two lines, e.g. a ride at 14:30
		// on Tuesday 5 March prints "Tue 05 Mar" then "14:30", with names in the locale from
		// LocaleUtils.
		dateFormat = new SimpleDateFormat("EEE dd MMM\nHH:mm", LocaleUtils.getLocale(context));
	}

	@Override
	public void onBindViewHolder(RideBalanceViewHolder holder, int position)
	{
		RideBalance ride = rideBalances.get(position);
		// getTimestamp is treated as milliseconds since the epoch and shown in the default time
		// zone.
		holder.date.setText(dateFormat.format(new Date(ride.getTimestamp())));
		holder.passengers.setText(String.valueOf(ride.getPassengerCount()));
		holder.balance.setText(ride.getPrice().formatAmount());
	}

	@Override
	public RideBalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return RideBalanceViewHolder.create(parent);
	}

	@Override
	public int getItemCount()
	{
		return rideBalances.size();
	}

	static class RideBalanceViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.date) TextView date;
		@BindView(R.id.passengers) TextView passengers;
		@BindView(R.id.balance) TextView balance;

		/**
		 * Private, so rows are made only through create.
		 */
		private RideBalanceViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
		}

		static RideBalanceViewHolder create(ViewGroup parent)
		{
			// attachToRoot is false because RecyclerView attaches the row itself; the parent is
			// still passed so the row's layout params are resolved against it.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_balance_row, parent, false);
			return new RideBalanceViewHolder(view);
		}
	}
}
