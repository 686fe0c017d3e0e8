/*
 * Runs one of many single-argument actions, picked by the kind field in a switch. Kinds with no
 * case of their own, such as 14 and 23, fall to the default. Some cases work only through side
 * effects and return Unit: notifying listeners, running SQL deletes, disposing a handle. Others
 * return a value: a connection, a coordinate pair, an activity, an address, a delay, a formatted
 * interval or density info. Most cases cast the argument to the type they expect, so an argument
 * of the wrong type fails with ClassCastException.
 */
package unnamed;

// ResultConverter's kinds that nothing in the program builds: library internals (subscription
// listeners, a point's coordinates, handles, text field values, sessions, composition-local reads for the
// activity and the density, intervals, disposables, trackers) and other versions' small functions
// (connection openers, a logger's address, table clears, a delay by list size), with the constructor
// that fixes kind 8, moved out of the build from ResultConverter.
public final class ResultConverter {
    /**
     * The argument's meaning depends entirely on kind, so callers must pair each kind with the
     * matching argument type.
     */
    public final Object invoke(Object p1) {
        switch (this.kind) {
                // These cases open a connection for the URL and cast it to HttpsURLConnection, so
                // a URL whose connection is not HTTPS throws ClassCastException.
                case 0: {
                    URL url = (URL) p1;
                    URLConnection connection = url.openConnection();
                    return (HttpsURLConnection) connection;
                }
                case 1: {
                    URL url = (URL) p1;
                    URLConnection connection = url.openConnection();
                    return (HttpsURLConnection) connection;
                }
                case 2: {
                    URL url = (URL) p1;
                    URLConnection connection = url.openConnection();
                    return (HttpsURLConnection) connection;
                }
                // Holds the registry lock for the whole notification, so listeners cannot be added
                // or removed from other threads meanwhile.
                case 3: {
                    Object lock = SubscriptionRegistry.lock;
                    synchronized (lock) {
                        List list = SubscriptionRegistry.listeners;
                        // The size is read once before the loop, so a listener appended on this
                        // same thread during the loop is not called in this pass.
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ((Function1) list.get(i)).invoke(p1);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ValueHolder holder = (ValueHolder) p1;
                    return Unit.INSTANCE;
                }
                case 5: {
                    Integer key = (Integer) p1;
                    return null;
                }
                case 6: {
                    ValueHolder holder = (ValueHolder) p1;
                    return Unit.INSTANCE;
                }
                // The list needs at least two numbers or get throws; for example [3, 5] gives
                // IntPair(3, 5), and any further elements are ignored.
                case 7: {
                    List coords = (List) p1;
                    return new IntPair(((Number) coords.get(0)).intValue(), ((Number) coords.get(1)).intValue());
                }
                case 8: {
                    Handle handle = (Handle) p1;
                    return Unit.INSTANCE;
                }
                case 9: {
                    TextFieldValue value = (TextFieldValue) p1;
                    return Unit.INSTANCE;
                }
                case 10: {
                    List events = (List) p1;
                    return Unit.INSTANCE;
                }
                case 11: {
                    Session session = (Session) p1;
                    return Unit.INSTANCE;
                }
                // Reads the current Context from the composition and unwraps it to find the
                // hosting activity, or returns null when there is none.
                case 12: {
                    ComposeScope node = (ComposeScope) p1;

                    ContextLocal localCtx = AndroidCompositionLocals_androidKt.getLocalContext();
                    Object contextObj = null;
                    Context context = (Context) CompositionReader.read(node, localCtx);

                    // Unwrap the context until the hosting activity is found
                    while (context instanceof ContextWrapper) {
                        // Activity is itself a ContextWrapper, so it must be checked before
                        // unwrapping or the loop would step past it.
                        if (context instanceof Activity) {
                            contextObj = context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }

                    // Stays null when the chain reaches a context that is neither an Activity nor
                    // a wrapper.
                    return (Activity) contextObj;
                }
                case 13: {
                    LoggerItem item = (LoggerItem) p1;
                    int i = LoggerDeviceActivityCompose.NO_FLAGS;
                    return item.address;
                }
                case 15: {
                    URL url = (URL) p1;
                    URLConnection connection = url.openConnection();
                    return (HttpsURLConnection) connection;
                }
                // Deletes every row of the table in one statement; the finally block closes the
                // statement even when execute throws.
                case 16: {
                    LoggerDatabase db = (LoggerDatabase) p1;
                    SqliteStatement stmt = db.compileStatement("DELETE FROM logger_upload");
                    try {
                        stmt.execute();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    LoggerDatabase db = (LoggerDatabase) p1;
                    SqliteStatement stmt = db.compileStatement("DELETE FROM logger_snapshot");
                    try {
                        stmt.execute();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    Long id = (Long) p1;
                    return Unit.INSTANCE;
                }
                case 19: {
                    LoggerDatabase db = (LoggerDatabase) p1;
                    SqliteStatement stmt = db.compileStatement("DELETE FROM beltetec_measurement");
                    try {
                        stmt.execute();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    URL url = (URL) p1;
                    URLConnection connection = url.openConnection();
                    return (HttpsURLConnection) connection;
                }
                case 21: {
                    LoggerDatabase db = (LoggerDatabase) p1;
                    SqliteStatement stmt = db.compileStatement("DELETE FROM missing_category_notice");
                    try {
                        stmt.execute();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                // Returns a delay in milliseconds, boxed as a Long: 0 for an empty list and 500
                // otherwise, whatever the list's size.
                case 22: {
                    List items = (List) p1;
                    return items.isEmpty() ? 0L : 500L;
                }
                // Builds a half-open interval label: "[" and b, then ", ", with c and the closing
                // ')' added by HashHelpers.appendClose.
                case 24: {
                    Interval interval = (Interval) p1;
                    StringBuilder sb = new StringBuilder("[");
                    sb.append(interval.b);
                    sb.append(", ");
                    return HashHelpers.appendClose(sb, interval.c, ')');
                }
                case 25: {
                    DisposableHolder holder = (DisposableHolder) p1;
                    Disposable handle = holder.a;
                    // A holder that has no disposable is skipped rather than failing.
                    if (handle != null) {
                        handle.dispose();
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    Long id = (Long) p1;
                    return Unit.INSTANCE;
                }
                case 27: {
                    Tracker tracker = (Tracker) p1;
                    return Unit.INSTANCE;
                }
                // Reads the context, the density and a size from the composition in one pass.
                case 28: {
                    int i = Defaults.DEFAULT_VALUE;
                    ComposeScope node = (ComposeScope) p1;

                    ContextLocal contextLoc = AndroidCompositionLocals_androidKt.getLocalContext();
                    Context context = (Context) CompositionReader.read(node, contextLoc);

                    DensityScope density = (DensityScope) CompositionReader.read(node, CompositionLocals.LOCAL_DENSITY);

                    SizeHolder size = (SizeHolder) CompositionReader.read(node, SizeLocals.a);

                    // Returns null when no size is provided, so callers must handle a missing
                    // DensityInfo.
                    return size != null ? new DensityInfo(context, density, size.width, size.height) : null;
                }
                // The cast to Void lets only null through, so any other argument throws
                // ClassCastException.
                default: {
                    Void v = (Void) p1;
                    return Unit.INSTANCE;
                }
        }
    }


    /**
     * Neither argument is stored; an object built this way always runs case 8, which returns Unit.
     */
    public ResultConverter(int i, SourceHolder serviceActivity) {
        this.kind = 8;
    }

}
