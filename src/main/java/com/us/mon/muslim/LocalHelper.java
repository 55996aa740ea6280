package com.us.mon.muslim;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

import io.paperdb.Paper;

/**
 * Applies the app's language: the one Settings stores with Paper under "language", or the default.
 */
public class LocalHelper {

    /**
     * The context with the saved language applied. While the application itself is attaching it
     * has no application context yet, so Paper is given a wrapper of the base context that stands
     * in for it.
     */
    public static Context onAttach(Context context, String defaultLanguage) {
        Paper.init(context.getApplicationContext() != null ? context : new ContextWrapper(context) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        return setLocale(context, Paper.book().read("language", defaultLanguage));
    }

    /**
     * The context with the language applied; the language also becomes the default Locale, which
     * the dates and Prayer_Time.Calendar_Click read.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the default for the whole process, not just the returned context.
        Locale.setDefault(locale);
        // Works on a copy so the given context's own resources keep their configuration.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Only the returned context carries the language, so callers must use it rather than the
        // one they passed in.
        return context.createConfigurationContext(configuration);
    }
}
