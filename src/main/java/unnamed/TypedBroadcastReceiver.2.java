/*
 * Routes each received broadcast by the receiver's type field, with the target object as the only
 * state it uses. The default branch checks an AppConfig's broadcast for a null intent, a null
 * action, an unknown action, or the triggers-available and batches-available actions, and posts a
 * BatchRunnable for the last two. Type 0 asks a helper to refresh. Type 1 turns power,
 * battery-level or storage broadcasts into a TRUE or FALSE update of a BatteryStateHolder, and
 * that holder's mode decides which set of actions it understands.
 */
package unnamed;

// TypedBroadcastReceiver's kinds that are library internals nothing in the program builds (the
// measurement SDK's app receiver, AppCompat's night-mode refresh, WorkManager's battery and storage
// trackers), moved out of the build from TypedBroadcastReceiver.
public final class TypedBroadcastReceiver extends BroadcastReceiver {
    /**
     * Type 8 has no case of its own, so it lands in the switch's default branch, which casts
     * target to AppConfig; each branch casts target to its own class, so the target stored must
     * match the branch its type selects.
     */
    public TypedBroadcastReceiver(AppConfig appConfig) {
        super();
        type = 8;
        target = appConfig;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            default:
                {
                    AppConfig config = (AppConfig) target;
                    // A null intent or a null action each ends with one warning; nothing is
                    // posted.
                    if (intent == null) {
                        AppConfig.checkInitialized(config.logger);
                        config.logger.warnLog.log("App receiver called with null intent");
                    } else {
                        String action = intent.getAction();
                        if (action == null) {
                            AppConfig.checkInitialized(config.logger);
                            config.logger.warnLog.log("App receiver called with null action");
                        } else {
                            // Each case value is compared with the action's hashCode and then
                            // confirmed with equals, so another string with an equal hash breaks
                            // out to the unknown-action warning instead of acting.
                            switch (action.hashCode()) {
                                case -1928239649:
                                    if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                                        TriggerInit.init();
                                        // With the triggers flag off the broadcast is dropped
                                        // silently after TriggerInit.init has run: no log and no
                                        // posted work.
                                        if (!config.flags.isEnabled(null, FeatureFlags.TRIGGERS_ENABLED)) {
                                            return;
                                        }
                                        AppConfig.checkInitialized(config.logger);
                                        config.logger.infoLog.log("App receiver notified triggers are available");
                                        AppConfig.checkInitialized(config.taskQueue);
                                        // Both known actions only post a BatchRunnable to the task
                                        // queue and return, so the work runs outside onReceive;
                                        // the two differ in the byte passed, 3 here and 2 for
                                        // batches.
                                        config.taskQueue.post(new BatchRunnable(config, (byte) 3));
                                        return;
                                    }
                                    break;
                                case 1279883384:
                                    if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                                        AppConfig.checkInitialized(config.logger);
                                        config.logger.infoLog.log("[sgtm] App Receiver notified batches are available");
                                        AppConfig.checkInitialized(config.taskQueue);
                                        config.taskQueue.post(new BatchRunnable(this, (byte) 2));
                                        return;
                                    }
                                    break;
                            }
                            // Reached for an action that matched neither hash, or whose equals
                            // test failed after a hash match.
                            AppConfig.checkInitialized(config.logger);
                            config.logger.warnLog.log("App receiver called with unknown action");
                        }
                    }
                    return;
                }
            case 0:
                {
                    ((ActionReceiverHelper) target).refresh();
                    return;
                }
            case 1:
                {
                    BatteryStateHolder holder = (BatteryStateHolder) target;
                    String action;
                    // Mode 0 reads charging state, mode 1 battery level, and any other mode
                    // storage; in every mode an action outside its set leaves the holder
                    // untouched.
                    switch (holder.mode) {
                        case 0:
                            action = intent.getAction();
                            if (action != null) {
                                LogFacade.getLogger().log(BatteryChargeTrackerTags.TAG, "Received ".concat(action));
                                // The ACTION_POWER_ and os CHARGING forms map to the same value,
                                // so either broadcast of a pair ends in the same update call.
                                switch (action) {
                                    case "android.intent.action.ACTION_POWER_CONNECTED":
                                    case "android.os.action.CHARGING":
                                        holder.update(Boolean.TRUE);
                                        return;
                                    case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    case "android.os.action.DISCHARGING":
                                        holder.update(Boolean.FALSE);
                                        return;
                                    default:
                                        return;
                                }
                            }
                            return;
                        case 1:
                            // The null test comes before the log, so a null action is neither
                            // logged nor matched; getAction is then read again for the switch.
                            if (intent.getAction() == null) {
                                return;
                            }
                            LogFacade.getLogger().log(BatteryLevelTag.TAG, "Received " + intent.getAction());
                            action = intent.getAction();
                            if (action != null) {
                                switch (action.hashCode()) {
                                    case -1980154005:
                                        if (action.equals("android.intent.action.BATTERY_OKAY")) {
                                            // BATTERY_OKAY updates with TRUE and BATTERY_LOW with
                                            // FALSE; TRUE stands for the good state in all three
                                            // modes.
                                            holder.update(Boolean.TRUE);
                                        }
                                        break;
                                    case 490310653:
                                        if (action.equals("android.intent.action.BATTERY_LOW")) {
                                            holder.update(Boolean.FALSE);
                                        }
                                        break;
                                }
                            }
                            return;
                        default:
                            if (intent.getAction() == null) {
                                return;
                            }
                            LogFacade.getLogger().log(StorageTag.TAG, "Received " + intent.getAction());
                            action = intent.getAction();
                            if (action != null) {
                                switch (action.hashCode()) {
                                    case -1181163412:
                                        // Storage lists its low case first, but LOW still gives
                                        // FALSE and OK gives TRUE, as in the other modes.
                                        if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                            holder.update(Boolean.FALSE);
                                        }
                                        break;
                                    case -730838620:
                                        if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                            holder.update(Boolean.TRUE);
                                        }
                                        break;
                                }
                            }
                            return;
                    }
                }
        }
    }
}
