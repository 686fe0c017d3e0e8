/*
 * Runs one of several dialog actions on the selection screen, chosen by actionId when Compose
 * calls invoke. Ids 0 and 1 open a web page and close the dialog, 2 just closes it, and all three
 * then call reapplyUpdateInfo. Id 3 migrates preferences using the session held in the dialog
 * state and then clears that state, 4 closes a permission dialog, and any other id migrates
 * preferences using the session loaded from SessionStore. Every path returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.beltetec.ioliving.ui.SelectionActivityCompose;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class SelectionActivityAction implements Function0 {
    /**
     * Fixed at construction; any value outside 0–4 falls to the default branch.
     */
    public final byte actionId;

    public final SelectionActivityCompose activity;
    /**
     * For id 3 this state holds a UiPayload; the other branches write Boolean.FALSE.
     */
    public final MutableState state;

    public SelectionActivityAction(SelectionActivityCompose activity, MutableState state, byte actionType){
        this.actionId = actionType;
        this.activity = activity;
        this.state = state;
    }



    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState dialogState = state;
        SelectionActivityCompose screen = activity;

        switch (actionId) {
            case 0:
                int i0 = SelectionActivityCompose.DEFAULT_INT;

                // Sends an ACTION_VIEW intent, letting the system pick an app for the link before
                // the dialog closes.
                screen.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://vendor.example/download-center-phone/")));
                dialogState.setValue(Boolean.FALSE);
                screen.reapplyUpdateInfo();
                break;
            case 1:
                int i1 = SelectionActivityCompose.DEFAULT_INT;

                screen.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://vendor.example/download-center-phone/")));
                dialogState.setValue(Boolean.FALSE);
                screen.reapplyUpdateInfo();
                break;
             case 2:
                 int i = SelectionActivityCompose.DEFAULT_INT;

                 dialogState.setValue(Boolean.FALSE);
                 screen.reapplyUpdateInfo();
                 break;
             case 3:
                 int i3 = SelectionActivityCompose.DEFAULT_INT;

                 // Mode 0 is Context.MODE_PRIVATE.
                 SharedPreferences prefs = screen.getSharedPreferences("settings", 0);
                 DataHandler dataHandler = screen.dataHandler;
                 // dataHandler must be set before this runs; otherwise throwUninitializedProperty
                 // throws and nothing is migrated.
                 if (dataHandler != null) {
                     // The cast fails if the state holds anything other than a UiPayload, such as
                     // a Boolean.
                     UiPayload value2 = (UiPayload)dialogState.getValue();

                     PreferenceMigrator.migrate(screen, prefs, dataHandler, (ActivitySession) value2.content);
                     // Set to null, not false, which is what this dialog's state uses once it has
                     // been handled.
                     dialogState.setValue((Object)null);
                     break;
                 } else {
                     Intrinsics.throwUninitializedProperty("mDataHandler");
                     throw null;
                 }
            case 4:
                int i2 = SelectionActivityCompose.DEFAULT_INT;

                dialogState.setValue(Boolean.FALSE);
                // Clears the screen's flag together with the dialog state.
                screen.permissionDialogActive = false;
                break;
            default:
                int i4 = SelectionActivityCompose.DEFAULT_INT;

                SharedPreferences prefs2 = screen.getSharedPreferences("settings", 0);
                DataHandler dataHandler2 = screen.dataHandler;


                if (dataHandler2 != null) {
                    SessionStore sessionStore = SessionStore.INSTANCE;
                    // Unlike case 3, the session comes from SessionStore rather than from the
                    // dialog state.
                    PreferenceMigrator.migrate(screen, prefs2, dataHandler2, SessionStore.loadSession(screen));
                    dialogState.setValue(Boolean.FALSE);
                } else {
                    Intrinsics.throwUninitializedProperty("mDataHandler");
                    throw null;
                }

                break;
        }

        return unit;
    }
}
