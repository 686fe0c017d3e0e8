/*
 * Decodes a 27-byte frame at fixed offsets. Temperatures are signed 16-bit tenths stored low byte
 * first: the current value is in bytes 2–3 and eight history values are in bytes 4–19. Bytes 20–23
 * hold the movement count, status, timer and battery, each unsigned except the status byte. For
 * any other length, temperatureHistory stays null.
 */
package com.beltetec.ioliving.data;

public class IolivingInstantFrame {
    public byte catcherStatusByte;
    public double currentTemperature;
    public double[] temperatureHistory;
    public double batteryLevel;
    public int timer;
    public int movementCountAfterBroadcast;

    public IolivingInstantFrame(byte[] aData) {
        if (aData.length != 27)
            return;

        // The low byte comes first. For example, [2]=0x2C and [3]=0x01 give 300, which is 30.0.
        currentTemperature = ((aData[3] << 8) | (aData[2] & 0xFF)) / 10.0;

        temperatureHistory = new double[8];
        for (int i = 0; i < 8; i++) {
            // Entry i is read from bytes 4+2i (low) and 5+2i (high), so the last entry uses bytes
            // 18–19.
            temperatureHistory[i] = ((aData[5 + (i*2)] << 8) | (aData[4 + (i*2)] & 0xFF)) / 10.0;
        }

        movementCountAfterBroadcast = aData[20] & 0xFF;

        catcherStatusByte = aData[21];                     // Catcher status

        timer = aData[22] & 0xFF;                          // Timer

        batteryLevel = aData[23] & 0xFF;                   // Battery level
    }

    public double getCurrentTemperature() {
        return currentTemperature;
    }

    public double getBatteryLevel() {
        return batteryLevel;
    }
}
