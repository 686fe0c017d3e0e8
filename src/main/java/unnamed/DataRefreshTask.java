package unnamed;

import com.beltetec.ioliving.ui.SelectionActivityCompose;

/** Shows the home screen's stored company name and modules at once, before the fetch answers. */
public final class DataRefreshTask implements Runnable {
    public final SelectionActivityCompose activity;
    public final DataHandler dataHandler;

    public DataRefreshTask(SelectionActivityCompose activity, DataHandler dataHandler) {
        this.activity = activity;
        this.dataHandler = dataHandler;
    }

    @Override
    public void run() {
        activity.companyName.setValue(dataHandler.getCompanyName());
        activity.categories.setValue(activity.collectCategories());
    }
}
