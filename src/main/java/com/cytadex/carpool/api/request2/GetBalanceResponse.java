/*
 * Converts the server's balance reply into app models. handleResponse maps each monthly entry with
 * MONTHLY_BALANCE_CONVERTER, and each month maps its own rides with RIDE_BALANCE_CONVERTER. Prices
 * go through RideMapper and ride ids through ProtocolConverters. The result is kept in
 * monthlyBalances and read with getMonthlyBalances.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.driver.requests.RideMapper;
import com.cytadex.carpool.balance.MonthlyBalance;
import com.cytadex.carpool.balance.RideBalance;
import com.cytadex.carpool.pricing.PriceInfo;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.cytadex.commons.utils.collections.NonThrowingTransformer;
import com.telmezo.cytadex.protocol.carpool.MVMonthlyBalance;
import com.telmezo.cytadex.protocol.carpool.MVRideBalance;
import com.telmezo.cytadex.protocol.carpool.MVTotalBalanceResponse;

import java.util.ArrayList;
import java.util.List;

public class GetBalanceResponse extends ThriftResponse<GetBalanceRequest, GetBalanceResponse, MVTotalBalanceResponse> {

	/**
	 * A stateless adapter that lets CollectionTransforms apply toMonthlyBalance to each element;
	 * as a static constant it is shared by every instance.
	 */
	private static final NonThrowingTransformer<MVMonthlyBalance, MonthlyBalance> MONTHLY_BALANCE_CONVERTER = new NonThrowingTransformer<MVMonthlyBalance, MonthlyBalance>() {
		@NonNull
		@Override
		public MonthlyBalance transform(MVMonthlyBalance obj) {
			return toMonthlyBalance(obj);
		}
	};

	private static final NonThrowingTransformer<MVRideBalance, RideBalance> RIDE_BALANCE_CONVERTER = new NonThrowingTransformer<MVRideBalance, RideBalance>() {
		@NonNull
		@Override
		public RideBalance transform(@NonNull MVRideBalance mvRideBalance) {
			return toRideBalance(mvRideBalance);
		}
	};

	/**
	 * Null until handleResponse has run.
	 */
	private List<MonthlyBalance> monthlyBalances;

	public GetBalanceResponse() {
		super(MVTotalBalanceResponse.class);
	}

	private static MonthlyBalance toMonthlyBalance(MVMonthlyBalance mvMonthlyBalance) {
		// The month date is copied as the raw long from the protocol object.
		long monthDate = mvMonthlyBalance.getMonthDate();
		PriceInfo totalPriceInfo = RideMapper.toPriceInfo(mvMonthlyBalance.getMonthTotalPayment());
		// Rides are converted month by month, so the result keeps the rides grouped under their
		// months.
		ArrayList<RideBalance> rides = CollectionTransforms.transformAll(mvMonthlyBalance.getRideBalances(), RIDE_BALANCE_CONVERTER);
		return new MonthlyBalance(monthDate, totalPriceInfo, rides);
	}

	/**
	 * The ride id is converted to a ServerId. Ride time and passenger count are copied unchanged, and
	 * the total price goes through RideMapper.
	 */
	private static RideBalance toRideBalance(MVRideBalance mvRideBalance) {
		ServerId rideId = ProtocolConverters.toServerId(mvRideBalance.getRideId());
		long profitAmount = mvRideBalance.getRideTime();
		int numberOfPassengers = mvRideBalance.getNumFinishedPassengers();
		PriceInfo totalPriceInfo = RideMapper.toPriceInfo(mvRideBalance.getRidePayment());
		return new RideBalance(rideId, profitAmount, numberOfPassengers, totalPriceInfo);
	}

	public List<MonthlyBalance> getMonthlyBalances() {
		return monthlyBalances;
	}

	@Override
	protected void handleResponse(@NonNull GetBalanceRequest requestBase, @NonNull MVTotalBalanceResponse mvTotalBalanceResponse) {
		// Replaces any earlier list with a new one built from this reply.
		monthlyBalances = CollectionTransforms.transformAll(mvTotalBalanceResponse.getMonthlyBalances(), MONTHLY_BALANCE_CONVERTER);
	}
}
