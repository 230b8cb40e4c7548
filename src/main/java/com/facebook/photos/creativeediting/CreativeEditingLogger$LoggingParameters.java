package com.facebook.photos.creativeediting;

/**
 * What an editing session logs: whether enhance is on, and its start, lowest and highest values.
 */
public class CreativeEditingLogger$LoggingParameters {
    public boolean autoEnhanceEnabled;
    public int initialAutoEnhanceValue;
    public int minAutoEnhanceValue;
    public int maxAutoEnhanceValue;
}
