/*
 * Plain holder for one city's name, coordinates and three method strings, which
 * MyHelper.Add_Location copies column by column into a new row.
 */
package com.us.mon.muslim;

public class Location_City {

    public String city;
    public double latitude;
    public double longitude;
    public String calcul;
    public String time;
    public String juristique;


    public Location_City(String city, double latitude, double longitude, String calcul, String time, String juristique) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.calcul = calcul;
        this.time = time;
        this.juristique = juristique;
    }
}
