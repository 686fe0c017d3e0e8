/*
 * Runs one of several actions chosen by op on up to three objects kept in first, second and third.
 * It returns the action's result, the shared unit value or the stored fallback. The constructor
 * fills the slots for opcode 10, which runs a composer step with some fields swapped and then
 * restores them. A second invoke body covers opcodes 4, 16 and 17. These pass a picked list value
 * on, write a history entry for a sample request, and run id-keyed tasks on its tables.
 */
package unnamed;

// DispatchTask3's opcodes that are library internals nothing in the program builds (a pending-work
// counter, bring-into-view requests, a text field's editable check, a composer's nested composition
// step, WorkManager's network constraint, a layout state, slot-table child values, camera-pipe's
// operating mode), and opcodes of other versions that nothing builds (a selection list's pick, the
// measurement upload's unknown-category notice and refusal code), moved out of the build from DispatchTask3.
public final class DispatchTask3 {
    /**
     * Only opcode 10 is built here. Its three slots hold the composer, the content and the step,
     * which case 10 casts back.
     */
    public DispatchTask3(Composer composer, nc0 content, f24 stepHandle, zs2 scope) {
        this.opcode = 10;
        first = composer;
        second = content;
        third = stepHandle;
    }
    public final Object invoke() {
            switch (op) {
                case 0: {
                    // Case 0 calls completion.a() first. It then lowers the shared counter by one,
                    // but only when the four bits at shift 27 equal holder.X. compareAndSet fails
                    // if another thread changed the counter after get, and the loop then retries.
                    // For example, with target 2 a counter of (2 << 27) + 5 becomes (2 << 27) + 4,
                    // while a counter whose field holds 3 is written back unchanged.
                    CompletionHandler completion = (CompletionHandler) first;
                    TransportManager transports = (TransportManager) second;
                    IntHolder holder = (IntHolder) third;
                    completion.a();
                    AtomicInteger pending = (AtomicInteger) transports.g0;
                    int target = holder.X;
                    int current;
                    do {
                        current = pending.get();
                    } while (!pending.compareAndSet(current, (current >>> 27 & 0xf) == target ? current - 1 : current));
                    return unit;
                }
                case 2: {
                    c00 layoutNode = (c00) first;
                    ei3 rect = c00.N0(layoutNode, (nx2) second, (k7) third);
                    ei3 result;
                    // A null rectangle from N0 gives a null result. Otherwise the rectangle is
                    // passed through i with a value derived from R0.
                    if (rect != null) {
                        rp0 coordinator = layoutNode.q0;
                        if (o52.a(coordinator.w0, -1L)) {
                            s32.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        result = rect.i(coordinator.R0(rect, coordinator.O0(), 0L) ^ 0x8000000080000000L);
                    } else {
                        result = null;
                    }
                    return result;
                }
                case 5: {
                    rp0 node = (rp0) first;
                    vs4 result = (vs4) second;
                    f00 fun = (f00) third;
                    gt1 list = node.u0;
                    // Case 5 works through the request list from its end. Each pass reads the last
                    // entry's rectangle and stops at the first non-null rectangle that fails P0.
                    // Otherwise it removes the entry and completes its b with unit. A list whose Z
                    // is 0 ends the loop at once.
                    while (true) {
                        ev2 events = (ev2) list.Y;
                        int i = events.Z;
                        if (i == 0) {
                            break;
                        }
                        if (i == 0) {
                            vy3.i("MutableVector is empty.");
                            return null;
                        }
                        i--;
                        ei3 rect = (ei3) ((op0) events.X[i]).a.a();
                        if (rect == null ? false : !rp0.P0(node, rect, 0L, 0L, 3)) {
                            break;
                        }
                        ev2 events1 = (ev2) list.Y;
                        ((op0) events1.m(events1.Z - 1)).b.f(unit);
                    }
                    // When v0 is set, it is cleared only if t0 yields a rectangle that passes P0.
                    // After that, result.e takes N0's value for fun.
                    if (node.v0) {
                        ei3 rect = (ei3) node.t0.a();
                        if (rect != null && rp0.P0(node, rect, 0L, 0L, 3)) {
                            node.v0 = false;
                        }
                    }
                    result.e = node.N0(fun, 0L);
                    return unit;
                }
                case 9: {
                    ff1 ff = (ff1) first;
                    String name = (String) second;
                    c44 holder = (c44) third;
                    ff.a();
                    // Case 9 always answers TRUE after calling ff.a(). holder's b() runs only for
                    // the exact name PrimaryEditable and only with a non-null holder.
                    if (name.equals("PrimaryEditable") && holder != null) {
                        ((h11) holder).b();
                    }
                    return Boolean.TRUE;
                }
                case 10: {
                    Composer composer = (Composer) first;
                    nc0 content = (nc0) second;
                    f24 step = (f24) third;
                    // Case 10 saves dm.b, composer.G, o, v and dm.e. It then installs content and
                    // step, clears o and v, sets dm.e to false, and calls composer.D.
                    dm0 dm = composer.M;
                    nc0 b1 = dm.b;
                    f24 f1;
                    int[] o3;
                    zt2 v;
                    Throwable e;
                    Throwable e1;
                    // The labelled block and nested tries act as finally clauses. On success, or
                    // on a throw after the fields were read, dm.e is restored first, then G, o and
                    // v, with dm.b last. The caught exception is then rethrown.
                    l6: {
                        boolean e2;
                        try {
                            dm.b = content;
                            f1 = composer.G;
                            o3 = composer.o;
                            v = composer.v;
                            composer.o = null;
                            composer.v = null;
                            try {
                                composer.G = step;
                                e2 = dm.e;
                            } catch (Throwable e3) {
                                e = e3;
                                break l6;
                            }
                        } catch (Throwable e3) {
                            e1 = e3;
                            dm.b = b1;
                            throw e1;
                        }
                        try {
                            dm.e = false;
                            composer.D(null, null);
                        } catch (Throwable e3) {
                            try {
                                dm.e = e2;
                                throw e3;
                            } catch (Throwable e4) {
                                e = e4;
                                break l6;
                            }
                        }
                        try {
                            dm.e = e2;
                        } catch (Throwable e3) {
                            e = e3;
                            break l6;
                        }
                        try {
                            composer.G = f1;
                            composer.o = o3;
                            composer.v = v;
                        } catch (Throwable e3) {
                            e1 = e3;
                            dm.b = b1;
                            throw e1;
                        }
                        dm.b = b1;
                        return unit;
                    }
                    try {
                        composer.G = f1;
                        composer.o = o3;
                        composer.v = v;
                        throw e;
                    } catch (Throwable e2) {
                        e1 = e2;
                    }
                    dm.b = b1;
                    throw e1;
                }
                case 11: {
                    jj3 tracker = (jj3) first;
                    ConnectivityManager manager = (ConnectivityManager) second;
                    f32 callback = (f32) third;
                    // Case 11 logs and unregisters the network callback only when tracker.X is
                    // set; otherwise it just returns unit.
                    if (tracker.X) {
                        fj2.d().a(l35.a, "NetworkRequestConstraintController unregister callback");
                        manager.unregisterNetworkCallback(callback);
                    }
                    return unit;
                }
                case 12: {
                    m21 holder = (m21) first;
                    ld2 owner = (ld2) second;
                    wb2 factory = (wb2) third;
                    // Case 12 reads both state values at call time and returns a new bd2 built
                    // from the owner, the value, the factory and a z9 over both values.
                    zc2 value = (zc2) holder.getValue();
                    j52 value1 = (j52) ((lc2) owner.e.e).getValue();
                    z9 thermal = new z9(value1, value);
                    return new bd2(owner, value, factory, thermal);
                }
                case 19: {
                    Location location = (Location) first;
                    Painter painter = (Painter) second;
                    DrawStyle style = (DrawStyle) third;
                    // Case 19 first shifts painter by c(location) minus t, but only when a
                    // location is given. It then collects child values starting from t.
                    if (location != null) {
                        painter.a(painter.c(location) - painter.t);
                    }
                    List list = SampleJsonParser.collectChildValues(painter, null, painter.t, null);
                    ChildValue child = (ChildValue) rh0.K(list);
                    Integer b1;
                    // b1 is the b of the value rh0.K picks from the collected list, or null when
                    // it picks none. style.b(b1) supplies the second list.
                    if (child != null) {
                        b1 = child.b;
                    } else {
                        b1 = null;
                    }
                    List list1 = style.b(b1);
                    // When b1 is set and the second list is not empty, a new ChildValue carrying
                    // child1's a and b1 is joined by rh0.L with rh0.y of that list. The result is
                    // appended after the collected list and returned along with style.g().
                    if (b1 != null && !list1.isEmpty()) {
                        ChildValue child1 = (ChildValue) rh0.B(list1);
                        List list2 = rh0.y(list1);
                        int a1 = child1.a;
                        list1 = rh0.L(CollectionsKt.listOf(new ChildValue(a1, null, b1)), list2);
                    }
                    ArrayList list2 = rh0.L(list, list1);
                    boolean g1 = style.g();
                    return new StepResult(list2, g1);
                }
                default: {
                    nx3 holder = (nx3) first;
                    o60 factory = (o60) second;
                    yu1 function = (yu1) third;
                    lx3 value;
                    // The default case reads holder.f's value only when holder.e's value reports
                    // c(). With no value the mode is 0. A mode of 0 or 1 is kept, and any other
                    // mode reaches the factory unchanged.
                    if (((kx3) holder.e.getValue()).c()) {
                        value = (lx3) holder.f.getValue();
                    } else {
                        value = null;
                    }
                    int mode;
                    if (value != null) {
                        mode = value.h;
                        if (mode == 1) {
                            mode = 1;
                        } else if (mode != 0) {
                            if (mode == 0 || mode == 1) {
                                Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                                g.o("kotlin.Unit");
                                return fallback;
                            }
                        } else {
                            mode = 0;
                        }
                    } else {
                        mode = 0;
                    }
                    // The factory's result is stored in fallback as well as returned.
                    fallback = factory.a(mode, value, false, function, null, (Map) holder.c.getValue(), (Map) holder.d.getValue());
                    return fallback;
                }
            }
    }

    /**
     * This body reads the same op and the same three slots as the first.
     */
    public final Object invoke() {
        switch (op) {
                case 4: {
                    Function1 callback = (Function1) first;
                    CategoryItem item = (CategoryItem) second;
                    MutableState state = (MutableState) third;
                    // Case 4 hands the item's value to the callback first, then sets state to
                    // false.
                    callback.invoke(item.value);
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
                case 16: {
                    MeasurementSession measurement = (MeasurementSession) first;
                    SampleRequest request = (SampleRequest) second;
                    ActivitySession session = (ActivitySession) third;
                    // Case 16 looks up the device record for request.id. It then builds a history
                    // entry from these parts: a random UUID as id, the session token's SHA-256
                    // digest joined byte by byte through ResultConverter with empty separators,
                    // the request's category, a name and the request's timestamp.
                    DeviceRecordDao h0 = (DeviceRecordDao) measurement.deviceRecordDao;
                    int a1 = request.id;
                    DeviceRecord deviceRecord = (DeviceRecord) rn6.c(h0.db, true, false, new IdentifierTask(a1, (byte) 3));
                    MissingCategoryNoticeDao ir = ((AppDatabase) measurement.database).missingCategoryNoticeDao();
                    String id = UUID.randomUUID().toString();
                    id.getClass();
                    String owner = session.token;
                    MessageDigest instance;
                    try {
                        // Every Java platform must provide SHA-256, so this wrap into
                        // IllegalStateException fires only on a runtime that lacks it.
                        instance = MessageDigest.getInstance("SHA-256");
                    } catch (java.security.NoSuchAlgorithmException ex) {
                        throw new IllegalStateException(ex);
                    }
                    // The token is hashed as UTF-8 bytes. The getClass calls serve as null checks
                    // on the bytes and the digest.
                    byte[] bytes = owner.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    byte[] bs = instance.digest(bytes);
                    bs.getClass();
                    String hash = ArraysKt.joinToString(bs, "", "", "", -1, "...", new ResultConverter((byte) 23));
                    int e = request.categoryId;
                    // The name is the record's name when the record exists and the name is neither
                    // null nor blank. A missing record, a null name or a blank one, such as three
                    // spaces, falls back to request.name. fallback receives the same name.
                    if (deviceRecord != null) {
                        String k = deviceRecord.name;
                        if (k != null) {
                            if (!StringsKt.isBlank(k)) {
                                s = k;
                                fallback = s;
                            } else {
                                s = request.name;
                                fallback = s;
                            }
                        } else {
                            s = request.name;
                            fallback = s;
                        }
                    } else {
                        s = request.name;
                        fallback = s;
                    }
                    long c3 = request.timestamp;
                    HistoryEntry hr = new HistoryEntry(id, hash, e, s, c3);
                    ir.getClass();
                    // The entry is written first, and then IdentifierTask kinds 5 and 2 run for
                    // the same id, each in its own rn6.c call. The case then returns TRUE.
                    rn6.c(ir.db, false, true, new ContinuationLambda(ir, hr, (byte) 24));
                    rn6.c(h0.db, false, true, new IdentifierTask(a1, (byte) 5));
                    rn6.c(((DeviceDao) measurement.deviceDao).db, false, true, new IdentifierTask(a1, (byte) 2));
                    return Boolean.TRUE;
                }
                case 17: {
                    MeasurementSession measurement = (MeasurementSession) first;
                    SampleRequest request = (SampleRequest) second;
                    Code2 code = (Code2) third;
                    // Case 17 runs an OperationTask of kind 1 for request.id on the device table.
                    // The task carries the string built from code.value and "code=".
                    DeviceDao deviceDao = (DeviceDao) measurement.deviceDao;
                    int a1 = request.id;
                    String s1 = FragmentEffectUtils.concatIntAndString(code.value, "code=");
                    rn6.c(deviceDao.db, false, true, new OperationTask(s1, a1, (byte) 1));
                    return unit;
                }
        }
    }
}
