/*
 * Event2 implementation that only holds the delegate target it was given.
 */
package unnamed;

public final class LocalDelegate implements Event2
{
    public final DelegateTarget delegate;
    
    public LocalDelegate(final DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
