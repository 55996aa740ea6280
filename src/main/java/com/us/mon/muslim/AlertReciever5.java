package com.us.mon.muslim;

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

/**
 * The Maghrib alarm (prayer index 5); AlertReciever6 is the same for Isha.
 */
public class AlertReciever5 extends BroadcastReceiver {

	private final int index;
	private final String firstColumn;
	private final String sound;

	public AlertReciever5() {
		// Maghrib's values; a subclass passes its own prayer's index, flag column and sound row.
		this(5, "Firstm", "Maghrib");
	}

	/**
	 * index is the prayer's, and also the request code and the notification id; firstColumn is
	 * its flag in Location_City, sound its row in Notifications.
	 */
	AlertReciever5(int index, String firstColumn, String sound) {
		this.index = index;
		this.firstColumn = firstColumn;
		this.sound = sound;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		MyHelper mh = new MyHelper(context);
		// Indexes TIME_NAMES, so 5 gives "Maghrib" and 6 gives "Isha".
		String prayerName = new PrayTime().getTimeNames().get(index);

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent1 = new Intent(context, Splash_Screen.class);
		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Using the prayer index as the request code keeps each prayer's PendingIntent separate.
		// FLAG_UPDATE_CURRENT refreshes an existing one instead of making a duplicate.
		PendingIntent pIntent = PendingIntent.getActivity(context, index, intent1,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
				R.mipmap.muslim);
		// The flag makes the first trigger clear itself and post nothing.
		if (mh.get_First(mh.get_City_Name(), firstColumn)) {
			mh.Re_First(mh.get_City_Name(), firstColumn);
			return;
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setContentIntent(pIntent)
				.setContentTitle(prayerName + " time at " + mh.get_City_Name())
				.setSmallIcon(R.mipmap.muslim).setLargeIcon(bm)
				.setAutoCancel(true);
		// With the sound row off, no sound is set on the builder and the notification is silent.
		if (mh.get_Sound(sound)) {
			builder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
					+ "://" + context.getPackageName() + "/"
					+ R.raw.adhan_makkah));
		}
		// The id is the prayer index, so a later trigger replaces that prayer's earlier
		// notification instead of adding another.
		notificationManager.notify(index, builder.build());
	}
}
