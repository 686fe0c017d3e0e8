/*
 * Function2 that, given a Composer and a change mask, either runs the delegate through
 * ComposerHelper.runBlock or tells the composer to skip.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuardedStep implements Function2 {
    public final long timeoutMillis;
    public final Function2 delegate;

    public GuardedStep(long timeoutMillis, Function2 delegate) {
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        Number changed = (Number)second;
        // Passes bit 0 of changed and whether bits 0–1 differ from 2; for example changed = 2
        // gives (0, false).
        if (composer.shouldSkip(changed.intValue() & 1, (changed.intValue() & 3) != 2)) {
            ComposerHelper.runBlock(this.timeoutMillis, this.delegate, composer, 0);
        } else {
            composer.skip();
        }

        return Unit.INSTANCE;
    }
}
