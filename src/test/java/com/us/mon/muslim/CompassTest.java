/*
 * Checks the compass screen with a shadow magnetic sensor: first the toast shown on opening, then
 * the heading text after one field reading.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void magneticHeadingIsShown() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // A magnetic-field sensor is added to the shadow manager so the screen can find one and
        // register on it.
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(magnetic);
        // setupActivity runs the screen through create, start and resume, so its listener is
        // registered before the event is sent.
        My_Compasse screen = Robolectric.setupActivity(My_Compasse.class);
        assertEquals("getting the direction of qibla..", ShadowToast.getTextOfLatestToast());

        // The event goes straight to the listeners; its values are the field's x, y and z in the
        // phone's axes.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{-20f, -20f, -40f}).build());
        // North (the field) lies to the lower left of a flat phone, so its top faces south-east.
        assertEquals("Heading: 135.0 degrees", ((TextView) screen.findViewById(R.id.tvHeading)).getText().toString());
    }
}
