/*
 * Screen showing one month's balance. The caller builds an Intent with createIntent carrying a
 * MonthlyBalance; onCreate reads it back, fills the month name and total, and lists each ride's
 * balance through a MonthlyBalanceAdapter. The Views holder is bound in onCreate right after the
 * layout is set, and all later view access depends on that binding.
 */
package com.cytadex.carpool.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.R;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.commons.utils.LocaleUtils;

import java.util.Calendar;

public class MonthlyBalanceActivity extends CarpoolActivity
{
	private static final String EXTRA_MONTHLY_BALANCE = "monthlyBalanceExtra";

	private final Views views = new Views();

	/**
	 * Fields are package-private so the binding class in this package can assign them.
	 */
	public static class Views extends ButterKnifeBinder
	{
		@BindView(R.id.tool_bar) Toolbar toolbar;
		@BindView(R.id.month_name) TextView monthName;
		@BindView(R.id.month_balance) TextView currentMonthBalance;
		@BindView(R.id.rides) RecyclerView rides;
	}

	public static Intent createIntent(Context context, MonthlyBalance monthlyBalance)
	{
		Intent intent = new Intent(context, MonthlyBalanceActivity.class);
		// MonthlyBalance is Parcelable, so it travels in the extras and is rebuilt through its
		// CREATOR on the other side.
		intent.putExtra(EXTRA_MONTHLY_BALANCE, monthlyBalance);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		MonthlyBalance monthlyBalance = getIntent().getParcelableExtra(EXTRA_MONTHLY_BALANCE);

		// Without the extra there is nothing to show; the activity closes before setting a layout,
		// so the views are never bound.
		if (monthlyBalance == null)
		{
			finish();
			return;
		}

		setContentView(R.layout.monthly_balance_layout);
		views.bindToActivity(this);
		setSupportActionBar(views.toolbar);

		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_clear_dark_24dp);
			setTitle(getString(R.string.carpool_driver_balance_activity_title));
		}

		// The month comes from the default time zone; e.g. a value falling on 15 March yields
		// "March", in the locale from LocaleUtils, inserted into the header string.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(monthlyBalance.getMonthMillis());

		String monthName = getString(R.string.carpool_driver_balance_monthly_header, calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, LocaleUtils.getLocale(this)));
		views.monthName.setText(monthName);
		views.currentMonthBalance.setText(monthlyBalance.getMonthlyBalance().formatAmount());

		// The ride list does not change once the adapter is set, so RecyclerView's own size need
		// not follow adapter changes.
		views.rides.setHasFixedSize(true);
		views.rides.setLayoutManager(new LinearLayoutManager(this));
		// Vertical list, so the divider is drawn between rows, using the app's full-width drawable
		// instead of the theme default.
		DividerItemDecoration rideBalanceDivider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
		rideBalanceDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horiz_full));
		views.rides.addItemDecoration(rideBalanceDivider);

		MonthlyBalanceAdapter monthlyBalanceAdapter = new MonthlyBalanceAdapter(this, monthlyBalance.getRideBalances());
		views.rides.setAdapter(monthlyBalanceAdapter);
	}
}
