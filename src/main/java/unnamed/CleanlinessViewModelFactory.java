/*
 * A ViewModelProvider factory that builds a CategoryListViewModel from the given application and
 * repository, whatever class is asked for.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the cleanliness screen's view model on the company's stored data. */
public final class CleanlinessViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final DataHandler repository;

    public CleanlinessViewModelFactory(Application application, DataHandler repository) {
        this.application = application;
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // cast throws ClassCastException when modelClass is not CategoryListViewModel or one of
        // its supertypes.
        return modelClass.cast(new CategoryListViewModel(application, repository));
    }
}
