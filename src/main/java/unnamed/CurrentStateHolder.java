/*
 * Process-wide atomic reference that starts at Alignments.DEFAULT, so any thread can read or swap
 * the current value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CurrentStateHolder {

  public static final AtomicReference STATE = new AtomicReference<>(Alignments.DEFAULT);
}
