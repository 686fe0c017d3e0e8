package unnamed;

import android.util.Base64;

import kotlin.jvm.functions.Function0;

/**
 * Keeps a logger's whole history as its snapshot (logger_snapshot), under the screen's key for
 * the device, with the type of the place it stands in.
 */
public final class RepositoryTask implements Function0 {
    public final Repository repository;
    public final String key;
    public final LoggerItem item;
    public final ActivitySession session;
    public final int placeType;

    public RepositoryTask(Repository repository, String key, LoggerItem item, ActivitySession session, int placeType) {
        this.repository = repository;
        this.key = key;
        this.item = item;
        this.session = session;
        this.placeType = placeType;
    }

    @Override
    public Object invoke() {
        HistoryAssembly history = item.historyAssembly;
        if (history == null) {
            return Boolean.FALSE;
        }
        repository.dao.saveSnapshot(new LoggerSnapshot(key, Repository.ownerKey(session), item.address, history.newest, placeType,
                Base64.encodeToString(history.history, Base64.NO_WRAP)));
        return Boolean.TRUE;
    }
}
