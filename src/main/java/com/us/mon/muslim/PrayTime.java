package com.us.mon.muslim;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Daily prayer times from the sun's position: its declination and the equation of time for the
 * date's Julian day. The seven times come in the order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib,
 * Isha.
 */
public class PrayTime {

    // Calculation methods, each an index into the angle tables below.
    public final int Jafari = 0;
    public final int Karachi = 1;
    public final int ISNA = 2;
    public final int MWL = 3;
    public final int Makkah = 4;
    public final int Egypt = 5;
    public final int Tehran = 6;

    // Juristic methods for Asr: the shadow is its noon length plus once or twice the object.
    public final int Shafii = 0;
    public final int Hanafi = 1;

    public final int Time24 = 0;
    public final int Time12 = 1;

    /** High latitudes: Fajr and Isha stay within angle/60 of the night. */
    public final int AngleBased = 1;

    /** The stored setting labels start with these names, in the order of the method indexes. */
    private static final String[] METHOD_NAMES = {"Jafari", "Karachi", "ISNA", "MWL", "Makkah", "Egypt", "Tehran"};
    /**
     * All three angle tables are indexed by calcMethod, so they must keep the length and order of
     * METHOD_NAMES.
     */
    private static final double[] FAJR_ANGLE = {16, 18, 15, 18, 18.5, 19.5, 17.7};
    /** 0 means Maghrib is at sunset. */
    private static final double[] MAGHRIB_ANGLE = {4, 0, 0, 0, 0, 0, 4.5};
    /** 0 means Isha comes ISHA_MINUTES after Maghrib. */
    private static final double[] ISHA_ANGLE = {14, 18, 15, 17, 0, 17.5, 14};
    private static final double ISHA_MINUTES = 90;
    /** The sun's upper limb touches the horizon, refraction included. */
    private static final double RISE_SET_ANGLE = 0.833;

    private static final String[] TIME_NAMES = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"};

    private int timeFormat = Time24;
    private int calcMethod = MWL;
    private int asrJuristic = Shafii;
    /**
     * 0 leaves high-latitude times as computed; only AngleBased (1) changes them.
     */
    private int adjustHighLats = 0;
    private int[] offsets = new int[7];

    private double latitude;
    private double longitude;
    private double julianDate;

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    /** Minutes added to each of the seven times. */
    public void tune(int[] offsets) {
        // A shorter array is padded with zeros and a longer one is cut to seven. A null array
        // throws.
        this.offsets = Arrays.copyOf(offsets, 7);
    }

    public ArrayList<String> getTimeNames() {
        // A new list on every call, so callers may change it.
        return new ArrayList<>(Arrays.asList(TIME_NAMES));
    }

    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Julian day at 0h UT, shifted by the longitude's share of a day. For longitude 39.8262
        // that is 39.8262/360 ≈ 0.1106 day.
        julianDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
                - longitude / (15 * 24);

        // Each time depends on the sun's position at that time, so a second pass starts from the
        // first pass's results.
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        times = computeTimes(times);
        times = computeTimes(times);

        for (int i = 0; i < times.length; i++) {
            // Turns hours at longitude 0 into local clock hours. For Makkah, 3 − 39.8262/15 ≈
            // +0.345 h, about 21 minutes.
            times[i] += timeZone - longitude / 15;
        }
        if (MAGHRIB_ANGLE[calcMethod] == 0) {
            // Runs after the zone shift, so Maghrib copies sunset already in clock time.
            times[5] = times[4];
        }
        if (ISHA_ANGLE[calcMethod] == 0) {
            // For example, Maghrib at 18.5 puts Isha at 20.0.
            times[6] = times[5] + ISHA_MINUTES / 60;
        }
        // Without this, a time whose angle the sun never reaches stays NaN and is shown as
        // "-----".
        if (adjustHighLats == AngleBased) {
            adjustHighLatTimes(times);
        }

        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            // Offsets are in minutes; an offset of 2 adds 2/60 ≈ 0.033 h.
            result.add(format(times[i] + offsets[i] / 60.0));
        }
        return result;
    }

    /**
     * Today's time at index for the device's current offset, in the method, format and juristic
     * rule named by the stored setting labels.
     */
    public String get_Prayer_Time(double latitude, double longitude, int index, String calcul, String timeFormat, String juristique) {
        // Any label starting with "12" picks 12-hour; everything else gives 24-hour.
        setTimeFormat(timeFormat.startsWith("12") ? Time12 : Time24);
        // MWL is used when no name matches. If several names match, the last one wins.
        setCalcMethod(MWL);
        for (int i = 0; i < METHOD_NAMES.length; i++) {
            if (calcul.startsWith(METHOD_NAMES[i])) {
                setCalcMethod(i);
            }
        }
        // Only the exact label "Hanafi" selects Hanafi; anything else means Shafii.
        setAsrJuristic(juristique.equals("Hanafi") ? Hanafi : Shafii);
        setAdjustHighLats(AngleBased);
        // Clears any offsets left from an earlier tune on this instance.
        tune(new int[7]);
        Calendar today = Calendar.getInstance();
        // The offset in hours at this moment, daylight saving included. For example, 10800000 ms
        // gives 3.0.
        double timeZone = today.getTimeZone().getOffset(today.getTimeInMillis()) / 3600000.0;
        // index must be 0 to 6; anything else throws IndexOutOfBoundsException.
        return getPrayerTimes(today, latitude, longitude, timeZone).get(index);
    }

    /** The same time as get_Prayer_Time, always as 24-hour "HH:mm". */
    public String get_Prayer_just_Time(double latitude, double longitude, int index, String calcul, String timeFormat, String juristique) {
        // The timeFormat argument is ignored.
        return get_Prayer_Time(latitude, longitude, index, calcul, "24 Time format", juristique);
    }

    private double[] computeTimes(double[] hours) {
        double[] times = new double[7];
        times[0] = sunAngleTime(FAJR_ANGLE[calcMethod], hours[0], true);
        times[1] = sunAngleTime(RISE_SET_ANGLE, hours[1], true);
        times[2] = midDay(hours[2]);
        // A factor of 1 is Shafii and 2 is Hanafi, matching asrJuristic 0 and 1.
        times[3] = asrTime(1 + asrJuristic, hours[3]);
        times[4] = sunAngleTime(RISE_SET_ANGLE, hours[4], false);
        times[5] = sunAngleTime(MAGHRIB_ANGLE[calcMethod], hours[5], false);
        times[6] = sunAngleTime(ISHA_ANGLE[calcMethod], hours[6], false);
        return times;
    }

    /** Fajr, and Maghrib and Isha set by an angle, come no further from the night's ends than angle/60 of it. */
    private void adjustHighLatTimes(double[] times) {
        // The night runs from sunset to sunrise, wrapped past midnight. Sunset 19 and sunrise 5
        // give fixHour(-14) = 10 h.
        double night = fixHour(times[1] - times[4]);
        // With MWL's 18° and a 10 h night, Fajr comes no earlier than 3 h before sunrise.
        double fajrLimit = FAJR_ANGLE[calcMethod] / 60 * night;
        // NaN means the sun never got that far below the horizon on this date.
        if (Double.isNaN(times[0]) || fixHour(times[1] - times[0]) > fajrLimit) {
            times[0] = times[1] - fajrLimit;
        }
        // An angle of 0 is skipped: Maghrib then copies sunset, and Isha is a fixed number of
        // minutes later.
        if (MAGHRIB_ANGLE[calcMethod] != 0) {
            double maghribLimit = MAGHRIB_ANGLE[calcMethod] / 60 * night;
            if (Double.isNaN(times[5]) || fixHour(times[5] - times[4]) > maghribLimit) {
                times[5] = times[4] + maghribLimit;
            }
        }
        if (ISHA_ANGLE[calcMethod] != 0) {
            double ishaLimit = ISHA_ANGLE[calcMethod] / 60 * night;
            if (Double.isNaN(times[6]) || fixHour(times[6] - times[4]) > ishaLimit) {
                times[6] = times[4] + ishaLimit;
            }
        }
    }

    /** Solar noon, in hours of UT at longitude 0, for the hour of the day given. */
    private double midDay(double hour) {
        // Subtracting the equation of time moves 12:00 mean time to the sun's actual transit.
        return fixHour(12 - sunPosition(julianDate + hour / 24)[1]);
    }

    /** When the sun stands angle degrees below the horizon, before or after noon. */
    private double sunAngleTime(double angle, double hour, boolean beforeNoon) {
        double declination = sunPosition(julianDate + hour / 24)[0];
        double noon = midDay(hour);
        // When the sun never reaches the angle, the acos argument falls outside [-1, 1] and the
        // result is NaN.
        double hourAngle = Math.toDegrees(Math.acos((-dsin(angle) - dsin(declination) * dsin(latitude))
                / (dcos(declination) * dcos(latitude)))) / 15;
        return noon + (beforeNoon ? -hourAngle : hourAngle);
    }

    /** When a shadow is its noon length plus factor times the object's height. */
    private double asrTime(int factor, double hour) {
        double declination = sunPosition(julianDate + hour / 24)[0];
        // The altitude at which the shadow equals its noon length plus factor heights. With
        // latitude equal to declination and factor 1, this is atan(1) = 45°.
        double altitude = Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(latitude - declination))))));
        // Negated because sunAngleTime takes a depression below the horizon.
        return sunAngleTime(-altitude, hour, false);
    }

    /** The sun's declination in degrees and the equation of time in hours, for a Julian date. */
    private static double[] sunPosition(double julianDate) {
        // Days counted from the Julian date 2451545.0.
        double days = julianDate - 2451545.0;
        double meanAnomaly = fixAngle(357.529 + 0.98560028 * days);
        double meanLongitude = fixAngle(280.459 + 0.98564736 * days);
        double eclipticLongitude = fixAngle(meanLongitude + 1.915 * dsin(meanAnomaly) + 0.020 * dsin(2 * meanAnomaly));
        double obliquity = 23.439 - 0.00000036 * days;
        double declination = Math.toDegrees(Math.asin(dsin(obliquity) * dsin(eclipticLongitude)));
        double rightAscension = fixHour(Math.toDegrees(Math.atan2(dcos(obliquity) * dsin(eclipticLongitude), dcos(eclipticLongitude))) / 15);
        // May be off by a whole 24 h when the two terms wrap differently; the fixHour in midDay
        // removes that.
        double equationOfTime = meanLongitude / 15 - rightAscension;
        return new double[]{declination, equationOfTime};
    }

    private static double julianDate(int year, int month, int day) {
        // January and February count as months 13 and 14 of the previous year, so a leap day falls
        // at the end of the counted year.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double century = Math.floor(year / 100.0);
        // Gregorian correction. For 1999, century 19 gives 2 − 19 + 4 = −13.
        double gregorian = 2 - century + Math.floor(century / 4);
        // For 1 January 2000: 2452653 + 428 + 1 − 13 − 1524.5 = 2451544.5, which is midnight UT.
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + gregorian - 1524.5;
    }

    private String format(double time) {
        if (Double.isNaN(time)) {
            return "-----";
        }
        // Rounded to the nearest minute.
        int minutes = (int) Math.floor(fixHour(time + 0.5 / 60) * 60);
        int hours = minutes / 60;
        minutes %= 60;
        if (timeFormat == Time12) {
            // Maps hour 0 to 12 and hour 13 to 1.
            return String.format(Locale.US, "%d:%02d %s", (hours + 11) % 12 + 1, minutes, hours < 12 ? "am" : "pm");
        }
        return String.format(Locale.US, "%02d:%02d", hours, minutes);
    }

    private static double fixAngle(double angle) {
        // The result is always in [0, 360), negatives included; −30 becomes 330.
        return angle - 360 * Math.floor(angle / 360);
    }

    private static double fixHour(double hour) {
        return hour - 24 * Math.floor(hour / 24);
    }

    private static double dsin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double dcos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }
}
