/*
 * Delivers a login result: the issued token, or an error status.
 */
package com.beltetec.ioliving.helper;

public interface GetPermanentTokenCallback {
    void GetPermanentTokenCompleted (String token);
    void GetPermanentTokenError (int response);
}
