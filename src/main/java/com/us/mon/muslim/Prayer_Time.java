/*
 * Shows today's Gregorian and Hijri dates, the selected city with its coordinates and calculation
 * settings, and a swipeable pager of prayer pages with one indicator dot per page. onCreate reads
 * every setting from MyHelper and fills static TextViews, which the static getters later read
 * back. It also opens the page of the first prayer still ahead today, by comparing "HH:mm" strings
 * through isLaterThanNow and parseDate. The button handlers start other activities, some with a
 * "list_type" or "text_type" extra, and most of them show an interstitial ad when one is loaded.
 * The inner HijriDate class computes a tabular Hijri date from a Julian day number.
 */
package com.us.mon.muslim;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.icu.util.IslamicCalendar;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionMenu;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class Prayer_Time extends AppCompatActivity implements HijriDatePickerDialog.OnDateSetListener {

    private final static int REQUEST_CODE = 1000;
    private ImageView[] dot;
    private int dotscount;
    private ViewPager viewPager;
    /**
     * A 24-hour pattern with no date part, so every parsed time falls on the same epoch day and
     * comparisons only weigh time of day, e.g. "13:05" is after "12:45".
     */
    public static final String inputFormat = "HH:mm";
    /**
     * Shared parser used by parseDate for both the prayer time and the current time, so the two
     * are always read with the same pattern and zone.
     */
    SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat);
    LinearLayout dots;
    UmmalquraCalendar hijri_date;
    GregorianCalendar gCal;
    FloatingActionMenu floatingActionMenu;
    FloatingActionButton fabPrimary,fabSecondary;
    private boolean mTimerRunning ;
    Dialog hijri_pop_up;
    private ProgressBar timeProgress;
    IslamicCalendar islam ;
    Calendar uCal;
Button  start,stop;
/**
 * Cleared by the first matching block in onCreate, which keeps later blocks from moving the pager
 * again; nothing in this class sets it back to true.
 */
public boolean noPageChosen = true;
    boolean btest = false;
    /**
     * These views are static so the static getters below can read them without an activity
     * reference; they hold the views of the last activity that ran onCreate.
     */
    static TextView  DateG;
    static TextView  txtPrayerTimes       ;
    static TextView lat,timer,DateH,lon,calcul,time,juristique;
    private Prayers_Adapter prayers_adapter;
    MyHelper myHelper = new MyHelper(this);
    PrayTime my_prayers = new PrayTime();

    private InterstitialAd mInterstitialAd;
    private AdView mAdView,adView;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer__time);

        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        );


        // Ads must be initialised before the banner and interstitial below request content.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        mAdView = findViewById(R.id.adView);

        // The banner that loads is the one taken from the layout; bringToFront and invalidate keep
        // it drawn above sibling views.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        mAdView.bringToFront();
        mAdView.invalidate();

        // The interstitial loads at startup, and this first listener shows it the moment it
        // finishes loading. Any button handler that later calls setAdListener replaces this
        // listener, and from then on a finished load no longer opens the ad by itself.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

        });

        txtPrayerTimes          = findViewById(R.id.txtPrayerTimes);
        lat                     = findViewById(R.id.latitude);
        lon                     = findViewById(R.id.longitude);
        DateG                   = findViewById(R.id.Date);
        DateH                   = findViewById(R.id.Date_hijri);
        timer                   = findViewById(R.id.timer);
        calcul                  = findViewById(R.id.calcul);
        time                    = findViewById(R.id.time);
        juristique              = findViewById(R.id.juristique);

        // The FULL style of the default locale, so weekday and month names follow the device
        // language.
        Calendar c = Calendar.getInstance();
        String date = DateFormat.getDateInstance(DateFormat.FULL).format(c.getTime());

        DateG.setText(date);

        // These stored setting strings are also what get_Calcul, get_Time_f and get_juristique
        // return.
        calcul.setText(myHelper.get_Calcul_Method());
        time.setText(myHelper.get_Time_Method());
        juristique.setText(myHelper.get_juristique_Method());

        dots = findViewById(R.id.Dots);
        hijri_pop_up = new Dialog(this);
        floatingActionMenu = findViewById(R.id.action_menu);


        // A new UmmalquraCalendar starts at the current moment, so the shown Hijri date is today's
        // before the stored shift is applied.
        UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();

        // the stored hijri setting shifts the shown date by -2..+2 days
        int hijri_adjustment = myHelper.get_Hijri(myHelper.get_City_Name() );

        // The shift equals the stored value minus 27: 29 gives +2, 28 gives +1, 26 gives -1 and 25
        // gives -2. Any value outside 25..29 hits no case and leaves the date as computed.
        switch (hijri_adjustment){
            case 29 :
                ummalquraCalendar.add(Calendar.DAY_OF_MONTH,2);
                break;
            case 28 :
                ummalquraCalendar.add(Calendar.DAY_OF_MONTH,1);
                break;
            case 26 :
                ummalquraCalendar.add(Calendar.DAY_OF_MONTH,-1);
                break;
            case 25 :
                ummalquraCalendar.add(Calendar.DAY_OF_MONTH,-2);
                break;
            case 27 :
                ummalquraCalendar.add(Calendar.DAY_OF_MONTH,0);
                break;
        }

        // MONTH is 0-based here, which matches the case numbering in get_month_name; the result
        // reads as "day, month year".
        DateH.setText(ummalquraCalendar.get(Calendar.DAY_OF_MONTH) + ", " + get_month_name(ummalquraCalendar.get(Calendar.MONTH) ) + " " +  ummalquraCalendar.get(Calendar.YEAR));


        String city_selected = myHelper.get_City_Name();

        txtPrayerTimes.setText(city_selected);

        // Concatenating with "" turns the double into its plain decimal text, e.g. "33.5", which
        // get_Latitude and get_Longitude parse back with Double.parseDouble.
        lat.setText(""+myHelper.get_Latitude(city_selected));
        lon.setText(""+myHelper.get_Longitude(city_selected));


        viewPager = findViewById(R.id.all_prayersv);
        prayers_adapter = new Prayers_Adapter(this);
        viewPager.setAdapter(prayers_adapter);

        // There is one dot per adapter page, so any pager position is a valid index into dot;
        // onPageSelected and the page-choosing blocks rely on this.
        dotscount = prayers_adapter.getCount();
        dot = new ImageView[dotscount];

        for(int i=0;i<dotscount;i++) {
            dot[i] = new ImageView(this);
            dot[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext() , R.drawable.nonactive_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams. WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so the 8 left and 8 right are raw pixels rather than dp.
            params.setMargins(8,0,8,0);
            dots.addView(dot[i],params);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset first, so exactly one dot stays active after a swipe.
                for (int i =0 ; i < dotscount ; i++){
                    dot[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext() , R.drawable.nonactive_dot));
                }
                dot[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });





// Pick the first prayer whose time is still ahead today and open its page. Each block runs only
// while noPageChosen is true, so only the earliest match wins. Times index 4 is never checked:
// times 5 and 6 map to pages 4 and 5. If every time has passed, the pager stays on page 0 and no
// dot is marked active.
if (noPageChosen && isLaterThanNow(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()) , myHelper.get_Longitude(myHelper.get_City_Name()) , 0 , myHelper.get_Calcul_Method() , myHelper.get_Time_Method() ,  myHelper.get_juristique_Method()) )){
    viewPager.setCurrentItem(0, true);
    noPageChosen = false;
    // getCurrentItem now returns the page just set, so the dot at that index is marked active
    // directly.
    dot[viewPager.getCurrentItem()].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));
}

// Worked case: at 13:10 with times 0..3 at 04:30, 06:00, 12:45 and 16:20, the first three checks
// fail and the block for index 3 selects page 3.
if (noPageChosen && isLaterThanNow(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()) , myHelper.get_Longitude(myHelper.get_City_Name()) , 1 , myHelper.get_Calcul_Method() , myHelper.get_Time_Method() ,  myHelper.get_juristique_Method()) )){
    viewPager.setCurrentItem(1, true);
    noPageChosen = false;
    dot[viewPager.getCurrentItem()].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));
}
if (noPageChosen && isLaterThanNow(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()) , myHelper.get_Longitude(myHelper.get_City_Name()) , 2 , myHelper.get_Calcul_Method() , myHelper.get_Time_Method() ,  myHelper.get_juristique_Method()) )){
    viewPager.setCurrentItem(2, true);
    noPageChosen = false;
    dot[viewPager.getCurrentItem()].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));
}
if (noPageChosen && isLaterThanNow(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()) , myHelper.get_Longitude(myHelper.get_City_Name()) , 3 , myHelper.get_Calcul_Method() , myHelper.get_Time_Method() ,  myHelper.get_juristique_Method()) )){
    viewPager.setCurrentItem(3, true);
    noPageChosen = false;
    dot[viewPager.getCurrentItem()].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));
}
if (noPageChosen && isLaterThanNow(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()) , myHelper.get_Longitude(myHelper.get_City_Name()) , 5 , myHelper.get_Calcul_Method() , myHelper.get_Time_Method() ,  myHelper.get_juristique_Method()) )){
    viewPager.setCurrentItem(4, true);
    noPageChosen = false;
    dot[viewPager.getCurrentItem()].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));
}
if (noPageChosen && isLaterThanNow(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()) , myHelper.get_Longitude(myHelper.get_City_Name()) , 6 , myHelper.get_Calcul_Method() , myHelper.get_Time_Method() ,  myHelper.get_juristique_Method()) )){
    viewPager.setCurrentItem(5, true);
    noPageChosen = false;
    dot[viewPager.getCurrentItem()].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.active_dot));
}

    }

    /**
     * Computes today's times with fixed settings (MWL method, Shafii Asr, angle-based
     * high-latitude rule, 24-hour text and zero tuning), not with the stored methods that onCreate
     * passes to get_Prayer_just_Time. It returns the entry at index_prayer, and an index past the
     * end of the list throws IndexOutOfBoundsException.
     */
    public String get_Prayer_Time(int index_prayer )
    {
        double latitude =   myHelper.get_Latitude(myHelper.get_City_Name());
        double longitude  = myHelper.get_Longitude(myHelper.get_City_Name());

        Calendar c = Calendar.getInstance();
        TimeZone z = c.getTimeZone();
        // The offset is taken at the current instant, so it already includes any daylight-saving
        // shift in effect now.
        int offset = z.getOffset(c.getTimeInMillis());
        // The offset in hours, any part of an hour kept: +5:30 is 19800000 ms, which gives 5.5.
        double timezone = (offset / 1000.0 / 60 / 60);


        PrayTime prayers  = new PrayTime();

        prayers.setTimeFormat(prayers.Time24);
        prayers.setCalcMethod(prayers.MWL);
        prayers.setAsrJuristic(prayers.Shafii);
        prayers.setAdjustHighLats(prayers.AngleBased);
        // Seven zeros, one per time, so tune leaves every computed time unshifted.
        int[] offsets = {0, 0 , 0, 0, 0, 0, 0 };
        prayers.tune(offsets);

        Date now = new Date();
        Calendar cal   = Calendar.getInstance();
        cal.setTime(now);

        ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal, latitude, longitude, timezone);

        return prayerTimes.get(index_prayer);
    }

    /**
     * These static getters return the text that onCreate put into the views. They need onCreate to
     * have run, because before that the static fields are null. This one and get_Longitude throw
     * NumberFormatException if the text is not a number.
     */
    public static double get_Latitude()
    {
        return Double.parseDouble(lat.getText().toString());

    }

    public static double get_Longitude()
    {
        return Double.parseDouble(lon.getText().toString());
    }

    public static String get_city_name()
    {
        return txtPrayerTimes.getText().toString();
    }

    /**
     * Returns the UmmalquraCalendar-based text from onCreate, not the string that
     * HijriDate.writeIslamicDate builds.
     */
    public static String get_hijri_date()
    {
        return DateH.getText().toString();
    }

    public static String get_Calcul()
    {
        return calcul.getText().toString();
    }

    public static String get_Time_f()
    {

        return time.getText().toString();
    }

    public static String get_juristique()
    {

        return juristique.getText().toString();
    }









/**
 * Formats the current time as 12-hour text and parses it back to print it in 24-hour form, e.g.
 * 1:05 PM becomes "01:05 PM" and then "13:05". The same default-locale formatter writes and reads
 * the text, so the AM/PM marker round-trips. On any exception the result stays "".
 */
public String convert_time_to_24 (){

    String ret = "";
    try{
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
        String formattedDate = df.format(c.getTime());

        SimpleDateFormat input = new SimpleDateFormat("hh:mm aa");
        SimpleDateFormat output = new SimpleDateFormat("HH:mm");

        Date oneWayTripDate = input.parse(formattedDate);                 // parse input

        ret =  (output.format(oneWayTripDate));


   }catch(Exception e){
    String exception = e.getMessage();}

    return ret;

}

    /**
     * Holds the current time as last parsed by isLaterThanNow; each call overwrites it.
     */
    private Date date;

    /**
     * Returns true only when the given time is strictly after the current minute, so a prayer at
     * exactly the current minute counts as passed. Both sides are placed on the same day, so
     * "00:15" is never later than a current "23:50", even though it comes the next night.
     */
    private boolean isLaterThanNow(String time){

        boolean ret = false;
        date = parseDate(convert_time_to_24());


        if (parseDate(time).after(date)){
            ret = true;
        }



        return ret;

    }

    /**
     * SimpleDateFormat.parse reads from the start of the text and ignores anything after "HH:mm".
     * Unparseable text becomes Date(0) instead of throwing, so callers always get a date to
     * compare.
     */
    private Date parseDate(String date) {
        try {
            return inputParser.parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }















    /**
     * Starts Souar_List with list_type "Adkar", then shows the interstitial if one is ready. The
     * replacement listener loads a new ad each time one is closed, so the next tap can show one
     * again.
     */
    public void adkar(View view) {

        Intent intent   = new Intent(this, Souar_List.class);
        Bundle  bundle  = new Bundle();
        bundle.putString("list_type",   "Adkar");
        intent.putExtras(bundle);
        startActivity(intent);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Shows the ad before starting the activity, then opens TEXT with text_type "Names".
     */
    public void Qibla(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        Intent intent   = new Intent(this, TEXT.class);
        Bundle bundle   =   new Bundle();
        bundle.putString("text_type",   "Names");
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Same ad handling as above, then opens Souar_List with list_type "Holiday".
     */
    public void Holiday(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        Intent intent   = new Intent(this, Souar_List.class);
        Bundle bundle   =   new Bundle();
        bundle.putString("list_type",   "Holiday");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Posts a silent, auto-cancelling notification under id 10; sound() uses the same id, so
     * either one replaces whichever notification is already showing.
     */
    public void not_sound() {

        Notification not = new NotificationCompat.Builder(this).setTicker("jonatan").setSmallIcon(R.mipmap.muslim)
           .setContentTitle("samwell")
           .setContentText("sam").setAutoCancel(true).build();

   NotificationManager notificationManager     = (NotificationManager)  getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(10,not);
    }

    public void sound() {

        // An android.resource URI that points to the raw sound resource in this app's own package.
        Uri sounduri = Uri.parse( "android.resource://" + getPackageName() + "/" + R.raw.rk);
        Notification not = new NotificationCompat.Builder(this).setTicker("jonatan").setSmallIcon(R.mipmap.muslim)
          .setContentTitle("samwell")
          .setContentText("sam").setAutoCancel(true).setSound(sounduri).build();

       NotificationManager notificationManager     = (NotificationManager)  getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(10,not);
    }


    /**
     * Opens Souar_List with list_type "Baad_salat", then shows the ad the same way adkar does.
     */
    public void Baad_salat(View view) {

        Intent intent   = new Intent(this, Souar_List.class);
        Bundle bundle   =   new Bundle();
        bundle.putString("list_type",   "Baad_salat");
        intent.putExtras(bundle);
        startActivity(intent);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Opens Souar_List with list_type "Dua", with the same ad handling.
     */
    public void Dua(View view) {

        Intent intent   = new Intent(this, Souar_List.class);
        Bundle bundle   =   new Bundle();
        bundle.putString("list_type",   "Dua");
        intent.putExtras(bundle);
        startActivity(intent);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Shows the ad first, then opens Souar_List with list_type "Quraan".
     */
    public void Quraan(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        Intent intent   = new Intent(this, Souar_List.class);
        Bundle bundle   =   new Bundle();
        bundle.putString("list_type",   "Quraan");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void Calendar_Click(View view) {

        // getDisplayLanguage returns the language name written in the default locale's own
        // language, so this matches a device set to English, where it is "English", or to Arabic,
        // where it is the Arabic name.
        if (Locale.getDefault().getDisplayLanguage().equals("English") || Locale.getDefault().getDisplayLanguage().equals("العربية")){

            UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();


            int hijri_adjustment = myHelper.get_Hijri(myHelper.get_City_Name() );

            // Same mapping as in onCreate: the stored value minus 27 gives the day shift, and
            // values outside 25..29 change nothing.
            switch (hijri_adjustment){
                case 29 :
                    ummalquraCalendar.add(Calendar.DAY_OF_MONTH,2);
                break;
                case 28 :
                    ummalquraCalendar.add(Calendar.DAY_OF_MONTH,1);
                    break;
                case 26 :
                    ummalquraCalendar.add(Calendar.DAY_OF_MONTH,-1);
                    break;
                case 25 :
                    ummalquraCalendar.add(Calendar.DAY_OF_MONTH,-2);
                    break;
                case 27 :
                    ummalquraCalendar.add(Calendar.DAY_OF_MONTH,0);
                    break;
            }

            int year = ummalquraCalendar.get(Calendar.YEAR);
            int month = ummalquraCalendar.get(Calendar.MONTH);
            int day = ummalquraCalendar.get(Calendar.DAY_OF_MONTH);

            // The picker opens on the adjusted Hijri date, with a 0-based month as returned by the
            // calendar.
            HijriDatePickerDialog hpd = HijriDatePickerDialog.newInstance(this, year, month, day);
            hpd.show(getFragmentManager(), "HijriDatePickerDialog");
            // An empty cancel text leaves only the "Done" action labelled.
            hpd.setCancelText("");
            hpd.setOkText("Done");
        }

else {
            // Any other language only gets a toast, with the language name placed between the two
            // string resources.
            Toast.makeText(this,getString(R.string.hijri_1) + Locale.getDefault().getDisplayLanguage() + getString(R.string.hijri_2),Toast.LENGTH_LONG).show();
        }


    }

    public void Nearby(View view){
        Toast.makeText(this,R.string.soon,Toast.LENGTH_LONG).show();
    }

    /**
     * An inner, non-static class, because it calls getString and myHelper on the enclosing
     * activity.
     */
    public class HijriDate {

        /**
         * Returns {Gregorian day, Gregorian month 0-based, Gregorian year, Julian day - 1, weekday
         * 0..6 (0 = Sunday), Hijri day, Hijri month 0-based, Hijri year}, built from the tabular
         * 30-year cycle.
         */
        public double[] kuwaiticalendar(boolean adjust)
        {
            Calendar now     = Calendar.getInstance();
            int day_offset_tomorrow = 1;
            // With adjust set, the "tomorrow" offset becomes 0. Without it, the block below is
            // skipped. Either way the date used is today.
            if (adjust){ day_offset_tomorrow = 0;}

            if (adjust){
                final long tomorrow=now.getTimeInMillis()+day_offset_tomorrow*DateUtils.DAY_IN_MILLIS;

                final Calendar theDate=Calendar.getInstance();
                theDate.setTimeInMillis(tomorrow);

                now=theDate;
            }





            final double day=now.get(Calendar.DAY_OF_MONTH);
            final double month=now.get(Calendar.MONTH)+1;// January is 0
            final double year=now.get(Calendar.YEAR);

            double m_long = month;
            double y_long = year;

            // January and February count as months 13 and 14 of the previous year, e.g. February
            // of year Y becomes m_long 14 and y_long Y-1, so the leap day falls at the end of the
            // counted year.
            if (month<3) {
                m_long=month+12;
                y_long=year-1;
            }


            // Gregorian century correction: for y_long 2024, ggdate is 20 and ggxx is 5, so GG is
            // 2-20+5 = -13.
            double ggdate= Math.floor(y_long/100);
            double ggxx = Math.floor((ggdate/4));
            double GG = 2-ggdate+ggxx;
            // Years before 1583 get no correction, and within 1582 the correction starts after
            // October 4, so earlier dates are counted as Julian.
            if (y_long<1583) {GG=0;}
            if (y_long==1582) {
                if(m_long>10) {GG=-10;}
                if(m_long==10) {
                    GG=0;
                    if(day>4) {GG=-10;}
                }
            }
            // now the julian date
            double JD = Math.floor(365.25*(y_long+4716))+Math.floor(30.6001*(m_long+1))+day+GG-1524;

            // convert the julian date back to a gregorian day, month and year
            double HB = 0;
            // Above this day number the same century correction is undone to get back to Gregorian
            // fields.
            if (JD>2299160){
                double HC = JD-1867216.25;
                HB = Math.floor(HC/36524.25);
                double HC1 = Math.floor(HB/4);
                HB=HB+1-HC1;
            }
            double JB = HB+JD+1524;
            double JC = Math.floor((JB-122.1)/365.25);
            double JDD = JB-Math.floor(365.25*JC);
            double JE = Math.floor(JDD/30.6001);
            double day_greg = JDD-Math.floor(30.6001*JE);
            double month_greg = JE-1;
            // A JE above 13 means January or February, which belong to the next year in this
            // count, so the year counter moves up and the month wraps to 1 or 2.
            if (JE>13) {
                JC=JC+1;
                month_greg=JE-13;
            }
            double year_greg = JC-4716;

            double ognew=gmod((JD+1),7);// 0 to 6, the index into islamicDays
            double HD=JD-1948084;
            // A 30-year cycle holds 30 × 354.3666… = 10631 days, so HIJ counts whole cycles and
            // HW1 is the day within the current cycle.
            double HIJ=Math.floor(HD/10631);
            double HW1=HD-(10631*HIJ);
            // HY is the count of whole years so far in the cycle; LE is the number of days those
            // years span, so HW2 becomes the day within the Hijri year.
            double HY=Math.floor((HW1-.1335)/354.3666666666667);
            double year_hijry=(30*HIJ)+HY;
            double LE=Math.floor(HY*354.3666666666667+.1335);
            double HW2=HW1-LE;
            // Months average 29.5 days: HW2 = 40 gives floor(68.5001 / 29.5) = 2, the second
            // month, and the next line then gives day 40 - floor(59.0002 - 29) = 10 when no
            // adjustment is stored.
            double HIJM=Math.floor((HW2+28.5001)/29.5);
            // The last days of a year can compute as month 13, so they are clamped into month 12.
            if(HIJM==13) {HIJM=12;}
            double day_hijry=HW2-Math.floor(29.5001*HIJM - 29 - (myHelper.get_Hijri(myHelper.get_City_Name()) - 27));// stored day adjustment, 27 = none
            double month_hijry=HIJM-1;

            // Month 1..12 is turned into a 0-based index here; the Hijri month was already made
            // 0-based above.
            return new double[]{day_greg,month_greg-1,year_greg,JD-1,ognew,day_hijry,month_hijry,year_hijry};
        }

        /**
         * Stays in 0..m-1 even for a negative n when m is positive, e.g. gmod(-3, 7) = 4, where
         * plain % would give -3.
         */
        public double gmod(double n, double m) {
            return ((( n % m) + m) % m);
        }

        /**
         * Builds "weekday, day month year" from kuwaiticalendar(true), casting each double to an
         * index or a number. It stores the string for the current city through MyHelper and
         * returns it. Both name arrays are 0-based, which matches the weekday and month fields.
         */
        public String writeIslamicDate() {
            String islamicMonths[] = {
                    getString(R.string.moharem) , getString(R.string.safar) , getString(R.string.rabi_awal) , getString(R.string.rabii_thani) , getString(R.string.jomada_1) , getString(R.string.jomada_2) ,
                    getString(R.string.rajab) , getString(R.string.shaban) , getString(R.string.ramadan) , getString(R.string.shawal) , getString(R.string.dol_kiada) , getString(R.string.do_hijja)
            };
            String islamicDays[] = {
                    getString(R.string.ahad), getString(R.string.ithnin) , getString(R.string.thulatha) , getString(R.string.arbia) , getString(R.string.khamis) , getString(R.string.jumoa) ,
                    getString(R.string.essabt)
            };
            double x[] = kuwaiticalendar(true);
            String c = islamicDays[(int)x[4]] +
                    ", "+(int)x[5]+" "+islamicMonths[(int)x[6]]+" "+(int)x[7];

            myHelper.set_Hijri_date(myHelper.get_City_Name() ,c );


            return c;

        }
    }

    /**
     * Shows the ad if one is loaded, re-arms the reload listener, then opens Settings.
     */
    public void Setting(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        Intent settings = new Intent(this ,Settings.class);
        startActivity(settings);

    }

    /**
     * Maps a 0-based Hijri month to its name; any value outside 0..11 returns "".
     */
    public String get_month_name(int month){

        String name = "";

        switch (month){
            case 0 :
                name = getString(R.string.moharem);
                break;
            case 1 :
                name = getString(R.string.safar);
                break;
            case 2 :
                name = getString(R.string.rabi_awal);
                break;
            case 3 :
                name = getString(R.string.rabii_thani);
                break;
            case 4 :
                name = getString(R.string.jomada_1);
                break;
            case 5 :
                name = getString(R.string.jomada_2);
                break;
            case 6 :
                name = getString(R.string.rajab);
                break;
            case 7 :
                name = getString(R.string.shaban);
                break;
            case 8 :
                name = getString(R.string.ramadan);
                break;
            case 9 :
                name = getString(R.string.shawal);
                break;
            case 10 :
                name = getString(R.string.dol_kiada);
                break;
            case 11 :
                name = getString(R.string.do_hijja);
                break;
        }

        return name;
    }

    /**
     * When a date is confirmed in the picker, the interstitial is shown if ready and the reload
     * listener is set again.
     */
    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Starts Getting_Location with method "update" and finishes this activity, so it is not left
     * on the back stack behind the location screen.
     */
    public void Re_locate_me(View view) {


Intent update = new Intent(getApplicationContext() , Getting_Location.class );
        Bundle  bundle  = new Bundle();
        bundle.putString("method",   "update");
        update.putExtras(bundle);
        startActivity(update);
        finish();
    }
}
