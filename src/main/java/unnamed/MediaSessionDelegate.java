/*
 * Implements SessionApi by passing each call, with its arguments unchanged, to the SessionBinder
 * given at construction, and returning the binder's result. It keeps no state of its own beyond
 * that binder and makes no checks, so behavior on null arguments or failures is whatever the
 * binder does.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Delegate that forwards every call to the wrapped binder.
 */
public final class MediaSessionDelegate extends SessionApi {
    /**
     * Set once; every method here is a single call on it.
     */
    public final SessionBinder sessionBinder;

    public MediaSessionDelegate(SessionBinder sessionBinder) {
        this.sessionBinder = sessionBinder;
    }

    @Override
    public void sendCommand(String command, String action, Bundle result) {
        this.sessionBinder.sendCommand(command, action, result);
    }

    @Override
    public long getTimestamp() {
        return this.sessionBinder.getTimestamp();
    }

    @Override
    public void sendMediaButton(String window, String action, Bundle result) {
        this.sessionBinder.sendMediaButton(window, action, result);
    }

    @Override
    public String getPackageName() {
        return this.sessionBinder.getPackageName();
    }

    @Override
    public String getTag() {
        return this.sessionBinder.getTag();
    }

    @Override
    public List getQueue(String command, String action) {
        return this.sessionBinder.getQueue(command, action);
    }

    @Override
    public void setExtras(Bundle result) {
        this.sessionBinder.setExtras(result);
    }

    @Override
    public int getRatingType(String action) {
        return this.sessionBinder.getRatingType(action);
    }

    @Override
    public String getQueueTitle() {
        return this.sessionBinder.getQueueTitle();
    }

    @Override
    public void setRepeatMode(String action) {
        this.sessionBinder.setRepeatMode(action);
    }

    @Override
    public String getPlaybackState() {
        return this.sessionBinder.getPlaybackState();
    }

    @Override
    public Map getCallbacks(String command, String action, boolean param) {
        return this.sessionBinder.getCallbacks(command, action, param);
    }

    @Override
    public void removeQueueItem(String window) {
        this.sessionBinder.removeQueueItem(window);
    }
}
