package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Queues the chart screen's accept or reject as a logger_upload row under the session's owner:
 * the history in its window, then its comment, for the upload worker. Gives the row's id.
 */
public final class SubmissionTask implements Function0 {
    public final Repository repository;
    public final String id;
    public final ActivitySession session;
    public final LoggerItem item;
    public final String history;
    public final int personId;

    public SubmissionTask(Repository repository, String id, ActivitySession session, LoggerItem item, String history, int personId) {
        this.repository = repository;
        this.id = id;
        this.session = session;
        this.item = item;
        this.history = history;
        this.personId = personId;
    }

    @Override
    public Object invoke() {
        // The id hashes the whole submission, so the same one sent twice is one row.
        repository.dao.insertUpload(new SyncResponse(id, Repository.ownerKey(session), item.address, history, item.lastMeasurementTimestamp,
                item.trackingStarted, item.trackingStopped, item.rssi, item.accepted, item.comment, personId, System.currentTimeMillis(), 0, 0, 0, 0));
        return id;
    }
}
