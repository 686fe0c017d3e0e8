package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/** The weighing screen's upload side (SyncWeightDataVM): SyncWeightDataCoroutine runs in its scope. */
public final class AppComponents extends ViewModel {
    public final Application application;
    public final ConnectionFactory connectionFactory = new ConnectionFactory();

    public AppComponents(Application application) {
        this.application = application;
    }
}
