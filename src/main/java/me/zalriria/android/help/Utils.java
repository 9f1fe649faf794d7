package me.zalriria.android.help;

import android.content.Context;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

/**
 * Server dates use Constants.SIMPLE_DATE_FORMAT_FOR_CREATED_AT in UTC. Day comparisons use the
 * local calendar.
 */
public class Utils {

    private static final String DISPLAY_DATE_FORMAT = "dd/MM/yyyy HH:mm";
    private static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000L;

    private static SimpleDateFormat getServerDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(Constants.SIMPLE_DATE_FORMAT_FOR_CREATED_AT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Null when the string is null or unparsable.
     */
    public static Date getDateFromDateString(String date) {
        if (date == null) {
            return null;
        }
        try {
            return getServerDateFormat().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Local display form.
     */
    public static String getDateStringFromDate(Date date) {
        return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * Server date to display form; "" when unparsable.
     */
    public static String getDateFromCreatedAt(String createdAt) {
        Date date = getDateFromDateString(createdAt);
        return date == null ? "" : getDateStringFromDate(date);
    }

    /**
     * Server form in UTC.
     */
    public static String getGMTDateStringFromDate(Date date) {
        return getServerDateFormat().format(date);
    }

    public static boolean isChallengeActivityForToday(String createdAt) {
        Date date = getDateFromDateString(createdAt);
        return date != null && getDaysBetween(date, new Date()) == 0;
    }

    /**
     * 1 on the start day, 2 the day after, and so on; 0 when startsAt is unparsable.
     */
    public static int getChallengeActivityDayFromStartedAt(String startsAt) {
        Date date = getDateFromDateString(startsAt);
        return date == null ? 0 : getDaysBetween(date, new Date()) + 1;
    }

    public static boolean isChallengeStarted(String startsAt) {
        Date date = getDateFromDateString(startsAt);
        return date != null && !new Date().before(date);
    }

    /**
     * True when the challenge lasts at most Constants.NUMBER_CHALLENGE_ACTIVITIES_WEEEKLY days.
     */
    public static boolean isOneWeekWorkshop(String startsAt, String endsAt) {
        Date start = getDateFromDateString(startsAt);
        Date end = getDateFromDateString(endsAt);
        return start != null && end != null
                && end.getTime() - start.getTime() <= Constants.NUMBER_CHALLENGE_ACTIVITIES_WEEEKLY * DAY_IN_MILLIS;
    }

    public static boolean isThereProfessionalMessageForToday(String startsAt, List<ProfessionalMessage> messages) {
        return getProfessionalMessageForToday(startsAt, messages) != null;
    }

    /**
     * The first message whose challenge day is today's challenge day, else null.
     */
    public static ProfessionalMessage getProfessionalMessageForToday(String startsAt, List<ProfessionalMessage> messages) {
        Integer today = getChallengeActivityDayFromStartedAt(startsAt);
        for (ProfessionalMessage message : messages) {
            if (today.equals(message.getChallengeDay())) {
                return message;
            }
        }
        return null;
    }

    /**
     * Keeps the aspect ratio; the longer side becomes Constants.MAX_PREVIEW_IMAGE_SIZE.
     */
    public static int[] getResizedValuesForPreview(int width, int height) {
        int max = Constants.MAX_PREVIEW_IMAGE_SIZE;
        if (width >= height) {
            return new int[]{max, Math.round((float) height * max / width)};
        }
        return new int[]{Math.round((float) width * max / height), max};
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String getOSVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Local calendar days from one date's day to the other's; negative when to is earlier.
     */
    private static int getDaysBetween(Date from, Date to) {
        Calendar start = getStartOfDay(from);
        Calendar end = getStartOfDay(to);
        long diff = end.getTimeInMillis() - start.getTimeInMillis();
        // Rounded, so a 23 or 25 hour day (daylight saving) still counts as one.
        return (int) Math.round((double) diff / DAY_IN_MILLIS);
    }

    private static Calendar getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
