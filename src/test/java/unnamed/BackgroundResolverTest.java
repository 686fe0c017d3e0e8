/*
 * Checks BackgroundResolver.resolve against a 0 to 4 range: below the minimum gives Low, above the
 * maximum gives High, and both limits themselves give Ready. A null reading gives Wait, and so
 * does a reading with both flags false, while setting only the fourth argument gives Ready.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A temperature reading checked against its subcategory's limits. */
public class BackgroundResolverTest {

    @Test
    public void readingsOutsideTheLimitsAreLowOrHighAndTheLimitsThemselvesAreFine() {
        assertEquals(SignalState.Low, BackgroundResolver.resolve(-0.5, 0.0, 4.0, false, true));
        assertEquals(SignalState.Ready, BackgroundResolver.resolve(0.0, 0.0, 4.0, false, true));
        assertEquals(SignalState.Ready, BackgroundResolver.resolve(4.0, 0.0, 4.0, false, true));
        assertEquals(SignalState.High, BackgroundResolver.resolve(4.1, 0.0, 4.0, false, true));
    }

    @Test
    public void withoutAReadingOrWithAStaleBroadcastItWaitsButManualInputNeedsNoBroadcast() {
        assertEquals(SignalState.Wait, BackgroundResolver.resolve(null, 0.0, 4.0, true, true));
        assertEquals(SignalState.Wait, BackgroundResolver.resolve(2.0, 0.0, 4.0, false, false));
        assertEquals(SignalState.Ready, BackgroundResolver.resolve(2.0, 0.0, 4.0, true, false));
    }
}
