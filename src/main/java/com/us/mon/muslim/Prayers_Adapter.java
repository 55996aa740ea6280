/*
 * Supplies a view pager with six slides, each showing a background image, city, both dates, a
 * prayer time and a live countdown to that prayer. The constructor fills parallel arrays indexed
 * by page position once, reading location and calculation settings from Prayer_Time and times from
 * PrayTime. instantiateItem copies the entries for its position into an inflated slide and starts
 * a one-second CountDownTimer whose length comes from calculate_remaining_time, which turns the
 * current clock time and the prayer's "HH:mm" time into minutes, wrapping past midnight. Each
 * timer is stored as its view's tag so destroyItem can cancel it when the page is removed.
 */
package com.us.mon.muslim;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Prayers_Adapter extends PagerAdapter {
    /**
     * Pattern of the shared inputParser; times parsed with it land on the first day of the epoch,
     * so the difference of two parsed times is the gap between the two clock times.
     */
    public static final String inputFormat = "HH:mm";

    TextView city;
    /**
     * Holds only the timer of the most recently instantiated page; each page's own timer lives in
     * its view tag, and that is the one destroyItem cancels.
     */
    CountDownTimer ct;
    private Date date;
    TextView date_h;
    TextView date_n;
    private ViewGroup group;
    TextView prayer_t;
    TextView remaining_t;
    LayoutInflater inflater;
    Calendar calendar = Calendar.getInstance();
    /**
     * Field initializers run before the constructor body, so this full-style date, in the default
     * locale, is ready when the constructor copies it into normal_date; it is fixed at the moment
     * the adapter is created.
     */
    String Current_Date =  DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime());
    Context context;

    /**
     * Parallel page arrays: instantiateItem indexes each of them by position and getCount takes
     * its value from backgrounds, so every array must hold at least as many entries as
     * backgrounds.
     */
    public  int[] backgrounds;
    public  String[] prayer_time;
    public  String[] City;
    public  String[] remaining_time;
    public int[] TR_P;
    public  String[] normal_date;
    public  String[] hijri_date;



    MyHelper myHelper;
    PrayTime my_prayers;
    SimpleDateFormat inputParser;




    private String compareStringOne;
    private String compareStringTwo;
    private Date dateCompareOne;
    private Date dateCompareTwo;


    public Prayers_Adapter(Context context) {

        myHelper = new MyHelper(context);
        my_prayers = new PrayTime();

        this.backgrounds= new int[]{
                R.mipmap.fajr,R.mipmap.sunrise,R.mipmap.asr,
                R.mipmap.maghrib,R.mipmap.dohr4,R.mipmap.icha2
        };
        this.normal_date= new String[]{
                Current_Date,Current_Date,Current_Date
                ,Current_Date,Current_Date,Current_Date
        };
        this.hijri_date= new String[]{
                Prayer_Time.get_hijri_date(),Prayer_Time.get_hijri_date(),Prayer_Time.get_hijri_date()
                ,Prayer_Time.get_hijri_date(),Prayer_Time.get_hijri_date(),Prayer_Time.get_hijri_date()
        };

        // A page shows this empty text only until its timer's first tick, or for good when the
        // timer length is zero, since CountDownTimer then goes straight to onFinish.
        this.remaining_time= new String[]{
                "","",""
                ,"","","",
        };
        // Six entries from PrayTime indexes 0, 1, 2, 3, 5 and 6; index 4 is skipped, so page 4
        // shows index 5 and page 5 shows index 6.
        this.prayer_time= new String[]{
                my_prayers.get_Prayer_Time(Prayer_Time.get_Latitude()
                        , Prayer_Time.get_Longitude(), 0, Prayer_Time.get_Calcul(),Prayer_Time.get_Time_f(),Prayer_Time.get_juristique())
                , my_prayers.get_Prayer_Time(Prayer_Time.get_Latitude(), Prayer_Time.get_Longitude(), 1
                , Prayer_Time.get_Calcul(),Prayer_Time.get_Time_f(),Prayer_Time.get_juristique())
                , my_prayers.get_Prayer_Time(Prayer_Time.get_Latitude(), Prayer_Time.get_Longitude(), 2
                , Prayer_Time.get_Calcul(),Prayer_Time.get_Time_f(),Prayer_Time.get_juristique())
                , my_prayers.get_Prayer_Time(Prayer_Time.get_Latitude(), Prayer_Time.get_Longitude(), 3
                , Prayer_Time.get_Calcul(),Prayer_Time.get_Time_f(),Prayer_Time.get_juristique())
                , my_prayers.get_Prayer_Time(Prayer_Time.get_Latitude(), Prayer_Time.get_Longitude(), 5
                , Prayer_Time.get_Calcul(),Prayer_Time.get_Time_f(),Prayer_Time.get_juristique())
                , my_prayers.get_Prayer_Time(Prayer_Time.get_Latitude(), Prayer_Time.get_Longitude(), 6
                , Prayer_Time.get_Calcul(),Prayer_Time.get_Time_f(),Prayer_Time.get_juristique())


        };

        this.City= new String[]{
                Prayer_Time.get_city_name(),Prayer_Time.get_city_name(),Prayer_Time.get_city_name()
                ,Prayer_Time.get_city_name(),Prayer_Time.get_city_name(),Prayer_Time.get_city_name()
        };
        this.TR_P= new int[]{
                1,1,1,1,1,1,

        };
        this.compareStringOne = "9:45";
        this.compareStringTwo = "1:45";
        // Locale.US keeps the parsing of digits independent of the device language.
        this.inputParser = new SimpleDateFormat(inputFormat, Locale.US);

        this.context = context;
    }

    @Override
    public int getCount() {

        // Six pages, one per background image.
        return backgrounds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        // instantiateItem returns the inflated view itself, so the page key and the view are the
        // same object.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container,  int position){

        // The slide is inflated without attaching (false) because it is added to the container
        // explicitly at the end of this method.
        LayoutInflater inflater = (LayoutInflater)   context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.slide,container,false);
         RelativeLayout background= view.findViewById(R.id.background_prayer);
         TextView city= view.findViewById(R.id.city);
         TextView pray_time= view.findViewById(R.id.pray_time);
         TextView remain = view.findViewById(R.id.remaining_pray_time);
        TextView normal_date = view.findViewById(R.id.date_normal);
        TextView hijri_date= view.findViewById(R.id.date_hijri_slide);



        background.setBackgroundResource(backgrounds[position]);
        city.setText(this.City[position]);
        pray_time.setText(this.prayer_time[position]);
        remain.setText(this.remaining_time[position]);
        hijri_date.setText(this.hijri_date[position]);


        normal_date.setText(this.normal_date[position]);



        //@ Remain Time ...
        long mil=1;

        // The last two pages ask for index position+1 (5 and 6), the same indexes the constructor
        // uses for the last two entries of prayer_time.
        if(position>=4) {
            String prayer_just_t=my_prayers.get_Prayer_just_Time(Prayer_Time.get_Latitude()
                    , Prayer_Time.get_Longitude(), position+1, Prayer_Time.get_Calcul(),Prayer_Time.get_Time_f()
                    ,Prayer_Time.get_juristique());

             // Whole minutes left times 60,000 ms; for example 95 minutes gives 5,700,000 ms, so
             // the countdown starts at about 1 : 35 : 00.
             mil=calculate_remaining_time(prayer_just_t)*DateUtils.MINUTE_IN_MILLIS;
            // Ticks every second and writes to this page's own remain view, captured from the
            // enclosing method; onFinish does nothing, so the last tick's text stays on screen.
            ct = new CountDownTimer(mil,DateUtils.SECOND_IN_MILLIS){
                @Override
                public void onTick(long l) {
                    // l is the milliseconds left: 3,725,000 gives 3725 s, 1 hour, 62 minus 60 = 2
                    // minutes and 5 seconds, shown as 1 : 2 : 05; only the seconds are
                    // zero-padded.
                    int seconds = (int) (l / 1000);
                    int hours = seconds / 60/60;
                    int minutes = (int)(TimeUnit.MILLISECONDS.toMinutes(l) -  TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)));
                    seconds = seconds % 60;

                    String strTimer = hours + " : " + minutes + " : ";
                    if(seconds < 10)
                        strTimer = strTimer + "0" + seconds;

                    else
                        strTimer = strTimer + seconds;

                    remain.setText(strTimer + "");



                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
        else {
            // Pages 0 to 3 pass their position directly as the PrayTime index, matching the
            // constructor's first four prayer_time entries.
            String prayer_just_t=my_prayers.get_Prayer_just_Time(Prayer_Time.get_Latitude()
                    , Prayer_Time.get_Longitude(), position, Prayer_Time.get_Calcul(),Prayer_Time.get_Time_f()
            ,Prayer_Time.get_juristique());

             mil=calculate_remaining_time(prayer_just_t)*DateUtils.MINUTE_IN_MILLIS;
            ct = new CountDownTimer(mil,DateUtils.SECOND_IN_MILLIS){
                @Override
                public void onTick(long l) {
                    int seconds = (int) (l / 1000);
                    int hours = seconds / 60/60;
                    int minutes = (int)(TimeUnit.MILLISECONDS.toMinutes(l) -  TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)));
                    seconds = seconds % 60;

                    String strTimer = hours + " : " + minutes + " : ";
                    if(seconds < 10)
                        strTimer = strTimer + "0" + seconds;

                    else
                        strTimer = strTimer + seconds;

                    remain.setText(strTimer + "");



                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
        // The page keeps its own timer, so destroyItem can stop it.
        view.setTag(ct);

        // Overwritten on each call, so it refers only to the most recently created page.
        this.group = view;

        // The view must be added here because it was inflated unattached; the same view is
        // returned as the page key that isViewFromObject compares.
        container.addView(view);
        return view;
    }


    /**
     * The casts throw ClassCastException if the slide root is not a RelativeLayout; the tag is
     * always a started timer because instantiateItem sets it in both branches, and cancelling it
     * stops ticks writing to a removed view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the same view that instantiateItem added, relying on the same RelativeLayout
        // root, and stops its countdown.
        container.removeView((RelativeLayout)object);
        ((CountDownTimer) ((RelativeLayout)object).getTag()).cancel();
    }

    private void rt(int position){


    }


    private void compareDates() {

        Calendar c = Calendar.getInstance();
        this.date = parseDate(c.get(Calendar.HOUR) + ":" + c.get(Calendar.MINUTE));
        this.dateCompareOne = parseDate(compareStringOne);
        this.dateCompareTwo = parseDate(compareStringTwo);




        if(this.dateCompareOne.before(this.date)) {
            if(this.dateCompareTwo.after(this.date)) {

            }
        }
    }

    /**
     * On a ParseException, such as the empty string convert_time_to_24 returns on failure, this
     * yields Date(0), the epoch instant, instead of throwing.
     */
    private Date parseDate(String date) {

        try {
            return inputParser.parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
    //@ Get prayer name...
    public String get_Prayer_Name(int num_pray) {



        // Computes today's times from scratch with fixed settings (24-hour, MWL, Shafii,
        // angle-based) instead of the Prayer_Time settings the constructor uses, and joins the
        // name and time at num_pray with " - ".
        double lat = Prayer_Time.get_Latitude();
        double lng =  Prayer_Time.get_Longitude();
        // get Current Time_Zone...
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        // Zone offset in hours at this instant, daylight saving included; an offset of 19,800,000
        // ms gives 5.5.
        double timeZone = tz.getOffset(Calendar.getInstance().getTimeInMillis()) / 3600000.0;

        PrayTime p = new PrayTime();


        p.setTimeFormat(p.Time24);
        p.setCalcMethod(p.MWL);
        p.setAsrJuristic(p.Shafii);
        p.setAdjustHighLats(p.AngleBased);
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        p.tune(offsets);

        Date now = new Date();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(now);

        ArrayList<String> prayerTimes = p.getPrayerTimes(cal2, lat, lng, timeZone);
        ArrayList<String> prayerNames = p.getTimeNames();

        return prayerNames.get(num_pray)+" - "+prayerTimes.get(num_pray);


    }

    /**
     * Same fixed settings as get_Prayer_Name but returns only the time; num_pray must be a valid
     * index of the list, or ArrayList.get throws IndexOutOfBoundsException.
     */
    public static String get_Prayer_Time(int num_pray) {

        double lat = Prayer_Time.get_Latitude();
        double lng =  Prayer_Time.get_Longitude();
        // get Current Time_Zone...
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        double timeZone = tz.getOffset(Calendar.getInstance().getTimeInMillis()) / 3600000.0;

        PrayTime p = new PrayTime();


        p.setTimeFormat(p.Time24);
        p.setCalcMethod(p.MWL);
        p.setAsrJuristic(p.Shafii);
        p.setAdjustHighLats(p.AngleBased);
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        p.tune(offsets);

        Date now = new Date();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(now);

        ArrayList<String> prayerTimes = p.getPrayerTimes(cal2, lat, lng, timeZone);

        return prayerTimes.get(num_pray);


    }
    // Name of the prayer at the given index
    public static String get_Prayer_just_name(int num_pray) {
        // Uses the Makkah method where the other two helpers use MWL; the computed times are
        // discarded and only the name list is read afterwards.
        double lat = Prayer_Time.get_Latitude();
        double lng =  Prayer_Time.get_Longitude();
        // get Current Time_Zone...
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        double timeZone = tz.getOffset(Calendar.getInstance().getTimeInMillis()) / 3600000.0;

        PrayTime p = new PrayTime();


        p.setTimeFormat(p.Time24);
        p.setCalcMethod(p.Makkah);
        p.setAsrJuristic(p.Shafii);
        p.setAdjustHighLats(p.AngleBased);
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        p.tune(offsets);

        Date now = new Date();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(now);

        p.getPrayerTimes(cal2, lat, lng, timeZone);
        ArrayList<String> prayerNames = p.getTimeNames();

        return prayerNames.get(num_pray);



    }

    //@ convert time from 12 to 24...


    public String convert_time_to_24(){
        // Formats now as 12-hour time with an AM/PM marker, parses it back with the same
        // default-locale pattern and re-formats it as 24-hour time, so 2:07 PM becomes "14:07";
        // any failure yields "".
        try{
            Calendar now = Calendar.getInstance();
            String time_hhmm = new SimpleDateFormat("hh:mm aa").format(now.getTime());
            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm aa");
            SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm");
            Date date = inFormat.parse(time_hhmm);
            return outFormat.format(date);
        }
        catch (Exception ex)
        {
            ex.getMessage();
            return "";
        }

    }


    public long calculate_remaining_time(String prayer_just_t) {

        // time now is before the prayer time
        // so the remaining time is just a subtraction
        Date current_Time=parseDate(convert_time_to_24());
        Date prayer_time=parseDate(prayer_just_t);
        long remainingTime = prayer_time.getTime() - current_Time.getTime();

        if (remainingTime < 0)
        {
            // Default lenient parsing rolls "24:00" over to midnight of the next epoch day; for
            // example, now 23:00 and prayer 05:00 give -18 h above, then 1 h + 5 h = 6 h here.
            Date dateCompareOne=parseDate("24:00");
            Date dateCompareTwo=parseDate("00:00");
            // it means prayer time is after 00:00 or it is isha prayer
            // so get the remaining time to the next 24:00
            remainingTime = (dateCompareOne.getTime() - current_Time.getTime()) + (prayer_time.getTime() - dateCompareTwo.getTime());
        }

        // Strips any whole days so the hours below stay under 24; a value under one day is
        // unchanged.
        remainingTime = remainingTime - ((int)(remainingTime / DateUtils.DAY_IN_MILLIS)) * DateUtils.DAY_IN_MILLIS;

        int hours = (int) (remainingTime / DateUtils.HOUR_IN_MILLIS);
        remainingTime = remainingTime - (hours * DateUtils.HOUR_IN_MILLIS);

        // Leftover seconds are dropped, so 2 h 35 min returns 155 minutes, and a prayer at the
        // current minute returns 0.
        int minutes = (int) (remainingTime / DateUtils.MINUTE_IN_MILLIS);


        return hours*60+minutes;
    }


    // Hours and minutes of an "HH:mm" time...
    public int get_h(String prayer_time){
        // Reads characters 0 and 1, so the input must be zero-padded "HH:mm": "05:30" gives 5,
        // while "9:45" makes Integer.parseInt throw NumberFormatException on "9:".
        String h_str="";
        for (int i=0;i<2;i++)
        {
            h_str+=prayer_time.charAt(i);
        }
        return Integer.parseInt(h_str);

    }
    public int get_m(String prayer_time){
        // Reads characters 3 and 4: "05:30" gives 30, and a string shorter than five characters
        // throws StringIndexOutOfBoundsException.
        String m_str="";
        for (int i=3;i<5;i++)
        {
            m_str+=prayer_time.charAt(i);
        }
        return Integer.parseInt(m_str);
       }
}
