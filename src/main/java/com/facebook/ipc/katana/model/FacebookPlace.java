package com.facebook.ipc.katana.model;

/**
 * A place chosen in a place picker: its page, name and position.
 */
public class FacebookPlace {
    public long mPageId;
    public String mName;
    public double mLatitude;
    public double mLongitude;
}
