package com.beltetec.ioliving.network;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.beltetec.ioliving.ui.SelectionActivityCompose;
import com.beltetec.ioliving.ui.SplashScreenActivity;

import kotlin.jvm.internal.Ref;

/**
 * The older launcher's wait for the network: checked again every second (the counter counts the
 * checks); once it is there, the buttons come back, or a signed-in phone goes on to the home screen.
 */
public final class NetworkRetryTask implements Runnable {
    private final SplashScreenActivity activity;
    private final Handler handler;
    private final Ref.IntRef retries;

    public NetworkRetryTask(SplashScreenActivity activity, Handler handler, Ref.IntRef retries) {
        this.activity = activity;
        this.handler = handler;
        this.retries = retries;
    }

    @Override
    public void run() {
        if (!activity.checkNetwork()) {
            retries.element++;
            handler.postDelayed(this, 1000L);
        } else if (activity.getAuthToken().isEmpty()) {
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.loginButton.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            Intent intent = new Intent(activity, SelectionActivityCompose.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
