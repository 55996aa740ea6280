/*
 * Converts today's Gregorian date to a tabular Islamic date and formats it as weekday, day, month
 * name and year. kuwaiticalendar turns the calendar date into a Julian day number, converts that
 * back to Gregorian fields and a weekday, then counts 30-year cycles of 10631 days to get the
 * Islamic year, month and day. The Islamic day is shifted by an adjustment that MyHelper reads for
 * the stored city. writeIslamicDate calls it and maps the numeric fields to names.
 */
package com.us.mon.muslim;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

class HijriDate1 {

    public Context context;
    MyHelper myHelper;
    public HijriDate1(Context context) {
        this.context = context;
        myHelper = new MyHelper(context);
    }

    /**
     * Returns eight values: Gregorian day, zero-based month and year; the Julian day minus one;
     * the weekday 0 to 6; then the Islamic day, zero-based month and year.
     */
    public double[] kuwaiticalendar(boolean hasAdd) {
        int dayOffset = 1;
        double[] d = new double[8];
        // When hasAdd is true, dayOffset becomes 0, so the offset added below is 0 ms and the date
        // stays today.
        if (hasAdd) dayOffset = 0;

        Calendar calendar = Calendar.getInstance();

        if (hasAdd)
            calendar.setTimeInMillis(calendar.getTimeInMillis() + (dayOffset*DateUtils.DAY_IN_MILLIS));

        double day = calendar.get(Calendar.DATE);
        double month = calendar.get(Calendar.MONTH)+1;
        double year = calendar.get(Calendar.YEAR);
        // January and February count as months 13 and 14 of the previous year, so the leap day
        // falls at the end of the counted year.
        if (month < 3) {
            year -= 1;
            month += 12;
        }

        double a = Math.floor(year / 100.);
        double b = 2 - a + Math.floor(a / 4.);
        // Dates before the Gregorian switch get no century correction, and during the 1582
        // changeover the correction depends on month and day.
        if (year < 1583) b = 0;
        if (year == 1582) {
            if (month > 10) b = -10;
            if (month == 10) {
                b = 0;
                if (day > 4) b = -10;
            }
        }

        // The Julian day number is counted from noon. For 1 Jan 2000, year=1999, month=13, b=-13
        // gives 2451545.
        double jd = Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524;

        b = 0;
        if (jd > 2299160) {
            a = Math.floor((jd - 1867216.25) / 36524.25);
            b = 1 + a - Math.floor(a / 4.);
        }
        double bb = jd + b + 1524;
        double cc = Math.floor((bb - 122.1) / 365.25);
        double dd = Math.floor(365.25 * cc);
        double ee = Math.floor((bb - dd) / 30.6001);
        d[0] = (bb - dd) - Math.floor(30.6001 * ee);
        d[1] = ee - 1;
        if (ee > 13) {
            cc += 1;
            d[1] = ee - 13;
        }
        // zero-based month
        d[1] -= 1;
        d[2] = cc - 4716;
        d[3] = jd - 1;
        // For 1 Jan 2000, jd+1 = 2451546 and gmod gives 6, so d[4] is 6, which selects "Sabt".
        b = gmod((jd + 1), 7) + 1;

        d[4] = b - 1;

        b = jd - 1948084;
        cc = Math.floor(b / 10631.);
        b = b - cc * 10631;
        // 354.3666666666667 is 10631/30, the average length of a year in the cycle.
        ee = Math.floor((b - 0.1335) / 354.3666666666667);
        d[7] = 30. * cc + ee;
        b = b - Math.floor(ee * 354.3666666666667 + 0.1335);
        ee = Math.floor((28.5001 + b) / 29.5);
        // Days at the very end of the cycle could give month 13, which is clamped to 12.
        if (ee == 13) ee = 12;
        float rawHijriAdjust = myHelper.get_Hijri(myHelper.get_City_Name());
        // The stored adjustment shifts the day number from 27, which leaves it. A larger value
        // moves the day forward, so the date can be corrected to the local moon sighting.
        d[5] = b - Math.floor(29.5001 * ee - 29 - (rawHijriAdjust - 27));
        d[6] = ee - 1;
        return d;
    }
    public String writeIslamicDate() {
        String hijri_months[] = {"Muharram", "Safar", "Rabi'ul Awwal", "Rabi'ul Akhir", "Jumadal Ula", "Jumadal Akhira", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhul Qa'ada", "Dhul Hijja"};
        String hijri_days_of_arr[] = {"Ahad", "Ithnin", "Thulatha", "Arbaa", "Khams", "Jumuah", "Sabt"};
        double[] islamicDate = kuwaiticalendar(true);
        String string_to_return = "";
        string_to_return += hijri_days_of_arr[(int) islamicDate[4]] + ", ";
        string_to_return += (int) islamicDate[5] + " ";
        string_to_return += hijri_months[(int) islamicDate[6]] + " ";
        string_to_return += (int) islamicDate[7];
        return string_to_return;
    }
    public double gmod(double n, double m)
    {
        // Adding m after the first % keeps the result in 0 to m-1 for negative n as well, for
        // example gmod(-1, 7) = 6.
        return ((n % m) + m) % m;
    }
}
