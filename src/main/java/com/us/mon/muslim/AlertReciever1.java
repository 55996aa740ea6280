/*
 * Broadcast receiver that posts notification id 1, titled "Adkar El-SABAH". A tap opens Souar_List
 * with the extra list_type set to "Adkar". It first runs the same prayer-time setup as the other
 * receivers for the MyHelper city. Sound and vibration come from the system defaults plus a fixed
 * pattern. When get_First is true for key "Firsts", Re_First is called and nothing is posted.
 */
package com.us.mon.muslim;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AlertReciever1 extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		MyHelper mh = new MyHelper(context);
		double lat_mm = mh.get_Latitude(mh.get_City_Name());
		double lng_mm = mh.get_Longitude(mh.get_City_Name());
		// Offset in hours from milliseconds. For example, -14,400,000 ms gives -4.0, and the
		// double divisor keeps a half-hour zone such as 12,600,000 ms as 3.5.
		double timeZone_mm = (Calendar.getInstance().getTimeZone()
				.getOffset(Calendar.getInstance().getTimeInMillis())) / (60 * 60 * 1000.0);

		PrayTime prayers_mm = new PrayTime();

		prayers_mm.setTimeFormat(prayers_mm.Time24);
		prayers_mm.setCalcMethod(prayers_mm.Makkah);
		prayers_mm.setAsrJuristic(prayers_mm.Shafii);
		prayers_mm.setAdjustHighLats(prayers_mm.AngleBased);
		int[] offsets_mm = { 0, 0, 0, 0, 0, 0, 0 }; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
		prayers_mm.tune(offsets_mm);

		// The current moment is used, so a late-delivered broadcast computes times for its
		// delivery time.
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		prayers_mm.getPrayerTimes(cal, lat_mm, lng_mm, timeZone_mm);

		prayers_mm.getTimeNames();

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent1 = new Intent(context, Souar_List.class);
		// Carries list_type="Adkar" into Souar_List through the intent's extras.
		Bundle b = new Bundle();
		b.putString("list_type", "Adkar");
		intent1.putExtras(b);
		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 1 keeps this pending intent apart from the other receivers'. With
		// FLAG_UPDATE_CURRENT, an existing match takes these extras.
		PendingIntent pIntent1 = PendingIntent.getActivity(context, 1, intent1,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(),
				R.mipmap.muslim);
		NotificationCompat.Builder builder1 = new NotificationCompat.Builder(context)
				.setContentIntent(pIntent1).setContentTitle("Adkar El-SABAH")
				.setSmallIcon(R.mipmap.muslim).setLargeIcon(bm1)
				.setAutoCancel(true);
		// System default sound and vibration. The pattern below alternates off and on durations in
		// milliseconds: wait 500, vibrate 1000, pause 500, vibrate 1000, pause 500.
		builder1.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		builder1.setVibrate(new long[] { 500, 1000, 500, 1000, 500 });
		// "Firsts" is this receiver's own key, distinct from "First", "Firstd", "Firsta" and
		// "Firstss" in the others, so each receiver checks its own flag.
		if (mh.get_First(mh.get_City_Name(), "Firsts")) {
			mh.Re_First(mh.get_City_Name(), "Firsts");
		} else {
			// Id 1 replaces an earlier copy of this notification that is still showing.
			notificationManager.notify(1, builder1.build());
		}

	}

	/**
	 * Returns entry index of today's prayer-name list, computed with Prayer_Time's static
	 * coordinates and the same settings. An out-of-range index throws IndexOutOfBoundsException
	 * from ArrayList.get.
	 */
	public static String get_Prayer_just_name(int index) {
		double lat_mmp = Prayer_Time.get_Latitude();
		double lng_mmp = Prayer_Time.get_Longitude();
		double timeZone_mmp = (Calendar.getInstance().getTimeZone()
				.getOffset(Calendar.getInstance().getTimeInMillis()))
				/ (60 * 60 * 1000.0);

		PrayTime prayers_mmp = new PrayTime();

		prayers_mmp.setTimeFormat(prayers_mmp.Time24);
		prayers_mmp.setCalcMethod(prayers_mmp.Makkah);
		prayers_mmp.setAsrJuristic(prayers_mmp.Shafii);
		prayers_mmp.setAdjustHighLats(prayers_mmp.AngleBased);
		int[] offsets_mmp = { 0, 0, 0, 0, 0, 0, 0 }; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
		prayers_mmp.tune(offsets_mmp);

		Date date_mpp = new Date();
		Calendar cal_mpp = Calendar.getInstance();
		cal_mpp.setTime(date_mpp);
		prayers_mmp.getPrayerTimes(cal_mpp, lat_mmp, lng_mmp, timeZone_mmp);

		ArrayList<String> prayerNames_mmp = prayers_mmp.getTimeNames();

		return prayerNames_mmp.get(index);
	}
}
