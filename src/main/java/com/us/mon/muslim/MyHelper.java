/*
 * Keeps the app's settings in one SQLite file with two tables: Location_City, one row per city
 * name (the primary key), and Notifications, one Sound flag per prayer name with no key.
 * Add_Location creates the city row with fixed starting values, and the update methods then change
 * single columns of the row matched by city name. The getters without a city argument read
 * whichever row the query returns first, and with several rows that choice is not fixed since no
 * ORDER BY is given. Every lookup falls back to a fixed value when no row matches, and every
 * cursor is closed before returning.
 */
package com.us.mon.muslim;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyHelper extends SQLiteOpenHelper {

    private static final String DB_Name = "Muslim2.db";
    /**
     * Raising this number makes onUpgrade run, which drops both tables and all stored settings
     * before recreating them empty.
     */
    private static final int DB_Version = 1;
    private static final String Table = "Location_City";
    private static final String Table_Notifications= "Notifications";


    public MyHelper(Context context) {
        super(context, DB_Name, null, DB_Version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // City is the primary key, so a second row with the same name cannot be inserted; the
        // First columns hold the text Yes or No, read by get_First.
        String STATEMENT = "create table " + Table + " ( City TEXT PRIMARY KEY,  Latitude DOUBLE, Longitude DOUBLE,Calcule TEXT , Time TEXT,Juristique TEXT,Hijri INTEGER,Hijri_date TEXT,First TEXT,Firsts TEXT,Firstd TEXT,Firsta TEXT,Firstss TEXT,Firstm TEXT,Firsti TEXT)";
        db.execSQL(STATEMENT);
        // No key or unique constraint here, so Create_Prayers can add several rows with the same
        // Pray name.
        String STATEMENT1 = "create table " + Table_Notifications + " (Pray Text ,Sound INTEGER)";
        db.execSQL(STATEMENT1);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Table);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Notifications);
        onCreate(db);

    }

    public void Add_Location(Location_City location_city) {
        // on répuere la base de données deja crée
        SQLiteDatabase db = getWritableDatabase();
        // craer la mappe qui va contenire les clé /valeur associer pour chaque info que nous avons
        ContentValues contentValues = new ContentValues();
        // mettre dans notre mappe les clé value
        contentValues.put("City", location_city.city);
        contentValues.put("Latitude", location_city.latitude);
        contentValues.put("Longitude", location_city.longitude);
        contentValues.put("Calcule", location_city.calcul);
        contentValues.put("Time", location_city.time);
        contentValues.put("Juristique", location_city.juristique);
        // Starting values for a new row: Hijri 27 matches the fallback get_Hijri returns,
        // Hijri_date stays as written here until set_Hijri_date fills it, and two flags start at
        // No while the other five start at Yes.
        contentValues.put("Hijri", 27);
        contentValues.put("Hijri_date",  "");
        contentValues.put("First", "Yes");
        contentValues.put("Firsts", "No");
        contentValues.put("Firstd", "Yes");
        contentValues.put("Firsta", "Yes");
        contentValues.put("Firstss", "No");
        contentValues.put("Firstm", "Yes");
        contentValues.put("Firsti", "Yes");



        // SQLiteDatabase.insert reports a failed insert, such as a repeated City, by returning -1
        // instead of throwing; that result is not checked, so an existing row stays unchanged.
        db.insert(Table, null, contentValues);

    }


    public String get_Hijri_date(String city_name) {
        String Hijri_dateS = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(" select Hijri_date from " + Table + " where City = ? ", new String[]{city_name});
        if (cursor.moveToFirst()) {
            Hijri_dateS = cursor.getString(0);
            cursor.close();
            return Hijri_dateS;
        } else {
            cursor.close();
            return "vide";
        }

    }

    public boolean set_Hijri_date(String city, String date) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Hijri_date", date);

        // Changes only an existing row; for an unknown city no row changes and the method still
        // returns true, as do the other setters here.
        db.update(Table, contentValues, "City = ? ", new String[]{city});
        return true;

    }


    public int get_Hijri(String city_name) {
        int hijri = 27;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(" select Hijri from " + Table + " where City = ? ", new String[]{city_name});
        if (cursor.moveToFirst()) {
            hijri = cursor.getInt(0);
            cursor.close();
            return hijri;
        } else {
            cursor.close();
            return 27;
        }

    }

    public boolean set_Hijri(String city, int hijri) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Hijri", hijri);

        db.update(Table, contentValues, "City = ? ", new String[]{city});
        return true;

    }


    public double get_Latitude(String city_name) {
        double latitude = 8.03943;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(" select Latitude from " + Table + " where City = ? ", new String[]{city_name});
        if (cursor.moveToFirst()) {
            latitude = cursor.getDouble(0);
            cursor.close();
            return latitude;
        } else {
            cursor.close();
            return 8.03943;
        }

    }

    public double get_Longitude(String city_name) {
        double Longitude = 3.03943;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(" select Longitude from " + Table + " where City = ? ", new String[]{city_name});
        if (cursor.moveToFirst()) {
            Longitude = cursor.getDouble(0);
            cursor.close();
            return Longitude;
        } else {
            cursor.close();
            return 3.03943;
        }

    }

    public String get_City_Name() {
        String city_name = "";
        SQLiteDatabase db = getReadableDatabase();
        // No WHERE clause and no ORDER BY, so the first row the query returns is used and an empty
        // table yields an empty string; the three method getters below read the same way.
        Cursor cursor = db.rawQuery(" select City from " + Table, null);
        if (cursor.moveToFirst()) {
            city_name = cursor.getString(0);
            cursor.close();
            return city_name;
        } else {
            cursor.close();
            return "";
        }

    }

    public String get_Calcul_Method() {
        String calcul_meth = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(" select Calcule from " + Table, null);
        if (cursor.moveToFirst()) {
            calcul_meth = cursor.getString(0);
            cursor.close();
            return calcul_meth;
        } else {
            cursor.close();
            return "";
        }

    }

    public String get_Time_Method() {
        String time_meth = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(" select Time from " + Table, null);
        if (cursor.moveToFirst()) {
            time_meth = cursor.getString(0);
            cursor.close();
            return time_meth;
        } else {
            cursor.close();
            return "";
        }

    }

    public String get_juristique_Method() {
        String juristique_meth = "";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(" select Juristique from " + Table, null);
        if (cursor.moveToFirst()) {
            juristique_meth = cursor.getString(0);
            cursor.close();
            return juristique_meth;
        } else {
            cursor.close();
            return "";
        }

    }

    public boolean UpdateCalcul_method(String calculMeth, String city) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Calcule", calculMeth);

        db.update(Table, contentValues, "City = ? ", new String[]{city});
        return true;

    }

    public boolean UpdateTime(String time, String city) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Time", time);

        db.update(Table, contentValues, "City = ? ", new String[]{city});
        return true;

    }

    public boolean UpdateJuristique(String juristique, String city) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Juristique", juristique);

        db.update(Table, contentValues, "City = ? ", new String[]{city});
        return true;

    }

    /**
     * Renames the row's key from city to new_city; later lookups must use the new name.
     */
    public boolean Re_Locate_me(String city, String new_city, double latitude, double longitude) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Calcule, Time, Juristique, Hijri and the First flags are left as they were, so these
        // settings stay with the renamed row.
        contentValues.put("City", new_city);
        contentValues.put("Latitude", latitude);
        contentValues.put("Longitude", longitude);
        db.update(Table, contentValues, "City = ? ", new String[]{city});
        return true;

    }


    public boolean get_First(String city_name, String colum) {
        SQLiteDatabase db = getReadableDatabase();
        // The column name is joined into the SQL text rather than bound, so colum must be one of
        // the First columns created in onCreate.
        Cursor cursor = db.rawQuery(" select " + colum + " from " + Table + " where City = ? ", new String[]{city_name});
        if (cursor.moveToFirst()) {
            // Only the exact text Yes counts as true; a missing row also gives false.
            boolean first = cursor.getString(0).equals("Yes");
            cursor.close();
            return first;
        } else {
            cursor.close();
            return false;
        }

    }

    public boolean Re_First(String city_name, String column) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Clears one flag to No; nothing here sets a flag back to Yes, so once cleared it stays
        // cleared for that row.
        contentValues.put(column, "No");
        db.update(Table, contentValues, "City = ? ", new String[]{city_name});
        return true;
    }

    public void Create_Prayers(Pray pray) {
        // on répuere la base de données deja crée
        SQLiteDatabase db = getWritableDatabase();
        // craer la mappe qui va contenire les clé /valeur associer pour chaque info que nous avons
        ContentValues contentValues = new ContentValues();
        // mettre dans notre mappe les clé value
        contentValues.put("Pray", pray.Pray);
        contentValues.put("Sound", pray.Sound);
        // Inserts unconditionally; calling it again for the same name adds another row, and
        // setsound then updates every row with that name while get_Sound reads the first one
        // found.
        db.insert(Table_Notifications, null, contentValues);

    }
    public boolean setsound(String pray,int sound){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Sound", sound);
        // If no row has this name the update changes nothing, so the flag is not stored until
        // Create_Prayers has added the row.
        db.update(Table_Notifications, contentValues, "Pray = ? ", new String[]{pray});
        return true;
    }

    public boolean get_Sound(String pray) {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(" select Sound from " + Table_Notifications + " where Pray = ?", new String[]{pray});
        if (cursor.moveToFirst()) {
            // Only 1 counts as on; any other stored value, or no row at all, gives false.
            boolean sound = cursor.getInt(0) == 1;
            cursor.close();
            return sound;
        } else {
            cursor.close();
            return false;
        }
    }
    public int get_Sound2(String pray) {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(" select Sound from " + Table_Notifications , null);
        if (cursor.moveToFirst()) {
            int sound = cursor.getInt(cursor.getColumnIndex(pray));
            cursor.close();
            return sound;
        } else {
            cursor.close();
            // An empty Notifications table yields 100, a value outside the 0 and 1 that setsound
            // stores.
            return 100;
        }
    }

}
