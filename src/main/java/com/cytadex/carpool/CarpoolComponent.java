/*
 * Lists what the activity-level injection graph serves: one getter for the UserContext and a void
 * inject method per screen. Each inject method fills in the injected members of one activity or
 * fragment, and each takes the concrete screen type, so every screen class has its own entry
 * point.
 */
package com.cytadex.carpool;

import com.cytadex.carpool.balance.TotalBalanceActivity;
import com.cytadex.carpool.bank.CreateBankAccountFragment;
import com.cytadex.carpool.di.UserContext;
import com.cytadex.carpool.home.ConfirmedReferralCodeDialogFragment;
import com.cytadex.carpool.home.HomePageActivity;
import com.cytadex.carpool.home.RidesFragment;
import com.cytadex.carpool.home.SendCouponCodeDialogFragment;
import com.cytadex.carpool.home.SplashScreenActivity;
import com.cytadex.carpool.profile.ProfileActivity;
import com.cytadex.carpool.registration.CreateUserFragment;
import com.cytadex.carpool.registration.EnterPhoneFragment;
import com.cytadex.carpool.registration.PhoneValidationFragment;
import com.cytadex.carpool.registration.RegistrationActivity;
import com.cytadex.carpool.registration.RegistrationProfileFragment;
import com.cytadex.carpool.registration.RegistrationRideScheduleFragment;
import com.cytadex.carpool.registration.SocialLoginFragment;
import com.cytadex.carpool.ride.CreateNewRideActivity;
import com.cytadex.carpool.ride.EditRideActivity;
import com.cytadex.carpool.ride.RideReminderSettingsActivity;
import com.cytadex.carpool.ride.SetPriceActivity;
import com.cytadex.carpool.ridedetail.PassengerApprovalFragment;
import com.cytadex.carpool.ridedetail.PassengerConfirmationFragment;
import com.cytadex.carpool.ridedetail.PassengerRideDetailsActivity;
import com.cytadex.carpool.ridedetail.RideDetailActivity;
import com.cytadex.carpool.search.GoogleSearchActivity;
import com.cytadex.carpool.search.SetLocationActivity;
import com.cytadex.carpool.search.SimpleGoogleSearchActivity;

/**
 * Injection component for carpool activities and their fragments.
 */
public interface CarpoolComponent {

    /**
     * CarpoolFragment and CarpoolDialogFragment get this component from
     * getCarpoolActivity().getActivityComponent() in onCreate and pass it to their
     * inject(CarpoolComponent) hook. A subclass calls its matching method there, so what it
     * receives comes from the host activity's graph.
     */
    void injectPassengerRideDetails(PassengerRideDetailsActivity inst);
    void injectConfirmedReferralCodeDialog(ConfirmedReferralCodeDialogFragment inst);
    /**
     * Returns the UserContext from this graph without injecting any object.
     */
    UserContext getSession();
    void injectHomePage(HomePageActivity inst);
    void injectPhoneValidation(PhoneValidationFragment inst);
    void injectPassengerApproval(PassengerApprovalFragment inst);
    void injectEnterPhone(EnterPhoneFragment inst);
    /**
     * The base fragments check their host in onAttach and throw ApplicationBugException for the
     * wrong activity type. A fragment whose onAttach threw never goes on to fetch this component
     * through the cast in getCarpoolActivity.
     */
    void injectPassengerConfirmation(PassengerConfirmationFragment inst);

    void injectGoogleSearch(GoogleSearchActivity inst);
    void injectSetPrice(SetPriceActivity inst);
    void injectCreateBankAccount(CreateBankAccountFragment inst);

    void injectRegistrationRideSchedule(RegistrationRideScheduleFragment inst);
    void injectCreateUser(CreateUserFragment inst);
    void injectRides(RidesFragment inst);
    void injectProfile(ProfileActivity inst);
    void injectRegistrationProfile(RegistrationProfileFragment inst);
    void injectRideReminderSettings(RideReminderSettingsActivity inst);
    void injectSetLocation(SetLocationActivity inst);
    void injectRideDetail(RideDetailActivity inst);
    void injectRegistration(RegistrationActivity inst);
    void injectSendCouponCode(SendCouponCodeDialogFragment inst);
    /**
     * CarpoolActivity's analyticsSession field can also be assigned directly through
     * CarpoolActivityInjector.injectPreferences.
     */
    void injectCarpoolActivity(CarpoolActivity inst);
    void injectSimpleGoogleSearch(SimpleGoogleSearchActivity inst);
    void injectSplashScreen(SplashScreenActivity inst);
    void injectRegistrationFlow(SocialLoginFragment inst);
    void injectTotalBalance(TotalBalanceActivity inst);
    void injectEditRide(EditRideActivity inst);
    void injectCreateNewRide(CreateNewRideActivity inst);


}
