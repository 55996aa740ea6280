/*
 * Picks one of five string arrays from the launching intent's "list_type" extra and shows it as a
 * list. On a tap it opens a reading screen, passing the list type and the tapped row.
 */
package com.us.mon.muslim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the adhkar, duas, after-prayer texts, surahs or holidays named by the "list_type" extra. A
 * row opens its document: a surah in test, the others in TEXT; holidays open nothing.
 */
public class Souar_List extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_souar__list);
        // The intent must carry extras with "list_type"; a switch on a null string throws
        // NullPointerException.
        final String list_type = getIntent().getExtras().getString("list_type");
        // Holiday is the fallback: any value other than the four cases below, "Holiday" included,
        // shows the holiday names.
        int names = R.array.holiday;
        switch (list_type) {
            case "Adkar":
                names = R.array.adkar;
                break;
            case "Dua":
                names = R.array.dua;
                break;
            case "Baad_salat":
                names = R.array.baad_salat;
                break;
            case "Quraan":
                names = R.array.quraan;
                break;
        }
        ListView listView = findViewById(R.id.souar_list);
        // Each row uses the quran_list layout, with the name placed in its soura_name view.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.quran_list, R.id.soura_name, getResources().getStringArray(names)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Holiday rows have no document to open, so a tap does nothing.
                if (list_type.equals("Holiday")) {
                    return;
                }
                // Only "Quraan" goes to test. The extras carry the list type and the zero-based
                // row index within the chosen array.
                Intent intent = new Intent(Souar_List.this, list_type.equals("Quraan") ? test.class : TEXT.class);
                Bundle bundle = new Bundle();
                bundle.putString("text_type", list_type);
                bundle.putInt("list_item", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
