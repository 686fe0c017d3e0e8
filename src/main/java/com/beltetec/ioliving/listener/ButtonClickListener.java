package com.beltetec.ioliving.listener;

import android.content.Intent;
import android.view.View;

import com.beltetec.ioliving.ui.LoginActivityCompose;
import com.beltetec.ioliving.ui.SplashScreenActivity;

/** The older launcher's buttons, by event: 0 (Next) scans the registration code, 1 (Login) opens the login screen. */
public final class ButtonClickListener implements View.OnClickListener {
    private final int event;
    private final SplashScreenActivity activity;

    public ButtonClickListener(int event, SplashScreenActivity activity) {
        this.event = event;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (event == 0) {
            activity.launchQrScanner();
        } else {
            activity.startActivity(new Intent(activity, LoginActivityCompose.class));
        }
    }
}
