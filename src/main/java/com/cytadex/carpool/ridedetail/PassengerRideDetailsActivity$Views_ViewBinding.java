/*
 * Connects each field of PassengerRideDetailsActivity.Views to its view inside an inflated layout,
 * then disconnects them again. The constructor looks up every id under source with ButterKnife's
 * Utils helpers. Those helpers throw an IllegalStateException naming the field when a view is
 * missing or has the wrong type, so a layout that lacks an id fails right away at binding time.
 * unbind nulls the same fields so the holder no longer refers to the views. It can succeed only
 * once per binding object.
 */
package com.cytadex.carpool.ridedetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cytadex.carpool.R;
import com.cytadex.carpool.ridedetail.parking.ParkingStatusView;
import com.cytadex.carpool.view.RideStopLocationView;
import com.cytadex.commons.view.FormatTextView;

public class PassengerRideDetailsActivity$Views_ViewBinding implements Unbinder
{
  /**
   * The Views holder being filled; set to null by unbind, which also makes it the marker that the
   * bindings were already cleared.
   */
  private PassengerRideDetailsActivity.Views target;

  /**
   * Stores target first so that unbind can reach it, then resolves 27 required ids. Adding a field
   * to Views needs a matching lookup here and a matching null assignment in unbind.
   */
  public PassengerRideDetailsActivity$Views_ViewBinding(PassengerRideDetailsActivity.Views target,
      View source)
  {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.appBarContent = Utils.findRequiredViewAsType(source, R.id.app_bar_content, "field 'appBarContent'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // rideContent and shareButtons are plain View fields, so they use findRequiredView with no
    // type check, unlike the typed lookups around them.
    target.rideContent = Utils.findRequiredView(source, R.id.ride_content, "field 'rideContent'");
    target.pickupLocation = Utils.findRequiredViewAsType(source, R.id.pickup_location, "field 'pickupLocation'", RideStopLocationView.class);
    target.pickupDetourLocation = Utils.findRequiredViewAsType(source, R.id.pickup_detour_location, "field 'pickupDetourLocation'", RideStopLocationView.class);
    target.dropOffDetourLocation = Utils.findRequiredViewAsType(source, R.id.drop_off_detour_location, "field 'dropOffDetourLocation'", RideStopLocationView.class);
    target.dropOffLocation = Utils.findRequiredViewAsType(source, R.id.drop_off_location, "field 'dropOffLocation'", RideStopLocationView.class);
    // priceInfo is looked up as a RideStopLocationView, the same custom type as the four stop rows
    // above it, and fails binding if the layout gives it another type.
    target.priceInfo = Utils.findRequiredViewAsType(source, R.id.price_info, "field 'priceInfo'", RideStopLocationView.class);
    target.journeyDate = Utils.findRequiredViewAsType(source, R.id.journey_date, "field 'journeyDate'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.friends = Utils.findRequiredViewAsType(source, R.id.friends, "field 'friends'", FormatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", ImageView.class);
    target.rideStopsList = Utils.findRequiredViewAsType(source, R.id.ride_stops_list, "field 'rideStopsList'", ViewGroup.class);
    target.viewOnMap = Utils.findRequiredViewAsType(source, R.id.view_on_map, "field 'viewOnMap'", FrameLayout.class);
    target.buttonsBarContainer = Utils.findRequiredViewAsType(source, R.id.buttons_bar_container, "field 'buttonsBarContainer'", FrameLayout.class);
    target.passengerNotShown = Utils.findRequiredViewAsType(source, R.id.passenger_not_shown, "field 'passengerNotShown'", TextView.class);
    target.passengerNotFound = Utils.findRequiredViewAsType(source, R.id.passenger_not_found, "field 'passengerNotFound'", TextView.class);
    target.shareButtons = Utils.findRequiredView(source, R.id.share_buttons, "field 'shareButtons'");
    target.detourDisclaimer = Utils.findRequiredViewAsType(source, R.id.detour_disclaimer, "field 'detourDisclaimer'", TextView.class);
    target.passengerPriceDisclaimer = Utils.findRequiredViewAsType(source, R.id.passenger_price_disclaimer, "field 'passengerPriceDisclaimer'", TextView.class);
    target.parkingStatusView = Utils.findRequiredViewAsType(source, R.id.parking_status_view, "field 'parkingStatusView'", ParkingStatusView.class);
  }

  /**
   * Second and later calls throw, because target is read into a local and the field is cleared
   * before any view field is touched.
   */
  @Override
  public void unbind()
  {
    PassengerRideDetailsActivity.Views target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order the constructor assigned them, so each bound field has
    // exactly one line here.
    target.root = null;
    target.appBarLayout = null;
    target.appBarContent = null;
    target.swipeRefreshLayout = null;
    target.rideContent = null;
    target.pickupLocation = null;
    target.pickupDetourLocation = null;
    target.dropOffDetourLocation = null;
    target.dropOffLocation = null;
    target.priceInfo = null;
    target.journeyDate = null;
    target.image = null;
    target.name = null;
    target.ratingBar = null;
    target.friends = null;
    target.phone = null;
    target.message = null;
    target.facebook = null;
    target.rideStopsList = null;
    target.viewOnMap = null;
    target.buttonsBarContainer = null;
    target.passengerNotShown = null;
    target.passengerNotFound = null;
    target.shareButtons = null;
    target.detourDisclaimer = null;
    target.passengerPriceDisclaimer = null;
    target.parkingStatusView = null;
  }
}
