package com.facebook.photos.creativeediting;

/**
 * One photo's editing session: the enhance state the controller keeps, and the photo's pixels and
 * their range of channel values that the engine reads at the start.
 */
public class CreativeEditingEngine$Session {
    public boolean autoEnhanceEnabled;
    public int autoEnhanceValue;
    public boolean sliderVisible;
    int[] pixels;
    int low;
    int high;
}
