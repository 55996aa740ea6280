/*
 * One Notifications row in memory, a prayer name and its Sound flag, which Create_Prayers inserts.
 */
package com.us.mon.muslim;

public class Pray {
    public String Pray;
    public int Sound;
    public Pray(String pray,int sound){
        this.Pray = pray;
        this.Sound = sound;
    }
}
