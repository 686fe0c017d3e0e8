/*
 * Handles the outcome of one queued batch upload inside a database transaction. A success marks
 * the batch uploaded and then either uploads the app's next pending batch at once or schedules the
 * next run. A failure logs a short reason, marks the batch failed and schedules a retry. The
 * finally block clears the repository's uploading flag and ends the transaction.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The rest of class UploadCallback, kept out of the build: an upload-queue listener of a library's
 * batched uploads (DataRepository, BatchInfo), a kind that nothing in the tree builds.
 */
public final class UploadCallback implements UploadListener {
    public final Object appId;
    public final Object batchInfo;
    public final Object service;

    /**
     * This constructor stores the types that onUploadComplete casts back: the DataRepository, the
     * app id string and the BatchInfo.
     */
    public UploadCallback(DataRepository dataRepository, String str, BatchInfo batchInfo) {
        this.appId = str;
        this.batchInfo = batchInfo;
        this.service = dataRepository;
    }

    public UploadCallback(InfoHolder infoHolder, InfoHolder infoHolder2, Object obj) {
        this.appId = infoHolder;
        this.batchInfo = infoHolder2;
        this.service = obj;
    }

    @Override
    public void onUploadComplete(String str, int i, Throwable th, byte[] bArr, Map map) {
        // Held as Object so the logged error can be either the throwable or the body snippet.
        Object error = th;
        long j = ((BatchInfo) this.batchInfo).id;
        DataRepository dataRepository = (DataRepository) this.service;
        String str2 = (String) this.appId;
        // The finally block below ends this transaction on every path, including the early returns
        // and any exception.
        dataRepository.getDatabase().beginTransaction();
        dataRepository.setTransactionSuccessful();
        try {
            // A null body becomes empty, so the decoding below gives "" and substring(0, 0) rather
            // than failing.
            if (bArr == null) {
                bArr = new byte[0];
            }
            // Success needs status 200 or 204 and no throwable; a 200 that carries a throwable, or
            // a status such as 201, takes the failure path.
            if ((i == 200 || i == 204) && th == null) {
                UploadStore uploadStore = dataRepository.queueStore;
                DataRepository.requireNonNull(uploadStore);
                uploadStore.markUploaded(j);
                dataRepository.getLogger().info.log("Successfully uploaded batch from upload queue. appId, status", str2, i);
                ConfigStore configStore = dataRepository.configStore;
                DataRepository.requireNonNull(configStore);
                if (configStore.isEnabled()) {
                    UploadStore uploadStore2 = dataRepository.queueStore;
                    DataRepository.requireNonNull(uploadStore2);
                    // With the config enabled and more queued for this app, the next batch goes at
                    // once and scheduling is skipped.
                    if (uploadStore2.hasPending(str2)) {
                        dataRepository.upload(str2);
                        return;
                    }
                }
                dataRepository.scheduleNext();
                return;
            }
            String str3 = new String(bArr, StandardCharsets.UTF_8);
            // The log keeps at most 32 characters: a 100-character body logs its first 32, and a
            // 10-character body logs whole.
            String substring = str3.substring(0, Math.min(32, str3.length()));
            dataRepository.getLogger().warning.logDetailed("Network upload failed. Will retry later. appId, status, error", str2, i, th == null ? substring : error);
            UploadStore uploadStore3 = dataRepository.queueStore;
            DataRepository.requireNonNull(uploadStore3);
            uploadStore3.markFailed(j);
            dataRepository.scheduleNext();
        } finally {
            dataRepository.uploading = false;
            dataRepository.endTransaction();
        }
    }
}
