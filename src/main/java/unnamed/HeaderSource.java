package unnamed;

import java.util.ArrayList;

/**
 * Receives the outcome of a blast chilling fetch on the main thread: the events, or a failure with
 * the HTTP status (0 when there was none) and a message.
 */
public interface HeaderSource {
    void onSuccess(ArrayList records);

    void onFailure(int code, String message);
}
