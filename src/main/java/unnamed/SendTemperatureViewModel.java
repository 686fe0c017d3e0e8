package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Owns the scope of the broadcast uploads of a screen (UploadTemperatureTask), so that an upload
 * goes on while the screen is recreated and stops with the screen's view model store.
 */
public final class SendTemperatureViewModel extends ViewModel {
}
