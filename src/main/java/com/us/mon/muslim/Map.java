/*
 * Settings screen where the user turns sound on or off per prayer name, with each choice stored in
 * the Notifications table through MyHelper. onCreate first reads the stored flags into six
 * switches, then attaches the listener, then inserts a row with Sound 0 for each of seven names.
 * Any toggle rewrites all flags from the switches' current states, and the sixth switch drives
 * both Sunrise and Sunset.
 */
package com.us.mon.muslim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

public class Map extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    Switch f_switch;
    Switch d_switch;
    Switch a_switch;
    Switch m_switch;
    Switch i_switch;
    Switch adkar_switch;
    /**
     * SQLiteOpenHelper opens no database in its constructor, so building it here before onCreate
     * only keeps the context; the file is opened on the first get_Sound call.
     */
    MyHelper myHelper = new MyHelper(Map.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        f_switch = findViewById(R.id.f_sound);
        d_switch = findViewById(R.id.d_sound);
        a_switch = findViewById(R.id.a_sound);
        m_switch = findViewById(R.id.m_sound);
        i_switch = findViewById(R.id.i_sound);
        adkar_switch = findViewById(R.id.adkar_sound);
        // The switches start from the stored flags, since a change rewrites every name from them.
        f_switch.setChecked(myHelper.get_Sound("Fajr"));
        d_switch.setChecked(myHelper.get_Sound("Dohr"));
        a_switch.setChecked(myHelper.get_Sound("Asr"));
        m_switch.setChecked(myHelper.get_Sound("Maghrib"));
        i_switch.setChecked(myHelper.get_Sound("Icha"));
        adkar_switch.setChecked(myHelper.get_Sound("Sunrise"));
        // Listeners are attached only after the initial setChecked calls, so loading the stored
        // values writes nothing back to the table.
        f_switch.setOnCheckedChangeListener(this);
        d_switch.setOnCheckedChangeListener(this);
        a_switch.setOnCheckedChangeListener(this);
        m_switch.setOnCheckedChangeListener(this);
        i_switch.setOnCheckedChangeListener(this);
        adkar_switch.setOnCheckedChangeListener(this);


        // These inserts run on every onCreate, after the reads above; Notifications has no key, so
        // each run adds another row per name, and on a first launch the reads find no row and
        // every switch starts off.
        Pray f = new Pray("Fajr", 0);
        Pray d = new Pray("Dohr", 0);
        Pray a = new Pray("Asr", 0);
        Pray m = new Pray("Maghrib", 0);
        Pray is = new Pray("Icha", 0);
        Pray a_sm = new Pray("Sunset", 0);
        Pray s_ad = new Pray("Sunrise", 0);

        myHelper.Create_Prayers(f);
        myHelper.Create_Prayers(d);
        myHelper.Create_Prayers(a);
        myHelper.Create_Prayers(m);
        myHelper.Create_Prayers(is);
        myHelper.Create_Prayers(a_sm);
        myHelper.Create_Prayers(s_ad);

    }

    public void next_sound(View view) {

        startActivity(new Intent(getApplicationContext(), Prayer_Time.class));

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Ignores which switch fired and its value b; all six switches are read and all seven
        // names are rewritten on every toggle.
        if (f_switch.isChecked()) {
            myHelper.setsound("Fajr", 1);
        } else {
            myHelper.setsound("Fajr", 0);

        }

        if (d_switch.isChecked()) {
            myHelper.setsound("Dohr", 1);
        } else {
            myHelper.setsound("Dohr", 0);

        }

        if (a_switch.isChecked()) {
            myHelper.setsound("Asr", 1);
        } else {
            myHelper.setsound("Asr", 0);

        }
        if (m_switch.isChecked()) {
            myHelper.setsound("Maghrib", 1);
        } else {
            myHelper.setsound("Maghrib", 0);

        }

        if (i_switch.isChecked()) {
            myHelper.setsound("Icha", 1);
        } else {
            myHelper.setsound("Icha", 0);

        }

        // One switch covers two names, so here Sunrise and Sunset always receive the same value
        // and the Sunset row has no switch of its own.
        if (adkar_switch.isChecked()) {
            myHelper.setsound("Sunrise", 1);
            myHelper.setsound("Sunset", 1);
        } else {
            myHelper.setsound("Sunrise", 0);
            myHelper.setsound("Sunset", 0);

        }

    }
}
