/*
 * Tests Utils' date helpers on strings in the created_at pattern. Times are built in the JVM
 * default zone, which the tests change and restoreZone puts back. A day count that mixed UTC days
 * with local days would fail in zones far east or west of UTC. The challenge-day test walks three
 * zones. The workshop test pins the seven-day bound to the millisecond. The last test checks which
 * professional message belongs to today's challenge day.
 */
package me.zalriria.android.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

import org.junit.After;
import org.junit.Test;

/** The date rules the professional's screens rest on: challenge day, one-week workshop, today's message. */
public class UtilsTest {
    private static final DateTimeFormatter SERVER =
            DateTimeFormatter.ofPattern(Constants.SIMPLE_DATE_FORMAT_FOR_CREATED_AT).withZone(ZoneOffset.UTC);
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /** The server form of a local date and time in the default zone, days from today. */
    private static String local(int days, int hour, int minute) {
        // A local wall time is turned into UTC text. local(0, 0, 1) in a +14 zone gives 10:01 UTC
        // of the previous day, so a count taken in UTC days would give 2 instead of 1.
        ZoneId zone = TimeZone.getDefault().toZoneId();
        return SERVER.format(LocalDate.now(zone).plusDays(days).atTime(LocalTime.of(hour, minute)).atZone(zone));
    }

    private static ProfessionalMessage message(Integer day) {
        ProfessionalMessage m = new ProfessionalMessage();
        m.setChallengeDay(day);
        return m;
    }

    @Test
    public void challengeDayCountsLocalCalendarDaysFromTheStart() {
        for (String zone : new String[]{"Pacific/Kiritimati", "America/Los_Angeles", "Europe/Madrid"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone));
            assertEquals(zone, 1, Utils.getChallengeActivityDayFromStartedAt(local(0, 0, 1)));
            assertEquals(zone, 1, Utils.getChallengeActivityDayFromStartedAt(local(0, 23, 59)));
            assertEquals(zone, 2, Utils.getChallengeActivityDayFromStartedAt(local(-1, 23, 59)));
            assertEquals(zone, 14, Utils.getChallengeActivityDayFromStartedAt(local(-13, 0, 1)));
            // Across daylight-saving changes, still one per calendar day.
            assertEquals(zone, 201, Utils.getChallengeActivityDayFromStartedAt(local(-200, 0, 30)));
            // A start tomorrow gives 0, as do a string without a time and null below.
            assertEquals(zone, 0, Utils.getChallengeActivityDayFromStartedAt(local(1, 0, 1)));
        }
        assertEquals(0, Utils.getChallengeActivityDayFromStartedAt("2020-01-01"));
        assertEquals(0, Utils.getChallengeActivityDayFromStartedAt(null));
    }

    @Test
    public void oneWeekWorkshopLastsAtMostSevenDays() {
        Instant start = Instant.parse("2026-03-27T11:00:00.000Z");
        String s = SERVER.format(start);
        assertTrue(Utils.isOneWeekWorkshop(s, SERVER.format(start.plusSeconds(86400))));
        assertTrue(Utils.isOneWeekWorkshop(s, SERVER.format(start.plusSeconds(7 * 86400))));
        // One millisecond past exactly 7 × 86400 s is rejected, so the bound is inclusive at seven
        // days.
        assertFalse(Utils.isOneWeekWorkshop(s, SERVER.format(start.plusSeconds(7 * 86400).plusMillis(1))));
        assertFalse(Utils.isOneWeekWorkshop(s, SERVER.format(start.plusSeconds(14 * 86400))));
        assertFalse(Utils.isOneWeekWorkshop(s, null));
    }

    @Test
    public void todaysMessageIsTheOneOfTodaysChallengeDay() {
        String startedThreeDaysAgo = local(-3, 12, 0);
        // The messages are for days 2, none and 3. A start three days ago makes today day 4,
        // because today's start counts as 1. None match, and the message with a null day is passed
        // over without error.
        List<ProfessionalMessage> messages = new ArrayList<>(Arrays.asList(message(2), message(null), message(3)));
        assertFalse(Utils.isThereProfessionalMessageForToday(startedThreeDaysAgo, messages));
        assertNull(Utils.getProfessionalMessageForToday(startedThreeDaysAgo, messages));
        assertFalse(Utils.isThereProfessionalMessageForToday(startedThreeDaysAgo, new ArrayList<ProfessionalMessage>()));

        ProfessionalMessage today = message(4);
        messages.add(today);
        assertTrue(Utils.isThereProfessionalMessageForToday(startedThreeDaysAgo, messages));
        assertSame(today, Utils.getProfessionalMessageForToday(startedThreeDaysAgo, messages));
        // The same list seen from a challenge that started a day later has no message for today.
        assertFalse(Utils.isThereProfessionalMessageForToday(local(-2, 12, 0), Arrays.asList(message(2), message(4))));
    }
}
