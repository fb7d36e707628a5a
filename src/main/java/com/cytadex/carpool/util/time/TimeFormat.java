/*
 * Turns times, durations and DaysOfWeek masks into locale-dependent text, mostly through
 * android.text.format.DateUtils. toCalendarDay converts each mask bit to a Calendar constant. The
 * day is then placed on a Calendar and formatted as an abbreviated weekday name, and
 * formatDaysOfWeek joins those names Sunday first. The other methods are separate wrappers that
 * choose DateUtils flags.
 */
package com.cytadex.carpool.util.time;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.cytadex.carpool.R;

import java.util.Calendar;

/**
 * Common methods to display dates/times, according to current locale.
 */
public class TimeFormat {

    /**
     * weekDay must be a single mask bit such as 4; any other value makes toCalendarDay throw.
     */
    public static CharSequence formatWeekDay(Context context, int weekDay) {
        return formatDayOfWeek(context, weekDay, Calendar.getInstance(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    public static CharSequence formatDate(Context context, long epochTime) {
        return DateUtils.formatDateTime(context, epochTime, DateUtils.FORMAT_SHOW_DATE);
    }

    /**
     * Setting DAY_OF_WEEK moves the calendar to that weekday within its current week; with only
     * weekday flags set, just the day name is shown, not the date.
     */
    private static CharSequence formatDayOfWeek(Context context, int dayOfWeek, Calendar calendar, int flags) {
        dayOfWeek = toCalendarDay(dayOfWeek);
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(), flags);
    }

    public static CharSequence formatDaysOfWeek(Context context, DaysOfWeek daysOfWeek) {
        // An empty set and a full set use fixed strings instead of listing day names.
        if (daysOfWeek.isEmpty()) {
            return context.getText(R.string.date_time_week_days_format_none);
        } else if (daysOfWeek.isAll()) {
            return context.getText(R.string.date_time_week_days_format_all);
        } else {
            // One Calendar serves every day, because each call sets its day before reading the
            // time.
            Calendar calendar = Calendar.getInstance();
            int flags = DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY;
            StringBuilder builder = new StringBuilder();
            // Days are appended in bit order from Sunday to Saturday, separated by ", "; for
            // example, mask 10 gives the names for Monday and Wednesday.
            if (daysOfWeek.contains(1)) {
                builder.append(formatDayOfWeek(context, 1, calendar, flags));
            }
            if (daysOfWeek.contains(2)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(formatDayOfWeek(context, 2, calendar, flags));
            }
            if (daysOfWeek.contains(4)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(formatDayOfWeek(context, 4, calendar, flags));
            }
            if (daysOfWeek.contains(8)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(formatDayOfWeek(context, 8, calendar, flags));
            }
            if (daysOfWeek.contains(16)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(formatDayOfWeek(context, 16, calendar, flags));
            }
            if (daysOfWeek.contains(32)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(formatDayOfWeek(context, 32, calendar, flags));
            }
            if (daysOfWeek.contains(64)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(formatDayOfWeek(context, 64, calendar, flags));
            }
            // The builder stays empty only when no bit from 1 to 64 is set, for example mask 128;
            // null is then returned.
            return builder.length() == 0 ? null : builder.toString();
        }
    }

    /**
     * Accepts exactly one mask bit; a combined mask such as 3 throws IllegalArgumentException.
     */
    public static int toCalendarDay(int weekDay) {
        switch (weekDay) {
            case 1:
                return Calendar.SUNDAY;
            case 2:
                return Calendar.MONDAY;
            case 4:
                return Calendar.TUESDAY;
            case 8:
                return Calendar.WEDNESDAY;
            case 16:
                return Calendar.THURSDAY;
            case 32:
                return Calendar.FRIDAY;
            case 64:
                return Calendar.SATURDAY;
            default:
                throw new IllegalArgumentException("Unknown week day: " + weekDay);
        }
    }

    /**
     * Use a short format for representing time durations, to be shown next to other fields as their units.
     * @param context This context.
     * @param duration Time duration in milliseconds.
     * @return A short representation of the duration.
     */
    public static CharSequence formatDurationShort(Context context, long duration) {
        // Picks the largest unit that fits and truncates: 90 minutes is at least an hour, so it is
        // shown as 1 hour.
        if (duration >= DateUtils.WEEK_IN_MILLIS) {
            return context.getString(R.string.unit_weeks_very_short, (int) (duration / DateUtils.WEEK_IN_MILLIS));
        } else if (duration >= DateUtils.DAY_IN_MILLIS) {
            return context.getString(R.string.unit_days_very_short, (int) (duration / DateUtils.DAY_IN_MILLIS));
        } else if (duration >= DateUtils.HOUR_IN_MILLIS) {
            return context.getString(R.string.unit_hours_very_short, (int) (duration / DateUtils.HOUR_IN_MILLIS));
        } else if (duration >= DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(R.string.unit_minutes_very_short, (int) (duration / DateUtils.MINUTE_IN_MILLIS));
        } else {
            // Durations under a minute, including zero and negative values, are still shown as 1
            // minute.
            return context.getString(R.string.unit_minutes_very_short, 1);
        }
    }

    public static CharSequence formatFullDate(Context context, long epochTime) {
        return DateUtils.formatDateTime(context, epochTime, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE);
    }

    public static CharSequence formatRelativeTime(int seconds) {
        long currentTime = System.currentTimeMillis();
        // The 1000L literal makes the product a long, so large second counts do not overflow int;
        // negative seconds give a time in the past.
        return DateUtils.getRelativeTimeSpanString(currentTime + seconds * 1000L, currentTime, 0);
    }

    public static CharSequence formatDateTimeShort(Context context, long epochTime) {
        // Shows only the time; NO_NOON and NO_MIDNIGHT keep 12:00 as digits rather than the words
        // noon or midnight.
        int flags = DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_NO_NOON
                | DateUtils.FORMAT_NO_MIDNIGHT;
        return DateUtils.formatDateTime(context, epochTime, flags);
    }

    /**
     * Reflects the user's 12/24-hour system setting for the given context.
     */
    public static boolean isUse24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }
}
