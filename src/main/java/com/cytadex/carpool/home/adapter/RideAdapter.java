/*
 * Turns a list of rides into the rows of a day-by-day ride timeline for a RecyclerView laid out in
 * SuperSLim sections. setRides sorts the rides, collectDays groups them into past-ride days plus a
 * fixed window of upcoming days (days with no ride included), and buildItems expands those into
 * header, separator and ride rows, each tagged with the position of its section's first row.
 * getItemViewType and onCreateViewHolder share a set of negative view-type codes, and
 * onBindViewHolder picks a styling path from the row kind and the ride's variant number. Clicks
 * reach the listener through the holder stored as each row's tag, wired only while a row is
 * attached.
 */
package com.cytadex.carpool.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cytadex.carpool.R;
import com.cytadex.carpool.home.adapter.viewholders.EmptyRideViewHolder;
import com.cytadex.carpool.home.adapter.viewholders.HeaderRideViewHolder;
import com.cytadex.carpool.home.adapter.viewholders.MonthSeparatorViewHolder;
import com.cytadex.carpool.home.adapter.viewholders.RideItemViewHolder;
import com.cytadex.carpool.home.adapter.viewholders.RideViewHolder;
import com.cytadex.carpool.ride.ActiveRide;
import com.cytadex.carpool.ride.FutureRide;
import com.cytadex.carpool.ride.HistoricalRide;
import com.cytadex.carpool.ride.JourneyInfo;
import com.cytadex.carpool.ride.Passenger;
import com.cytadex.carpool.ride.PassengerInvitationState;
import com.cytadex.carpool.ride.Ride;
import com.cytadex.carpool.util.time.TimeFormat;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.utils.collections.CollectionUtils;
import com.cytadex.commons.utils.StringUtils;
import com.tonicartos.superslim.GridSLM;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RideAdapter extends RecyclerView.Adapter<RideViewHolder> {

    /**
     * Position of the row just before the "starts today" separator. buildItems sets it only when a
     * highlighted day is met, so a list without past rides leaves the value it already had.
     */
    private int currentRidePosition = 0;

    /**
     * True when the timestamp is less than daysToCheck whole days ahead; the division truncates
     * toward zero. On a non-Thursday, a ride 20 hours away gives 0 < 1 (true) and one 30 hours
     * away gives 1 (false). On a Thursday, a ride 3.5 days away gives 3 < 4 (true). Past
     * timestamps give zero or negative values, so they also count as upcoming.
     */
    private boolean isWithinUpcomingDays(long timestamp) {
        long oneDayMillis = 24 * 60 * 60 * 1000;
        int daysToCheck = 1; // Default to 1 day

        // Check if today is Thursday
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            daysToCheck = 4; // If Thursday, check 4 days ahead
        }

        long currentTimestamp = System.currentTimeMillis();
        long daysDiff = (timestamp - currentTimestamp) / oneDayMillis;

        return daysDiff < daysToCheck;
    }

    /**
     * Re-shows the indicator that applyRideInfo hides, so bindActiveRide must call this after
     * applyRideInfo. The animation starts only when the image's drawable is an AnimationDrawable
     * that is present; any other drawable type would fail the cast.
     */
    private void startActiveIndicator(RideItemViewHolder holder) {
        // Make the ImageView visible
        holder.activeRideIndicator.setVisibility(View.VISIBLE);

        // Get the AnimationDrawable
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.activeRideIndicator.getDrawable();

        // Check if it's not null and start the animation
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Resource ids for one visual state of a ride row: row background, time and address colours,
     * and status-chip background and text colour. Where the last two fields are 0, that style has
     * no status chip. Every call to applyStatusStyle in this class passes a style whose status
     * fields are non-zero, and FUTURE hides the status container instead.
     */
    private enum RideItemStyle {
        NONE(R.drawable.empty_ride_bg, 0, 0, 0, 0),
        PENDING(R.drawable.future_ride_pending_bg, R.color.gray_52, R.color.gray_68, R.drawable.future_ride_status_pending_bg, R.color.white),
        FUTURE(R.drawable.future_ride_bg, R.color.gray_52, R.color.gray_68, 0, 0),
        FUTURE_NOT_CONFIRMED(R.drawable.future_ride_not_confirmed_bg, R.color.gray_52, R.color.gray_68, R.drawable.future_ride_not_confirmed_status_bg, R.color.white),
        FUTURE_APPROVED(R.drawable.future_ride_bg, R.color.gray_52, R.color.gray_68, R.drawable.future_ride_status_approved_bg, R.color.white),
        APPROVED_PASSENGER_PENDING(R.drawable.future_ride_pending_bg, R.color.gray_52, R.color.gray_68, R.drawable.future_ride_status_pending_bg, R.color.white),
        ACTIVE(R.drawable.active_ride_bg, R.color.white, R.color.white, R.drawable.active_ride_status_bg, R.color.white),
        HISTORY(R.drawable.history_ride_bg, R.color.gray_52, R.color.gray_68, R.drawable.history_ride_status_bg, R.color.gray_52),;

        public final int itemBackgroundDrawable;
        public final int timeTextColor;
        public final int addressTextColor;
        public final int statusBackgroundDrawable;
        public final int statusTextColor;

        RideItemStyle(int itemBackgroundDrawable, int timeTextColor, int addressTextColor, int statusBackgroundDrawable, int statusTextColor) {
            this.itemBackgroundDrawable = itemBackgroundDrawable;
            this.timeTextColor = timeTextColor;
            this.addressTextColor = addressTextColor;
            this.statusBackgroundDrawable = statusBackgroundDrawable;
            this.statusTextColor = statusTextColor;
        }
    }

    /**
     * One shared listener for all rows. It reads back the holder that onCreateViewHolder stored as
     * the view's tag, so it works for any holder type.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RideViewHolder holder = (RideViewHolder) view.getTag();
            handleItemClick(holder);
        }
    };
    /**
     * Formats are built once with the default locale at construction. "MMMM" gives the full month
     * name, "00" pads the day number (5 becomes "05") and "EEE" gives the short weekday name.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
    private DecimalFormat dayNumberFormat = new DecimalFormat("00");
    private SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    /**
     * Fixed at construction and used as "today" by isBeforeDay comparisons. collectDays instead
     * reads the clock again when building the upcoming-day window.
     */
    private final Calendar today = Calendar.getInstance();
    private OnRideSelectedListener listener = null;
    /**
     * Null until setRides is first called; getItemCount treats null as zero rows.
     */
    private List<ListItem> items;

    /**
     * Expands each day into rows. A new day adds, in this order: an optional "starts today"
     * separator, a month header when the month changes, an end-marker spacer when neither was
     * added, a day header, and then one row per ride or empty-day entry. itemOffset always equals
     * data.size(). offset is the position of the day's header and becomes every row's span.
     * Example: two March days with one ride each give month(0), header(1), ride(1), spacer(3),
     * header(4), ride(4).
     */
    private List<ListItem> buildItems(List<Ride> rides) {
        List<ListItem> data = new ArrayList<>();
        int offset = 0;
        int rideOffset = 0;
        int itemIndex = 0;
        int itemOffset = 0;
        Calendar lastDate = null;
        for (RideDay rideDay : collectDays(rides, 1)) {
            Calendar cal = rideDay.getCalendar();

            if (!isSameDay(cal, lastDate)) {
                boolean headerAdded = false;
                // rideOffset counts ride rows and itemIndex counts header rows plus the one about
                // to be added, so their sum is the position of this day's first new row; each
                // extra header then moves offset forward by one.
                offset = rideOffset + itemIndex++;
                if (rideDay.isHighlighted()) {
                    headerAdded = true;
                    // Separator row between past rides and today. At this point itemOffset is the
                    // separator's own position, so itemOffset - 1 is the last past-ride row.
                    data.add(new ListItem(rideDay.getRide(), true, false, cal, offset, true, false));
                    itemIndex++;
                    offset++;
                    currentRidePosition = itemOffset - 1;
                    itemOffset++;
                }

                // isSameMonth returns false when lastDate is null, so the very first day always
                // gets a month header.
                if (!isSameMonth(cal, lastDate)) {
                    headerAdded = true;
                    data.add(new ListItem(rideDay.getRide(), true, false, cal, offset, false, true));
                    itemIndex++;
                    offset++;
                    itemOffset++;
                }

                // A spacer row is added only when neither separator was added, so every day after
                // the first is set off by exactly one row before its header.
                if (!headerAdded) {
                    data.add(new ListItem(rideDay.getRide(), true, true, cal, offset, false, false));
                    itemIndex++;
                    offset++;
                    itemOffset++;
                }

                data.add(new ListItem(rideDay.getRide(), true, false, cal, offset, false, false));

                itemOffset++;
                lastDate = cal;
            }
            // Runs for every entry, including extra rides on an already-headed day, which reuse
            // that day's offset as their span.
            data.add(new ListItem(rideDay.getRide(), false, false, cal, offset, false, false));
            itemOffset++;
            rideOffset++;

        }
        return data;
    }

    /**
     * Sorts the caller's list in place, so Ride must be Comparable. It first takes the sorted
     * rides dated before today, then walks numberOfUpcomingWeeks * 7 calendar days starting today
     * and attaches the rides falling on each day. A day with no ride gets one entry with a null
     * ride. With 1 week, only today through today + 6 are covered, so a ride 10 days out is not
     * returned.
     */
    private List<RideDay> collectDays(List<Ride> rides, int numberOfUpcomingWeeks) {
        List<RideDay> collectedDays = new ArrayList<>();
        // sort the rides
        Collections.sort(rides);
        // first add all the history rides (by date order)
        int position = 0;
        boolean pending = true;
        // position and i advance together, so rides.get(position) walks the sorted list until the
        // first ride that is not before today.
        for (int i = 0; i < rides.size() && pending; i++) {
            Ride ride = rides.get(position);
            Calendar departureDate = ride.getDepartureCalendar();
            if (isBeforeDay(departureDate, today)) {
                collectedDays.add(new RideDay(ride, departureDate));
                position++;
            } else {
                pending = false;
            }
        }
        // collect all the rides within the next weeks
        int nextPosition = position;
        for (int i = 0; i < numberOfUpcomingWeeks * 7; i++) {
            Calendar currentDay = Calendar.getInstance();
            currentDay.add(Calendar.DAY_OF_MONTH, i);
            boolean foundRide = false;
            pending = true;
            // Because the list is sorted, the first ride that does not match the current day ends
            // the inner loop, and the next calendar day resumes from that same ride.
            while (nextPosition < rides.size() && pending) {
                Ride ride = rides.get(nextPosition);
                Calendar departureDate = ride.getDepartureCalendar();
                if (isSameDay(currentDay, departureDate)) {
                    collectedDays.add(new RideDay(ride, departureDate));
                    nextPosition++;
                    foundRide = true;
                } else {
                    pending = false;
                }
            }
            if (!foundRide) {
                collectedDays.add(new RideDay(null, currentDay));
            }
        }
        // mark the first day that follows the history rides
        if (position > 0) {
            collectedDays.get(position).setHighlighted(true);
        }
        return collectedDays;
    }

    private void bindActiveRide(RideItemViewHolder holder, ActiveRide ride) {
        applyRideInfo(holder, ride, RideItemStyle.ACTIVE);
        Resources res = holder.getContext().getResources();
        applyStatusStyle(holder, RideItemStyle.ACTIVE, res);
        holder.statusText.setText(res.getString(R.string.ride_status_active));
        startActiveIndicator(holder);
        showPassengerAvatars(holder, ride);
    }

    /**
     * Shows the time-change status text. Avatars appear only when pendingRequests is positive;
     * otherwise all three avatar slots are hidden so a recycled row shows none.
     */
    private void bindApprovedPendingRide(RideItemViewHolder holder, Ride ride, int pendingRequests) {
        Resources res = holder.getContext().getResources();
        applyStatusStyle(holder, RideItemStyle.APPROVED_PASSENGER_PENDING, res);
        holder.statusText.setText(R.string.passenger_invitation_pending_approval_label);
        if (pendingRequests > 0) {
            showPassengerAvatars(holder, ride);
        } else {
            UiUtils.setViewsVisibility(View.GONE, Arrays.asList(holder.passenger1, holder.passenger2, holder.passenger3));
        }
    }

    /**
     * Sets the fields every ride row shares: background, departure time and drop-off name,
     * coloured from the given style. It hides the active indicator because holders are reused;
     * bindActiveRide turns it back on afterwards.
     */
    private void applyRideInfo(RideItemViewHolder holder, Ride ride, RideItemStyle rideItemStyle) {
        JourneyInfo journeyInfo = ride.getJourneyInfo();
        // apply ride time/address style
        Resources res = holder.getContext().getResources();
        holder.itemView.setBackground(res.getDrawable(rideItemStyle.itemBackgroundDrawable));
        holder.rideTime.setTextColor(res.getColor(rideItemStyle.timeTextColor));
        holder.rideTime.setText(TimeFormat.formatDateTimeShort(holder.getContext(), ride.getDepartureTime()));
        holder.rideDestination.setTextColor(res.getColor(rideItemStyle.addressTextColor));
        holder.rideDestination.setText(res.getString(R.string.ride_destination, journeyInfo.getDropOffLocation().getName()));

        holder.activeRideIndicator.setVisibility(View.GONE);


    }

    /**
     * Builds a two-colour line: the no-rides text in gray_93, a space, then the action text in
     * blue.
     */
    private void bindEmptyState(EmptyRideViewHolder holder) {
        Resources res = holder.getContext().getResources();
        Spannable noRides = new SpannableString(res.getString(R.string.ride_status_no_rides));
        noRides.setSpan(new ForegroundColorSpan(res.getColor(R.color.gray_93)), 0, noRides.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.title.setText(noRides);
        holder.title.append(" ");
        Spannable emptyRideAction = new SpannableString(res.getString(R.string.empty_ride_action));
        emptyRideAction.setSpan(new ForegroundColorSpan(res.getColor(R.color.blue)), 0, emptyRideAction.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.title.append(emptyRideAction);
    }

    /**
     * Picks a style by the first condition that matches. First: a closed ride departing within the
     * upcoming-day window shows as unconfirmed. Then: any INTERESTED passenger shows as pending.
     * Then: a confirmed passenger count above zero shows as approved. Then: a time-change approval
     * shows as pending approval. Otherwise the ride shows as plain future with no status chip. A
     * closed ride outside the window falls through to the later checks.
     */
    private void bindFutureRide(RideItemViewHolder holder, FutureRide ride) {
        boolean hasPending = ride.getInvitationStates().contains(PassengerInvitationState.INTERESTED);
        boolean hasTimeChangeApproved = ride.getInvitationStates().contains(PassengerInvitationState.APPROVED_WITH_TIME_CHANGE);
        int confirmedPassengers = ride.getPassengerCount();

        // If "isOpen" is false AND the date is within "upcoming days", show "bindUnconfirmedRide"
        if (!ride.isOpen() && isWithinUpcomingDays(ride.getDepartureTime())) {
            applyRideInfo(holder, ride, RideItemStyle.FUTURE_NOT_CONFIRMED);
            bindUnconfirmedRide(holder);
        } else if (hasPending) {
            applyRideInfo(holder, ride, RideItemStyle.PENDING);
            bindPendingStatus(holder, ride, RideItemStyle.PENDING, confirmedPassengers, ride.countInterested(), false);
        } else if (confirmedPassengers > 0) {
            applyRideInfo(holder, ride, RideItemStyle.FUTURE_APPROVED);
            bindPendingStatus(holder, ride, RideItemStyle.FUTURE_APPROVED, confirmedPassengers, ride.countInterested(), true);
        } else if (hasTimeChangeApproved) {
            applyRideInfo(holder, ride, RideItemStyle.APPROVED_PASSENGER_PENDING);
            bindApprovedPendingRide(holder, ride, ride.countInterested());
        } else {
            applyRideInfo(holder, ride, RideItemStyle.FUTURE);
            holder.statusContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Joins the pending-request count text and the booked-passenger count text, adding each only
     * when its count is above zero. Avatars are shown only for the approved style with booked
     * passengers; the pending style always hides them.
     */
    private void bindPendingStatus(RideItemViewHolder holder, Ride ride, RideItemStyle rideItemStyle, int confirmedPassengers, int pendingRequests, boolean isApproved) {
        Resources res = holder.getContext().getResources();
        applyStatusStyle(holder, rideItemStyle, res);

        StringBuilder statusBuilder = new StringBuilder();

        // Add pending request info if any
        if (pendingRequests > 0) {
            statusBuilder.append(res.getString(R.string.ride_status_pending_requests, pendingRequests));
        }

        // Add booked passengers info if any
        if (confirmedPassengers > 0) {
            statusBuilder.append(" ").append(res.getString(R.string.ride_status_booked_passengers, confirmedPassengers));
        }

        holder.statusText.setText(statusBuilder.toString());

        if (isApproved && confirmedPassengers > 0) {
            showPassengerAvatars(holder, ride);
        } else {
            UiUtils.setViewsVisibility(View.GONE, Arrays.asList(holder.passenger1, holder.passenger2, holder.passenger3));
        }
    }

    /**
     * Past rides show the formatted earned amount from the ride's price info as their status.
     */
    private void bindHistoricalRide(RideItemViewHolder holder, HistoricalRide ride) {
        applyRideInfo(holder, ride, RideItemStyle.HISTORY);
        Resources res = holder.getContext().getResources();
        applyStatusStyle(holder, RideItemStyle.HISTORY, res);
        holder.statusText.setText(res.getString(R.string.passenger_ride_earned_label, ride.getPriceInfo().formatAmount()));
    }

    private void bindMonthSeparator(MonthSeparatorViewHolder holder, ListItem listItem) {
        String month = monthFormat.format(listItem.date.getTime());
        holder.month.setText(month);
    }

    private void bindUnconfirmedRide(RideItemViewHolder holder) {
        Resources res = holder.getContext().getResources();
        applyStatusStyle(holder, RideItemStyle.FUTURE_NOT_CONFIRMED, res);
        holder.statusText.setText(R.string.ride_status_unconfirmed);
        UiUtils.setViewsVisibility(View.GONE, Arrays.asList(holder.passenger1, holder.passenger2, holder.passenger3));
    }

    /**
     * Hides all three slots first, then fills slot i from passenger i for at most three
     * passengers. A passenger with no avatar URL, a cancelled invitation or an approved time
     * change leaves that slot hidden, and later passengers do not move up to fill it.
     */
    private void showPassengerAvatars(RideItemViewHolder holder, Ride ride) {
        List<ImageView> passengersIcons = Arrays.asList(holder.passenger1, holder.passenger2, holder.passenger3);
        UiUtils.setViewsVisibility(View.GONE, passengersIcons);
        for (int i = 0; i < ride.getPassengers().size() && i < passengersIcons.size(); ++i) {
            Passenger passenger = ride.getPassengers().get(i);
            ImageView passengerIcon = passengersIcons.get(i);
            if (!StringUtils.isEmpty(passenger.getAvatarUrl()) && !isPassengerCanceled(ride, passenger) && !isTimeChangeApproved(ride, passenger)) {
                passengerIcon.setVisibility(View.VISIBLE);
                loadPassengerAvatar(holder.getContext(), passengerIcon, passenger.getAvatarUrl());
            }
        }
    }

    /**
     * Makes the status container visible, because bindFutureRide hides it for plain future rides
     * and rows are reused.
     */
    private void applyStatusStyle(RideItemViewHolder holder, RideItemStyle rideItemStyle, Resources res) {
        holder.statusContainer.setVisibility(View.VISIBLE);
        holder.statusContainer.setBackground(res.getDrawable(rideItemStyle.statusBackgroundDrawable));
        holder.statusText.setTextColor(res.getColor(rideItemStyle.statusTextColor));
    }

    /**
     * Past days use gray_52. Today uses blue and shows the indicator. Later days use gray_93. The
     * indicator is set INVISIBLE rather than GONE, so it keeps its space and headers stay aligned.
     */
    private void bindHeaderRide(HeaderRideViewHolder holder, ListItem listItem) {
        Calendar departureDate = listItem.date;
        boolean isBeforeToday = isBeforeDay(departureDate, today);
        boolean showIndicator = false;
        int dateColor;
        if (isBeforeToday) {
            dateColor = R.color.gray_52;
        } else {
            boolean isToday = DateUtils.isToday(departureDate.getTimeInMillis());
            dateColor = isToday ? R.color.blue : R.color.gray_93;
            showIndicator = isToday;
        }

        holder.todayIndicator.setVisibility(showIndicator ? View.VISIBLE : View.INVISIBLE);
        holder.date.setTextColor(holder.getContext().getResources().getColor(dateColor));
        holder.day.setTextColor(holder.getContext().getResources().getColor(dateColor));
        String date = dayNumberFormat.format(departureDate.get(Calendar.DAY_OF_MONTH));
        String day = dayNameFormat.format(departureDate.getTime());
        holder.date.setText(date);
        holder.day.setText(day);
    }

    /**
     * Glide loads the URL off the main thread, and CenterCrop then CircleCrop turn it into a round
     * avatar.
     */
    private void loadPassengerAvatar(Context context, ImageView imageView, String url) {
        com.bumptech.glide.Glide.with(context).load(url).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(imageView);
    }

    /**
     * Only variant 1 is treated as a FutureRide, the same mapping onBindViewHolder uses. Every
     * other variant counts as not cancelled.
     */
    private boolean isPassengerCanceled(Ride ride, Passenger passenger) {
        if (ride.getRideVariant() == 1) {
            return (((FutureRide) ride).getInvitationState(passenger.getPassengerId()).equals(PassengerInvitationState.CANCELED));
        } else {
            return false;
        }
    }

    /**
     * Compares calendar dates only, year first and then day of year, so times within the same day
     * are ignored.
     */
    private boolean isBeforeDay(Calendar day1, Calendar day2) {
        if (day1.get(Calendar.YEAR) < day2.get(Calendar.YEAR)) {
            return true;
        } else if (day1.get(Calendar.YEAR) > day2.get(Calendar.YEAR)) {
            return false;
        } else {
            return day1.get(Calendar.DAY_OF_YEAR) < day2.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Same variant check as isPassengerCanceled, testing for the APPROVED_WITH_TIME_CHANGE state.
     */
    private boolean isTimeChangeApproved(Ride ride, Passenger passenger) {
        if (ride.getRideVariant() == 1) {
            return (((FutureRide) ride).getInvitationState(passenger.getPassengerId()).equals(PassengerInvitationState.APPROVED_WITH_TIME_CHANGE));
        } else {
            return false;
        }
    }

    /**
     * A null on either side gives false, which lets buildItems treat its first day, where lastDate
     * is null, as a new day.
     */
    private boolean isSameDay(Calendar day1, Calendar day2) {
        if (day1 != null && day2 != null) {
            return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) &&
                    day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR);
        } else {
            return false;
        }
    }

    private boolean isSameMonth(Calendar day1, Calendar day2) {
        if (day1 != null && day2 != null) {
            return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) &&
                    day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH);
        } else {
            return false;
        }
    }

    /**
     * Does nothing without a listener or while the holder has no adapter position. Header rows are
     * ignored, a ride row reports its ride, and an empty-day row reports that day's date.
     */
    private void handleItemClick(RideViewHolder holder) {
        if (listener == null) {
            return;
        }
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        ListItem listItem = items.get(pos);
        if (!listItem.isHeader()) {
            if (listItem.ride != null) {
                listener.onRideSelected(listItem.ride);
            } else {
                listener.onDaySelected(listItem.date);
            }
        }
    }

    /**
     * The click listener is attached only while the row is on screen and cleared on detach.
     */
    @Override
    public void onViewAttachedToWindow(RideViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public void onViewDetachedFromWindow(RideViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.setOnClickListener(null);
    }

    public void setOnRideSelectedListener(OnRideSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds every row from scratch and refreshes the whole list; the given list is sorted in
     * place by collectDays.
     */
    public void setRides(List<Ride> rides) {
        this.items = buildItems(rides);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isNullOrEmpty(items) ? 0 : items.size();
    }

    /**
     * Codes must match onCreateViewHolder. Header flags are checked in a fixed order:
     * starts-today, then month, then end marker, then plain day header. Non-header rows are split
     * into empty day (-4), variant 4 (-2) and all other rides (-1).
     */
    @Override
    public int getItemViewType(int position) {
        ListItem listItem = items.get(position);
        if (listItem.isHeader()) {
            if (listItem.isStartsToday()) {
                // "Starts Today" separator
                return -5;
            }

            if (listItem.isMonthHeader()) {
                // Month header
                return -6;
            }

            if (listItem.isEndMarker()) {
                // Vertical space
                return -7;
            }

            // Regular header
            return -3;
        } else if (listItem.isEmptyDay()) {
            return -4;
        } else if (listItem.ride.getRideVariant() == 4) {
            return -2;
        } else {
            return -1;
        }
    }

    public int getCurrentRidePosition() {
        return currentRidePosition;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The starts-today and end-marker rows show fixed content and need no binding. Ride rows are
     * bound by variant: 1 future, 2 active, 4 historical.
     */
    @Override
    public void onBindViewHolder(RideViewHolder holder, int position) {
        ListItem listItem = items.get(position);
        View view = holder.itemView;

        if (listItem.isHeader()) {
            if (listItem.isMonthHeader()) {
                bindMonthSeparator((MonthSeparatorViewHolder) holder, listItem);
            } else if (!listItem.isStartsToday()) {
                if (!listItem.isEndMarker()) {
                    bindHeaderRide((HeaderRideViewHolder) holder, listItem);
                }
            }
        } else if (listItem.isEmptyDay()) {
            bindEmptyState((EmptyRideViewHolder) holder);
        } else {
            Ride ride = listItem.ride;
            switch (ride.getRideVariant()) {
                case 1:
                    bindFutureRide((RideItemViewHolder) holder, (FutureRide) ride);
                    break;
                case 2:
                    bindActiveRide((RideItemViewHolder) holder, (ActiveRide) ride);
                    break;
                case 4:
                    bindHistoricalRide((RideItemViewHolder) holder, (HistoricalRide) ride);
                    break;
            }
        }


        // Every row gets linear section params whose first position is the row's span, the
        // position of its section's header. SuperSLim uses this to group rows under that header.
        GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());
        lp.setSlm(com.tonicartos.superslim.LinearSLM.ID);
        lp.setColumnWidth(view.getResources().getDimensionPixelSize(R.dimen.grid_column_width));
        lp.setFirstPosition(listItem.span);
        view.setLayoutParams(lp);
    }

    /**
     * -2 and -1 both build the same ride-item holder. Storing the holder as the view's tag is what
     * lets itemClickListener find it.
     */
    @Override
    public RideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RideViewHolder holder;
        if (viewType == -3) {
            holder = RideViewHolder.createHeaderRideViewHolder(parent);
        } else if (viewType == -5) {
            holder = RideViewHolder.createHistorySeparatorViewHolder(parent);
        } else if (viewType == -6) {
            holder = RideViewHolder.createMonthSeparatorViewHolder(parent);
        } else if (viewType == -7) {
            holder = RideViewHolder.createVerticalSpaceViewHolder(parent);
        } else if (viewType == -4) {
            holder = RideViewHolder.createEmptyRideViewHolder(parent);
        } else if (viewType == -2) {
            holder = RideViewHolder.createRideItemViewHolder(parent);
        } else {
            holder = RideViewHolder.createRideItemViewHolder(parent);
        }

        holder.itemView.setTag(holder);
        return holder;
    }

    /**
     * Callback for taps on rows: one method for a ride, one for an empty day.
     */
    public interface OnRideSelectedListener {

        void onRideSelected(Ride ride);

        void onDaySelected(Calendar date);
    }

    /**
     * One list row. header marks non-ride rows; startsToday, monthHeader and endMarker choose the
     * header kind. ride is null for an empty-day row. span is the adapter position of the
     * section's first row.
     */
    private class ListItem {

        private final boolean endMarker;
        private final Ride ride;
        private final boolean header;
        private final Calendar date;
        private int span;
        private boolean startsToday;
        private boolean monthHeader;

        boolean isEmptyDay() {
            return ride == null;
        }

        public boolean isHeader() {
            return header;
        }

        boolean isStartsToday() {
            return startsToday;
        }

        boolean isMonthHeader() {
            return monthHeader;
        }

        boolean isEndMarker() {
            return endMarker;
        }

        private ListItem(Ride ride, boolean header, boolean endMarker, Calendar date, int span, boolean startsToday, boolean monthHeader) {
            this.ride = ride;
            this.header = header;
            this.endMarker = endMarker;
            this.date = date;
            this.span = span;
            this.startsToday = startsToday;
            this.monthHeader = monthHeader;
        }


    }

    /**
     * A ride, or a null ride for an empty day, paired with its calendar day. highlighted marks
     * today's first entry when past rides come before it.
     */
    private class RideDay implements Comparable<RideDay> {

        private Ride ride;
        private Calendar calendar;
        private boolean highlighted;

        RideDay(Ride ride, Calendar calendar) {
            this.ride = ride;
            this.calendar = calendar;
        }

        @Override
        public int compareTo(RideDay rideDay) {
            // Orders by the calendar's instant, so two entries on the same day compare by time of
            // day.
            return calendar.getTime().compareTo(rideDay.getCalendar().getTime());
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public Ride getRide() {
            return ride;
        }

        boolean isHighlighted() {
            return highlighted;
        }

        void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }
    }

}
