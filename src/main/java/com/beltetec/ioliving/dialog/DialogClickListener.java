/*
 * Any button dismisses the dialog; for event 2 the activity is finished as well. Which button was
 * pressed is ignored.
 */
package com.beltetec.ioliving.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.beltetec.ioliving.ui.SplashScreenActivity;

/** The older launcher's dialog buttons, by event: 2 (a permission was refused) closes the launcher. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final int event;
    private final SplashScreenActivity activity;

    public DialogClickListener(Context context, int event, SplashScreenActivity activity) {
        this.context = context;
        this.event = event;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the activity is finished.
        dialog.dismiss();
        if (event == 2) {
            activity.finish();
        }
    }
}
