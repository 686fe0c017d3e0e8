/*
 * Runs one of many small jobs, picked by the integer kind that a constructor sets and each job
 * casts the shared target field to the type it needs. Some branches post this same instance again
 * so that it repeats: kind 1 on the next animation frame, kind 3 after the cleanup interval. Kind
 * 14 drains a serial queue through drainQueue, and kind 26 calls a callback under a lock through
 * runLockedCallback. Both helpers read target, so they depend on the constructor having stored an
 * object of the matching type.
 */
package unnamed;

// The rest of TaskRunnable: kinds of library internals that nothing in the program posts (out of the build).
final class TaskRunnable {
    public TaskRunnable(ClientOwner outer, AccountResponse response) {
        this.kind = 25;
        this.target = response;
    }

    /**
     * Holds the holder's lock while onComplete runs, so the callback never overlaps other code
     * that synchronizes on the same lock object.
     */
    private final void runLockedCallback() {
        LockedCallback holder = (LockedCallback) target;
        synchronized (holder.lock) {
            ((CompletionListener) holder.callback).onComplete();
            return;
        }
    }

    /**
     * Runs queued tasks one at a time on the calling thread until the queue is empty. Only the
     * first pass claims the worker. If workerState is already 4, another drain owns the queue and
     * this call returns without running anything. Otherwise it counts the run and sets state 4.
     * Polling and the reset to 1 on an empty queue happen in the same critical section, so the
     * idle state is set together with the check that found the queue empty.
     */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                SerialTaskQueue state = (SerialTaskQueue) target;
                Runnable task;
                synchronized (state.queue) {
                    // worker state: 4 = running, 1 = idle
                    if (!hasSetRunning) {
                        if (state.workerState == 4) {
                            return;
                        }
                        state.workerRunCount += 1L;
                        state.workerState = 4;
                        hasSetRunning = true;
                    }
                    task = (Runnable) state.queue.poll();
                    if (task == null) {
                        state.workerState = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // does not reach the next task. The OR keeps a record that an interrupt happened
                // at any point.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on to the next
                    // task. An Error escapes to the kind-14 branch of run().
                    Logs.error("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            // Sets again the interrupt status that Thread.interrupted() cleared, so code further
            // up the stack still sees it.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }
    public final void run() {
        switch (this.kind) {
            case 0: {
                ComposeHostView lv = (ComposeHostView) target;
                // Removes any further pending posts of this runnable, so only one replay is
                // queued.
                lv.removeCallbacks(this);
                MotionEvent event = lv.lastMotionEvent;
                if (event != null) {
                    int action = event.getActionMasked();
                    // ACTION_HOVER_EXIT (10) and ACTION_UP (1) replay nothing.
                    if (action != 10) {
                        if (action == 1) {
                            return;
                        }
                        // Hover move (7) and hover enter (9) are replayed as hover move (7). Every
                        // other action is replayed as ACTION_MOVE (2), carrying the stored
                        // lastEventTime.
                        lv.sendSimulatedEvent(event, action != 7 && action != 9 ? 2 : 7, lv.lastEventTime, false);
                    }
                }
                return;
            }
            case 1: {
                ListAutoScroller autoScroller = (ListAutoScroller) target;
                PopupListView view = autoScroller.targetView;
                ScrollRamp ramp = autoScroller.scroller;
                if (autoScroller.animating) {
                    // A reset restarts the ramp at the current time. A stopTime of -1 marks that
                    // no stop has been requested yet.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long now = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.deltaTime = now;
                        ramp.stopValue = 0.5F;
                    }
                    // Scrolling ends once a stop was requested and rampDownDuration has passed
                    // since stopTime, or once shouldAnimate() says no.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        // Sends one ACTION_CANCEL (3) so the list drops the touch gesture that was
                        // in progress before scrolling began.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            view.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // deltaTime holds the time of the previous frame, and zero means the ramp
                        // was never started.
                        if (ramp.deltaTime != 0L) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float value = ramp.getValueAt(currentTime);
                            long elapsed = currentTime - ramp.deltaTime;
                            ramp.deltaTime = currentTime;
                            // The factor 4v − 4v² peaks at 1 when v is 0.5 and falls to 0 at v =
                            // 1. For example, 16 ms elapsed, v = 0.5 and velocity 0.5 give
                            // (int)(16 × 1 × 0.5) = 8 pixels.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.velocity);
                            autoScroller.listView.scrollListBy(delta);
                            WeakHashMap viewDelegates = ViewHelpers.viewDelegates;
                            // Reposts itself for the next frame. The loop continues until the
                            // check above clears animating.
                            view.postOnAnimation(this);
                        } else {
                            Intrinsics.throwIllegalState("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 3: {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                synchronized (((ScanResultCache) target).lock) {
                    Iterator it = ((ScanResultCache) target).resultsByAddress.values().iterator();
                    while (it.hasNext()) {
                        ScanRecordEntry r = (ScanRecordEntry) it.next();
                        // An entry expires when its timestamp is older than now minus expiryNanos.
                        // With now at 10 s and expiry at 3 s, entries stamped before 7 s are
                        // removed. They are removed through the iterator, and each removal posts a
                        // ScanEventTask carrying the record.
                        if (r.timestampNanos < elapsedRealtimeNanos - ((ScanResultCache) target).settings.expiryNanos) {
                            it.remove();
                            ((ScanResultCache) target).handler.post(new ScanEventTask(this, r, (byte) 3));
                        }
                    }
                    // Schedules the next cleanup only while entries remain, so the repeating check
                    // stops once the cache is empty.
                    if (!((ScanResultCache) target).resultsByAddress.isEmpty()) {
                        ScanResultCache cache = (ScanResultCache) target;
                        cache.handler.postDelayed(this, cache.settings.cleanupIntervalMillis);
                    }
                }
                return;
            }
            case 4: {
                SettlingTracker tracker = (SettlingTracker) target;
                // Clears the posted flag first, so that continueSettlingToState can post this
                // runnable again.
                tracker.settlingPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper viewDragHelper = behavior.viewDragHelper;
                // While the drag helper is still settling, settling continues toward targetState.
                // Once it has finished and the behavior is still in state 2, it is set to
                // targetState.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState);
                }
                return;
            }
            case 5: {
                DialogHost host = (DialogHost) target;
                host.dismissListener.onDismiss(host.dialog);
                return;
            }
            case 6: {
                PopupListView listView = (PopupListView) target;
                // Drops the reference to the pending hover runnable before the drawable state
                // refreshes.
                listView.resolveHoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }
            case 7: {
                FastScrollerDecoration decoration = (FastScrollerDecoration) target;
                ValueAnimator animator = decoration.showHideAnimator;
                int state = decoration.animationState;
                // Only states 1 and 2 lead to the hide animation, and the animation running in
                // state 1 is cancelled first.
                if (state == 1) {
                    animator.cancel();
                } else if (state != 2) {
                    return;
                }

                decoration.animationState = 3;
                // Starts the fade from the current animated value, so interrupting a running
                // animation does not make the thumb jump.
                float value = (Float) animator.getAnimatedValue();
                animator.setFloatValues(value, 0.0f);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 8: {
                ScrollbarHelper scrollbarHelper = (ScrollbarHelper) target;
                // Refreshes only while a host view is attached.
                if (scrollbarHelper.hostView != null) {
                    scrollbarHelper.refresh();
                }
                return;
            }
            case 9:
                ((ToggleTarget) target).toggle(true);
                return;
            case 10: {
                SizeProvider provider = (SizeProvider) target;
                CancellableTask pending = (CancellableTask) provider.pendingTask;
                // getAndSet(null) lets only the caller that finds a non-null delegate remove the
                // callback, so the cancellation happens at most once.
                if (pending.delegate.getAndSet(null) != null) {
                    ((Handler) provider.handler).removeCallbacks(pending);
                }
                return;
            }
            case 11: {
                FutureCombiner combinedFuture = (FutureCombiner) target;
                combinedFuture.values = null;
                combinedFuture.futures = null;
                return;
            }
            case 12: {
                Object pending;
                // Swapping pendingData for NOT_SET under dataLock means a value written at the
                // same time is either taken now or left for a later run. setValue then runs
                // outside the lock.
                synchronized (((ObservableValue) target).dataLock) {
                    pending = ((ObservableValue) target).pendingData;
                    ((ObservableValue) target).pendingData = ObservableValue.NOT_SET;
                }
                ((ObservableValue) target).setValue(pending);
                return;
            }
            case 13: {
                SearchView.SearchAutoComplete complete = (SearchView.SearchAutoComplete) target;
                // Shows the keyboard only when a request is pending, then clears the request.
                if (complete.mHasPendingShowSoftInputRequest) {
                    InputMethodManager imm = (InputMethodManager) complete.getContext().getSystemService("input_method");
                    imm.showSoftInput(complete, 0);
                    complete.mHasPendingShowSoftInputRequest = false;
                }
                return;
            }
            // If an Error escapes drainQueue, the state is reset to 1 before the Error is
            // rethrown. Without this, state 4 would stay set and every later drainQueue would
            // return at once.
            case 14:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialTaskQueue) target).queue) {
                        ((SerialTaskQueue) target).workerState = 1;
                    }
                    throw e;
                }
            case 16:
                ((StaggeredGridLayoutManager) target).checkForGaps();
                return;
            case 17:
                while (true) {
                    TaskScheduler scheduler = (TaskScheduler) target;
                    ScheduledTask task;
                    synchronized (scheduler) {
                        // awaitTaskToRun is called while holding the scheduler's monitor. A null
                        // result ends this worker loop.
                        task = scheduler.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskLane queue = task.queue;
                    // Timing is measured only when FINE logging is on, and startNanos stays -1
                    // otherwise.
                    boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        TaskLogging.log(task, queue, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        scheduler.runTask(task);
                    } catch (Throwable e) {
                        try {
                            // hand the loop to a new thread before propagating the failure
                            ((ThreadPoolExecutor) scheduler.backend.executor).execute(this);
                            throw e;
                        } finally {
                            // The finally block logs the failure and its duration even if execute
                            // itself throws.
                            if (loggable) {
                                TaskLogging.log(task, queue, "failed a run in ".concat(TaskLogging.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        TaskLogging.log(task, queue, "finished run in ".concat(TaskLogging.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 18: {
                View endIcon = ((TextInputLayout) target).endLayout.endIconView;
                endIcon.performClick();
                // Skips the pressed-state animation that performClick would otherwise leave
                // showing.
                endIcon.jumpDrawablesToCurrentState();
                return;
            }
            case 19: {
                ActionMenuView menuView = ((Toolbar) target).mMenuView;
                if (menuView != null) {
                    OverflowMenuPresenter presenter = menuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
            case 20: {
                DeviceHolder deviceHolder = (DeviceHolder) target;
                Handler handler = deviceHolder.handler;
                // Removes the pending timeout and clears the handler before finish(), so the
                // timeout cannot fire afterwards.
                if (handler != null) {
                    handler.removeCallbacks(deviceHolder.timeoutRunnable);
                    deviceHolder.handler = null;
                }
                deviceHolder.finish();
                return;
            }
            case 21:
                ((DragHelper) target).setDragState(0);
                return;
            case 22:
                ((ApiClientConnection) target).resume();
                return;
            case 23: {
                ApiClient client = ((ApiClientConnection) ((ConnectionRef) target).connection).client;
                // The disconnect message names the client's runtime class.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 24:
                ((ConnectionManager) target).listener.onFailure(new ConnectionStatus(4));
                return;
            case 25:
                throw null;
            case 26:
                runLockedCallback();
                return;
            case 27:
                ((MeasurementJob) target).worker.runPending();
                return;
            case 28: {
                MeasurementServiceClient client = ((ServiceConnectionState) target).client;
                client.onServiceDisconnected(new ComponentName(((MeasurementHost) client.host).context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            // Runs for every kind without its own case, including 2 and 15. It checks that the
            // scheduler is initialized before posting a ClientTask.
            default: {
                MeasurementServiceClient client = ((ServiceConnectionState) ((DeferredConnection) target).owner).client;
                WorkerScheduler scheduler = ((MeasurementHost) client.host).scheduler;
                MeasurementHost.checkInitialized(scheduler);
                scheduler.post(new ClientTask(client, (byte) 0));
                return;
            }
        }
    }

    public TaskRunnable(MeasurementJob outerInstance, boolean ignored) {
        this.kind = 27;
        this.target = outerInstance;
    }
}
