// Stand-in for the renamed kotlinx.coroutines Job() factory; hands on to JobKt.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class JobFactory {
    public static CompletableJob create() {
        return JobKt.Job(null);
    }
}
