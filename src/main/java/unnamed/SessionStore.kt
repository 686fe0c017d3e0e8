/*
 * Treats the signed-in session as the authtoken stored in the settings preferences, paired with
 * sessionVersion. Each check reloads that pair under lock and compares it with == to the caller's
 * session, so work or publishing for a replaced session is skipped. fetchSession refreshes on the
 * IO dispatcher and may publish the result.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.beltetec.ioliving.data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

object SessionStore {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other children.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The monitor is reentrant, so methods that already hold it can still call loadSession.
     */
    @JvmField
    val lock = Any()

    @JvmField
    val tokenState = MutableStateFlow(0L)

    @JvmField
    val tokenFlow = tokenState.asStateFlow()

    /**
     * Copied into every session that loadSession builds, so two sessions with equal tokens still
     * differ when their versions differ.
     */
    @JvmField
    var sessionVersion = 0L

    @JvmStatic
    fun loadSession(context: Context): ActivitySession {
        synchronized(lock) {
            // A missing token reads as an empty string, never as null.
            val token = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("authtoken", "")
                .orEmpty()
            return ActivitySession(token = token, version = sessionVersion)
        }
    }

    suspend fun fetchSession(
        context: Context,
        publish: Boolean,
        strict: Boolean = true,
        session: ActivitySession,
        preferences: SharedPreferences = context.getSharedPreferences(
            "settings",
            Context.MODE_PRIVATE,
        ),
        database: AppDatabase = AppDatabase.getInstance(context),
    ): ActivitySession? {
        // A null result is returned as is and is never published.
        val result: ActivitySession? = withContext(
            Dispatchers.IO,
            SessionRefreshTask(session, context, database, preferences, strict),
        )
        if (result != null && publish) {
            // publishSession checks again, so a result overtaken by a newer stored session is not
            // published.
            publishSession(context, result)
        }
        return result
    }

    @JvmStatic
    fun isCurrentSession(context: Context, session: ActivitySession): Boolean {
        synchronized(lock) {
            return loadSession(context) == session
        }
    }

    @JvmStatic
    fun publishSession(context: Context, session: ActivitySession) {
        synchronized(lock) {
            if (loadSession(context) == session) {
                ActivityVM.instance.o(UiPayload(session))
            }
        }
    }

    /** What is on the phone was left by another account: the stored home configuration names another owner. */
    @JvmStatic
    fun needsReset(context: Context, session: ActivitySession): Boolean {
        // No stored configuration, unparseable JSON or a missing owner all give false; an owner
        // "a" with a token "b" gives true.
        val stored = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getString("registered_home_configuration", null) ?: return false
        val owner = runCatching { org.json.JSONObject(stored).getString("owner") }.getOrNull() ?: return false
        return owner != session.token
    }

    @JvmStatic
    fun clearLocalUserData(database: AppDatabase, context: Context) {
        // The database part runs in one transaction before any preference key is touched.
        database.runInTransaction(RunnableAdapter(TransactionBody(database, 1), 4))
        val preferences = context.getSharedPreferences(
            "LocalUserRepository",
            Context.MODE_PRIVATE,
        )
        val suffixes = listOf(
            "_temperatureString",
            "_measurementTime",
            "_rssi",
            "_trackingStarted",
            "_trackingStopped",
            "_accepted",
            "_comment",
            "_personId",
        )
        val editor = preferences.edit()
        // Keys are matched by suffix: "p1_rssi" is removed, but a key named just "rssi" is not.
        preferences.all.keys
            .filter { key ->
                key == "failedAddresses" || suffixes.any(key::endsWith)
            }
            .forEach(editor::remove)
        // commit writes synchronously, so all the removals land together.
        editor.commit()
    }

    @JvmStatic
    fun runIfValidSession(
        context: Context,
        session: ActivitySession,
        action: () -> Any?,
    ): Any? {
        // The action runs while the lock is held; a null return can mean a blank or stale session
        // or an action that returned null.
        synchronized(lock) {
            if (session.token.isBlank()) {
                return null
            }
            return if (loadSession(context) == session) action() else null
        }
    }

    @JvmStatic
    fun runIfCurrentSession(context: Context, session: ActivitySession, action: () -> Any?) {
        synchronized(lock) {
            if (loadSession(context) == session) {
                action()
            }
        }
    }
}
