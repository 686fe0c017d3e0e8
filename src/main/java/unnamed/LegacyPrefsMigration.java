/*
 * Runs one of three database jobs for the current user, chosen by kind. Kind 0 loads the user's
 * cached entries, keeps those whose item id starts with "legacy-", and for each one deletes the
 * address-keyed SharedPreferences values when all of them match the entry, also dropping the
 * address from the failed-address set. Kind 1 runs task kind 10 for the user and ignores its
 * result. Any other kind looks up one entry, runs a task keyed by its item id and net name, and
 * returns the entry only when that task yields exactly 1; otherwise it returns null.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

public final class LegacyPrefsMigration implements Function0
{
    /**
     * Chooses the branch in invoke: 0, 1, or any other value.
     */
    public final byte kind;
    public final HistorySyncTask repository;
    public final ActivitySession userKey;

    public LegacyPrefsMigration(HistorySyncTask repository, ActivitySession userKey, byte kind) {
        this.kind = kind;
        this.repository = repository;
        this.userKey = userKey;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = this.repository.context.getSharedPreferences("LocalUserRepository", 0);
                ItemStore store = this.repository.itemStore;
                String userId = HistorySyncTask.userIdOf(this.userKey);
                // The result of task kind 7 is cast to a List, and each element is cast to
                // CacheEntry2 in the filter below.
                Iterable entries = (List) DbRunner.run(store.database, true, false, new WorkDatabaseTask(userId, (byte) 7));
                ArrayList<CacheEntry2> legacyEntries = new ArrayList<>();
                for (Object element : entries) {
                    // The prefix match is case-sensitive because ignoreCase is false, so
                    // "Legacy-1" is not migrated.
                    if (StringsKt.startsWith(((CacheEntry2) element).itemId, "legacy-", false)) {
                        legacyEntries.add((CacheEntry2) element);
                    }
                }

                // Drop the per-address legacy preferences once they match the stored entry.
                for (CacheEntry2 entry : legacyEntries) {
                    String address = entry.address;
                    // Each key is the entry's address plus a fixed suffix. Absent keys read as the
                    // defaults given here (empty text, 0, -1 or null), and those defaults are
                    // compared with the entry as if they were stored values.
                    String temperature = prefs.getString(address.concat("_temperatureString"), "");
                    if (temperature == null) {
                        temperature = "";
                    }
                    long measurementTime = prefs.getLong(address.concat("_measurementTime"), 0L);
                    prefs.getInt(address.concat("_rssi"), 0);
                    long trackingStarted = prefs.getLong(address.concat("_trackingStarted"), 0L);
                    long trackingStopped = prefs.getLong(address.concat("_trackingStopped"), 0L);
                    String acceptedText = prefs.getString(address.concat("_accepted"), null);
                    // accepted stays null when the key is absent, so it then matches only an entry
                    // whose accepted is null. Otherwise Boolean.parseBoolean gives true only for
                    // "true" in any letter case and false for anything else.
                    Boolean accepted = acceptedText != null ? Boolean.valueOf(Boolean.parseBoolean(acceptedText)) : null;
                    String comment = "";
                    String storedComment = prefs.getString(address.concat("_comment"), "");
                    if (storedComment != null) {
                        comment = storedComment;
                    }
                    int personId = prefs.getInt(address.concat("_personId"), -1);
                    // All seven values must match. A single difference, for example
                    // measurementTime 5 against 6, leaves every key for this address in place.
                    if (temperature.equals(entry.temperature) && measurementTime == entry.measurementTime
                            && trackingStarted == entry.trackingStarted && trackingStopped == entry.trackingStopped
                            && Intrinsics.areEqual(accepted, entry.accepted) && comment.equals(entry.comment)
                            && personId == entry.personId) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.remove(address.concat("_temperatureString"));
                        editor.remove(address.concat("_measurementTime"));
                        editor.remove(address.concat("_rssi"));
                        // apply changes the in-memory preferences at once and writes to disk
                        // later, so the getStringSet call that follows already sees the removals.
                        editor.apply();
                        // The stored set is copied into a mutable set before removing the address,
                        // because a set returned by getStringSet must not be modified.
                        Set<String> storedSet = prefs.getStringSet("failedAddresses", EmptySet.INSTANCE);
                        Set failedAddresses;
                        if (storedSet != null) {
                            failedAddresses = CollectionsKt.toMutableSet((Iterable) storedSet);
                        } else {
                            failedAddresses = new LinkedHashSet<>();
                        }
                        // The set is written back only when the address was actually in it.
                        if (failedAddresses.remove(address)) {
                            prefs.edit().putStringSet("failedAddresses", failedAddresses).apply();
                        }
                        editor = prefs.edit();
                        editor.remove(address.concat("_trackingStarted"));
                        editor.remove(address.concat("_trackingStopped"));
                        editor.apply();
                        editor = prefs.edit();
                        editor.remove(address.concat("_accepted"));
                        editor.remove(address.concat("_comment"));
                        editor.remove(address.concat("_personId"));
                        editor.apply();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemStore store = this.repository.itemStore;
                String userId = HistorySyncTask.userIdOf(this.userKey);
                DbRunner.run(store.database, false, true, new WorkDatabaseTask(userId, (byte) 10));
                return Unit.INSTANCE;
            }
            default: {
                ItemStore store = this.repository.itemStore;
                String userId = HistorySyncTask.userIdOf(this.userKey);
                // When the lookup finds no entry, the method returns null without running the
                // second task.
                CacheEntry2 entry = (CacheEntry2) DbRunner.run(store.database, true, false, new WorkDatabaseTask(userId, (byte) 9));
                if (entry != null) {
                    String itemId = entry.itemId;
                    String netName = entry.netName;
                    Object result = DbRunner.run(store.database, false, true, new ContinuationLambda(itemId, netName, (byte) 21));
                    // The task's result is read as a number; exactly 1 returns the entry, and any
                    // other count, such as 0 or 2, returns null.
                    if (((Number) result).intValue() == 1) {
                        return entry;
                    }
                }
                return null;
            }
        }
    }
}
