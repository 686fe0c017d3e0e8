package uk.co.galnorio.thermalib.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/** Serial queue of commands: one command runs at a time, the rest wait until {@link #submitNext()} is called. */
public abstract class CommandQueue {
//- Inner types -
    public enum Status { SUCCEEDED, FAILED, QUEUE_REJECTED, QUEUE_ACCEPTED, UNKNOWN }

    /** Allows caller to react various command acceptance/completion events */
    public interface Command {
        /** @return false if the command could not be executed */
        boolean execute();
        void reportStatus(Status result);
        boolean isAsync();
    }
    /** Base classes fixing {@link Command#isAsync()} */
    public static abstract class   SyncCommand implements Command { @Override public boolean isAsync() {return false;} }
    public static abstract class AsyncCommand implements Command { @Override public boolean isAsync() {return true ;} }


//- Fields -
    /** Commands waiting to be executed */
    public Queue pending = new LinkedList();
    /**
     * Guards pending and busy in submit, submitNext and reset.
     */
    public Object lock = new Object();
    /** True while a command is in progress. */
    public boolean busy = false;

    /** Drops all waiting commands */
    public void reset() {  synchronized(lock) {  pending.clear();  }  }

    public int size() {synchronized(lock) {return pending.size();}}

    //- Methods -

    /** Executes the command at once if the queue is idle, otherwise queues it */
    public void submit(Command command) {
        Status s = Status.UNKNOWN;
        synchronized(lock) {
            if (busy) {  // A command is currently running:
                s = pending.offer(command) ? Status.QUEUE_ACCEPTED : Status.QUEUE_REJECTED;
            } else {  // No command currently running:
                // execute() runs while lock is held, so other threads' submit and submitNext calls
                // wait for it.
                if (command.execute()) {
                    s = Status.SUCCEEDED;
                    // busy stays set even for a sync command, and only submitNext clears it, once
                    // the queue is empty.
                    busy = true;
                } else {
                    s = Status.FAILED;
                }
            }
        }
        // Reported outside the lock so callbacks do not run while other threads are blocked on
        // lock.
        command.reportStatus(s);
    }

    /** Executes queued commands until an async one has started or the queue is empty */
    public void submitNext() {
        Command item = null;
        List<Command> failures = new ArrayList<>();  // reported outside the lock
        List<Command> successes = new ArrayList<>();  // sync commands, reported outside the lock

        synchronized(lock) {
            // When idle nothing is pending, since submit only queues while busy.
            if (busy) {  // A command is currently running:
                while (true) {
                    item = (Command) pending.poll();
                    if (item != null) {
                        if (!item.execute()) {
                            failures.add(item);
                            continue;
                        }
                        if (!item.isAsync()) {
                            successes.add(item);
                            continue;  // sync command finished, go on with the next one
                        }
                    }
                    // busy remains true after an async command starts, and its completion must
                    // call submitNext to continue.
                    if (item == null)
                        busy = false;  // queue drained
                    break;
                }
            }
        }

        // An async command was started:
        if (item != null) {
            // Only the async command that stopped the loop is reported here.
            item.reportStatus(Status.SUCCEEDED);
        }

        for (Command c : successes)
            c.reportStatus(Status.SUCCEEDED);

        for (Command f : failures)
            f.reportStatus(Status.FAILED);
    }
}
