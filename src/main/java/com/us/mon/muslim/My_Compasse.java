/*
 * Shows a compass: readings from the magnetic field sensor become a heading in whole degrees,
 * which is printed in tvHeading and turns the compass image the opposite way. The listener is
 * registered in onCreate and again in onResume and removed in onPause, so readings stop while the
 * screen is not in front. currentDegree carries the image's last target angle from one event to
 * the next.
 */
package com.us.mon.muslim;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class My_Compasse extends Activity implements SensorEventListener {

    private SensorManager mSensorManager;
    private ImageView image;
    TextView tvHeading;


    private float[] gravity = new float[3];

    private float[] geo = new float[3];

    /**
     * Last rotation target in degrees, minus the last heading, where the next animation starts.
     */
    private float currentDegree = 0f;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__compasse);
        image = findViewById(R.id.imageViewCompass);
        tvHeading = findViewById(R.id.tvHeading);

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // registerListener returns false when it cannot register, such as when getDefaultSensor
        // finds no magnetic sensor, and that result picks the toast shown.
        if (mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                ,SensorManager.SENSOR_DELAY_GAME )){
            Toast.makeText(this,"getting the direction of qibla..", Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this,"Your Phone does not have sensor to Compass", Toast.LENGTH_LONG).show();
        }
        // Set on every start whatever the toast said; it stays only until the first sensor event
        // replaces it.
        tvHeading.setText("Your Phone does not have sensor to Compass");
    }


    @Override
    protected void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                ,SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    /**
     * Accuracy changes are ignored; every event is used as received.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // heading of the phone's top from magnetic north, from the field's x and y components,
        // rounded to 0..360 (the phone held flat)
        float degree = Math.round((Math.toDegrees(Math.atan2(-event.values[0], event.values[1])) + 360) % 360);

        // Example: a reading of x = -10, y = 0 gives atan2(10, 0) = 90 degrees, and (90 + 360) %
        // 360 = 90, so the text shows 90.0 and the image turns to -90.
        tvHeading.setText("Heading: " + Float.toString(degree) + " degrees");

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra.setDuration(210);

        // keep the final rotation once the animation ends
        ra.setFillAfter(true);

        // Start the animation
        image.startAnimation(ra);
        // Storing the target lets the next animation start where this one ended; the turn is
        // linear, so a heading moving from 359 to 1 animates from -359 to -1, nearly a full
        // circle.
        currentDegree = -degree;


    }

}
