package com.beltetec.ioliving.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetec.ioliving.instant.R;

/**
 * Tells the user that this version must be updated from the Play store and opens the app's store
 * page. App finishes it again as soon as no token is stored, since the policy is then not in force.
 */
public final class PlayUpdateRequiredActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.policy_update_blocking_title);
        title.setTextSize(22);
        TextView message = new TextView(this);
        message.setText(R.string.policy_update_blocking_message);
        Button update = new Button(this);
        update.setText(R.string.action_open_play_store);
        update.setOnClickListener(view -> openStorePage());
        layout.addView(title);
        layout.addView(message);
        layout.addView(update);
        setContentView(layout);
    }

    private void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app: its web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
