/*
 * Builds the app's server requests and hands them to the shared queue through the inherited
 * enqueue or enqueueForFuture. Most methods follow one pattern: build a request with the context
 * from getRequestContext, attach the caller's listener, enqueue it, and return the request as a
 * Cancellable so the caller can stop it later. Some methods differ. updatePushToken returns a
 * Future instead of taking a listener, sendPushReceived and sendHeartbeat attach no listener, and
 * submitLocation may send nothing at all. In every method that takes a listener, the listener is
 * added before the request is queued.
 */
package com.cytadex.carpool.api.request2;

import com.android.volley.RequestQueue;
import com.facebook.AccessToken;
import com.cytadex.carpool.ContextNotifier;
import com.cytadex.carpool.request.base.RequestHandler;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ServerRequest;
import com.cytadex.carpool.request.listener.RequestListener;
import com.cytadex.carpool.bank.BankAccount;
import com.cytadex.carpool.coupons.AssignCouponRequest;
import com.cytadex.carpool.coupons.AssignCouponResponse;
import com.cytadex.carpool.gcm.PushReceivedRequest;
import com.cytadex.carpool.ride.DriverConfirmationStatus;
import com.cytadex.carpool.rideconfirmation.UpdateRideConfirmationStatusRequest;
import com.cytadex.carpool.rideconfirmation.UpdateRideConfirmationStatusResponse;
import com.cytadex.carpool.search.cytadex.CytadexSearchRequest;
import com.cytadex.carpool.search.cytadex.CytadexSearchRequestFactory;
import com.cytadex.carpool.search.cytadex.CytadexSearchResponse;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.Preconditions;
import com.cytadex.commons.utils.async.Cancellable;

import java.util.concurrent.Future;

/**
 * Holds no state of its own; the request context, queue and notifier are kept by RequestHandler.
 */
public class CarpoolRequestFactory extends RequestHandler
{
	public CarpoolRequestFactory(final RequestContext requestContext, final RequestQueue requestQueue, final ContextNotifier contextNotifier)
	{
		super(requestContext, requestQueue, contextNotifier);
	}

	/**
	 * Unlike submitLocation, requestStatus and requestRideConfirmation, this passes the listener
	 * to addListener without checking it for null.
	 */
	public Cancellable requestCreateOrUpdateBankAccount(BankAccount bank, RequestListener<CreateOrUpdateBankAccountRequest, CreateOrUpdateBankAccountResponse> listener)
	{
		final CreateOrUpdateBankAccountRequest req = new CreateOrUpdateBankAccountRequest(getRequestContext(), bank);
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	/**
	 * Returns true and sends nothing when the user is already logged in. Otherwise it
	 * queues a driver-user creation and returns false. The listener may be null.
	 */
	public boolean submitLocation(LatLonE6 location, ServerId userId, RequestListener<CreateDriverUserRequest, CreateDriverUserResponse> listener)
	{
		boolean localRegistration = getRequestContext().getUserContext().isLoggedIn();
		if (localRegistration)
		{
			return true;
		}
		else
		{
			final CreateDriverUserRequest req = new CreateDriverUserRequest(getRequestContext(), location, userId);
			if (listener != null)
			{
				req.addListener(listener);
			}
			enqueue(req);
			// False tells the caller that registration is not in place yet and that a
			// CreateDriverUserRequest has been queued; any result comes through the listener.
			return  false;
		}
	}

	/**
	 * Asks for the full bank list through GetAllBanksRequest, whatever the method name suggests;
	 * the listener receives a GetBanksResponse.
	 */
	public Cancellable requestSettings(RequestListener<GetAllBanksRequest, GetBanksResponse> listener)
	{
		final GetAllBanksRequest req = new GetAllBanksRequest(getRequestContext());
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	/**
	 * Fetches the user's balance; the listener receives a GetBalanceResponse.
	 */
	public Cancellable requestProfile(RequestListener<GetBalanceRequest, GetBalanceResponse> listener)
	{
		final GetBalanceRequest req = new GetBalanceRequest(getRequestContext());
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	public Cancellable requestSearchPage(CytadexSearchRequestFactory pageToken, RequestListener<CytadexSearchRequest, CytadexSearchResponse> listener)
	{
		// The check runs before any request is built, so a null pageToken queues nothing; a
		// non-null token is passed unchanged to the search request.
		Preconditions.checkNotNull(pageToken, "pageToken");
		final CytadexSearchRequest req = new CytadexSearchRequest(getRequestContext(), pageToken);
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	/**
	 * Origin, destination and departure time go to the request as plain strings; nothing is parsed
	 * or validated here.
	 */
	public Cancellable requestRideOffer(String origin, String destination, String departureTime, RequestListener<SetNewDriverDetailsRequest, SetNewDriverDetailsResponse> listener)
	{
		final SetNewDriverDetailsRequest req = new SetNewDriverDetailsRequest(getRequestContext(), origin, destination, departureTime);
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	/**
	 * The coupon code is sent exactly as given.
	 */
	public Cancellable requestCoupon(String coupon, RequestListener<AssignCouponRequest, AssignCouponResponse> listener)
	{
		final AssignCouponRequest req = new AssignCouponRequest(getRequestContext(), coupon);
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	/**
	 * Returns a Future instead of a Cancellable, so the caller waits on or polls for the
	 * UpdatePushTokenResponse rather than registering a listener.
	 */
	public Future<UpdatePushTokenResponse> updatePushToken(String registrationId)
	{
		final Future<UpdatePushTokenResponse> future;
		final UpdatePushTokenRequest r = new UpdatePushTokenRequest(getRequestContext(), registrationId);
		future = enqueueForFuture(r);
		return future;
	}

	/**
	 * Reports that a push arrived and attaches no listener; the returned request can still be
	 * cancelled.
	 */
	public Cancellable sendPushReceived(String regId)
	{
		final PushReceivedRequest req = new PushReceivedRequest(getRequestContext(), regId);
		enqueue(req);
		return req;
	}

	/**
	 * remainingSeats and hasTerms are boxed types, so null values pass through to the request
	 * unchanged.
	 */
	public Cancellable requestRideCreate(String firstName, String lastName, String email, String companyName, String companyEmail,
												String make, String color, String licensePlate, Integer remainingSeats,
												Boolean hasTerms, RequestListener<UpdateDriverDetailsRequest, UpdateDriverDetailsResponse> listener)
	{
		final UpdateDriverDetailsRequest req = new UpdateDriverDetailsRequest(getRequestContext(), firstName, lastName, email, companyName, companyEmail,
								make, color, licensePlate, remainingSeats, hasTerms);
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	public void sendHeartbeat()
	{
		// Uses an UpgradeVersionRequest as the heartbeat; nothing is returned, so the caller can
		// neither cancel nor observe it.
		UpgradeVersionRequest upgradeRequest = new UpgradeVersionRequest(getRequestContext());
		enqueue(upgradeRequest);
	}

	public Cancellable requestDefaultStatus()
	{
		// Same as requestStatus(null): the driver details request is sent with no callback
		// attached.
		return requestStatus(null);
	}

	/**
	 * Reloads the driver details, so the stored "bank account exists" flag is written again from
	 * the server's answer.
	 */
	public Cancellable invalidateBankAccount()
	{
		return requestDefaultStatus();
	}

	/**
	 * requestDefaultStatus and invalidateBankAccount both reach this method with a null listener;
	 * the null check means no listener is added for them.
	 */
	public Cancellable requestStatus(RequestListener<GetDriverDetailsRequest, GetDriverDetailsResponse> listener)
	{
		final GetDriverDetailsRequest req = new GetDriverDetailsRequest(getRequestContext());
		if (listener != null)
		{
			req.addListener(listener);
		}
		enqueue(req);
		return req;
	}

	/**
	 * Sends the new confirmation status; as in requestStatus, the listener is optional.
	 */
	public Cancellable requestRideConfirmation(DriverConfirmationStatus status,
								RequestListener<UpdateRideConfirmationStatusRequest, UpdateRideConfirmationStatusResponse> listener)
	{
		final UpdateRideConfirmationStatusRequest req = new UpdateRideConfirmationStatusRequest(getRequestContext(), status);
		if (listener != null)
		{
			req.addListener(listener);
		}
		enqueue(req);
		return req;
	}

	/**
	 * Sends the Facebook access token to the server in a FacebookConnectRequest.
	 */
	public Cancellable requestFacebookLogin(AccessToken token, RequestListener<FacebookConnectRequest, FacebookConnectResponse> listener)
	{
		final FacebookConnectRequest req = new FacebookConnectRequest(getRequestContext(), token);
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	public Cancellable requestSignIn(String phoneNumber, RequestListener<GenerateVerificationCodeRequest, GenerateVerificationCodeResponse> listener)
	{
		// The first data argument is passed as null, so the verification-code request is built
		// from the phone number alone.
		final GenerateVerificationCodeRequest req = new GenerateVerificationCodeRequest(getRequestContext(), null, phoneNumber);
		req.addListener(listener);
		enqueue(req);
		return req;
	}

	public Cancellable requestPhoneVerification(String verificationCode, RequestListener<PhoneVerificationRequest, PhoneVerificationResult> listener)
	{
		// The verification code is sent as entered; PhoneVerificationResult.isVerified carries the
		// server's answer to the listener.
		final PhoneVerificationRequest req = new PhoneVerificationRequest(getRequestContext(), verificationCode);
		req.addListener(listener);
		enqueue(req);
		return req;
	}
}
