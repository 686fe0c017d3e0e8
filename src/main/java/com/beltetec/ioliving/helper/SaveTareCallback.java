/*
 * Single callback reporting whether saving a tare value succeeded.
 */
package com.beltetec.ioliving.helper;

public interface SaveTareCallback {
    void SaveTareCompleted (boolean success);
}
