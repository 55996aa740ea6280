/*
 * Shows whether sound is on or muted for seven prayer or sun times and lets each card toggle it.
 * Each time has a sound icon and a mute icon, and exactly one of them is visible. Create sets that
 * visibility at start from MyHelper.get_Sound, and each card tap swaps it. A tap stores 1 or 0
 * through MyHelper.setsound and then reads the value back to choose the toast, so the message
 * reflects what was stored.
 */
package com.us.mon.muslim;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class Sound extends AppCompatActivity {
    /**
     * Mute icons, one per time, made visible when that time's sound is off.
     */
    ImageView fajrMuteIcon, dohrMuteIcon, asrMuteIcon, maghribMuteIcon, ichaMuteIcon, sunriseMuteIcon, sunsetMuteIcon;
    /**
     * Sound icons, one per time. Whether each is shown is the state a card tap reads to decide
     * which way to toggle.
     */
    ImageView fajrSoundIcon, dohrSoundIcon, asrSoundIcon, maghribSoundIcon, ichaSoundIcon, sunriseSoundIcon, sunsetSoundIcon;
    /**
     * Built when the activity object is constructed, before onCreate runs. Every read and write of
     * a sound flag goes through it.
     */
    MyHelper myHelper = new MyHelper(this);
    /**
     * Tappable cards; each one toggles the icon pair and stored flag for one time.
     */
    CardView fajrCard, dohrCard, ichaCard, asrCard, maghribCard, sunriseCard, sunsetCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // All fourteen icons must be looked up before the Create calls below use them.
        fajrMuteIcon = findViewById(R.id.fajr_sound_img);
        sunriseMuteIcon = findViewById(R.id.sunrise_sound_img);
        dohrMuteIcon = findViewById(R.id.dohr_sound_img);
        asrMuteIcon = findViewById(R.id.asr_sound_img);
        maghribMuteIcon = findViewById(R.id.maghrib_sound_img);
        ichaMuteIcon = findViewById(R.id.icha_sound_img);
        sunsetMuteIcon = findViewById(R.id.sunset_sound_img);

        fajrSoundIcon = findViewById(R.id.fajr_sound);
        sunriseSoundIcon = findViewById(R.id.sunrise_sound);
        dohrSoundIcon = findViewById(R.id.dohr_sound);
        asrSoundIcon = findViewById(R.id.asr_sound);
        maghribSoundIcon = findViewById(R.id.maghrib_sound);
        ichaSoundIcon = findViewById(R.id.icha_sound);
        sunsetSoundIcon = findViewById(R.id.sunset_sound);

        fajrCard = findViewById(R.id.card_f);
        sunriseCard = findViewById(R.id.card_s);
        dohrCard = findViewById(R.id.card_d);
        asrCard = findViewById(R.id.card_a);
        maghribCard = findViewById(R.id.card_m);
        ichaCard = findViewById(R.id.card_i);
        sunsetCard = findViewById(R.id.card_ss);

        // The name strings are the keys for both get_Sound here and setsound in the listeners, so
        // each must be spelled the same in both places.
        Create(myHelper.get_Sound("Fajr"), fajrSoundIcon, fajrMuteIcon);
        Create(myHelper.get_Sound("Sunrise"), sunriseSoundIcon, sunriseMuteIcon);
        Create(myHelper.get_Sound("Dohr"), dohrSoundIcon, dohrMuteIcon);
        Create(myHelper.get_Sound("Asr"), asrSoundIcon, asrMuteIcon);
        Create(myHelper.get_Sound("Maghrib"), maghribSoundIcon, maghribMuteIcon);
        Create(myHelper.get_Sound("Sunset"), sunsetSoundIcon, sunsetMuteIcon);
        Create(myHelper.get_Sound("Icha"), ichaSoundIcon, ichaMuteIcon);

        fajrCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is true only when the sound icon and all its ancestors are visible. So a
                // visible sound icon means the sound was on, and this tap turns it off by storing
                // 0.
                if (fajrSoundIcon.isShown()) {
                    fajrMuteIcon.setVisibility(View.VISIBLE);
                    fajrSoundIcon.setVisibility(View.INVISIBLE);
                    // The value is read back straight after the write, so the toast reports the
                    // stored state, not the tap's intent.
                    myHelper.setsound("Fajr", 0);
                    message(myHelper.get_Sound("Fajr"));
                } else {
                    fajrSoundIcon.setVisibility(View.VISIBLE);
                    fajrMuteIcon.setVisibility(View.INVISIBLE);
                    // Storing 1 marks sound as on for this time.
                    myHelper.setsound("Fajr", 1);
                    message(myHelper.get_Sound("Fajr"));
                }
            }
        });
        sunriseCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as Fajr, applied to the "Sunrise" key and its icon pair.
                if (sunriseSoundIcon.isShown()) {
                    sunriseMuteIcon.setVisibility(View.VISIBLE);
                    sunriseSoundIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Sunrise", 0);
                    message(myHelper.get_Sound("Sunrise"));
                } else {
                    sunriseSoundIcon.setVisibility(View.VISIBLE);
                    sunriseMuteIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Sunrise", 1);
                    message(myHelper.get_Sound("Sunrise"));
                }
            }
        });
        dohrCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle for the "Dohr" key.
                if (dohrSoundIcon.isShown()) {
                    dohrMuteIcon.setVisibility(View.VISIBLE);
                    dohrSoundIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Dohr", 0);
                    message(myHelper.get_Sound("Dohr"));
                } else {
                    dohrSoundIcon.setVisibility(View.VISIBLE);
                    dohrMuteIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Dohr", 1);
                    message(myHelper.get_Sound("Dohr"));
                }
            }
        });
        asrCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle for the "Asr" key.
                if (asrSoundIcon.isShown()) {
                    asrMuteIcon.setVisibility(View.VISIBLE);
                    asrSoundIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Asr", 0);
                    message(myHelper.get_Sound("Asr"));
                } else {
                    asrSoundIcon.setVisibility(View.VISIBLE);
                    asrMuteIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Asr", 1);
                    message(myHelper.get_Sound("Asr"));
                }
            }
        });
        maghribCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle for the "Maghrib" key.
                if (maghribSoundIcon.isShown()) {
                    maghribMuteIcon.setVisibility(View.VISIBLE);
                    maghribSoundIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Maghrib", 0);
                    message(myHelper.get_Sound("Maghrib"));
                } else {
                    maghribSoundIcon.setVisibility(View.VISIBLE);
                    maghribMuteIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Maghrib", 1);
                    message(myHelper.get_Sound("Maghrib"));
                }
            }
        });
        ichaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle for the "Icha" key.
                if (ichaSoundIcon.isShown()) {
                    ichaMuteIcon.setVisibility(View.VISIBLE);
                    ichaSoundIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Icha", 0);
                    message(myHelper.get_Sound("Icha"));
                } else {
                    ichaSoundIcon.setVisibility(View.VISIBLE);
                    ichaMuteIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Icha", 1);
                    message(myHelper.get_Sound("Icha"));
                }
            }
        });
        sunsetCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle for the "Sunset" key.
                if (sunsetSoundIcon.isShown()) {
                    sunsetMuteIcon.setVisibility(View.VISIBLE);
                    sunsetSoundIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Sunset", 0);
                    message(myHelper.get_Sound("Sunset"));
                } else {
                    sunsetSoundIcon.setVisibility(View.VISIBLE);
                    sunsetMuteIcon.setVisibility(View.INVISIBLE);
                    myHelper.setsound("Sunset", 1);
                    message(myHelper.get_Sound("Sunset"));
                }
            }
        });
    }

    /**
     * Shows a short toast for either the on or the off message, based on the flag passed in.
     */
    public void message(boolean onOFF) {
        if (onOFF)
            Toast.makeText(Sound.this, R.string.sound_on, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(Sound.this, R.string.sound_off, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes exactly one icon of the pair visible: the first icon when sound is true, the second
     * otherwise. INVISIBLE rather than GONE is used for the hidden one.
     */
    public void Create(boolean sound, ImageView OnImage, ImageView OFFImage) {

        if (sound) {
            OnImage.setVisibility(View.VISIBLE);
            OFFImage.setVisibility(View.INVISIBLE);
        } else {
            OFFImage.setVisibility(View.VISIBLE);
            OnImage.setVisibility(View.INVISIBLE);
        }
    }
}
