/*
 * Handles the Retrofit result of the measurement upload. Only a successful response whose body
 * text exactly equals a fixed status-ok JSON string runs onSuccess. A different body, an HTTP
 * error status or a transport failure is logged and sets the activity title to the save-error text
 * on the UI thread. Transport failures also show a toast.
 */
package com.beltetec.ioliving.ui;

import android.util.Log;
import android.widget.TextView;

import com.beltetec.ioliving.instant.R;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadCallback implements Callback {
      final Function0 onSuccess;
      final DishwasherActivity activity;

      UploadCallback(Function0 onSuccess, DishwasherActivity activity) {
            this.onSuccess = onSuccess;
            this.activity = activity;
      }

      // Reads the whole body as text
      private static String bodyText(ResponseBody body) {
            // string() consumes the body, so each body is read once here; an IOException is
            // rethrown as UncheckedIOException.
            try {
                  return body.string();
            } catch (IOException e) {
                  throw new UncheckedIOException(e);
            }
      }

      /**
       * The three helpers below set the same save-error title; they differ only in which branch
       * posts them.
       */
      private static final void onResponse$lambda$0(DishwasherActivity this$0) {
            TextView title = this$0.mTextTitle;
            title.setText(this$0.getString(R.string.text_save_error));
      }

      private static final void onResponse$lambda$1(DishwasherActivity this$0) {
            TextView title = this$0.mTextTitle;
            title.setText(this$0.getString(R.string.text_save_error));
      }

      private static final void onFailure$lambda$2(DishwasherActivity this$0) {
            TextView title = this$0.mTextTitle;
            title.setText(this$0.getString(R.string.text_save_error));
      }

      @Override
      public void onFailure(Call call, Throwable t) {
            String message = "Failed to send data. Please try again.";
            this.activity.showMessage(message);
            Log.e("DishwasherActivity", "onFailure called", t);
            DishwasherActivity target = this.activity;
            // The title is changed through runOnUiThread because views may only be updated on the
            // main thread.
            target.runOnUiThread(() -> UploadCallback.onFailure$lambda$2(target));
      }

      @Override
      public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                  ResponseBody body = (ResponseBody)response.body();
                  String bodyString = body != null ? bodyText(body) : null;
                  // The comparison is on exact text, so extra whitespace, extra fields or an
                  // absent body all take the error branch.
                  if (kotlin.jvm.internal.Intrinsics.areEqual(bodyString, "{\"status\":\"ok\"}")) {
                        this.onSuccess.invoke();
                  } else {
                        // This branch also reads the error body, so the log always records the
                        // code and message even when that body is null.
                        ResponseBody errorBody = response.errorBody();
                        String errorString = errorBody != null ? bodyText(errorBody) : null;
                        Log.e("DishwasherActivity", "Error: " + response.code() + " " + response.message() + "\n\n" + errorString);
                        DishwasherActivity target = this.activity;
                        target.runOnUiThread(() -> UploadCallback.onResponse$lambda$0(target));
                  }
            } else {
                  ResponseBody errorBody = response.errorBody();
                  String errorString = errorBody != null ? bodyText(errorBody) : null;
                  Log.e("DishwasherActivity", "Error: " + response.code() + " " + response.message() + "\n\n" + errorString);
                  DishwasherActivity target = this.activity;
                  target.runOnUiThread(() -> UploadCallback.onResponse$lambda$1(target));
            }

      }
}
