/*
 * Screen listing the balance of each month. onCreate binds the views, sets up the months list and
 * pull-to-refresh, then loads balances through the injected CarpoolRequestFactory; one listener
 * handles every load, stopping the refresh spinner, filling the screen on success and showing a
 * Snackbar on error. Tapping a month reaches onBalanceSelected through TotalBalanceAdapter and
 * opens MonthlyBalanceActivity for that month.
 */
package com.cytadex.carpool.balance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.api.request2.GetBalanceRequest;
import com.cytadex.carpool.api.request2.GetBalanceResponse;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.util.ButterKnifeBinder;

import java.util.List;

public class TotalBalanceActivity extends CarpoolActivity implements TotalBalanceAdapter.MonthAdapterCallback
{
	public static class Views extends ButterKnifeBinder
	{
		@BindView(R.id.root) CoordinatorLayout root;
		@BindView(R.id.tool_bar) Toolbar toolbar;
		@BindView(R.id.header_container) LinearLayout headerContainer;
		@BindView(R.id.payment_history_header) TextView paymentHistoryHeader;
		@BindView(R.id.current_balance) TextView currentMonthBalance;
		@BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
		@BindView(R.id.months) RecyclerView months;
	}

	/**
	 * Item decoration drawing the full-width divider drawable under each row but the last,
	 * spanning the list's width minus its left and right padding.
	 */
	public static class DividerDecoration extends RecyclerView.ItemDecoration
	{
		private final Drawable divider;

		/**
		 * Private, so only this activity creates it.
		 */
		private DividerDecoration(Context context)
		{
			divider = ContextCompat.getDrawable(context, R.drawable.divider_horiz_full);
		}

		@Override
		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
		{
			int left = parent.getPaddingLeft();
			int right = parent.getWidth() - parent.getPaddingRight();

			// No divider is drawn below the last child
			final int childCount = parent.getChildCount();
			// Stopping at childCount - 1 skips the last attached child; with zero or one child
			// nothing is drawn.
			for (int i = 0; i < childCount - 1; i++)
			{
				final View child = parent.getChildAt(i);
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
				// The divider starts just below the child's bottom margin; e.g. bottom 120,
				// bottomMargin 8 and a 2 px tall drawable give top 128 and bottom 130.
				final int top = child.getBottom() + params.bottomMargin;
				final int bottom = top + divider.getIntrinsicHeight();
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
		}
	}

	/**
	 * Package-private and not set in this class; injection must fill it before loadBalances runs,
	 * or that call throws NullPointerException.
	 */
	CarpoolRequestFactory balanceLoader;
	/**
	 * Serves both the first load and each pull-to-refresh; its callbacks touch the views, so they
	 * rely on the binding done in onCreate.
	 */
	private final RequestListener<GetBalanceRequest, GetBalanceResponse> balanceListener = new RequestListener<GetBalanceRequest, GetBalanceResponse>()
	{
		@Override
		public void onFinish(GetBalanceRequest request)
		{
			// Stops the spinner that loadBalances started.
			views.swipeRefreshLayout.setRefreshing(false);
		}

		@Override
		public void onResponse(GetBalanceRequest request, GetBalanceResponse response)
		{
			showMonthlyBalances(response.getMonthlyBalances());
		}

		@Override
		public void onError(GetBalanceRequest request, VolleyError error)
		{
			// The balances already shown stay on screen; only a short Snackbar appears.
			showError();
		}
	};

	private final Views views = new Views();

	public static Intent createIntent(Context context)
	{
		return new Intent(context, TotalBalanceActivity.class);
	}

	@Override
	protected void injectActivityComponent(CarpoolComponent component)
	{
		super.injectActivityComponent(component);
		// Lets the component fill injected fields of this activity, including balanceLoader.
		component.injectTotalBalance(this);
	}

	@Override
	public void onBalanceSelected(MonthlyBalance monthlyBalance)
	{
		trackButtonClick("month_clicked");
		// The selected month's MonthlyBalance travels to the next screen as an Intent extra.
		startActivity(MonthlyBalanceActivity.createIntent(this, monthlyBalance));
	}

	@Override
	public void onFeedbackRequested()
	{
		// Only records the click; nothing else happens here.
		trackButtonClick("contact_support_clicked");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.total_balance_layout);
		views.bindToActivity(this);
		setSupportActionBar(views.toolbar);

		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
			setTitle(getString(R.string.carpool_driver_balance_activity_title));
		}

		views.months.setHasFixedSize(true);
		views.months.setLayoutManager(new LinearLayoutManager(this));
		// Draws dividers with the custom decoration above, so no line follows the last month.
		views.months.addItemDecoration(new DividerDecoration(this));
		// A pull gesture reloads through the same path as the first load.
		views.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				loadBalances();
			}
		});

		loadBalances();
	}

	private void loadBalances()
	{
		balanceLoader.requestProfile(balanceListener);
		// Turns the spinner on so the first load shows progress too; the listener's onFinish turns
		// it off.
		views.swipeRefreshLayout.setRefreshing(true);
	}

	private void showMonthlyBalances(List<MonthlyBalance> monthlyBalances)
	{
		// A null or empty result leaves the screen unchanged, including the headers, which this
		// method alone makes visible.
		if (monthlyBalances == null || monthlyBalances.isEmpty()) return;

		views.headerContainer.setVisibility(View.VISIBLE);
		views.paymentHistoryHeader.setVisibility(View.VISIBLE);
		// The first month in the list supplies the figure shown as the current balance.
		showCurrentBalance(monthlyBalances.get(0).getMonthlyBalance());
		// Each successful load replaces the adapter; this activity is passed as the callback for
		// month taps and feedback requests.
		views.months.setAdapter(new TotalBalanceAdapter(monthlyBalances, this));
	}

	private void showCurrentBalance(PriceInfo balance)
	{
		views.currentMonthBalance.setText(balance.formatAmount());
	}

	private void showError()
	{
		Snackbar.make(views.root, R.string.generic_error_text, Snackbar.LENGTH_SHORT).show();
	}
}
