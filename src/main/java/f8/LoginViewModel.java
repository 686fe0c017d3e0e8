package f8;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.beltetec.ioliving.helper.GetPermanentTokenCallback;
import com.beltetec.ioliving.serverComms.GetPermanentTokenTask;

import kotlin.jvm.functions.Function1;

import unnamed.AndroidIdentifier;

/**
 * Logs in with e-mail and password (get_permanent_token.php). The token the server gives becomes
 * the stored one (settings/authtoken); the callback gets null then, or the task's error: 2 when
 * the server refuses the account, 1 on any other failure, 0 when cancelled.
 */
public final class LoginViewModel extends ViewModel {
    public GetPermanentTokenTask task;

    public final void login(Context context, String username, String password, Function1 callback) {
        Context appContext = context.getApplicationContext();
        task = new GetPermanentTokenTask(username, password, AndroidIdentifier.getAndroidId(appContext), new GetPermanentTokenCallback() {
            @Override
            public void GetPermanentTokenCompleted(String token) {
                SharedPreferences.Editor editor = appContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
                editor.putString("authtoken", token == null ? "" : token);
                editor.commit();
                callback.invoke(null);
            }

            @Override
            public void GetPermanentTokenError(int response) {
                callback.invoke(response);
            }
        });
        task.execute();
    }
}
