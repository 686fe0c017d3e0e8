package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.beltetec.ioliving.data.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the session again from the stored token (SessionStore.fetchSession runs it on IO). When
 * the token stored now belongs to another account, the old account's local data is wiped and the
 * store's version moves on, so that every holder of an older session sees it is stale. With
 * strict, a session that is no longer the stored one gets null.
 */
class SessionRefreshTask(
    @JvmField val session: ActivitySession,
    @JvmField val context: Context,
    @JvmField val database: AppDatabase,
    @JvmField val preferences: SharedPreferences,
    @JvmField val strict: Boolean,
) : suspend (CoroutineScope) -> ActivitySession? {

    override suspend fun invoke(scope: CoroutineScope): ActivitySession? {
        synchronized(SessionStore.lock) {
            if (strict && !SessionStore.isCurrentSession(context, session)) {
                return null
            }
            val token = preferences.getString("authtoken", "").orEmpty()
            if (token != session.token) {
                SessionStore.clearLocalUserData(database, context)
                SessionStore.sessionVersion++
                SessionStore.tokenState.value = SessionStore.sessionVersion
            }
            return SessionStore.loadSession(context)
        }
    }
}
