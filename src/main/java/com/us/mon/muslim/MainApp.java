/*
 * Passes the application's base context through LocalHelper.onAttach with "en" before the
 * framework attaches it.
 */
package com.us.mon.muslim;

import android.app.Application;
import android.content.Context;

public class MainApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        //default language is English
        super.attachBaseContext(LocalHelper.onAttach(base,"en"));
    }
}
