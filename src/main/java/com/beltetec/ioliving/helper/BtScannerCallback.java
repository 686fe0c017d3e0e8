/*
 * Listener for a scanner's measurement read: progress percentage, data with battery level, command
 * writes, connection attempts, status changes and error codes.
 */
package com.beltetec.ioliving.helper;

public interface BtScannerCallback {
    void onReadProgress(int percentage);
    void onMeasurementsRead (String data, int batteryLevel, long macValue);
    void onMeasurementReadError (int err);
    void onGenericError();
    void onConnectionAttempt(int attempt, int remainingTime);
    void onCommandWritten();
    void onConnectionError(int status);
    void onConnectionStatusChange(int status);
}
