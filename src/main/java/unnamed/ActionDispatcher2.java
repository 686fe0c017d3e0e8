/*
 * Wraps a delegate Function1 and changes how each argument reaches it according to the byte mode
 * fixed at construction. Each branch casts the argument to the type that mode expects, then
 * forwards it, filters it or records a side effect before returning. Mode 2 also updates the
 * shared SubscriptionRegistry state, and it does so under that registry's lock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function1 {

    /**
     * Selects the branch in invoke; any value outside 0 to 4, including negative bytes, takes the
     * default branch.
     */
    public final byte mode;
    public final Function1 delegate;

    public ActionDispatcher2(Function1 function1, byte byte0) {
        mode = byte0;
        delegate = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null when case 1 gets a non-gesture node and when case 4 gets an unrecognised
        // result, so callers can receive null instead of Unit.
        Object result = null;
        switch (mode) {

        case 0: {
            // Keeps only the digits of the input.
            final String s = (String) obj;
            final StringBuilder builder = new StringBuilder();
            int length = s.length();
            for (int i = 0; i < length; i++) {
                char c = s.charAt(i);
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
            // For example, "(555) 12-3" reaches the delegate as "555123", and an input with no
            // digits reaches it as "".
            delegate.invoke(builder.toString());
            return Unit.INSTANCE;
        }

        case 1: {
            Node node = (Node) obj;
            if (node instanceof GestureNode) {
                // The delegate must return a Boolean or null here, or the cast throws
                // ClassCastException.
                result = (Boolean) delegate.invoke(((GestureNode) node).gestureValue);
            } else {
                // Only logs, and the delegate is not called; invoke then returns null.
                AppLog.reportError("Node is not a GestureNode instance");
            }
            return result;
        }

        case 2: {
            final BaseSubscription subscription = (BaseSubscription) delegate.invoke((SubscriptionPolicy) obj);
            // The read of subscriptions1 and the reassignment run under SubscriptionRegistry.lock,
            // so they do not interleave with other code holding that lock.
            synchronized (SubscriptionRegistry.lock) {
                SubscriptionRegistry.subscriptions1 = SubscriptionRegistry.subscriptions1.plus(subscription.getKey());
            }
            return subscription;
        }

        case 3: {
            final Long l = (Long) obj;
            return delegate.invoke(l);
        }

        case 4: {
            final UiResult uiResult = (UiResult) obj;
            // Idle, error and loading results return Unit without calling the delegate. A
            // DataResult calls the delegate only when it is non-null. Any other subtype is logged
            // and returns null.
            if (!(uiResult instanceof IdleResult)) {
                if (uiResult instanceof DataResult) {
                    if (delegate != null) {
                        delegate.invoke(uiResult);
                    }
                } else if (!(uiResult instanceof ErrorResult) && !(uiResult instanceof LoadingResult)) {
                    AppLog.logUnexpected();
                    return result;
                }
            }
            result = Unit.INSTANCE;
            return result;
        }

        default: {
            final String number = (String) obj;
            delegate.invoke(number);
            return Unit.INSTANCE;
        }
        }
    }
}
