/*
 * Reports a comment save: a success flag, or a response code with a message.
 */
package com.beltetec.ioliving.helper;

public interface SaveDeliveryCommentCallback {
    void SaveDeliveryCommentCompleted (boolean success);
    void SaveDeliveryCommentError (int response, String message);
}
