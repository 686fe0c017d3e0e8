/*
 * Reports a sample sync: the count of samples added, or an error value.
 */
package com.beltetec.ioliving.helper;

public interface SyncSampleCallback {
    void SyncCompleted (int samples_added);
    void SyncError (int data);
}
