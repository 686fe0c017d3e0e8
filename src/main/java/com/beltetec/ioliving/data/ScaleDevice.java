package com.beltetec.ioliving.data;

/**
 * A food waste scale. A scale without Bluetooth takes a typed weight; a Bluetooth scale's raw
 * reading becomes kilograms as (raw - tare) * slope.
 */
public class ScaleDevice {
    public long id;
    public String nickname;
    public boolean btDevice;
    public double slope;
    public double tare;
}
