package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the app's view models that need the application, by kind: 1 is the screens' reference data
 * (HomeViewModel), 3 the launcher's LoginTask, 5 the temperature screen's uploads, 7 the weighing screen's upload side.
 */
public final class AppViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final byte kind;

    public AppViewModelFactory(Application application, byte kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 1:
                return modelClass.cast(new HomeViewModel(application));
            case 3:
                return modelClass.cast(new LoginTask(application));
            case 5:
                return modelClass.cast(new SendTemperatureViewModel());
            case 7:
                return modelClass.cast(new AppComponents(application));
            default:
                throw new IllegalArgumentException("Unknown view model kind " + kind);
        }
    }
}
