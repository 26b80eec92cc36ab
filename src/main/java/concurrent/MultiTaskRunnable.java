/*
 * Runs one of several small jobs chosen by kind, using primary and secondary as that job's
 * operands. The jobs include passing a finished future's outcome to a callback, draining a
 * coroutine task queue or a SequentialExecutor's queue, recreation and callback hand-offs,
 * re-posting a drag settle on each animation frame, resuming a continuation on a dispatcher, and
 * applying a computed list diff to a differ. Kinds 1 and 7 reuse primary to hold the task they are
 * about to run, which is why it is not final. In this class, the kind-7 worker changes its
 * executor's state and runCount and polls its queue only while holding that queue's lock. toString
 * describes kinds 0 and 7 and uses the default form for the rest.
 */
package concurrent;

import objects.ValueHolder;

import dispatch.TaskQueue;

import compat.Consumer;

import executors.SequentialExecutor;

import widgets.ViewCompat;

import drag.ViewDragHelper;

import continuation.EmptyCoroutineContext;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.B0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import callbacks.CallbackHolder;

import commits.CommitCallback;

import coroutines.CoroutineDispatcher;
import coroutines.Coroutines;
import coroutines.ExecutorDispatcher;
import coroutines.ResumableContinuation;

import diff.DiffCallback;
import diff.DiffOp;
import diff.DiffSnake;
import diff.DiffUtilResult;
import diff.ListDiffer;

import fonts.FontCallback;

import futures.Futures;

import handlers.HandlerDispatcher;

import recreate.RecreationCallbacks;
import recreate.Recreator;

import strings.ToStringHelper;

import text.StringHelper;

import updates.UpdateCallback;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run and toString; values 0 to 10 have their own case and any other
     * value applies a list diff.
     */
    public final int kind;
    /**
     * For kinds 1 and 7 this holds the task currently being run, so it changes while run executes.
     */
    public Object primary;
    public final Object secondary;

    public MultiTaskRunnable(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Runs the executor's queued tasks one after another until the queue is empty.
    public void runWorker() {
        boolean claimed = false;
        boolean interrupted = false;
        try {
            while (true) {
                // Claiming, polling and going back to IDLE all happen under the queue's lock, so a
                // task added at the same moment either gets polled here or finds the state already
                // IDLE.
                synchronized (((SequentialExecutor) this.secondary).queue) {
                    if (!claimed) {
                        SequentialExecutor executor = (SequentialExecutor) this.secondary;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount += 1L;
                        executor.state = 4;
                        claimed = true;
                    }
                    // An empty queue sets state 1 (IDLE) before returning, still inside the lock.
                    if ((this.primary = (Runnable) ((SequentialExecutor) this.secondary).queue.poll()) == null) {
                        ((SequentialExecutor) this.secondary).state = 1;
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so one task's interrupt does not
                // leak into the next; the flags are OR-ed together and restored when the loop
                // ends.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.primary).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from a task is logged and the loop goes on with the next
                    // task; an Error leaves runWorker and is handled by kind 7 in run.
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.primary, e);
                } finally {
                    // Clearing primary makes toString switch back from the running task to the
                    // executor's state.
                    this.primary = null;
                }
            }
        } finally {
            // Restores any interrupt seen while the worker held the thread.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The outcome is read without waiting. An Error or RuntimeException thrown while
                // reading goes straight to onFailure, and an ExecutionException is unwrapped so
                // the callback receives its cause.
                FutureCallback callback = (FutureCallback) this.secondary;
                ListenableFuture future = (ListenableFuture) this.primary;
                Object value;
                try {
                    value = Futures.getDone(future);
                } catch (Error | RuntimeException th) {
                    callback.onFailure(th);
                    return;
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            // Runs primary, then keeps pulling tasks from the TaskQueue until nextTask returns
            // null. A task's exception goes to the coroutine exception handler with an empty
            // context, so it does not stop the loop.
            case 1: {
                int runs = 0;
                while (true) {
                    try {
                        ((Runnable) this.primary).run();
                    } catch (Throwable th2) {
                        Coroutines.handleException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    TaskQueue queue = (TaskQueue) this.secondary;
                    Runnable runnable = queue.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    // The fetched task is saved in primary before the yield check, so if this
                    // runnable is re-dispatched it starts with that task. With a long queue, 16
                    // tasks run before the first check, and the 17th waits in primary.
                    this.primary = runnable;
                    runs++;
                    // after 16 tasks in a row, hand the thread back if the dispatcher wants it
                    if (runs >= 16) {
                        CoroutineDispatcher dispatcher = queue.dispatcher;
                        if (dispatcher.isDispatchNeeded(queue)) {
                            dispatcher.dispatch(queue, this);
                            return;
                        }
                    }
                }
            }
            // Stores secondary as the callbacks' current value.
            case 2:
                ((RecreationCallbacks) this.primary).current = this.secondary;
                return;
            case 3: {
                Application application = (Application) this.primary;
                application.unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.secondary);
                return;
            }
            // Prefers stopWithReason, which takes an extra reason string, and falls back to stop
            // when that method is absent. An exception thrown inside the invoked method arrives
            // wrapped by reflection, so it is not a RuntimeException and the Throwable branch
            // ignores it.
            case 4: {
                try {
                    Method stopWithReason = Recreator.stopWithReason;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(this.primary, this.secondary, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        Recreator.stop.invoke(this.primary, this.secondary, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e2) {
                    // only a plain "Unable to stop" failure is passed on, anything else is ignored
                    if (e2.getClass() == RuntimeException.class && e2.getMessage() != null && e2.getMessage().startsWith("Unable to stop")) {
                        throw e2;
                    }
                    return;
                } catch (Throwable th4) {
                    return;
                }
            }
            case 5: {
                // The callback held may be null, and then the Typeface is dropped.
                FontCallback fontCallback = (FontCallback) ((CallbackHolder) this.primary).callback;
                if (fontCallback != null) {
                    fontCallback.onFontLoaded((Typeface) this.secondary);
                }
                return;
            }
            case 6:
                ((Consumer) this.primary).accept(this.secondary);
                return;
            // RuntimeExceptions are handled inside runWorker. An Error escapes it, so the state is
            // reset to IDLE under the lock before rethrowing, so that the executor is not left
            // marked RUNNING.
            case 7:
                try {
                    runWorker();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.secondary).queue) {
                        ((SequentialExecutor) this.secondary).state = 1;
                    }
                    throw e;
                }
            case 8: {
                // While continueSettling reports more work, this same runnable is posted for the
                // view's next animation frame. It repeats until settling ends or the helper is
                // null.
                ViewDragHelper viewDragHelper = ((SwipeDismissBehavior) this.secondary).a;
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    WeakHashMap viewMap = ViewCompat.viewMap;
                    ((View) this.primary).postOnAnimation(this);
                }
                return;
            }
            // Kinds 9 and 10 swap roles: here the continuation is in secondary, and in kind 10 it
            // is in primary.
            case 9:
                ((ResumableContinuation) this.secondary).resumeOn((ExecutorDispatcher) this.primary);
                return;
            case 10:
                ((ResumableContinuation) this.primary).resumeOn((HandlerDispatcher) this.secondary);
                return;
            default: {
                B0_2 request = (B0_2) this.secondary;
                ListDiffer differ = (ListDiffer) request.l;
                // only apply the result if no newer list was submitted meanwhile
                if (differ.generation == request.h) {
                    // The new list and its read-only view are stored before any update event is
                    // sent.
                    differ.readOnlyItems = Collections.unmodifiableList(differ.items = request.j);
                    DiffUtilResult result = (DiffUtilResult) this.primary;
                    UpdateCallback updateCallback = differ.updateCallback;
                    // Events go through a DiffCallback wrapping the differ's update callback and
                    // are passed on when flush is called at the end.
                    DiffCallback batch = new DiffCallback(updateCallback);
                    ArrayList postponed = new ArrayList();
                    // Diagonals are walked from last to first, with the ends starting at the list
                    // sizes. The gap between a diagonal's end and the current ends holds removals
                    // on the old side and insertions on the new side. Example: oldSize 5, newSize
                    // 6, last diagonal x=2, y=2, size=2 gives oldStart=4 and newStart=4, so one
                    // removal at 4 and two insertions at 4.
                    int index = result.diagonals.size() - 1;
                    int oldEnd = result.oldSize;
                    int newEnd = result.newSize;
                    while (index >= 0) {
                        DiffOp diagonal = (DiffOp) result.diagonals.get(index);
                        int diagonalSize = diagonal.size;
                        int oldStart = diagonal.x + diagonalSize;
                        int newStart = diagonal.y + diagonalSize;
                        int[] oldFlags = result.oldFlags;
                        boolean detectMoves = result.detectMoves;
                        CallbackHolder callback = result.callback;
                        if (oldStart < oldEnd) {
                            int count = oldEnd - oldStart;
                            if (!detectMoves) {
                                batch.onRemoved(oldStart, count);
                            } else {
                                for (int offset = count - 1; offset >= 0; offset--) {
                                    int pos = oldStart + offset;
                                    int flags = oldFlags[pos];
                                    // The low five bits give the status and the bits above them
                                    // give the matching position in the other list. Status 0 is a
                                    // plain removal, 4 and 8 are moves (4 also changed), and 16
                                    // means the partner has not been reached yet.
                                    int status = flags & 31;
                                    if (status == 0) {
                                        batch.onRemoved(pos, 1);
                                        // A removal shifts every postponed entry's position down
                                        // by one.
                                        Iterator it = postponed.iterator();
                                        while (it.hasNext()) {
                                            ((DiffSnake) it.next()).position--;
                                        }
                                    } else if (status == 4 || status == 8) {
                                        int newPos = flags >> 5;
                                        DiffSnake update = DiffUtilResult.findPostponed(newPos, postponed, false);
                                        batch.onMoved(pos, update.position - 1);
                                        if (status == 4) {
                                            int changedPos = update.position - 1;
                                            callback.changePayload(pos, newPos);
                                            batch.onChanged(changedPos, 1);
                                        }
                                    } else {
                                        if (status != 16) {
                                            throw new IllegalStateException(StringHelper.concatBuilder("unknown flag for pos ", pos, " ").append(Long.toBinaryString(status)).toString());
                                        }
                                        // The partner on the new side comes later in this walk, so
                                        // the old item is recorded as postponed at its own
                                        // position.
                                        postponed.add(new DiffSnake(pos, true, pos));
                                    }
                                }
                            }
                        }
                        if (newStart < newEnd) {
                            int count = newEnd - newStart;
                            if (!detectMoves) {
                                // Insertions are reported at oldStart because the new-side gap
                                // sits right after the old-side gap just handled.
                                batch.onInserted(oldStart, count);
                            } else {
                                for (int offset = count - 1; offset >= 0; offset--) {
                                    int pos = newStart + offset;
                                    int flags = result.newFlags[pos];
                                    int status = flags & 31;
                                    if (status == 0) {
                                        batch.onInserted(oldStart, 1);
                                        // An insertion shifts every postponed entry's position up
                                        // by one.
                                        Iterator it = postponed.iterator();
                                        while (it.hasNext()) {
                                            ((DiffSnake) it.next()).position++;
                                        }
                                    } else if (status != 4 && status != 8) {
                                        if (status != 16) {
                                            throw new IllegalStateException(StringHelper.concatBuilder("unknown flag for pos ", pos, " ").append(Long.toBinaryString(status)).toString());
                                        }
                                        // A status-16 insertion is recorded as postponed at
                                        // oldStart, where it is inserted.
                                        postponed.add(new DiffSnake(pos, false, oldStart));
                                    } else {
                                        int oldPos = flags >> 5;
                                        // The postponed old item is moved from its current
                                        // position to oldStart.
                                        batch.onMoved(DiffUtilResult.findPostponed(oldPos, postponed, true).position, oldStart);
                                        if (status == 4) {
                                            callback.changePayload(oldPos, pos);
                                            batch.onChanged(oldStart, 1);
                                        }
                                    }
                                }
                            }
                        }
                        for (int offset = diagonalSize - 1; offset >= 0; offset--) {
                            int pos = diagonal.x + offset;
                            // Inside a diagonal, status 2 marks an item that stayed in place but
                            // whose content changed.
                            if ((oldFlags[pos] & 31) == 2) {
                                callback.changePayload(pos, diagonal.y + offset);
                                batch.onChanged(pos, 1);
                            }
                        }
                        // The next diagonal's gaps end where this one starts.
                        oldEnd = diagonal.x;
                        newEnd = diagonal.y;
                        index--;
                    }
                    batch.flush();
                    // The commit callback is notified only after all batched events are flushed.
                    differ.notifyChanged((CommitCallback) request.k);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                ToStringHelper helper = new ToStringHelper(MultiTaskRunnable.class.getSimpleName());
                // Builds a ToStringHelper named after this class, with one ValueHolder linked at
                // its tail that carries the callback.
                ValueHolder holder = new ValueHolder(2, false);
                ((ValueHolder) helper.tail).next = holder;
                helper.tail = holder;
                holder.value = (FutureCallback) this.secondary;
                return helper.toString();
            }
            case 7: {
                Object obj = this.primary;
                if (obj != null) {
                    return "SequentialExecutorWorker{running=" + obj + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((SequentialExecutor) this.secondary).state;
                // Maps state 1 to IDLE, 2 to QUEUING, 3 to QUEUED and 4 to RUNNING; any other
                // value prints "null".
                sb.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                sb.append("}");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Same as the first constructor, but takes secondary before primary.
     */
    public MultiTaskRunnable(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * A kind-7 worker; primary stays null until the first task is polled.
     */
    public MultiTaskRunnable(SequentialExecutor executor) {
        this.kind = 7;
        this.secondary = executor;
    }

    /**
     * A kind-8 settle runnable that re-posts itself on the given view.
     */
    public MultiTaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean flag) {
        this.kind = 8;
        this.secondary = swipeDismissBehavior;
        this.primary = view;
    }
}
