/*
 * Reports a sync: samples added with a string, or an error with a message.
 */
package com.beltetec.ioliving.helper;

public interface SyncV2Callback {
    void SyncCompleted (int samples_added, String input);
    void SyncError (int data, String message);
}
