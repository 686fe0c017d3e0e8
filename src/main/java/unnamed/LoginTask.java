package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The launcher's registration: sends a scanned code with the phone's identity to the backend and
 * hands the answer to the splash screen. A newer attempt supersedes an older one still running.
 */
public final class LoginTask extends AndroidViewModel {
    public final Context context;
    public final ConnectionFactory connectionFactory = new ConnectionFactory();
    public long generation;

    public LoginTask(Application application) {
        super(application);
        this.context = application;
    }

    public void execute(int code, long androidId, String deviceName, SplashScreenActivityCompose activity) {
        generation++;
        ActivitySession session = SessionStore.loadSession(context);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new HistoryRefreshCoroutine(generation, this, session, androidId, code, deviceName, activity));
    }
}
