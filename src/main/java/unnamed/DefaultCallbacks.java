/*
 * Default callbacks: onEvent only throws on a null event, and onStart calls starter.c(8, null).
 */
package unnamed;

public abstract class DefaultCallbacks {
    public static final DefaultCallbackImpl Default = new DefaultCallbackImpl();

    public void onEvent(CacheHost cacheHost, Event event) {
        event.getClass();
    }

    public void onStart(Starter starter) {
        starter.c(8, null);
    }
}
