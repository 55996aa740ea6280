/*
 * Shows an animated splash (coloured circular reveal, bouncing logo, fading title) and, once the
 * animations end, sends the user to one of two screens. The choice depends on a "firstStart" flag
 * kept in the private "prefs" SharedPreferences file and on the city name read through MyHelper.
 * Every route calls finish(), so the splash is removed from the back stack and Back does not
 * return to it.
 */
package com.us.mon.muslim;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public class Splash_Screen extends AwesomeSplash {
    @Override
    public void initSplash(ConfigSplash configSplash) {

        configSplash.setBackgroundColor(R.color.my);
        configSplash.setAnimCircularRevealDuration(1000);
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagY(2);

        configSplash.setLogoSplash(R.mipmap.sp);
        configSplash.setAnimLogoSplashDuration(1000);
        configSplash.setAnimLogoSplashTechnique(Techniques.Bounce);

        //Customize Title
        configSplash.setTitleSplash(getString(R.string.salamo));
        configSplash.setTitleTextColor(R.color.white);
        configSplash.setTitleTextSize(30f);
        configSplash.setAnimTitleDuration(1500);
        configSplash.setAnimTitleTechnique(Techniques.FadeIn);

    }

    @Override
    public void animationsFinished() {
        MyHelper db = new MyHelper(this);



        // Get preferences
        SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
        // getBoolean defaults to true, so a fresh install with no "prefs" file takes this branch.
        // The flag is cleared before the location screen starts, so on every later launch the city
        // check below decides instead.
        if (settings.getBoolean("firstStart",true)) {

            SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
            editor.putBoolean("firstStart", false).apply();
            Intent intent = new Intent(getApplicationContext(), Getting_Location.class);
            Bundle bundle = new Bundle();
            bundle.putString("method", "first");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();

        }else {
            // A returning user with an empty saved city is sent through the same "first" location
            // flow, so a cleared flag alone never skips the location step.
            if (db.get_City_Name().equals("")) {
                // No saved city yet: ask for the location again
                Intent intent = new Intent(getApplicationContext(), Getting_Location.class);
                Bundle bundle = new Bundle();
                bundle.putString("method", "first");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }else {
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                editor.putBoolean("firstStart", false).apply();
                Intent intent = new Intent(getApplicationContext(), Prayer_Time.class);
                startActivity(intent);
                finish();
            }

        }



    }
}
