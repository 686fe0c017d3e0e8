// Stand-in for the renamed kotlinx.coroutines Dispatchers holder; hands on to Dispatchers.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineContexts {
    public static final MainCoroutineDispatcher Main = Dispatchers.getMain();
}
