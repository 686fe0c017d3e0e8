/*
 * Wraps the upload success step as a Kotlin Function0: invoking it shows the save-completed
 * message through the activity and then finishes it. UploadCallback calls it only after an exact
 * ok response.
 */
package com.beltetec.ioliving.ui;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SaveCompletedAction extends Lambda implements Function0 {
      final DishwasherActivity activity;

      public final void onSaveCompleted() {
            String message = activity.getString(R.string.text_save_completed);
            activity.showMessage(message);
            activity.finish();
      }

      @Override
      public Object invoke() {
            this.onSaveCompleted();
            return Unit.INSTANCE;
      }

      SaveCompletedAction(DishwasherActivity activity) {
            super(0);
            this.activity = activity;
      }
}
