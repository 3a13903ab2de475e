/*
 * Integer ids for the data-binding variables and properties that the binding classes use as keys.
 * The 29 names hold 0 through 28 with no repeats, so a new name needs the next unused number.
 */
package com.zenneren.freude;

public class BR {
  /**
   * Id 0 is what data binding reports when every property of an observable changed rather than a
   * single one.
   */
  public static final int _all = 0;

  public static final int msg = 1;

  public static final int youtube = 2;

  public static final int devicesetting = 3;

  public static final int felicabuttonforspecific = 4;

  public static final int main = 5;

  public static final int felicabutton = 6;

  public static final int setting = 7;

  public static final int checkin = 8;

  public static final int web = 9;

  public static final int scaleViewModel = 10;

  public static final int text = 11;

  public static final int tag = 12;

  public static final int map = 13;

  public static final int qr = 14;

  public static final int locationbutton = 15;

  public static final int image = 16;

  public static final int customTabView = 17;

  public static final int visibility = 18;

  public static final int contentsdl = 19;

  public static final int suggestionWifi = 20;

  public static final int postFB = 21;

  public static final int textColor = 22;

  public static final int notificationbutton = 23;

  public static final int sdscan = 24;

  public static final int wifibutton = 25;

  public static final int msglist = 26;

  public static final int popupAds = 27;

  public static final int bluetoothbutton = 28;
}
