package com.us.mon.muslim;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;

public class AlertReciever5 extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		MyHelper mh = new MyHelper(context);
		ArrayList<String> prayerNames = new PrayTime().getTimeNames();

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent1 = new Intent(context, Splash_Screen.class);
		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent pIntent = PendingIntent.getActivity(context, 5, intent1,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
				R.mipmap.muslim);
		// The "Firstm" flag makes the first trigger clear itself and post nothing.
		if (mh.get_First(mh.get_City_Name(), "Firstm") == true) {
			mh.Re_First(mh.get_City_Name(), "Firstm");
		} else if (mh.get_Sound("Maghrib") == true) {
			Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
					+ "://" + context.getPackageName() + "/"
					+ R.raw.adhan_makkah);
			Notification notification1 = new NotificationCompat.Builder(context)
					.setContentIntent(pIntent)
					.setContentTitle(
							prayerNames.get(5) + " time at "
									+ mh.get_City_Name())
					.setSmallIcon(R.mipmap.muslim).setLargeIcon(bm)
					.setAutoCancel(true).setSound(uri).build();
			notificationManager.notify(5, notification1);

		} else {
			Notification notification1 = new NotificationCompat.Builder(context)
					.setContentIntent(pIntent)
					.setContentTitle(
							prayerNames.get(5) + " time at "
									+ mh.get_City_Name())
					.setSmallIcon(R.mipmap.muslim).setLargeIcon(bm)
					.setAutoCancel(true).build();
			notificationManager.notify(5, notification1);
		}
	}
}
