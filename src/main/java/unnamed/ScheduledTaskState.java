/*
 * Single shared instance holding a pending counter and a task queue.
 */
package unnamed;

public final class ScheduledTaskState {
    public static final ScheduledTaskState INSTANCE = new ScheduledTaskState();
    public int pendingCount;
    public final TaskQueue taskQueue = new TaskQueue();
}
