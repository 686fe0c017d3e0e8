/*
 * Routes Bluetooth scan results to a ResultCallback in one of three ways fixed at construction. It
 * can forward them straight away, queue the first result per address behind a report delay, or
 * keep the latest result per address in batched mode with optional first-sighting and flush
 * notices. addResult is the entry point; deliverResults hands lists to callback.a after optional
 * filtering. matchesFilters accepts a result when any one spec matches. The stopped flag silences
 * both entry points; lock guards pendingResults and seenAddresses, and resultsByAddress is locked
 * on itself.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class ScanBatcher {
    public final ResultCallback callback;
    public final List filters;
    public final boolean filterResults;
    public final Handler handler;
    public final boolean hasReportDelay;
    public final boolean isBatched;
    public final Object lock = new Object();
    public final HashMap resultsByAddress = new HashMap();
    public final TaskRunnable flushTask = new TaskRunnable(this, (byte) 3);
    public final ArrayList pendingResults = new ArrayList();
    public final HashSet seenAddresses = new HashSet();
    public final SyncConfig settings;
    public boolean stopped;

    public ScanBatcher(boolean z, boolean z2, List list, SyncConfig syncConfig, ResultCallback resultCallback, Handler handler) {
        this.filters = Collections.unmodifiableList(list);
        this.settings = syncConfig;
        this.callback = resultCallback;
        this.handler = handler;
        this.stopped = false;
        // Batched mode is on unless backoffFactor is exactly 1 or active is set. For example,
        // backoffFactor 6 with active false is batched, and there bit 2 asks for first-sighting
        // reports and bit 4 arms the flush timer.
        this.isBatched = (syncConfig.backoffFactor == 1 || syncConfig.active) ? false : true;
        // deliverResults filters only when filter specs exist, and skips filtering when z2 and
        // verbose are both true.
        this.filterResults = !list.isEmpty() && (!z2 || !syncConfig.verbose);
        long j = syncConfig.initialDelay;
        // A positive initialDelay enables the delay path unless z and encrypted are both true; the
        // DelayedFlush posted here runs once after that many milliseconds.
        boolean z4 = j > 0 && (!z || !syncConfig.encrypted);
        this.hasReportDelay = z4;
        if (z4) {
            handler.postDelayed(new DelayedFlush((byte) 1, this, handler, false), j);
        }
    }

    public final void addResult(int i, kr3 result) {
        boolean zIsEmpty;
        if (!this.stopped) {
            // An empty filter list accepts every result; otherwise at least one spec must match.
            if (this.filters.isEmpty() || matchesFilters(result)) {
                String address = result.X.getAddress();
                if (!this.isBatched) {
                    // Without batching or a report delay, each result goes straight to the
                    // callback with the caller's type i.
                    if (!this.hasReportDelay) {
                        this.callback.c(i, result);
                        return;
                    }
                    // With a report delay, only the first result per address is queued; later
                    // results from the same address are dropped here.
                    synchronized (this.lock) {
                        if (!this.seenAddresses.contains(address)) {
                            this.pendingResults.add(result);
                            this.seenAddresses.add(address);
                        }
                    }
                    return;
                }
                kr3 previous;
                // put returns the previous entry, so null marks this address's first entry in the
                // map; zIsEmpty records whether this result starts a new batch.
                synchronized (this.resultsByAddress) {
                    zIsEmpty = this.resultsByAddress.isEmpty();
                    previous = (kr3) this.resultsByAddress.put(address, result);
                }
                // Bit 2 of backoffFactor asks for a type-2 callback on each address's first entry.
                if (previous == null && (this.settings.backoffFactor & 2) > 0) {
                    this.callback.c(2, result);
                }
                // Bit 4 schedules flushTask timeoutMillis after the first result of a batch;
                // removing any pending copy first keeps only one flush scheduled.
                if (zIsEmpty && (this.settings.backoffFactor & 4) > 0) {
                    this.handler.removeCallbacks(this.flushTask);
                    this.handler.postDelayed(this.flushTask, this.settings.timeoutMillis);
                }
            }
        }
    }

    /**
     * When filterResults is set, a new list holding only the matches is built and the caller's
     * list is left untouched; an empty list is still delivered.
     */
    public final void deliverResults(ArrayList arrayList) {
        if (this.stopped) {
            return;
        }
        if (this.filterResults) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                kr3 result = (kr3) it.next();
                if (matchesFilters(result)) {
                    arrayList2.add(result);
                }
            }
            arrayList = arrayList2;
        }
        this.callback.a(arrayList);
    }

    /**
     * Tries each spec in order and returns true at the first one whose every set criterion passes;
     * a null result is skipped by every spec, so it yields false.
     */
    public final boolean matchesFilters(kr3 result) {
        filterLoop:
        for (ScanFilterSpec scanFilterSpec : (List<ScanFilterSpec>) this.filters) {
            byte[] serviceData = scanFilterSpec.h0;
            byte[] manufacturerData = scanFilterSpec.k0;
            ParcelUuid serviceUuid = scanFilterSpec.Z;
            String name = scanFilterSpec.X;
            if (result == null) {
                continue;
            }
            BluetoothDevice bluetoothDevice = result.X;
            String address = scanFilterSpec.Y;
            // A set address must equal the device address exactly, compared with String.equals.
            if (address != null && !address.equals(bluetoothDevice.getAddress())) {
                continue;
            }
            jr3 record = result.Y;
            // A missing scan record fails any spec that checks name, service UUID or data; a set
            // name must equal record.f exactly.
            if (record == null && (name != null || serviceUuid != null || manufacturerData != null || serviceData != null)
                    || name != null && !name.equals(record.f)) {
                continue;
            }
            byte[] data = null;
            // Some UUID in record.b must equal serviceUuid, or, with a mask, agree on every masked
            // bit of both 64-bit halves. A mask whose low half is 0 compares only the most
            // significant bits, since 0 == 0 always holds for the low half.
            if (serviceUuid != null) {
                ParcelUuid maskUuid = scanFilterSpec.f0;
                List uuids = record.b;
                if (uuids == null) {
                    continue;
                }
                Iterator it = uuids.iterator();
                UUID mask;
                UUID expected;
                UUID actual;
                // Compare service UUIDs, applying the mask when one is set
                do {
                    if (!it.hasNext()) {
                        // Running out of UUIDs without a match moves on to the next spec.
                        continue filterLoop;
                    }
                    ParcelUuid candidate = (ParcelUuid) it.next();
                    if (maskUuid == null) {
                        mask = null;
                    } else {
                        mask = maskUuid.getUuid();
                    }
                    expected = serviceUuid.getUuid();
                    actual = candidate.getUuid();
                } while (mask == null ? !expected.equals(actual)
                        : (expected.getLeastSignificantBits() & mask.getLeastSignificantBits())
                        != (actual.getLeastSignificantBits() & mask.getLeastSignificantBits())
                        || (expected.getMostSignificantBits() & mask.getMostSignificantBits())
                        != (actual.getMostSignificantBits() & mask.getMostSignificantBits()));
            }
            ParcelUuid serviceDataUuid = scanFilterSpec.g0;
            // Service data and manufacturer data are compared through ScanFilterSpec.a using the
            // spec's bytes and mask and the record's entry, which is null when the record has no
            // such map or entry.
            if (serviceDataUuid != null && record != null) {
                byte[] serviceDataMask = scanFilterSpec.i0;
                Map serviceDataMap = record.d;
                if (!ScanFilterSpec.a(serviceData, serviceDataMask, serviceDataMap == null ? null : (byte[]) serviceDataMap.get(serviceDataUuid))) {
                    continue;
                }
            }
            int manufacturerId = scanFilterSpec.j0;
            // A negative manufacturerId turns the manufacturer-data check off for this spec.
            if (manufacturerId >= 0 && record != null) {
                byte[] manufacturerDataMask = scanFilterSpec.l0;
                SparseArray manufacturerSpecific = record.c;
                if (manufacturerSpecific != null) {
                    data = (byte[]) manufacturerSpecific.get(manufacturerId);
                }
                if (!ScanFilterSpec.a(manufacturerData, manufacturerDataMask, data)) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }
}
