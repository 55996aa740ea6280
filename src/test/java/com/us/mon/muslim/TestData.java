package com.us.mon.muslim;

import android.content.Context;

/**
 * A stored city as the first location screen leaves it.
 */
class TestData {

    static MyHelper storeCity(Context context, String city, double latitude, double longitude) {
        MyHelper myHelper = new MyHelper(context);
        // Only the city and its coordinates vary; the calculation method, time format and juristic
        // setting strings are fixed.
        myHelper.Add_Location(new Location_City(city, latitude, longitude, "MWL - (Muslim World League)", "24 Time format", "Shafii"));
        return myHelper;
    }
}
