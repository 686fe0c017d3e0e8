package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.beltetec.ioliving.ui.SelectionActivityCompose;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * actionId picks which dialog action invoke runs. state holds the dialog value, which some actions
 * close and one reads as a payload.
 */
public final class SelectionActivityAction implements Function0 {
    public final byte actionId;

    public final SelectionActivityCompose activity;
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
                // startActivity throws if no app handles the VIEW intent, and then the dialog
                // stays open.
                int i0 = SelectionActivityCompose.stateFlags;

                screen.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://vendor.example/download-center-phone/")));
                dialogState.setValue(Boolean.FALSE);
                screen.continueFlow();
                break;
            // Same as case 0.
            case 1:
                int i1 = SelectionActivityCompose.stateFlags;

                screen.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://vendor.example/download-center-phone/")));
                dialogState.setValue(Boolean.FALSE);
                screen.continueFlow();
                break;
             case 2:
                 int i = SelectionActivityCompose.stateFlags;

                 dialogState.setValue(Boolean.FALSE);
                 screen.continueFlow();
                 break;
             case 3:
                 int i3 = SelectionActivityCompose.stateFlags;

                 // Preferences are opened in private mode. mDataHandler must be set before this
                 // action runs.
                 SharedPreferences prefs = screen.getSharedPreferences("settings", 0);
                 DataHandler dataHandler = screen.mDataHandler;
                 if (dataHandler != null) {
                     // Here the state must hold a UiPayload, or the cast fails.
                     UiPayload value2 = (UiPayload)dialogState.getValue();

                     PreferenceMigrator.migrate(screen, prefs, dataHandler, value2.content);
                     // The state is cleared to null here, not set to false.
                     dialogState.setValue((Object)null);
                     break;
                 } else {
                     Intrinsics.throwUninitializedProperty("mDataHandler");
                     throw null;
                 }
            case 4:
                int i2 = SelectionActivityCompose.stateFlags;

                // Hides the dialog without continuing the flow.
                dialogState.setValue(Boolean.FALSE);
                screen.dialogVisible = false;
                break;
            default:
                int i4 = SelectionActivityCompose.stateFlags;

                SharedPreferences prefs2 = screen.getSharedPreferences("settings", 0);
                DataHandler dataHandler2 = screen.mDataHandler;


                if (dataHandler2 != null) {
                    SessionStore sessionStore = SessionStore.INSTANCE;
                    // Migrates using the stored session instead of a dialog payload.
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
