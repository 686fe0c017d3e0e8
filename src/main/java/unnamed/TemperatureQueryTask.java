package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of many unrelated small operations, chosen by opCode. Each case casts its argument to a
 * case-specific type, so passing the wrong type throws ClassCastException.
 */
public final class TemperatureQueryTask implements Function1 {
    public final byte opCode;

    /**
     * All three arguments are ignored; this constructor always selects case 20, so execute returns
     * TRUE for any FilterTarget.
     */
    public TemperatureQueryTask(nj3 owner, int i, HostScope host) {
        this.opCode = (byte) 20;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases that only have side effects return ds4.a. Any opCode outside 0–28, including
        // negative byte values, falls through to the default branch.
        switch (this.opCode) {
            case 0: {
                DbConnection connection = (DbConnection) obj;
                // A single step runs the whole DELETE. The finally block closes the statement even
                // when step throws.
                DbStatement stmt = connection.prepare("DELETE FROM temperature_history");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                DbConnection connection = (DbConnection) obj;
                // The IN filter limits the update to rows that have a matching measurement.
                // Without it, rows with no match would get the scalar subquery's NULL as
                // uploadState.
                DbStatement stmt = connection.prepare("UPDATE temperature_history SET uploadState = (SELECT sync_state FROM measurement WHERE uid = queueUid) WHERE queueUid IN (SELECT uid FROM measurement)");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                DbConnection connection = (DbConnection) obj;
                DbStatement stmt = connection.prepare("SELECT * FROM temperature_history");
                try {
                    // Column lookups by name run once, before the row loop, and the results are
                    // reused for every row. Because of this, the SELECT * column order does not
                    // matter.
                    int lVLocalId = t86.b(stmt, "localId");
                    int lVQueueUid = t86.b(stmt, "queueUid");
                    int lVServerId = t86.b(stmt, "serverId");
                    int lVPlaceId = t86.b(stmt, "placeId");
                    int lVPlaceName = t86.b(stmt, "placeName");
                    int lVTimestamp = t86.b(stmt, "timestamp");
                    int lVValue = t86.b(stmt, "value");
                    int lVValidity = t86.b(stmt, "validity");
                    int lVProvisional = t86.b(stmt, "provisional");
                    int lVCategory = t86.b(stmt, "category");
                    int lVItem = t86.b(stmt, "item");
                    int lVPersonnel = t86.b(stmt, "personnel");
                    int lVComment = t86.b(stmt, "comment");
                    int lVManual = t86.b(stmt, "manual");
                    int lVDeviceId = t86.b(stmt, "deviceId");
                    int lVUploadState = t86.b(stmt, "uploadState");
                    int lVLegacyCategory = t86.b(stmt, "legacyCategory");
                    int lVLegacyPersonnel = t86.b(stmt, "legacyPersonnel");
                    ArrayList arrayList = new ArrayList();
                    // step returns false once rows run out, so an empty table yields an empty
                    // list.
                    while (stmt.step()) {
                        String string = stmt.getText(lVLocalId);
                        // Nullable columns are checked with isNull first and become null.
                        // timestamp, provisional and uploadState are read directly as primitives.
                        // Integer columns are narrowed with (int), so values outside int range
                        // wrap.
                        Integer num = stmt.isNull(lVQueueUid) ? null : Integer.valueOf((int) stmt.getLong(lVQueueUid));
                        Long l = stmt.isNull(lVServerId) ? null : Long.valueOf(stmt.getLong(lVServerId));
                        Long l2 = stmt.isNull(lVPlaceId) ? null : Long.valueOf(stmt.getLong(lVPlaceId));
                        String string2 = stmt.getText(lVPlaceName);
                        long j2 = stmt.getLong(lVTimestamp);
                        Double d = stmt.isNull(lVValue) ? null : Double.valueOf(stmt.getDouble(lVValue));
                        Integer num2 = stmt.isNull(lVValidity) ? null : Integer.valueOf((int) stmt.getLong(lVValidity));
                        // The long is narrowed to int before the comparison. For example,
                        // 4294967296 (2^32) becomes 0 and reads as false.
                        boolean z = ((int) stmt.getLong(lVProvisional)) != 0;
                        String string3 = stmt.getText(lVCategory);
                        String string4 = stmt.getText(lVItem);
                        String string5 = stmt.getText(lVPersonnel);
                        String string6 = stmt.getText(lVComment);
                        // manual has three states: NULL gives a null Boolean, 0 gives false, and
                        // any other value gives true.
                        Number valueOf = stmt.isNull(lVManual) ? null : (int) stmt.getLong(lVManual);
                        Boolean bool = valueOf != null ? valueOf.intValue() != 0 : null;
                        Long valueOf2 = stmt.isNull(lVDeviceId) ? null : Long.valueOf(stmt.getLong(lVDeviceId));
                        int i2 = (int) stmt.getLong(lVUploadState);
                        Integer num3 = stmt.isNull(lVLegacyCategory) ? null : Integer.valueOf((int) stmt.getLong(lVLegacyCategory));
                        Integer num4 = stmt.isNull(lVLegacyPersonnel) ? null : Integer.valueOf((int) stmt.getLong(lVLegacyPersonnel));
                        // Argument order must match the DeviceRecord constructor. Case 5 builds
                        // rows the same way, so change both together.
                        arrayList.add(new DeviceRecord(string, num, l, l2, string2, j2, d, num2, z, string3, string4, string5, string6, bool, valueOf2, i2, num3, num4));
                    }
                    return arrayList;
                } finally {
                    stmt.close();
                }
            }
            case 3: {
                DbConnection connection = (DbConnection) obj;
                // requestedSince and since may be NULL; placeId, fetchedAt and coverageEnd are
                // read as primitives.
                DbStatement stmt = connection.prepare("SELECT * FROM temperature_fetch");
                try {
                    int lVPlaceId = t86.b(stmt, "placeId");
                    int lVRequestedSince = t86.b(stmt, "requestedSince");
                    int lVSince = t86.b(stmt, "since");
                    int lVFetchedAt = t86.b(stmt, "fetchedAt");
                    int lVCoverageEnd = t86.b(stmt, "coverageEnd");
                    ArrayList arrayList = new ArrayList();
                    while (stmt.step()) {
                        long j3 = stmt.getLong(lVPlaceId);
                        Long l3 = stmt.isNull(lVRequestedSince) ? null : Long.valueOf(stmt.getLong(lVRequestedSince));
                        Long l4 = stmt.isNull(lVSince) ? null : Long.valueOf(stmt.getLong(lVSince));
                        long j4 = stmt.getLong(lVFetchedAt);
                        long j5 = stmt.getLong(lVCoverageEnd);
                        arrayList.add(new TemperatureFetchRow(j3, l3, l4, j4, j5));
                    }
                    return arrayList;
                } finally {
                    stmt.close();
                }
            }
            case 4: {
                DbConnection connection = (DbConnection) obj;
                DbStatement stmt = connection.prepare("DELETE FROM temperature_fetch");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 5: {
                DbConnection connection = (DbConnection) obj;
                // Same row mapping as case 2, but newest first. localId breaks ties between equal
                // timestamps so the order is repeatable.
                DbStatement stmt = connection.prepare("SELECT * FROM temperature_history ORDER BY timestamp DESC, localId");
                try {
                    int lVLocalId = t86.b(stmt, "localId");
                    int lVQueueUid = t86.b(stmt, "queueUid");
                    int lVServerId = t86.b(stmt, "serverId");
                    int lVPlaceId = t86.b(stmt, "placeId");
                    int lVPlaceName = t86.b(stmt, "placeName");
                    int lVTimestamp = t86.b(stmt, "timestamp");
                    int lVValue = t86.b(stmt, "value");
                    int lVValidity = t86.b(stmt, "validity");
                    int lVProvisional = t86.b(stmt, "provisional");
                    int lVCategory = t86.b(stmt, "category");
                    int lVItem = t86.b(stmt, "item");
                    int lVPersonnel = t86.b(stmt, "personnel");
                    int lVComment = t86.b(stmt, "comment");
                    int lVManual = t86.b(stmt, "manual");
                    int lVDeviceId = t86.b(stmt, "deviceId");
                    int lVUploadState = t86.b(stmt, "uploadState");
                    int lVLegacyCategory = t86.b(stmt, "legacyCategory");
                    int lVLegacyPersonnel = t86.b(stmt, "legacyPersonnel");
                    ArrayList arrayList = new ArrayList();
                    while (stmt.step()) {
                        String string = stmt.getText(lVLocalId);
                        Integer num = stmt.isNull(lVQueueUid) ? null : Integer.valueOf((int) stmt.getLong(lVQueueUid));
                        Long l = stmt.isNull(lVServerId) ? null : Long.valueOf(stmt.getLong(lVServerId));
                        Long l2 = stmt.isNull(lVPlaceId) ? null : Long.valueOf(stmt.getLong(lVPlaceId));
                        String string2 = stmt.getText(lVPlaceName);
                        long j6 = stmt.getLong(lVTimestamp);
                        Double d = stmt.isNull(lVValue) ? null : Double.valueOf(stmt.getDouble(lVValue));
                        Integer num2 = stmt.isNull(lVValidity) ? null : Integer.valueOf((int) stmt.getLong(lVValidity));
                        boolean z = ((int) stmt.getLong(lVProvisional)) != 0;
                        String string3 = stmt.getText(lVCategory);
                        String string4 = stmt.getText(lVItem);
                        String string5 = stmt.getText(lVPersonnel);
                        String string6 = stmt.getText(lVComment);
                        Number valueOf = stmt.isNull(lVManual) ? null : (int) stmt.getLong(lVManual);
                        Boolean bool = valueOf != null ? valueOf.intValue() != 0 : null;
                        Long valueOf2 = stmt.isNull(lVDeviceId) ? null : Long.valueOf(stmt.getLong(lVDeviceId));
                        int i3 = (int) stmt.getLong(lVUploadState);
                        Integer num3 = stmt.isNull(lVLegacyCategory) ? null : Integer.valueOf((int) stmt.getLong(lVLegacyCategory));
                        Integer num4 = stmt.isNull(lVLegacyPersonnel) ? null : Integer.valueOf((int) stmt.getLong(lVLegacyPersonnel));
                        arrayList.add(new DeviceRecord(string, num, l, l2, string2, j6, d, num2, z, string3, string4, string5, string6, bool, valueOf2, i3, num3, num4));
                    }
                    return arrayList;
                } finally {
                    stmt.close();
                }
            }
            case 6: {
                DbConnection connection = (DbConnection) obj;
                // Rows are sorted by position, and name breaks ties. latestTime and latestValidity
                // may be NULL.
                DbStatement stmt = connection.prepare("SELECT * FROM temperature_places ORDER BY position, name");
                try {
                    int lVId = t86.b(stmt, "id");
                    int lVName = t86.b(stmt, "name");
                    int lVColor = t86.b(stmt, "color");
                    int lVShared = t86.b(stmt, "shared");
                    int lVLatestTime = t86.b(stmt, "latestTime");
                    int lVLatestValidity = t86.b(stmt, "latestValidity");
                    int lVPosition = t86.b(stmt, "position");
                    int lVVisible = t86.b(stmt, "visible");
                    ArrayList arrayList = new ArrayList();
                    while (stmt.step()) {
                        long j7 = stmt.getLong(lVId);
                        String string = stmt.getText(lVName);
                        String string2 = stmt.getText(lVColor);
                        boolean z2 = ((int) stmt.getLong(lVShared)) != 0;
                        Long l3 = stmt.isNull(lVLatestTime) ? null : Long.valueOf(stmt.getLong(lVLatestTime));
                        Integer num5 = stmt.isNull(lVLatestValidity) ? null : Integer.valueOf((int) stmt.getLong(lVLatestValidity));
                        int i4 = (int) stmt.getLong(lVPosition);
                        boolean z3 = ((int) stmt.getLong(lVVisible)) != 0;
                        arrayList.add(new TemperaturePlaceRow(j7, string, string2, z2, l3, num5, i4, z3));
                    }
                    return arrayList;
                } finally {
                    stmt.close();
                }
            }
            case 7: {
                DbConnection connection = (DbConnection) obj;
                DbStatement stmt = connection.prepare("DELETE FROM temperature_places");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 8: {
                DbConnection connection = (DbConnection) obj;
                // Hides every place without deleting any rows.
                DbStatement stmt = connection.prepare("UPDATE temperature_places SET visible = 0");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 9: {
                // Ignores its argument. Cases 19 and 22 likewise ignore theirs and only return
                // ds4.a.
                Long l5 = (Long) obj;
                return Unit.INSTANCE;
            }
            case 10: {
                TemperaturePlaceRow row = (TemperaturePlaceRow) obj;
                // Key extractor: returns the place id boxed as a Long.
                return Long.valueOf(row.id);
            }
            case 11:
                return ((DeviceRecord) obj).localId;
            case 12: {
                TextSelection textSelection = (TextSelection) obj;
                String s = textSelection.content.text;
                long selection = textSelection.selection;
                // Only the low 32 bits of selection are used. For example, (5L << 32) | 3 gives 3.
                int position = (int) (selection & 4294967295L);
                int boundary = -1;
                // At position 0 there is nothing before the cursor, so boundary stays -1 and the
                // result is null.
                if (position > 0) {
                    BreakFinder breakFinder = StringUtils.breakFinder();
                    if (breakFinder != null) {
                        // The search starts at position - 1. When the finder returns a negative
                        // value or is unavailable, the code steps back one code point instead. A
                        // surrogate pair then counts as two chars: an emoji at 0–1 with position 2
                        // gives boundary 0 and a deletion length of 2.
                        boundary = breakFinder.preceding(s, position - 1);
                        if (boundary < 0) {
                            boundary = position > 0 ? s.offsetByCodePoints(position, -1) : -1;
                        }
                    } else {
                        boundary = position > 0 ? s.offsetByCodePoints(position, -1) : -1;
                    }
                }
                if (boundary != -1) {
                    int position2 = (int) (textSelection.selection & 4294967295L);
                    // The deletion covers position - boundary chars before the cursor and none
                    // after it.
                    return new SurroundingDeletion(position2 - boundary, 0);
                }
                return null;
            }
            case 13: {
                TextSelection textSelection2 = (TextSelection) obj;
                String s2 = textSelection2.content.text;
                long selection2 = textSelection2.selection;
                // -1 means there is no next boundary, so nothing is deleted and the result is
                // null.
                int boundary2 = StringUtils.nextBoundary((int) (selection2 & 4294967295L), s2);
                if (boundary2 != -1) {
                    int position3 = (int) (textSelection2.selection & 4294967295L);
                    // The deletion covers boundary - position chars after the cursor.
                    return new SurroundingDeletion(0, boundary2 - position3);
                }
                return null;
            }
            case 14: {
                TextSelection textSelection3 = (TextSelection) obj;
                // Cases 14–17 share one pattern. A null offset means null is returned. Deletions
                // before the cursor use position - offset; deletions after it use offset -
                // position.
                Number offset = textSelection3.previousWordOffset();
                if (offset != null) {
                    int offsetValue = offset.intValue();
                    int position4 = (int) (textSelection3.selection & 4294967295L);
                    return new SurroundingDeletion(position4 - offsetValue, 0);
                }
                return null;
            }
            case 15: {
                TextSelection textSelection4 = (TextSelection) obj;
                Number offset2 = textSelection4.nextWordOffset();
                if (offset2 != null) {
                    int offsetValue2 = offset2.intValue();
                    int position5 = (int) (textSelection4.selection & 4294967295L);
                    return new SurroundingDeletion(0, offsetValue2 - position5);
                }
                return null;
            }
            case 16: {
                TextSelection textSelection5 = (TextSelection) obj;
                Number offset3 = textSelection5.lineStartOffset();
                if (offset3 != null) {
                    int offsetValue3 = offset3.intValue();
                    int position6 = (int) (textSelection5.selection & 4294967295L);
                    return new SurroundingDeletion(position6 - offsetValue3, 0);
                }
                return null;
            }
            case 17: {
                TextSelection textSelection6 = (TextSelection) obj;
                Number offset4 = textSelection6.lineEndOffset();
                if (offset4 != null) {
                    int offsetValue4 = offset4.intValue();
                    int position7 = (int) (textSelection6.selection & 4294967295L);
                    return new SurroundingDeletion(0, offsetValue4 - position7);
                }
                return null;
            }
            case 18: {
                // The list must hold a Float at index 0 and a Boolean at index 1, where true
                // selects Vertical. A shorter list throws IndexOutOfBoundsException.
                List initialValue = (List) obj;
                Object obj2 = initialValue.get(1);
                r23 orientation = ((Boolean) obj2).booleanValue() ? r23.Vertical : r23.Horizontal;
                Object obj3 = initialValue.get(0);
                return new AnchoredDragState(orientation, ((Float) obj3).floatValue());
            }
            case 19: {
                gk4 textFieldValue = (gk4) obj;
                return Unit.INSTANCE;
            }
            case 20: {
                FilterTarget target = (FilterTarget) obj;
                return Boolean.TRUE;
            }
            case 21: {
                Runnable runnable = (Runnable) obj;
                // Drops any pending posts of this runnable from the main handler. Nothing happens
                // if none are queued.
                MainHandler.handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 22: {
                Signal signal = (Signal) obj;
                return Unit.INSTANCE;
            }
            case 23: {
                DbStatement stmt2 = (DbStatement) obj;
                // Steps once and reports whether that step produced a row.
                return Boolean.valueOf(stmt2.step());
            }
            case 24: {
                DbStatement stmt3 = (DbStatement) obj;
                GrowableList list = new GrowableList();
                while (stmt3.step()) {
                    // Reads column 0 of every row, narrowed to int. The list is sealed after the
                    // last row.
                    list.add(Integer.valueOf((int) stmt3.getLong(0)));
                }
                return SharedHelpers.sealList(list);
            }
            case 25: {
                InspectableNode node = (InspectableNode) obj;
                return node.value;
            }
            case 26: {
                float floatValue = ((Float) obj).floatValue();
                return new DimensionValue(floatValue);
            }
            case 27: {
                // int to float loses precision above 2^24; for example, 16777217 becomes 16777216.
                float intValue = ((Integer) obj).intValue();
                return new DimensionValue(intValue);
            }
            case 28:
                // Truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((DimensionValue) obj).value);
            default: {
                float density = ((DensityHolder) obj).density;
                return new DimensionValue(density);
            }
        }
    }

    /**
     * Selects which case execute runs.
     */
    public TemperatureQueryTask(byte opCode) {
        this.opCode = opCode;
    }
}
