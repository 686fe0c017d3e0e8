package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the global animator duration scale once for each signal received on the callback channel,
 * for as long as the channel stays open.
 */
suspend fun FlowCollector<Float>.observeAnimatorScale(
    contentResolver: ContentResolver,
    uri: Uri,
    observer: ContentObserverHandler,
    callback: Channel<Unit>,
    context: Context,
) {
    contentResolver.registerContentObserver(uri, false, observer)
    try {
        // Every change notification re-reads the current scale
        for (ignored in callback) {
            // When the setting is absent, 1.0 is emitted.
            emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f))
        }
    } finally {
        // This runs on cancellation, on channel close or on a failed emit, so the observer never
        // stays registered after collection ends.
        contentResolver.unregisterContentObserver(observer)
    }
}
