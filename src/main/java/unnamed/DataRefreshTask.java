package unnamed;

import com.beltetec.ioliving.ui.SelectionActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sends the home screen's status report (LambdaDispatcher's default: StatusPreparation) and, once it is
 * on its way, shows the stored company name and modules, before the fetch answers.
 */
public final class DataRefreshTask implements Runnable {
    public final SelectionActivityCompose activity;
    public final DataHandler dataHandler;

    public DataRefreshTask(SelectionActivityCompose activity, DataHandler dataHandler) {
        this.activity = activity;
        this.dataHandler = dataHandler;
    }

    @Override
    public void run() {
        new LambdaDispatcher(activity, dataHandler, (byte) 26).invoke((Function0) () -> {
            activity.companyName.setValue(dataHandler.getCompanyName());
            activity.categories.setValue(activity.collectCategories());
            return Unit.INSTANCE;
        }, (Function1) taken -> Unit.INSTANCE);
    }
}
