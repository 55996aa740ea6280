/*
 * Screen that takes a typed city name, waits for a GPS fix and saves that city's coordinates, then
 * schedules daily alarms or returns to the prayer time screen, depending on the "method" extra it
 * was started with. Pressing the locate button shows a progress dialog the user cannot cancel and
 * sets the locating flag. The location listener, registered in onCreate or after the permission
 * result, acts only while that flag is set and clears it after a successful save. A 35 s
 * background timer reports failure if the dialog is still showing by then. The next button then
 * either schedules seven daily broadcast alarms from the stored coordinates and opens the map
 * screen, or goes back to the prayer time screen.
 */
package com.us.mon.muslim;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Getting_Location extends AppCompatActivity {
    /**
     * Obtained in onCreate; the same manager registers the listener and removes it in onDestroy.
     */
    LocationManager locationManager;
    LocationListener locationListener;
    EditText my_city;
    public TextView city_selected;
    public TextView location_in;
    Button locate_me;
    Button to_next;
    /**
     * Read once in onCreate and compared with "first" by the listener and by to_next; any other
     * value takes the relocate path. It must be non-null, since equals is called on it.
     */
    String method;
    /**
     * Gate for the listener: set when the locate button is pressed with a city typed, cleared only
     * after a fix has been saved, so fixes arriving at other times are ignored.
     */
    boolean locating = false;
    /**
     * Sampled once in onCreate and never refreshed, so the timeout message reflects the GPS state
     * at the moment the screen opened, not at the moment it fired.
     */
    boolean GpsStatus ;
    boolean locateAllowed=true;
    /**
     * Shared by the listener, to_next and get_Prayer_Time for reading and writing the stored city
     * record.
     */
    MyHelper myHelper= new MyHelper(this);
    /**
     * Used only by to_next, which asks it for each prayer's "HH:mm" time from the stored settings.
     */
    PrayTime my_prayers = new PrayTime();
    /**
     * Wires the views, reads the start mode, builds the locate handler and the listener, and
     * registers for GPS updates once location permission is held.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getting__location);
        my_city = findViewById(R.id.my_city);
        city_selected = findViewById(R.id.city_selected);
        to_next = findViewById(R.id.to_next);
        locate_me = findViewById(R.id.locate_me);
        location_in = findViewById(R.id.location_text);

        // The launching intent must carry extras with a "method" string; if it has no extras,
        // bundle is null and the next line throws.
        Intent intent_method = getIntent();
        Bundle bundle = intent_method.getExtras();
        method = bundle.getString("method");

        locationManager=(LocationManager)getSystemService(LOCATION_SERVICE);

        GpsStatus = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );

        // Final so that the click handler, the timer and the listener share one dialog; the
        // listener dismissing it is how the timer learns that a fix arrived.
        final ProgressDialog progressDialog = new ProgressDialog(Getting_Location.this);

        locate_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            //code for make it visible city name.
                if(!my_city.getText().toString().equals("")) {
                    // The label and the city get separate color spans; setText followed by append
                    // keeps both. The city is upper-cased the same way the listener upper-cases it
                    // when saving, so the shown name matches the stored one.
                    Spannable s_spannable  = new SpannableString("City : ");
                    Spannable city_spannable = new SpannableString(my_city.getText().toString().toUpperCase());
                    s_spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s_spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    city_spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#B71C1C")), 0, city_spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    city_selected.setText(s_spannable);
                    city_selected.append(city_spannable);
            //progressDialog code.
                    progressDialog.setMessage(getString(R.string.progress_dialoge_message));
                    // Not cancelable, so the only ways it closes are a saved fix or the timer; the
                    // locate button cannot be pressed again while it is up.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Opens the gate before the timer starts, so a fix that comes right after the
                    // press is taken. The timer never resets it, so a fix that arrives after the
                    // failure dialog is still saved.
                    locating = true;
            //waits 35 seconds for a location, then tells why none came (GPS off or weak signal).
                    new AsyncTask<String ,String ,String>(){
                        @Override
                        protected String doInBackground(String... params) {
                            try {
                                // The sleep runs on the background thread, so the UI stays
                                // responsive during the wait; onPostExecute then runs back on the
                                // main thread.
                                Thread.sleep(35000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return "done";
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            // Only shows a failure if the dialog is still up, which means no fix
                            // came in during the 35 s, and the screen still stands.
                            if(progressDialog.isShowing() && !isDestroyed()) {
                                progressDialog.dismiss();
                            if (!GpsStatus) {
                                new AlertDialog.Builder(Getting_Location.this)
                                        .setTitle(getString(R.string.failed_locate))
                                        .setMessage(getString(R.string.message_alert))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }else {
                                new AlertDialog.Builder(Getting_Location.this)
                                        .setTitle(getString(R.string.signal))
                                        .setMessage(getString(R.string.change_place))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }}
                        }

                    }.execute();
                }else {Toast.makeText(Getting_Location.this,R.string.entre_city,Toast.LENGTH_LONG).show();}
            }
        });

        // Registered with a minimum time and distance of 0, so it is called on every GPS fix, but
        // it only does work while locating is true.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

                // Coordinates are read for every fix, even when the gate is closed and they are
                // then discarded.
                double my_latitude = location.getLatitude();
                double my_longitude = location.getLongitude();

                if (locating) {
                    // First run: adds a new city record. Any other mode: asks the helper to move
                    // the existing record to the new name and coordinates.
                    if (method.equals("first")) {
           // code make it visible locations.
                        Spannable latitude = new SpannableString(getString(R.string.latitude));
                        Spannable longitude = new SpannableString(getString(R.string.longitude));
                        Spannable latitude_value = new SpannableString(String.valueOf(my_latitude));
                        Spannable longitude_value = new SpannableString(String.valueOf(my_longitude));

                        latitude.setSpan(new ForegroundColorSpan(Color.WHITE), 0, latitude.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        longitude.setSpan(new ForegroundColorSpan(Color.WHITE), 0, longitude.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        latitude_value.setSpan(new ForegroundColorSpan(Color.parseColor("#B71C1C")), 0, latitude_value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        longitude_value.setSpan(new ForegroundColorSpan(Color.parseColor("#B71C1C")), 0, longitude_value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Builds two lines, "label value" for latitude and then for longitude,
                        // with the labels and the values in different colors.
                        location_in.setText(latitude);
                        location_in.append(latitude_value);
                        location_in.append("\n");
                        location_in.append(longitude);
                        location_in.append(longitude_value);
            //code to store locations.
                        myHelper.Add_Location(new Location_City(my_city.getText().toString().toUpperCase(),my_latitude,my_longitude,"MWL - (Muslim World League)","24 Time format","Shafii"));
                        // Dismissing the dialog here makes the pending timer skip its failure
                        // dialog, because it checks isShowing.
                        progressDialog.dismiss();
                        location_in.setVisibility(View.VISIBLE);
                        // Closes the gate, so later fixes from the still-registered listener do
                        // not add a second record.
                        locating = false;
                        to_next.setVisibility(View.VISIBLE);
                        // The locate button is hidden and the next button is shown, so the user
                        // can only go forward once a city has been saved.
                        locate_me.setVisibility(View.INVISIBLE);
                        city_selected.setVisibility(View.VISIBLE);

                        // Swaps the searching animation for the done animation.
                        LottieAnimationView locate_animation = findViewById(R.id.locate_animation);
                        LottieAnimationView locate_animationDone = findViewById(R.id.locate_done);
                        locate_animation.setVisibility(View.INVISIBLE);
                        locate_animationDone.setVisibility(View.VISIBLE);


                    } else {
                        // The currently stored name identifies the record to replace; the typed,
                        // upper-cased name and the new coordinates go in its place.
                        String old_city = myHelper.get_City_Name();
                        if (myHelper.Re_Locate_me(old_city, my_city.getText().toString().toUpperCase(), my_latitude, my_longitude)) {

                //code make it visible locations.
                            Spannable latitude = new SpannableString(getString(R.string.latitude));
                            Spannable longitude = new SpannableString(getString(R.string.longitude));
                            Spannable latitude_value = new SpannableString(String.valueOf(my_latitude));
                            Spannable longitude_value = new SpannableString(String.valueOf(my_longitude));

                            latitude.setSpan(new ForegroundColorSpan(Color.WHITE), 0, latitude.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            longitude.setSpan(new ForegroundColorSpan(Color.WHITE), 0, longitude.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            latitude_value.setSpan(new ForegroundColorSpan(Color.parseColor("#B71C1C")), 0, latitude_value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            longitude_value.setSpan(new ForegroundColorSpan(Color.parseColor("#B71C1C")), 0, longitude_value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            location_in.setText(latitude);
                            location_in.append(latitude_value);
                            location_in.append("\n");
                            location_in.append(longitude);
                            location_in.append(longitude_value);

                            location_in.setVisibility(View.VISIBLE);

                            progressDialog.dismiss();
                            locating = false;
                            city_selected.setVisibility(View.VISIBLE);
                            to_next.setVisibility(View.VISIBLE);
                            locate_me.setVisibility(View.INVISIBLE);

                            LottieAnimationView locate_animation = findViewById(R.id.locate_animation);
                            LottieAnimationView locate_animationDone = findViewById(R.id.locate_done);
                            locate_animation.setVisibility(View.INVISIBLE);
                            locate_animationDone.setVisibility(View.VISIBLE);

                        }
                        else {
                            // On failure the dialog stays up and locating stays true, so the next
                            // fix retries the update until one succeeds or the timer shows its
                            // failure dialog.
                            Toast.makeText(Getting_Location.this, R.string.re_locating_error, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            // Left empty; only onLocationChanged drives this screen.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

  //code to manage permissions to get the location,
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23, permissions are granted at install time. If neither is held, the
            // method returns without registering, so no fix ever arrives and the timer later
            // reports failure.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Only the GPS provider is used, so network-based locations never reach the listener.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,0,0,locationListener);

        }else {
            // Registration happens here only if a permission is already held; otherwise it waits
            // for onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Only fine location is requested, under request code 1.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
            }else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,0,0,locationListener);}
        }
    }


    /**
     * Stops the GPS updates registered in onCreate or after the permission result, so the listener
     * no longer runs once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
            if(ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED){
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,0,0,locationListener);
            }}
    }

    /**
     * Returns the displayed text including its label, such as "City : PARIS", not just the city
     * name.
     */
    public String get_my_city(){
        return city_selected.getText().toString();
    }
    /**
     * Takes characters 0 and 1 of an "HH:mm" string: "05:12" gives "05" and then 5. The hour must
     * have two digits, because "5:12" would yield "5:" and parseInt would throw.
     */
    public int get_h(String time){
        String h="";
        for(int i = 0 ; i<2;i++){
            h+=time.charAt(i);
        }
        return Integer.parseInt(h);
    }
    /**
     * Takes characters 3 and 4, so the separator must sit at index 2: "05:12" gives "12" and then
     * 12.
     */
    public int get_m(String time){
        String m="";
        for (int i = 3;i<5;i++){
            m+=time.charAt(i);
        }
        return Integer.parseInt(m);
    }
    /**
     * Lists every running service (Integer.MAX_VALUE as the limit) and returns true at the first
     * whose class name equals this class's name; otherwise false.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (Getting_Location.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Button handler. On the first run it builds the next calendar entry for each prayer index 0
     * to 6 from the stored city, then schedules the alarms.
     */
    public void to_next(View view){
        // First run: seven alarms, one per prayer index, then the map screen. Any other mode just
        // returns to the prayer time screen without rescheduling anything.
        if (method.equals("first")){
            //alerts.
            Calendar cal0 = Calendar.getInstance();
            // Only the hour and minute are replaced; a time that has already passed today is moved
            // to tomorrow, so that AlarmManager does not fire it at once.
            cal0.set(Calendar.HOUR_OF_DAY,get_h(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),0,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal0.set(Calendar.MINUTE,get_m(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),0,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal0.set(Calendar.SECOND, 0);
            cal0.set(Calendar.MILLISECOND,0);
            // Example: at 14:00, index 0 giving "04:30" sets today 04:30, which is before now, so
            // the alarm moves to tomorrow 04:30.
            if (cal0.before(Calendar.getInstance())) { cal0.add(Calendar.DATE, 1); }

            Calendar cal1 = Calendar.getInstance();
            cal1.set(Calendar.HOUR_OF_DAY,get_h(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),1,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal1.set(Calendar.MINUTE,get_m(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),1,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND,0);
            if (cal1.before(Calendar.getInstance())) { cal1.add(Calendar.DATE, 1); }

            Calendar cal2 = Calendar.getInstance();
            cal2.set(Calendar.HOUR_OF_DAY,get_h(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),2,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal2.set(Calendar.MINUTE,get_m(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),2,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND,0);
            if (cal2.before(Calendar.getInstance())) { cal2.add(Calendar.DATE, 1); }

            Calendar cal3 = Calendar.getInstance();
            cal3.set(Calendar.HOUR_OF_DAY,get_h(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),3,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal3.set(Calendar.MINUTE,get_m(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),3,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal3.set(Calendar.SECOND, 0);
            cal3.set(Calendar.MILLISECOND,0);
            if (cal3.before(Calendar.getInstance())) { cal3.add(Calendar.DATE, 1); }

            Calendar cal4 = Calendar.getInstance();
            cal4.set(Calendar.HOUR_OF_DAY,get_h(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),4,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal4.set(Calendar.MINUTE,get_m(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),4,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal4.set(Calendar.SECOND, 0);
            cal4.set(Calendar.MILLISECOND,0);
            if (cal4.before(Calendar.getInstance())) { cal4.add(Calendar.DATE, 1); }

            Calendar cal5 = Calendar.getInstance();
            cal5.set(Calendar.HOUR_OF_DAY,get_h(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),5,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal5.set(Calendar.MINUTE,get_m(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),5,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal5.set(Calendar.SECOND, 0);
            cal5.set(Calendar.MILLISECOND,0);
            if (cal5.before(Calendar.getInstance())) { cal5.add(Calendar.DATE, 1); }

            Calendar cal6 = Calendar.getInstance();
            cal6.set(Calendar.HOUR_OF_DAY,get_h(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),6,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal6.set(Calendar.MINUTE,get_m(my_prayers.get_Prayer_just_Time(myHelper.get_Latitude(myHelper.get_City_Name()),myHelper.get_Longitude(myHelper.get_City_Name()),6,myHelper.get_Calcul_Method(),myHelper.get_Time_Method(),myHelper.get_juristique_Method())));
            cal6.set(Calendar.SECOND, 0);
            cal6.set(Calendar.MILLISECOND,0);
            if (cal6.before(Calendar.getInstance())) { cal6.add(Calendar.DATE, 1); }

            // Each prayer index has its own receiver class, so each alarm is delivered to a
            // separate receiver.
            Intent intent0 = new Intent(getApplicationContext(), AlertReciever.class);
            Intent intent1 = new Intent(getApplicationContext(), AlertReciever1.class);
            Intent intent2 = new Intent(getApplicationContext(), AlertReciever2.class);
            Intent intent3 = new Intent(getApplicationContext(), AlertReciever3.class);
            Intent intent4 = new Intent(getApplicationContext(), AlertReciever4.class);
            Intent intent5 = new Intent(getApplicationContext(), AlertReciever5.class);
            Intent intent6 = new Intent(getApplicationContext(), AlertReciever6.class);

            // Request codes 0 to 6 keep the seven PendingIntents distinct. Running this again with
            // the same code and intent reuses the existing PendingIntent, and setting an alarm
            // with it replaces the earlier alarm instead of adding one.
            PendingIntent pending0 = PendingIntent.getBroadcast(getApplicationContext(), 0, intent0, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pending1 = PendingIntent.getBroadcast(getApplicationContext(), 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pending2 = PendingIntent.getBroadcast(getApplicationContext(), 2, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pending3 = PendingIntent.getBroadcast(getApplicationContext(), 3, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pending4 = PendingIntent.getBroadcast(getApplicationContext(), 4, intent4, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pending5 = PendingIntent.getBroadcast(getApplicationContext(), 5, intent5, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pending6 = PendingIntent.getBroadcast(getApplicationContext(), 6, intent6, PendingIntent.FLAG_UPDATE_CURRENT);

            // All seven variables refer to the same system alarm service.
            AlarmManager am0 = (AlarmManager) getSystemService(ALARM_SERVICE);
            AlarmManager am1 = (AlarmManager) getSystemService(ALARM_SERVICE);
            AlarmManager am2 = (AlarmManager) getSystemService(ALARM_SERVICE);
            AlarmManager am3 = (AlarmManager) getSystemService(ALARM_SERVICE);
            AlarmManager am4 = (AlarmManager) getSystemService(ALARM_SERVICE);
            AlarmManager am5 = (AlarmManager) getSystemService(ALARM_SERVICE);
            AlarmManager am6 = (AlarmManager) getSystemService(ALARM_SERVICE);

            // RTC_WAKEUP uses wall-clock time and wakes the device. Inexact repeating lets the
            // system shift delivery, and the fixed one-day interval repeats the first time that
            // was computed here.
            am0.setInexactRepeating(AlarmManager.RTC_WAKEUP,cal0.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pending0);
            am1.setInexactRepeating(AlarmManager.RTC_WAKEUP,cal1.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pending1);
            am2.setInexactRepeating(AlarmManager.RTC_WAKEUP,cal2.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pending2);
            am3.setInexactRepeating(AlarmManager.RTC_WAKEUP,cal3.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pending3);
            am4.setInexactRepeating(AlarmManager.RTC_WAKEUP,cal4.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pending4);
            am5.setInexactRepeating(AlarmManager.RTC_WAKEUP,cal5.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pending5);
            am6.setInexactRepeating(AlarmManager.RTC_WAKEUP,cal6.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pending6);

            //intents.
            Intent go_map = new Intent(getApplicationContext(),Map.class);
            startActivity(go_map);

        }else{
            //back to Prayer_Time.
            Intent go_back = new Intent(getApplicationContext(),Prayer_Time.class);
            startActivity(go_back);
        }
    }
    /**
     * Computes today's times for the stored coordinates with fixed settings (24-hour format, MWL,
     * Shafii, angle-based high-latitude adjustment) rather than the stored method choices, and
     * returns the entry at index id.
     */
    public String get_Prayer_Time(int id){
        double latitude = myHelper.get_Latitude(myHelper.get_City_Name());
        double longitude = myHelper.get_Longitude(myHelper.get_City_Name());
        // The zone offset is taken for the current instant, so daylight saving is included.
        // Dividing milliseconds by 3600000.0 gives hours, so 19800000 ms becomes 5.5.
        long longed = Calendar.getInstance().getTimeZone().getOffset(Calendar.getInstance().getTimeInMillis());
        double timeZone = longed/3600000.0;

        PrayTime prayerTime = new PrayTime();
        prayerTime.setTimeFormat(prayerTime.Time24);
        prayerTime.setCalcMethod(prayerTime.MWL);
        prayerTime.setAsrJuristic(prayerTime.Shafii);
        prayerTime.setAdjustHighLats(prayerTime.AngleBased);
        // Seven zeros, one per time in the list, leave every time untuned.
        int[] offsets={0, 0, 0, 0, 0, 0, 0};
        prayerTime.tune(offsets);

        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);

        ArrayList<String> prayerTimes = prayerTime.getPrayerTimes(cal, latitude, longitude, timeZone);



        // id must be a valid index into the returned list, or get throws.
        return prayerTimes.get(id);
    }
}
