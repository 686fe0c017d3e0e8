/*
 * Reports a data fetch's outcome: a parse flag or an error code.
 */
package com.beltetec.ioliving.helper;

public interface GetDataCallback {
    void getDataCompleted (Boolean parsing_ok);
    void getDataError (int response);
}
