/*
 * Runs one database step per instance, chosen by taskType and always keyed by the workId string.
 * invoke switches on taskType and casts its argument to the type that case expects; most cases
 * then prepare one SQL statement, fill its placeholder with workId, map the rows into the
 * program's row classes (SyncResponse, LoggerSnapshot, MissingCategoryNotice) or plain values, and
 * close the statement in a finally block. Case 21 hands the whole workspec row to readWorkSpec,
 * which shares the same workId field. Read cases return a row object, a list, a Boolean, a Long or
 * null, while write cases return Unit or whatever p86.b gives back.
 */
package unnamed;

// WorkDatabaseTask's cases that are library internals nothing in the program builds: WorkManager's
// workspec, dependency, workname, progress, SystemIdInfo and Preference statements, and Room's
// generated bodies of the app's logger_upload, logger_snapshot, missing_category_notice, measurement
// and temperature_history queries (the program's DAOs run those), moved out of the build from
// WorkDatabaseTask.
public final class WorkDatabaseTask {
    /**
     * The argument's runtime type must match the cast of the case that taskType selects, or a
     * ClassCastException is thrown before any statement is prepared; case 14 alone expects a
     * String.
     */
    public final Object invoke(Object p1) {
        switch (taskType) {
            case 0: {
               // No SQL runs here: the receiver is handed the zv3.d column together with workId,
               // and the case yields Unit.
               dw3 receiver = (dw3) p1;
               y82[] tableNames = bw3.a;
               cw3 workSpecIdColumn = zv3.d;
               y82 columnSpec = bw3.a[2];
               receiver.a(workSpecIdColumn, workId);
               return Unit.INSTANCE;
            }
            case 1: {
               uo3 connection = (uo3) p1;
               // getClass throws NullPointerException on a null argument, so a null connection
               // fails here before any SQL is prepared; every case below that casts a connection
               // or receiver repeats this guard.
               connection.getClass();

               ap3 stmt = connection.i0("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");

               // Assigned on both branches inside the try, so its value is fixed before the
               // finally block closes the statement.
               boolean hasDependents;

               try {
                  stmt.L(1, workId);

                  // COUNT(*)>0 always yields exactly one row holding 0 or 1. The a0 check only
                  // guards the read, and a missing row would also give false.
                  if (stmt.a0() && ((int) stmt.getLong(0)) != 0) {
                     hasDependents = true;
                  } else {
                     hasDependents = false;
                  }

                  // The returned value is computed before finally runs, so the statement is closed
                  // after the answer is settled and before the caller receives it.
                  return hasDependents;
               } finally {
                  stmt.close();
               }
            }
            case 2: {
               uo3 connection = (uo3) p1;
               connection.getClass();

               // Lists every work that names workId as a prerequisite; nothing depending on it
               // gives an empty list. Row order is not fixed, since there is no ORDER BY.
               ap3 statement = connection.i0("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");

               try {
                  statement.L(1, workId);
                  // A new list for each call, returned even when the loop adds nothing.
                  ArrayList ids = new ArrayList();

                  while (statement.a0()) {
                     // One id per matching dependency row; the same work_spec_id appears twice
                     // only if dependency holds two such rows.
                     String id = statement.p(0);
                     ids.add(id);
                  }

                  return ids;
               } finally {
                  statement.close();
               }
            }
            case 3: {
               uo3 connection = (uo3) p1;
               connection.getClass();

               boolean allPrerequisitesDone;

               // True when none of this work's prerequisites is in a state other than 2. A work
               // with no dependency rows at all also yields COUNT(*)=0, so it counts as ready.
               ap3 stmt = connection.i0("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");

               try {
                  stmt.L(1, workId);

                  // Same read as case 1: a nonzero first column means true, so a zero count here
                  // or no row at all gives false.
                  if (stmt.a0() && ((int) stmt.getLong(0)) != 0) {
                     allPrerequisitesDone = true;
                  } else {
                     allPrerequisitesDone = false;
                  }

                  return allPrerequisitesDone;
               } finally {
                  stmt.close();
               }
            }
            case 4: {
               dw3 receiver = (dw3) p1;
               // Cases 4 and 5 make the same two calls: workId goes to bw3.b, then the constant 5
               // to bw3.c, on the same receiver.
               bw3.b(receiver, workId);
               bw3.c(receiver, 5);
               return Unit.INSTANCE;
            }
            case 5: {
               dw3 receiver = (dw3) p1;
               bw3.b(receiver, workId);
               bw3.c(receiver, 5);
               return Unit.INSTANCE;
            }
            case 6: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Matches on id, so at most the first matching row is turned into a SyncResponse.
               ap3 stmt = statement.i0("SELECT * FROM logger_upload WHERE id = ?");

               // Returns null when no row has this id. accepted stays null for a NULL column, so
               // SyncResponse gets null rather than false.
               SyncResponse ret = null;
               Boolean accepted = null;

               try {
                  boolean _tmpAccepted;
                  stmt.L(1, workId);
                  // Column positions are resolved once, before the row is read, and every field
                  // below uses them, so reordering the table's columns does not shift the values.
                  int idIndex = t86.b(stmt, "id");
                  int ownerIndex = t86.b(stmt, "owner");
                  int addressIndex = t86.b(stmt, "address");
                  int payloadIndex = t86.b(stmt, "payload");
                  int newestIndex = t86.b(stmt, "newest");
                  int startedIndex = t86.b(stmt, "started");
                  int stoppedIndex = t86.b(stmt, "stopped");
                  int rssiIndex = t86.b(stmt, "rssi");
                  int acceptedIndex = t86.b(stmt, "accepted");
                  int commentIndex = t86.b(stmt, "comment");
                  int personIDIndex = t86.b(stmt, "personId");
                  int createdAtIndex = t86.b(stmt, "createdAt");
                  int stageIndex = t86.b(stmt, "stage");
                  int stateIndex = t86.b(stmt, "state");
                  int attemptsIndex = t86.b(stmt, "attempts");
                  int lastCodeIndex = t86.b(stmt, "lastCode");

                  if (stmt.a0()) {
                     // Text columns are read as strings and integer columns come back as long; the
                     // (int) narrowing keeps only the low 32 bits, so a stored 4294967297 would
                     // read as 1.
                     String identifier1 = stmt.p(idIndex);
                     String orgIdentifier = stmt.p(ownerIndex);
                     String deviceId = stmt.p(addressIndex);
                     String result = stmt.p(payloadIndex);
                     long mostRecentDate = stmt.getLong(newestIndex);
                     long startTime = stmt.getLong(startedIndex);
                     long stopTime = stmt.getLong(stoppedIndex);
                     int signalStrength = (int) stmt.getLong(rssiIndex);

                     Number acceptedValue;
                     if (stmt.isNull(acceptedIndex)) {
                        acceptedValue = null;
                     } else {
                        long acceptedRaw = stmt.getLong(acceptedIndex);
                        // accepted is kept as an int first so the NULL case can stay distinct from
                        // 0.
                        acceptedValue = (int) acceptedRaw;
                     }
                     if (acceptedValue != null) {
                        int acceptedInt = acceptedValue.intValue();
                        // Any nonzero value maps to true: 1 and -1 both give true, and only 0
                        // gives false.
                        _tmpAccepted = acceptedInt != 0;
                        accepted = _tmpAccepted;
                     }

                     // productionSpeed holds the comment column and goes into the position right
                     // after accepted.
                     String productionSpeed = stmt.p(commentIndex);
                     int personId = (int) stmt.getLong(personIDIndex);
                     long createdAt = stmt.getLong(createdAtIndex);
                     int stage = (int) stmt.getLong(stageIndex);
                     int state = (int) stmt.getLong(stateIndex);
                     int attempts = (int) stmt.getLong(attemptsIndex);
                     int lastCode = (int) stmt.getLong(lastCodeIndex);
                     // The constructor receives the sixteen values in the same order the columns
                     // are read above, so a new column must be added in both places.
                     ret = new SyncResponse(identifier1, orgIdentifier, deviceId, result, mostRecentDate, startTime, stopTime, signalStrength, accepted,
                         productionSpeed, personId, createdAt, stage, state, attempts, lastCode);
                  }
               } finally {
                  stmt.close();
               }

               return ret;
            }
            case 7: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Rows for one owner, oldest createdAt first; id breaks ties between equal
               // createdAt values.
               ap3 stmt = statement.i0("SELECT * FROM logger_upload WHERE owner = ? ORDER BY createdAt, id");

               try {
                  stmt.L(1, workId);
                  // Same column lookups as case 6; they are done once before the loop, not per
                  // row.
                  int idIndex = t86.b(stmt, "id");
                  int ownerIndex = t86.b(stmt, "owner");
                  int addressIndex = t86.b(stmt, "address");
                  int payloadIndex = t86.b(stmt, "payload");
                  int newestIndex = t86.b(stmt, "newest");
                  int startedIndex = t86.b(stmt, "started");
                  int stoppedIndex = t86.b(stmt, "stopped");
                  int rssiIndex = t86.b(stmt, "rssi");
                  int acceptedIndex = t86.b(stmt, "accepted");
                  int commentIndex = t86.b(stmt, "comment");
                  int personIDIndex = t86.b(stmt, "personId");
                  int createdAtIndex = t86.b(stmt, "createdAt");
                  int stageIndex = t86.b(stmt, "stage");
                  int stateIndex = t86.b(stmt, "state");
                  int attemptsIndex = t86.b(stmt, "attempts");
                  int lastCodeIndex = t86.b(stmt, "lastCode");
                  // Stays empty when the owner has no rows, so callers get an empty list rather
                  // than null.
                  ArrayList ret = new ArrayList();

                  while (stmt.a0()) {
                     String identifier1 = stmt.p(idIndex);
                     String orgIdentifier = stmt.p(ownerIndex);
                     String deviceId = stmt.p(addressIndex);
                     String result = stmt.p(payloadIndex);
                     long mostRecentDate = stmt.getLong(newestIndex);
                     long startTime = stmt.getLong(startedIndex);
                     long stopTime = stmt.getLong(stoppedIndex);
                     int signalStrength = (int) stmt.getLong(rssiIndex);

                     // Holds the accepted column as a Boolean, null when the column is NULL, and
                     // goes into the accepted position of SyncResponse.
                     Boolean productionSpeed;
                     Number acceptedValue;

                     if (stmt.isNull(acceptedIndex)) {
                        acceptedValue = null;
                     } else {
                        long acceptedRaw = stmt.getLong(acceptedIndex);
                        acceptedValue = (int) acceptedRaw;
                     }

                     if (acceptedValue != null) {
                        int acceptedInt = acceptedValue.intValue();
                        // Nonzero means true, as in case 6; a row with accepted 0 gives false, not
                        // null.
                        productionSpeed = acceptedInt != 0;
                     } else {
                        productionSpeed = null;
                     }

                     // Here the comment column is held in comment and passed right after
                     // productionSpeed, matching the order case 6 uses.
                     String comment = stmt.p(commentIndex);
                     int personId = (int) stmt.getLong(personIDIndex);
                     long createdAt = stmt.getLong(createdAtIndex);
                     int stage = (int) stmt.getLong(stageIndex);
                     int state = (int) stmt.getLong(stateIndex);
                     int attempts = (int) stmt.getLong(attemptsIndex);
                     int lastCode = (int) stmt.getLong(lastCodeIndex);
                     // Rows are appended in query order, so the list keeps the createdAt, id
                     // ordering.
                     ret.add(
                         new SyncResponse(
                             identifier1,
                             orgIdentifier,
                             deviceId,
                             result,
                             mostRecentDate,
                             startTime,
                             stopTime,
                             signalStrength,
                             productionSpeed,
                             comment,
                             personId,
                             createdAt,
                             stage,
                             state,
                             attempts,
                             lastCode
                         )
                     );
                  }

                  return ret;
               } finally {
                  stmt.close();
               }
            }
            case 8: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Reads one snapshot row by id; missing rows give null at the end.
               ap3 stmt = statement.i0("SELECT * FROM logger_snapshot WHERE id = ?");

               LoggerSnapshot ret = null;

               try {
                  LoggerSnapshot statement1;
                  stmt.L(1, workId);
                  int idIndex = t86.b(stmt, "id");
                  int ownerIndex = t86.b(stmt, "owner");
                  int addressIndex = t86.b(stmt, "address");
                  int newestIndex = t86.b(stmt, "newest");
                  int deviceTypeIndex = t86.b(stmt, "deviceType");
                  int historyIndex = t86.b(stmt, "history");

                  if (stmt.a0()) {
                     String identifier1 = stmt.p(idIndex);
                     String orgIdentifier = stmt.p(ownerIndex);
                     String deviceId = stmt.p(addressIndex);
                     long mostRecentDate = stmt.getLong(newestIndex);
                     // deviceType is narrowed to int and passed as the fifth constructor argument.
                     int deviceId2 = (int) stmt.getLong(deviceTypeIndex);
                     // history is read as text and passed as the last constructor argument.
                     String peerIdentifier = stmt.p(historyIndex);
                     statement1 = new LoggerSnapshot(identifier1, orgIdentifier, deviceId, mostRecentDate, deviceId2, peerIdentifier);
                  } else {
                     // No row means the method returns null, not an empty snapshot.
                     statement1 = null;
                  }

                  ret = statement1;
               } finally {
                  stmt.close();
               }

               return ret;
            }
            case 9: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Picks at most one row: the oldest by createdAt, then id, for this owner with
               // state 0 and stage below 2. Returns null when no row qualifies.
               ap3 stmt = statement.i0("SELECT * FROM logger_upload WHERE owner = ? AND state = 0 AND stage < 2 ORDER BY createdAt, id LIMIT 1");

               // Declared outside the try but set only once, because LIMIT 1 means at most one row
               // is read.
               Boolean accepted1 = null;

               try {
                  stmt.L(1, workId);
                  int idIndex = t86.b(stmt, "id");
                  int ownerIndex = t86.b(stmt, "owner");
                  int addressIndex = t86.b(stmt, "address");
                  int payloadIndex = t86.b(stmt, "payload");
                  int newestIndex = t86.b(stmt, "newest");
                  int startedIndex = t86.b(stmt, "started");
                  int stoppedIndex = t86.b(stmt, "stopped");
                  int rssiIndex = t86.b(stmt, "rssi");
                  int acceptedIndex = t86.b(stmt, "accepted");
                  int commentIndex = t86.b(stmt, "comment");
                  int personIDIndex = t86.b(stmt, "personId");
                  int createdAtIndex = t86.b(stmt, "createdAt");
                  int stageIndex = t86.b(stmt, "stage");
                  int stateIndex = t86.b(stmt, "state");
                  int attemptsIndex = t86.b(stmt, "attempts");
                  int lastCodeIndex = t86.b(stmt, "lastCode");
                  SyncResponse ret = null;

                  // Without a qualifying row, ret stays null and that null is returned.
                  if (stmt.a0()) {
                     Number acceptedValue;
                     boolean acceptedFlag;

                     String identifier1 = stmt.p(idIndex);
                     String orgIdentifier = stmt.p(ownerIndex);
                     String deviceId = stmt.p(addressIndex);
                     String result = stmt.p(payloadIndex);
                     long mostRecentDate = stmt.getLong(newestIndex);
                     long startTime = stmt.getLong(startedIndex);
                     long stopTime = stmt.getLong(stoppedIndex);
                     int signalStrength = (int) stmt.getLong(rssiIndex);
                     if (stmt.isNull(acceptedIndex)) {
                        acceptedValue = null;
                     } else {
                        long acceptedRaw = stmt.getLong(acceptedIndex);
                        acceptedValue = (int) acceptedRaw;
                     }

                     if (acceptedValue != null) {
                        int acceptedInt = acceptedValue.intValue();
                        acceptedFlag = acceptedInt != 0;
                        // A NULL accepted column leaves accepted1 null, which SyncResponse then
                        // receives unchanged.
                        accepted1 = acceptedFlag;
                     }

                     String productionSpeed = stmt.p(commentIndex);
                     int personId = (int) stmt.getLong(personIDIndex);
                     long createdAt = stmt.getLong(createdAtIndex);
                     int stage = (int) stmt.getLong(stageIndex);
                     int state = (int) stmt.getLong(stateIndex);
                     int attempts = (int) stmt.getLong(attemptsIndex);
                     int lastCode = (int) stmt.getLong(lastCodeIndex);
                     ret = new SyncResponse(
                         identifier1,
                         orgIdentifier,
                         deviceId,
                         result,
                         mostRecentDate,
                         startTime,
                         stopTime,
                         signalStrength,
                         accepted1,
                         productionSpeed,
                         personId,
                         createdAt,
                         stage,
                         state,
                         attempts,
                         lastCode
                     );
                  }

                  // The return sits inside the try, so the finally block still closes the
                  // statement after ret is fixed.
                  return ret;
               } finally {
                  stmt.close();
               }
            }
            case 10: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Puts this owner's rows in state 1 or 2 back to state 0 and leaves stage 2 and
               // above untouched. Those rows become eligible again for the single-row pick in case
               // 9, which uses the same owner and stage filter.
               ap3 stmt = statement.i0("UPDATE logger_upload SET state = 0 WHERE owner = ? AND state IN (1, 2) AND stage < 2");

               try {
                  // The owner value fills the single placeholder; no row count is read back, so
                  // the caller cannot learn how many rows changed.
                  stmt.L(1, workId);
                  // a0 steps the statement once, which runs the update; no rows are read back.
                  stmt.a0();
               } finally {
                  stmt.close();
               }

               // Unit is returned whether or not any row matched the update.
               return Unit.INSTANCE;
            }
            case 11: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Notices for this owner, ordered by timestamp then id. An owner with none yields
               // an empty list, never null.
               ap3 stmt = statement.i0("SELECT * FROM missing_category_notice WHERE owner = ? ORDER BY timestamp, id");

               try {
                  stmt.L(1, workId);
                  int idIndex = t86.b(stmt, "id");
                  int ownerIndex = t86.b(stmt, "owner");
                  int categoryIDIndex = t86.b(stmt, "categoryId");
                  int itemIndex = t86.b(stmt, "item");
                  int timestampIndex = t86.b(stmt, "timestamp");
                  // Column positions are fixed once before the loop reads any notice.
                  ArrayList ret = new ArrayList();

                  while (stmt.a0()) {
                     String identifier1 = stmt.p(idIndex);
                     String orgIdentifier = stmt.p(ownerIndex);
                     // categoryId is narrowed from long to int before it reaches
                     // MissingCategoryNotice.
                     int categoryIdentifier = (int) stmt.getLong(categoryIDIndex);
                     String placeHolder = stmt.p(itemIndex);
                     long timestamp1 = stmt.getLong(timestampIndex);
                     // Rows are appended in query order, so the list keeps the timestamp, id
                     // ordering.
                     ret.add(new MissingCategoryNotice(identifier1, orgIdentifier, categoryIdentifier, placeHolder, timestamp1));
                  }

                  return ret;
               } finally {
                  stmt.close();
               }
            }
            case 12: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // key is an SQL keyword, so it stays backquoted.
               ap3 stmt = statement.i0("SELECT long_value FROM Preference where `key`=?");

               // Starts as null and changes only when a row exists and its column is not NULL.
               Long value = null;

               try {
                  stmt.L(1, workId);

                  // Returns null both when no preference has this key and when its long_value is
                  // NULL; callers cannot tell these apart.
                  if (stmt.a0()) {
                     boolean isNull = stmt.isNull(0);
                     if (!isNull) {
                        // The long read is boxed into a Long, so zero and a missing value stay
                        // distinguishable.
                        Long stored = stmt.getLong(0);
                        value = stored;
                     }
                  }

                  return value;
               } finally {
                  stmt.close();
               }
            }
            case 13: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Parameters are bound by position: 1 is the new sync_state 0, 2 stores workId as
               // last_sync_error, and 3 selects rows now in sync_state 1. Every measurement in
               // state 1 is moved, not just one.
               ap3 stmt = statement.i0("UPDATE measurement\n           SET sync_state = ?, last_sync_error = ?\n           WHERE sync_state = ?");

               try {
                  stmt.h(1, 0L);
                  stmt.L(2, workId);
                  stmt.h(3, 1L);
                  stmt.a0();
                  // The value from p86.b is computed while the statement is still open, and the
                  // finally block closes it afterwards.
                  return p86.b(statement);
               } finally {
                  stmt.close();
               }
            }
            case 14: {
               // The argument must be a String; a null one fails at getClass before any
               // comparison.
               String text = (String) p1;
               text.getClass();
               String it2;
               // When b84.z accepts text, the longer of workId and text wins, and a tie goes to
               // text. Otherwise workId is prefixed. For workId "ab", text "xyz" gives "xyz" in
               // the first branch and "abxyz" in the second.
               if (StringsKt.isBlank(text)) {
                  String it1 = workId;
                  it2 = it1;
                  if (text.length() >= it1.length()) it2 = text;
               } else {
                  it2 = workId.concat(text);
               }
               // No database access happens in this case; it only picks or builds a string.
               return it2;
            }
            case 15: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Deleting a row that does not exist affects nothing and does not fail.
               ap3 stmt = statement.i0("DELETE FROM SystemIdInfo where work_spec_id=?");

               try {
                  // workId matches work_spec_id; Unit is returned whether or not a row was
                  // removed.
                  stmt.L(1, workId);
                  stmt.a0();
               } finally {
                  stmt.close();
               }

               return Unit.INSTANCE;
            }
            case 17: {
               uo3 workId2 = (uo3) p1;
               workId2.getClass();
               // Here workId is matched against temperature_history.localId.
               ap3 stmt = workId2.i0("DELETE FROM temperature_history WHERE localId = ?");

               try {
                  // Unit is returned whether a history row was removed or not.
                  stmt.L(1, workId);
                  stmt.a0();
               } finally {
                  stmt.close();
               }

               return Unit.INSTANCE;
            }
            case 18: {
               dw3 workId2 = (dw3) p1;
               workId2.getClass();
               // As in cases 4 and 5, workId goes to bw3.b, but no second call follows.
               bw3.b(workId2, workId);
               return Unit.INSTANCE;
            }
            case 19: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Lists every name attached to this work; a work without names gives an empty list.
               ap3 stmt = statement.i0("SELECT name FROM workname WHERE work_spec_id=?");

               try {
                  stmt.L(1, workId);
                  ArrayList ret = new ArrayList();

                  // Names are appended in query order; with no ORDER BY that order is not fixed.
                  while (stmt.a0()) {
                     String value = stmt.p(0);
                     ret.add(value);
                  }

                  return ret;
               } finally {
                  stmt.close();
               }
            }
            case 20: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Removes any progress row for workId; no match is not an error.
               ap3 stmt = statement.i0("DELETE from WorkProgress where work_spec_id=?");

               try {
                  stmt.L(1, workId);
                  stmt.a0();
               } finally {
                  stmt.close();
               }

               return Unit.INSTANCE;
            }
            case 21: {
               // The whole row mapping sits in readWorkSpec, which reads workId from the field
               // rather than from its argument.
               return readWorkSpec(p1);
            }
            case 22: {
               uo3 workSpecId = (uo3) p1;
               workSpecId.getClass();
               ap3 statement = workSpecId.i0("SELECT state FROM workspec WHERE id=?");

               t35 ret2 = null;

               try {
                  statement.L(1, workId);
                  t35 state;

                  // null covers both a missing workspec row and a NULL state column; only a
                  // present value is mapped through sp6.e.
                  if (statement.a0()) {
                     Number state1;
                     if (statement.isNull(0)) {
                        state1 = null;
                     } else {
                        long rawState = statement.getLong(0);
                        state1 = (int) rawState;
                     }

                     state = null;

                     if (state1 != null) {
                        long stateValue = state1.intValue();
                        // The stored long is narrowed to int before sp6.e maps it.
                        state = sp6.e((int) stateValue);
                     }
                  } else {
                     state = null;
                  }

                  ret2 = state;
               } finally {
                  statement.close();
               }

               return ret2;
            }
            case 23: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // The bound string is a work name here. Returns ids of works carrying that name
               // whose state is not 2, 3 or 5.
               ap3 statement1 = statement.i0("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");

               try {
                  statement1.L(1, workId);
                  ArrayList ids = new ArrayList();

                  // One id per matching work; an unused name gives an empty list.
                  while (statement1.a0()) {
                     String value = statement1.p(0);
                     ids.add(value);
                  }

                  return ids;
               } finally {
                  statement1.close();
               }
            }
            case 24: {
               uo3 db = (uo3) p1;
               db.getClass();
               // All SET expressions see the row as it was before the update, so the CASE tests
               // the old state. A row in state 1 gets stop_reason 1, any other row gets -256, and
               // every matched row then ends in state 5.
               ap3 stmt = db.i0("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");

               try {
                  stmt.L(1, workId);
                  stmt.a0();

                  // The value from p86.b is returned after the update runs, and the statement is
                  // closed afterwards.
                  return p86.b(db);
               } finally {
                  stmt.close();
               }
            }
            case 25: {
               uo3 statement = (uo3) p1;
               statement.getClass();

               // Sets the count to 0 whatever it was; a work at count 3 reads 0 afterwards, while
               // case 28 would make it 4.
               ap3 statement1 = statement.i0("UPDATE workspec SET run_attempt_count=0 WHERE id=?");

               try {
                  statement1.L(1, workId);
                  statement1.a0();

                  // The value from p86.b is returned after the update, with the statement closed
                  // in finally.
                  return p86.b(statement);
               } finally {
                  statement1.close();
               }
            }
            case 26: {
               uo3 statement = (uo3) p1;
               statement.getClass();

               // The increment happens inside SQL, so the count is changed by the statement alone
               // without being read into Java first.
               ap3 stmt = statement.i0("UPDATE workspec SET period_count=period_count+1 WHERE id=?");

               try {
                  stmt.L(1, workId);
                  stmt.a0();
               } finally {
                  stmt.close();
               }

               // Unit is returned even when no workspec row has this id.
               return Unit.INSTANCE;
            }
            case 27: {
               uo3 statement = (uo3) p1;
               statement.getClass();

               // Decodes the output of every prerequisite of this work with tn6.a. With no ORDER
               // BY, the list order is not tied to the dependency order.
               String sql = "SELECT output FROM workspec WHERE id IN\n" +
                   "             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)";

               ap3 stmt = statement.i0(sql);

               try {
                  stmt.L(1, workId);
                  ArrayList list = new ArrayList();

                  while (stmt.a0()) {
                     // Each row's output column is read as a blob and handed to tn6.a.
                     byte[] blob = stmt.getBlob(0);
                     yv0 dataCompanion = yv0.b;
                     list.add(tn6.a(blob));
                  }

                  // A work without prerequisites gives an empty list.
                  return list;
               } finally {
                  stmt.close();
               }
            }
            case 28: {
               uo3 db = (uo3) p1;
               db.getClass();

               // Increments in SQL, like period_count in case 26.
               ap3 statement1 = db.i0("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");

               try {
                  statement1.L(1, workId);
                  statement1.a0();

                  // The value from p86.b is returned after the increment, as in cases 24 and 25.
                  return p86.b(db);
               } finally {
                  statement1.close();
               }
            }
            default: {
               uo3 statement = (uo3) p1;
               statement.getClass();
               // Any taskType not handled above, including negative byte values, deletes the
               // workspec row for workId.
               ap3 stmt = statement.i0("DELETE FROM workspec WHERE id=?");

               try {
                  // taskType 16 has no case of its own and so also lands here.
                  stmt.L(1, workId);
                  stmt.a0();
               } finally {
                  stmt.close();
               }

               return Unit.INSTANCE;
            }
        }
    }

   /**
    * Loads the whole workspec row for workId and builds an e45 from it, or returns null when no
    * row matches. Columns are looked up by name through t86.b, so the table's column order does
    * not affect the mapping.
    */
   private final Object readWorkSpec(Object obj) throws Exception {
      // The field is copied into a local before the statement is prepared, so one value is used
      // for the whole read.
      String workId = this.workId;
      uo3 db = (uo3) obj;
      db.getClass();
      // Selects every column, so the name lookups below pick out only those the mapping needs.
      ap3 stmt = db.i0("SELECT * FROM workspec WHERE id=?");

      // Stays null unless backoff_on_system_interruptions holds a value. e45 therefore gets three
      // states: null for a NULL column, otherwise true for any nonzero value.
      Boolean ret = null;

      try {
         stmt.L(1, workId);
         int idIndex = t86.b(stmt, "id");
         int stateIndex = t86.b(stmt, "state");
         int workerClassNameIndex = t86.b(stmt, "worker_class_name");
         int inputMergerClassNameIndex = t86.b(stmt, "input_merger_class_name");
         int inputIndex = t86.b(stmt, "input");
         int outputIndex = t86.b(stmt, "output");
         int initialDelayIndex = t86.b(stmt, "initial_delay");
         int intervalDurationIndex = t86.b(stmt, "interval_duration");
         int flexDurationIndex = t86.b(stmt, "flex_duration");
         int runAttemptCountIndex = t86.b(stmt, "run_attempt_count");
         int backoffPolicyIndex = t86.b(stmt, "backoff_policy");
         int backoffDelayDurationIndex = t86.b(stmt, "backoff_delay_duration");
         int lastEnqueueTimeIndex = t86.b(stmt, "last_enqueue_time");
         int minimumRetentionDurationIndex = t86.b(stmt, "minimum_retention_duration");
         int scheduleRequestedAtIndex = t86.b(stmt, "schedule_requested_at");
         int runInForegroundIndex = t86.b(stmt, "run_in_foreground");
         int outOfQuotaPolicyIndex = t86.b(stmt, "out_of_quota_policy");
         int periodCountIndex = t86.b(stmt, "period_count");
         int generationIndex = t86.b(stmt, "generation");
         int nextScheduleTimeOverrideIndex = t86.b(stmt, "next_schedule_time_override");
         int nextScheduleTimeOverrideGenerationIndex = t86.b(stmt, "next_schedule_time_override_generation");
         int stopReasonIndex = t86.b(stmt, "stop_reason");
         int traceTagIndex = t86.b(stmt, "trace_tag");
         int backoffOnSystemInterruptionsIndex = t86.b(stmt, "backoff_on_system_interruptions");
         int requiredNetworkTypeIndex = t86.b(stmt, "required_network_type");
         int requiredNetworkRequestIndex = t86.b(stmt, "required_network_request");
         int requiresChargingIndex = t86.b(stmt, "requires_charging");
         int requiresDeviceIdleIndex = t86.b(stmt, "requires_device_idle");
         int requiresBatteryNotLowIndex = t86.b(stmt, "requires_battery_not_low");
         int requiresStorageNotLowIndex = t86.b(stmt, "requires_storage_not_low");
         int triggerContentUpdateDelayIndex = t86.b(stmt, "trigger_content_update_delay");
         int triggerMaxContentDelayIndex = t86.b(stmt, "trigger_max_content_delay");
         int contentUriTriggersIndex = t86.b(stmt, "content_uri_triggers");

         // At most the first matching row is read; with no row the method returns null at the end.
         if (stmt.a0()) {
            String id = stmt.p(idIndex);
            // Integer columns are read as long and narrowed with (int), which keeps only the low
            // 32 bits, before the sp6 helpers map them.
            long stateValue = stmt.getLong(stateIndex);
            // sp6.e turns the narrowed state int into the t35 value the result holds.
            t35 state = sp6.e((int) stateValue);
            String workerClassName = stmt.p(workerClassNameIndex);
            String inputMergerClassName = stmt.p(inputMergerClassNameIndex);

            byte[] inputData = stmt.getBlob(inputIndex);

            yv0 dataCompanion = yv0.b;

            yv0 _tmpInput;
            // Input and output blobs both go through tn6.a, so they are decoded the same way.
            _tmpInput = tn6.a(inputData);
            yv0 _tmpOutput = tn6.a(stmt.getBlob(outputIndex));

            long initialDelay = stmt.getLong(initialDelayIndex);
            long intervalDuration = stmt.getLong(intervalDurationIndex);
            long flexDuration = stmt.getLong(flexDurationIndex);
            int runAttemptCount = (int) stmt.getLong(runAttemptCountIndex);
            long backoffPolicyValue = stmt.getLong(backoffPolicyIndex);
            // The backoff policy is narrowed to int and mapped by sp6.b.
            pt backoffPolicy = sp6.b((int) backoffPolicyValue);
            long backoffDelayDuration = stmt.getLong(backoffDelayDurationIndex);
            long lastEnqueueTime = stmt.getLong(lastEnqueueTimeIndex);
            long minimumRetentionDuration = stmt.getLong(minimumRetentionDurationIndex);
            long scheduleRequestedAt = stmt.getLong(scheduleRequestedAtIndex);
            long runInForegroundValue = stmt.getLong(runInForegroundIndex);
            // Any nonzero stored value reads as true, so 2 counts the same as 1.
            boolean runInForeground = (int) runInForegroundValue != 0;
            long outOfQuotaPolicyValue = stmt.getLong(outOfQuotaPolicyIndex);
            // The out-of-quota policy is narrowed to int and mapped by sp6.d.
            v23 outOfQuotaPolicy = sp6.d((int) outOfQuotaPolicyValue);
            int periodCount = (int) stmt.getLong(periodCountIndex);
            int generation = (int) stmt.getLong(generationIndex);
            // Kept as a full long, unlike the narrowed generation values around it.
            long nextScheduleTimeOverrideValue = stmt.getLong(nextScheduleTimeOverrideIndex);
            int nextScheduleTimeOverrideGeneration = (int) stmt.getLong(nextScheduleTimeOverrideGenerationIndex);
            long stopReasonValue = stmt.getLong(stopReasonIndex);
            // stop_reason is narrowed to int; case 24 writes either 1 or -256 into it, and both
            // fit in int unchanged.
            int stopReason = (int) stopReasonValue;

            String traceTag;
            // The NULL check lets a NULL trace_tag pass through as Java null instead of being read
            // as text.
            if (stmt.isNull(traceTagIndex)) {
               traceTag = null;
            } else {
               traceTag = stmt.p(traceTagIndex);
            }

            Number kotlinTemp;
            Boolean _tmpBackoffOnSystemInterruptions;
            if (stmt.isNull(backoffOnSystemInterruptionsIndex)) {
               kotlinTemp = null;
            } else {
               long backoffOnSystemInterruptionsValue = stmt.getLong(backoffOnSystemInterruptionsIndex);
               kotlinTemp = (int) backoffOnSystemInterruptionsValue;
            }

            if (kotlinTemp != null) {
               int kotlinTypeConversion = (int) kotlinTemp.intValue();
               _tmpBackoffOnSystemInterruptions = kotlinTypeConversion != 0;
               // ret now holds the Boolean handed to e45 as its last argument; a NULL column
               // leaves it null.
               ret = _tmpBackoffOnSystemInterruptions;
            }

            long requiredNetworkTypeValue = stmt.getLong(requiredNetworkTypeIndex);
            // The network type int is mapped by sp6.c, while the request blob next is decoded
            // separately by sp6.h.
            cx2 requiredNetworkType = sp6.c((int) requiredNetworkTypeValue);
            zw2 requiredNetworkRequest = sp6.h(stmt.getBlob(requiredNetworkRequestIndex));

            long requiresChargingValue = stmt.getLong(requiresChargingIndex);
            // Each flag follows the nonzero rule: a stored 0 gives false, anything else true.
            boolean requiresCharging = (int) requiresChargingValue != 0;
            long requiresDeviceIdleValue = stmt.getLong(requiresDeviceIdleIndex);
            boolean requiresDeviceIdle = (int) requiresDeviceIdleValue != 0;
            long requiresBatteryNotLowValue = stmt.getLong(requiresBatteryNotLowIndex);
            boolean requiresBatteryNotLow = (int) requiresBatteryNotLowValue != 0;
            long requiresStorageNotLowValue = stmt.getLong(requiresStorageNotLowIndex);
            boolean requiresStorageNotLow = (int) requiresStorageNotLowValue != 0;
            long triggerContentUpdateDelay = stmt.getLong(triggerContentUpdateDelayIndex);
            long triggerMaxContentDelay = stmt.getLong(triggerMaxContentDelayIndex);
            // The content trigger blob is turned by sp6.a into a LinkedHashSet, which keeps
            // insertion order.
            LinkedHashSet contentUriTriggers = sp6.a(stmt.getBlob(contentUriTriggersIndex));

            // The nine constraint values are passed in this order; changing it would put values
            // into the wrong constructor slots.
            yo0 constraints = new yo0(requiredNetworkRequest,
                requiredNetworkType,
                requiresCharging,
                requiresDeviceIdle,
                requiresBatteryNotLow,
                requiresStorageNotLow,
                triggerContentUpdateDelay,
                triggerMaxContentDelay,
                contentUriTriggers);

            // The twenty-five arguments follow the order e45's constructor declares, with
            // constraints tenth and the nullable Boolean last.
            return new e45(id, state, workerClassName, inputMergerClassName, _tmpInput, _tmpOutput,
                initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverrideValue,
                nextScheduleTimeOverrideGeneration, stopReason, traceTag, ret);
         } else {
            return null;
         }
      } finally {
         // Closed whether the row mapping returns or throws.
         stmt.close();
      }
   }

}
