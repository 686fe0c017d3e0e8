/*
 * Stores session events and report files on disk through FileStore. persistEvent writes an event
 * as JSON into a per-session directory under a numbered name, then trims that directory to the
 * configured event limit. The other methods list session directories and report files in fixed
 * orders and read, write or delete files as UTF-8 text.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventStore {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final byte BYTE_MARKER = 0xF;

    /**
     * Shared by all calls on this instance, so each event gets a distinct, increasing number even
     * across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStore fileStore;
    public final ConfigRepository configProvider;
    public final SessionPolicy eventLimiter;
    public static final EventSerializer EVENT_SERIALIZER = new EventSerializer();
    public static final FileOrderComparator FILE_ORDER_COMPARATOR = new FileOrderComparator((byte) 2);
    public static final FileNameFilter SESSION_FILTER = new FileNameFilter((byte) 2);

    public SessionEventStore(FileStore fileStore, ConfigRepository configProvider, SessionPolicy eventLimiter) {
        this.fileStore = fileStore;
        this.configProvider = configProvider;
        this.eventLimiter = eventLimiter;
    }

    public final void persistEvent(CrashEvent crashEvent, String sessionId, boolean isEndOfSession) {
        FileStore fs = this.fileStore;
        // Read on each call, so a settings change takes effect at the next event.
        int maxEvents = configProvider.getSettings().sessionSettings.maxEvents;
        String eventJson = EventSerializer.ENCODER.toJson(crashEvent);
        int counter = eventCounter.getAndIncrement();

        // Zero-padding to 10 digits keeps name order equal to number order, e.g. 42 becomes
        // "0000000042"; Locale.US keeps the digits ASCII. A trailing "_" marks the end-of-session
        // event.
        String fileNamePrefix = FileNameBuilder.concatThreeStrings("event", String.format(Locale.US, "%010d", counter), isEndOfSession ? "_" : "");
        try {
            File eventFile = fs.getSessionFile(sessionId, fileNamePrefix);
            FileOutputStream fos = new FileOutputStream(eventFile);
            try {
                OutputStreamWriter osw = new OutputStreamWriter(fos, UTF8);
                try {
                    osw.write(eventJson);
                } finally {
                    // Closing the writer flushes the JSON; the outer finally still closes the
                    // stream if the writer could not be made.
                    osw.close();
                }
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            // A failed write is only logged, and the trimming below runs anyway.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Keep at most maxEvents event files in the session directory.
        FileNameFilter filter = new FileNameFilter((byte)3);
        File sessionDir = new File((File)fs.sessionsDir, sessionId);
        // Creates the directory if it does not exist yet, so the listing below has a directory to
        // read.
        sessionDir.mkdirs();
        List eventFiles = fs.toList(sessionDir.listFiles(filter));
        Collections.sort(eventFiles, new FileOrderComparator((byte)3));
        int remaining = eventFiles.size();
        for (Object fileObj : eventFiles) {
            File file = (File) fileObj;
            // Deletes from the front of the sorted list until at most maxEvents remain, e.g. 5
            // files with a limit of 3 lose the first 2; a limit of 0 or less removes them all.
            if (remaining <= maxEvents) {
                break;
            }
            FileStore.deleteFile(file);
            remaining--;
        }
    }



    public final NavigableSet listSessionIds() {
        List sessionList = FileStore.toList(((File)fileStore.sessionsDir).list());
        NavigableSet sessionSet = new TreeSet<String>();
        sessionSet.addAll((Collection)sessionList);
        // Names sorted as strings and returned in descending order.
        return ((TreeSet<String>)sessionSet).descendingSet();
    }

    public final ArrayList listAllFiles() {
        ArrayList allFiles = new ArrayList();
        FileStore fs = this.fileStore;
        allFiles.addAll((java.util.Collection)fs.toList(((File)fs.priorityReportsDir).listFiles()));
        allFiles.addAll((java.util.Collection)fs.toList(((File)fs.pendingReportsDir).listFiles()));
        // Priority and pending files are sorted as one list; files from reportsDir are sorted on
        // their own and added after, so they always come last.
        Collections.sort(allFiles, FILE_ORDER_COMPARATOR);
        List openSessionFiles = fs.toList(((File)fs.reportsDir).listFiles());
        Collections.sort(openSessionFiles, FILE_ORDER_COMPARATOR);
        allFiles.addAll((java.util.Collection)openSessionFiles);
        return allFiles;
    }

    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(file)) {
            int bytesRead;
            // read returns -1 at end of file; the bytes are decoded only once all are read, so a
            // UTF-8 character split across reads stays intact.
            while ((bytesRead = fis.read(buffer)) > 0) {
                baos.write(buffer, 0, bytesRead);
            }
        }
        return new String(baos.toByteArray(), UTF8);
    }

    public static void writeFile(File file, String content) throws IOException {
        // FileOutputStream without append replaces any existing content.
        try (OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            osw.write(content);
        }
    }

    public static void deleteFiles(List files) {
        Iterator iterator = files.iterator();
        while (iterator.hasNext()) {
            File f = (File) iterator.next();
            // The result of delete is ignored, so a file that cannot be removed is silently
            // skipped.
            f.delete();
        }
    }

}
