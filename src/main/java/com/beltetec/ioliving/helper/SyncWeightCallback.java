/*
 * Single callback reporting whether a weight sync succeeded.
 */
package com.beltetec.ioliving.helper;

public interface SyncWeightCallback {
    void SyncCompleted (boolean success);
}
