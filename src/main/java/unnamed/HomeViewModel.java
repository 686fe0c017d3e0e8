package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

/**
 * Fetches the company's reference data (get_sample_v2) for the home and weighing screens
 * (GetDataVM), in its own scope so that a recreated screen doesn't start a second fetch.
 */
public final class HomeViewModel extends ViewModel {
    public final Application application;

    public HomeViewModel(Application application) {
        this.application = application;
    }

    public static void load(HomeViewModel model, DataHandler dataHandler, HomeLoadListener listener) {
        ActivitySession session = SessionStore.loadSession(model.application);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null,
                new SampleDataFetchCoroutine(model, session, dataHandler, listener), 2);
    }
}
