package com.us.mon.muslim;

/**
 * The Isha alarm (prayer index 6).
 */
public class AlertReciever6 extends AlertReciever5 {

	public AlertReciever6() {
		// Only the index, Location_City flag and Notifications row differ from the Maghrib alarm.
		super(6, "Firsti", "Icha");
	}
}
