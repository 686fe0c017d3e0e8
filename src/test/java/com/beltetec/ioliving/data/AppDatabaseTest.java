/*
 * Exercises AppDatabase through its singleton: opening a new file, migrating an old one, and
 * checking the DAO queries for claiming, ordering and clearing rows. Every DAO call goes through
 * off, which runs it on the single worker thread and blocks until its result comes back,
 * rethrowing a failure wrapped in ExecutionException.
 */
package com.beltetec.ioliving.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeviceDao;
import unnamed.DeviceRecord;
import unnamed.LoggerDao;
import unnamed.MissingCategoryNotice;
import unnamed.SyncResponse;
import unnamed.TemperatureDao;
import unnamed.TemperaturePlaceRow;
import unnamed.TemperatureRecord;

/** The app's Room database: opening, migrating, and the DAO rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    // Room refuses queries on the main thread, which is the test's.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Closing and nulling the instance makes getInstance build a new database in the next test
        // instead of handing back a closed one.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        worker.shutdown();
    }

    private <T> T off(Callable<T> work) throws Exception {
        return worker.submit(work).get();
    }

    private AppDatabase database() {
        return AppDatabase.getInstance(context);
    }

    @Test
    public void opensFreshAtVersion8() throws Exception {
        AppDatabase db = database();
        // A new file is created straight at version 8, and the logger upload table starts empty.
        assertEquals(8, (int) off(() -> db.getOpenHelper().getWritableDatabase().getVersion()));
        assertEquals(0, off(() -> db.getLoggerDao().getUploads("owner")).size());
    }

    @Test
    public void migratesAVersion1FileThroughEveryStep() throws Exception {
        // The file is written at the path getInstance opens, database-instant, with only the
        // version 1 measurement table and one row, so opening it runs the migrations from 1 to 8.
        context.getDatabasePath("database-instant").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("database-instant"), null);
        old.execSQL("CREATE TABLE `measurement` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `temperature` REAL NOT NULL, `sub_category_id` INTEGER NOT NULL, `note` TEXT, `user_id` INTEGER NOT NULL, `battery_level` REAL NOT NULL)");
        old.execSQL("INSERT INTO measurement VALUES (5, 77, 1000, 1, 3.5, 12, 'cold', 4, 90.0)");
        old.setVersion(1);
        old.close();

        AppDatabase db = database();
        // A sample queued before the upload states came waits for upload.
        TemperatureRecord pending = off(() -> db.getDeviceDao().getPending());
        assertEquals(5, pending.uid);
        assertEquals(3.5, pending.temperature, 0);
        assertEquals(0, pending.syncState);
        assertEquals(8, (int) off(() -> db.getOpenHelper().getWritableDatabase().getVersion()));
        assertEquals(0, off(() -> db.getTemperatureDao().getHistory()).size());
    }

    /**
     * Only temperature and timestamp are set; the other fields keep their defaults, and the row
     * enters the queue as pending.
     */
    private static TemperatureRecord sample(double temperature) {
        TemperatureRecord record = new TemperatureRecord();
        record.temperature = temperature;
        record.timestamp = 1000;
        return record;
    }

    @Test
    public void aQueuedSampleIsSentOnceAndComesBackAfterAnInterruptedUpload() throws Exception {
        DeviceDao dao = database().getDeviceDao();
        long uid = off(() -> dao.insert(sample(4.0)));
        assertEquals(uid, off(dao::getPending).uid);
        // Claiming works like a compare-and-set: the first claim changes one row and a repeated
        // claim changes none. Two senders therefore cannot both take the sample, and a claimed
        // sample is no longer pending.
        assertEquals(1, (int) off(() -> dao.claim(uid)));
        assertEquals(0, (int) off(() -> dao.claim(uid)));
        assertNull(off(dao::getPending));

        // resetSyncing returns the claimed sample to the queue and stores the given text as its
        // last error.
        assertEquals(1, (int) off(() -> dao.resetSyncing("interrupted")));
        assertEquals("interrupted", off(dao::getPending).lastSyncError);
    }

    @Test
    public void historyTakesTheUploadStateOfSamplesStillQueued() throws Exception {
        AppDatabase db = database();
        TemperatureDao dao = db.getTemperatureDao();
        long uid = off(() -> db.getDeviceDao().insert(sample(2.0)));
        // The queued sample is moved to state 3. copyUploadStates then copies that state into the
        // history row linked by local uid, while the row with only a server id keeps its own state
        // 2.
        off(() -> {
            db.getDeviceDao().setSyncState(uid, 3, null);
            dao.saveHistory(new DeviceRecord("local-1", (int) uid, null, 1L, "Kitchen", 2000, 2.0, 1, false, "Fish", "Salmon", "Anna", "", null, 77L, 0, null, null));
            dao.saveHistory(new DeviceRecord("server-9", null, 9L, 1L, "Kitchen", 1000, 5.0, 1, false, "Fish", "Cod", "Ben", "", null, null, 2, null, null));
            dao.copyUploadStates();
            return null;
        });
        List<DeviceRecord> history = off(dao::getHistoryNewestFirst);
        // Newest first: the row timed 2000 comes before the one timed 1000.
        assertEquals(Arrays.asList("local-1", "server-9"), Arrays.asList(history.get(0).localId, history.get(1).localId));
        assertEquals(3, history.get(0).uploadState);
        assertEquals(2, history.get(1).uploadState);
        assertEquals(history.get(1), off(() -> dao.getHistoryByServerId(9)));
    }

    @Test
    public void placesComeInTheirOrderAndHidingKeepsThem() throws Exception {
        TemperatureDao dao = database().getTemperatureDao();
        off(() -> {
            dao.savePlace(new TemperaturePlaceRow(1, "Walk-in", "#ff0000", false, null, null, 2, true));
            // Bar is saved second but listed first, so the list follows the places' stored order,
            // not the order of insertion.
            dao.savePlace(new TemperaturePlaceRow(2, "Bar", "#00ff00", true, 500L, 1, 1, true));
            // hidePlaces clears visible on both places yet keeps the rows and their other values,
            // such as Bar's latest time of 500.
            dao.hidePlaces();
            return null;
        });
        List<TemperaturePlaceRow> places = off(dao::getPlaces);
        assertEquals(Arrays.asList("Bar", "Walk-in"), Arrays.asList(places.get(0).name, places.get(1).name));
        assertFalse(places.get(0).visible || places.get(1).visible);
        assertEquals(Long.valueOf(500), off(() -> dao.getPlace(2)).latestTime);
    }

    /**
     * Builds an upload with fixed values apart from id, owner and creation time, which the
     * following test varies.
     */
    private static SyncResponse upload(String id, String owner, long createdAt) {
        return new SyncResponse(id, owner, "00:11", "mQc=", 100, 50, 90, -60, true, "ok", 3, createdAt, 0, 0, 0, 0);
    }

    @Test
    public void loggerUploadsMoveInOnceAndGoOutOldestFirstOncePerClaim() throws Exception {
        LoggerDao dao = database().getLoggerDao();
        // The first insert gets row id 1. Inserting the same id again returns -1 and leaves the
        // first row, whose address 00:11 is read back later.
        assertEquals(1L, (long) off(() -> dao.insertUpload(upload("legacy-a", "me", 20))));
        // Moving the same legacy reading again keeps the row there.
        assertEquals(-1L, (long) off(() -> dao.insertUpload(new SyncResponse("legacy-a", "me", "x", "", 0, 0, 0, 0, null, "", 0, 0, 0, 0, 0, 0))));
        off(() -> dao.insertUpload(upload("new-b", "me", 10)));
        off(() -> dao.insertUpload(upload("other", "you", 1)));

        // nextUpload looks only at the owner's rows and takes the oldest creation time first:
        // new-b at 10 before legacy-a at 20, while other at 1 belongs to another owner.
        assertEquals("new-b", off(() -> dao.nextUpload("me")).id);
        assertEquals(1, (int) off(() -> dao.claimUpload("new-b", "me")));
        // A claimed upload cannot be claimed twice, and it drops out of nextUpload.
        assertEquals(0, (int) off(() -> dao.claimUpload("new-b", "me")));
        assertEquals("legacy-a", off(() -> dao.nextUpload("me")).id);
        assertEquals("00:11", off(() -> dao.getUpload("legacy-a")).address);

        off(() -> {
            // Releasing returns the owner's claimed uploads to state 0 and counts one more
            // attempt, so new-b ends at one attempt.
            dao.releaseUploads("me");
            return null;
        });
        SyncResponse released = off(() -> dao.getUpload("new-b"));
        assertEquals(0, released.state);
        assertEquals(1, released.attempts);
    }

    @Test
    public void noticesAreDeletedOnlyForTheirOwner() throws Exception {
        unnamed.CategoryNoticeDao dao = database().getCategoryNoticeDao();
        off(() -> {
            dao.insert(new MissingCategoryNotice("n1", "hashA", 7, "Salmon", 2));
            dao.insert(new MissingCategoryNotice("n2", "hashA", 7, "Cod", 1));
            dao.insert(new MissingCategoryNotice("n3", "hashB", 8, "Soup", 3));
            // The delete names hashB with n1 and n3, but only n3 belongs to hashB, so n1 survives
            // under hashA.
            dao.delete("hashB", Arrays.asList("n1", "n3"));
            return null;
        });
        List<MissingCategoryNotice> notices = off(() -> dao.getNotices("hashA"));
        assertEquals(Arrays.asList("n2", "n1"), Arrays.asList(notices.get(0).id, notices.get(1).id));
        assertEquals(0, off(() -> dao.getNotices("hashB")).size());
    }

    @Test
    public void loggerDataIsSentOnlyUntilSyncedAndDevicesShowTheirLatest() throws Exception {
        MeasurementDao dao = database().getMeasurementDao();
        long first = off(() -> dao.insert(raw(7, 100)));
        long second = off(() -> dao.insert(raw(7, 300)));
        off(() -> dao.insert(raw(8, 200)));
        Measurement sent = off(() -> dao.getById(first));
        // Marking the first row synced and saving it takes that row out of findNewDataById.
        sent.dataSynced = true;
        off(() -> {
            dao.update(sent);
            return null;
        });

        List<Measurement> fresh = off(() -> dao.findNewDataById(0));
        // Searching from 0 returns the two unsynced rows with device 7's later row first; the
        // synced row is not among them.
        assertEquals(2, fresh.size());
        assertEquals(second, fresh.get(0).uid);
        // listDevices gives one row per device carrying its latest timestamp: 300 for device 7,
        // whose older row at 100 is left out, and 200 for device 8.
        List<Measurement> devices = off(dao::listDevices);
        assertEquals(7, devices.get(0).deviceId);
        assertEquals(300, devices.get(0).timestamp);
        assertEquals(200, devices.get(1).timestamp);
    }

    private static Measurement raw(long deviceId, long timestamp) {
        Measurement measurement = new Measurement();
        measurement.deviceId = deviceId;
        measurement.timestamp = timestamp;
        measurement.data = new byte[] {1, 2};
        return measurement;
    }
}
