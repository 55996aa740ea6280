/*
 * Shows a six-row settings list; tapping a row either opens one shared dialog with a single
 * section of radio buttons made visible, or starts the Sound screen. In each dialog, the done
 * button starts its progress animation and runs an AsyncTask whose background step only sleeps
 * three seconds. The chosen option is then applied in onPostExecute on the main thread, through
 * MyHelper or, for language, through Paper storage and LocalHelper. After a stored change the
 * Prayer_Time screen is started. Banner and interstitial ads are requested in onCreate, and the
 * interstitial is shown as soon as it finishes loading.
 */
package com.us.mon.muslim;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import io.paperdb.Paper;

/**
 * Implements OnItemSelectedListener with empty callbacks; list taps go through the item-click
 * listener set in onCreate.
 */
public class Settings extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    /**
     * Controls for the five dialog sections. They are reassigned on each row tap, and the done
     * listeners read these fields when pressed, so they refer to the controls of the dialog
     * content set most recently.
     */
    RadioGroup radioGroup, radioGroup2, radioGroup3, radioGroup4,radioGroup5;
    RadioButton radioButton, radioButton2, radioButton3, radioButton4,radioButton5;
    RelativeLayout calcul_layout,time_layout,juristique_layout,hijri_calendar_layout,lang_layout;
    /**
     * One Dialog is reused for every row. Each tap replaces its content with a new inflation of
     * setting_dialog, which discards the views from any earlier tap.
     */
    Dialog setting_dialog;
    /**
     * Built when the activity object is constructed, before onCreate runs, with this activity as
     * its context. Every setting read and write in the dialogs goes through this one instance.
     */
    MyHelper myHelper = new MyHelper(this);
    AdView mAdView;
    /**
     * Shared by all dialog sections and reassigned on each tap. The juristic section reads it
     * again inside onPostExecute to end its animation.
     */
    CircularProgressButton done;
    /**
     * Row labels in list order; the item-click switch maps positions 0 to 5 onto these entries, so
     * reordering the array means reordering the switch cases too. Its length, 6, is the adapter's
     * row count.
     */
    String[] Setting = {"Prayer Time Calcul", "Time Format", "Language", "Juristic Methods", "Sound", "Hijri Date"};
    private InterstitialAd mInterstitialAd;
    Button done1;

    /**
     * Runs before onCreate; the context that LocalHelper.onAttach builds from the incoming base
     * context and "en" becomes this activity's base context.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocalHelper.onAttach(base,"en"));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Created once per onCreate and shown again by each dialog-type row, after its content is
        // replaced.
        setting_dialog = new Dialog(Settings.this);

        ListView listView = findViewById(R.id.settings);
        CustomAdapter_Settings customAdapter = new CustomAdapter_Settings();
        listView.setAdapter(customAdapter);
        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paper must be initialised before the language section calls Paper.book(). Doing it in
        // onCreate ensures that, because the dialog can only be opened after the list is shown.
        Paper.init(this);

        /*************************** Banner Ads ***********************/

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");



        // The banner that is loaded is the view with id adView from the layout. bringToFront and
        // invalidate raise it above its sibling views and request a redraw.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        mAdView.bringToFront();
        mAdView.invalidate();

        /*********************** Interestialadd ***************************/
        mInterstitialAd = new InterstitialAd(this);

        // The interstitial is requested right away, and the listener below decides when it
        // appears.
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);

        //Show ads when ads is loaded
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }

            // Shows the interstitial as soon as it loads, so it appears over this screen without
            // any user action. The listener is attached just after loadAd, and the loaded callback
            // arrives later on the main thread.
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        // Only the position picks the action, and the cases follow the order of the Setting array.
        // Position 2 (Language) is handled last in the switch, and an unknown position does
        // nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Calculation method: replaces the dialog content, unhides calcul_layout
                        // and waits for the done button.
                        setting_dialog.setContentView(R.layout.setting_dialog);
                        radioGroup = setting_dialog.findViewById(R.id.radioGroup);
                        done = setting_dialog.findViewById(R.id.done);
                        calcul_layout = setting_dialog.findViewById(R.id.calcul_layout);
                        calcul_layout.setVisibility(View.VISIBLE);
                        setting_dialog.show();
                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // getCheckedRadioButtonId returns -1 when nothing is checked, so
                                // the later getText call relies on one option being checked.
                                int selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                                radioButton = setting_dialog.findViewById(selectedRadioButtonId);
                                // The background step only sleeps three seconds, which gives the
                                // button's progress animation time to run. The result is applied
                                // afterwards in onPostExecute, on the main thread.
                                AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
                                    @Override
                                    protected String doInBackground(String... strings) {
                                        try {
                                            Thread.sleep(3000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        return "done";


                                    }
                                    @Override
                                    protected void onPostExecute(String s) {
                                        // The checked button's label text is the value saved for
                                        // the city that MyHelper reports. The toast then reads the
                                        // method back from MyHelper instead of using the label.
                                        if (myHelper.UpdateCalcul_method(radioButton.getText().toString(), myHelper.get_City_Name())) {
                                            Toast.makeText(Settings.this, getString(R.string.toast_calcul)+myHelper.get_Calcul_Method(), Toast.LENGTH_LONG).show();
                                            setting_dialog.dismiss();
                                            // Starts Prayer_Time after a successful save, without
                                            // finishing this activity, so Back returns to the
                                            // settings list.
                                            Intent intent = new Intent(Settings.this, Prayer_Time.class);
                                            startActivity(intent);
                                        } else
                                            Toast.makeText(Settings.this, R.string.error_setting, Toast.LENGTH_LONG).show();
                                    }
                                };
                                // Starting the animation before execute keeps it running
                                // throughout the three-second pause.
                                done.startAnimation();
                                task.execute();

                            }
                        });
                        break;
                    case 1:
                        // Time format: same dialog flow as the calculation method, using
                        // radioGroup2 and time_layout.
                        setting_dialog.setContentView(R.layout.setting_dialog);
                        radioGroup2 = setting_dialog.findViewById(R.id.radioGroup2);
                        done = setting_dialog.findViewById(R.id.done);
                        time_layout =  setting_dialog.findViewById(R.id.time_layout);
                        time_layout.setVisibility(View.VISIBLE);
                        setting_dialog.show();
                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int selectedRadioButtonId = radioGroup2.getCheckedRadioButtonId();
                                radioButton2 = setting_dialog.findViewById(selectedRadioButtonId);
                                // The format is written here at click time, and UpdateTime is
                                // called again in onPostExecute; the return value of that second
                                // call decides which toast appears.
                                myHelper.UpdateTime(radioButton2.getText().toString(), myHelper.get_City_Name());
                                AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
                                    @Override
                                    protected String doInBackground(String... strings) {
                                        try {
                                            Thread.sleep(3000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        return "done";
                                    }

                                    @Override
                                    protected void onPostExecute(String s) {
                                        if (myHelper.UpdateTime(radioButton2.getText().toString(), myHelper.get_City_Name())) {
                                            Toast.makeText(Settings.this,getString(R.string.time_update)+myHelper.get_Time_Method(), Toast.LENGTH_LONG).show();
                                            setting_dialog.dismiss();
                                            Intent intent = new Intent(Settings.this, Prayer_Time.class);
                                            startActivity(intent);
                                        } else
                                            Toast.makeText(Settings.this, R.string.error_setting, Toast.LENGTH_LONG).show();
                                    }
                                };
                                done.startAnimation();
                                task.execute();

                            }
                        });
                        break;

                    case 3:
                        // Juristic method: same dialog flow, using radiogroup3 and
                        // juristique_layout.
                        setting_dialog.setContentView(R.layout.setting_dialog);
                        radioGroup3 = setting_dialog.findViewById(R.id.radiogroup3);
                        done = setting_dialog.findViewById(R.id.done);
                        juristique_layout = setting_dialog.findViewById(R.id.juristique_layout);
                        juristique_layout.setVisibility(View.VISIBLE);
                        setting_dialog.show();
                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int selectedRadioButtonId = radioGroup3.getCheckedRadioButtonId();
                                radioButton3 = setting_dialog.findViewById(selectedRadioButtonId);
                                AsyncTask<String,String,String> task = new AsyncTask<String, String, String>() {
                                    @Override
                                    protected String doInBackground(String... strings) {
                                        try {
                                            Thread.sleep(3000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        return "done";
                                    }

                                    @Override
                                    protected void onPostExecute(String s) {
                                        // Saves the checked label for the current city and reads
                                        // the stored method back for the toast text.
                                        if (myHelper.UpdateJuristique(radioButton3.getText().toString(), myHelper.get_City_Name())) {
                                            Toast.makeText(Settings.this,getString(R.string.juristic_update)+myHelper.get_juristique_Method(), Toast.LENGTH_LONG).show();
                                            setting_dialog.dismiss();
                                            Intent intent = new Intent(Settings.this, Prayer_Time.class);
                                            startActivity(intent);
                                        } else{
                                            Toast.makeText(Settings.this, R.string.error_setting, Toast.LENGTH_LONG).show();
                                            // On failure, this is the only section that ends the
                                            // button's loading animation; it uses the colour
                                            // #333639 and the replay drawable.
                                            done.doneLoadingAnimation(Color.parseColor("#333639"), BitmapFactory.decodeResource(getResources(), R.drawable.ic_replay_black_24dp));
                                        }
                                    }
                                };
                                done.startAnimation();
                                task.execute();
                            }
                        });
                        break;
                    case 4:
                        // Sound opens its own screen and uses no dialog.
                        Intent intent = new Intent(Settings.this, Sound.class);
                        startActivity(intent);
                        break;
                    case 5:
                        // Hijri date: same dialog flow, using radiogroup4 and
                        // hijri_calendar_layout.
                        setting_dialog.setContentView(R.layout.setting_dialog);
                        radioGroup4 = setting_dialog.findViewById(R.id.radiogroup4);
                        done = setting_dialog.findViewById(R.id.done);
                        hijri_calendar_layout = setting_dialog.findViewById(R.id.hijri_calendar_layout);
                        hijri_calendar_layout.setVisibility(View.VISIBLE);
                        setting_dialog.show();
                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int selectedRadioButtonId = radioGroup4.getCheckedRadioButtonId();
                                radioButton4 = setting_dialog.findViewById(selectedRadioButtonId);
                                AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
                                    @Override
                                    protected String doInBackground(String... strings) {
                                        try {
                                            Thread.sleep(3000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        return "done";
                                    }

                                    @Override
                                    protected void onPostExecute(String s) {
                                        // Converts the label offset into the stored value: -2 to 2
                                        // become 25 to 29, so the label "1" gives 28. A
                                        // non-numeric label makes parseInt throw, and any other
                                        // number keeps the default of 27.
                                        int hijri_date = 27;
                                        switch (Integer.parseInt(radioButton4.getText().toString())) {
                                            case -2:
                                                hijri_date = 25;
                                                break;
                                            case -1:
                                                hijri_date = 26;
                                                break;
                                            case 0:
                                                hijri_date = 27;
                                                break;
                                            case 1:
                                                hijri_date = 28;
                                                break;
                                            case 2:
                                                hijri_date = 29;
                                                break;
                                        }
                                        // Stored per city. The toast reads the value back with
                                        // get_Hijri for the same city, so it shows the stored
                                        // number (25 to 29), not the offset label.
                                        if (myHelper.set_Hijri(myHelper.get_City_Name(), hijri_date)) {
                                            Toast.makeText(Settings.this, getString(R.string.hijri_update)+myHelper.get_Hijri(myHelper.get_City_Name()), Toast.LENGTH_LONG).show();
                                            setting_dialog.dismiss();
                                            Intent intent = new Intent(Settings.this, Prayer_Time.class);
                                            startActivity(intent);
                                        } else
                                            Toast.makeText(Settings.this, R.string.error_setting, Toast.LENGTH_LONG).show();
                                    }
                                };
                                done.startAnimation();
                                task.execute();
                            }

                        });
                        break;
                    case 2:
                        // Language: same dialog flow, using radiogroup5 and lang_layout.
                        setting_dialog.setContentView(R.layout.setting_dialog);
                        radioGroup5 = setting_dialog.findViewById(R.id.radiogroup5);
                        done = setting_dialog.findViewById(R.id.done);
                        lang_layout =  setting_dialog.findViewById(R.id.lang_layout);
                        lang_layout.setVisibility(View.VISIBLE);
                        setting_dialog.show();
                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This local id is captured by the AsyncTask and compared in
                                // onPostExecute, unlike the other sections, which use the label
                                // text.
                                int selectedRadioButtonId = radioGroup5.getCheckedRadioButtonId();
                                radioButton5 = setting_dialog.findViewById(selectedRadioButtonId);
                                AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
                                    @Override
                                    protected String doInBackground(String... strings) {
                                        try {
                                            Thread.sleep(3000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        return "Done";


                                    }
                                    @Override
                                    protected void onPostExecute(String s) {
                                        // Only the arabic and english button ids have an effect;
                                        // with neither checked, nothing is written and no screen
                                        // is started.
                                        if(selectedRadioButtonId==R.id.arabic){
                                            // The code is written under the "language" key and
                                            // read back before being passed to updateView, so
                                            // LocalHelper gets the stored value. The next screen
                                            // is then started.
                                            Paper.book().write("language", "ar");
                                            updateView(Paper.book().read("language"));
                                            Intent intent = new Intent(Settings.this, Prayer_Time.class);
                                            startActivity(intent);
                                        }
                                            else if(selectedRadioButtonId==R.id.english){
                                            Paper.book().write("language", "en");
                                            updateView(Paper.book().read("language"));
                                            Intent intent = new Intent(Settings.this, Prayer_Time.class);
                                            startActivity(intent);
                                        }

                                    }

                                };
                                done.startAnimation();
                                task.execute();
                            }
                        });
                        break;
                }
            }
        });

    }

    /**
     * The language becomes the default Locale, but the localised context is not applied to this
     * activity. The visible language comes from the Prayer_Time screen that is started next.
     */
    private void updateView(String lang) {
        LocalHelper.setLocale(this, lang);
    }


    /**
     * Empty body; calling it has no effect.
     */
    public void checkButton(View v) {

    }

    /**
     * Empty; selection events are not used on this screen.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Supplies one row per entry in Setting. Each row shows the same tools icon and its label.
     */
    class CustomAdapter_Settings extends BaseAdapter {

        @Override
        public int getCount() {
            return Setting.length;
        }

        /**
         * Returns null because the click listener works only from the position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        /**
         * Always 0; the click listener ignores the id.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated from quran_list on every call. Its moshaf image and soura_name
            // text views are reused for the icon and the label.
            view = getLayoutInflater().inflate(R.layout.quran_list, null);
            ImageView moshaf = view.findViewById(R.id.moshaf);
            TextView soura_name = view.findViewById(R.id.soura_name);
            moshaf.setImageResource(R.drawable.tools);
            soura_name.setText(Setting[position]);
            return view;
        }
    }
}
