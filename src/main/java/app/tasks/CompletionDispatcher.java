/*
 * Adapts a finished Task to one of four listener kinds, fixed by the constructor that was used. It
 * posts the chosen work onto the given executor and does not run it on the completing thread. Kind
 * 0 reacts only to cancellation, kind 1 to any completion, kind 2 to a failure that was not a
 * cancellation, and kind 3 to success. Each path checks target under lock first and drops the
 * event when target is null.
 */
package app.tasks;

import executors.TypedExecutor;

import java.util.concurrent.Executor;

public final class CompletionDispatcher implements TaskListener {
    // 0: canceled, 1: complete, 2: failure, 3: success
    public final int kind;
    public final Executor executor;
    public final Object target;
    /**
     * Guards the null checks of target in every dispatch path.
     */
    public final Object lock;

    public CompletionDispatcher(TypedExecutor executor, TaskRelay target) {

        super();

        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    /**
     * The variant argument is not read; choosing this overload is what sets kind 3.
     */
    public CompletionDispatcher(TypedExecutor executor, TaskRelay target, int variant) {

        super();

        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public CompletionDispatcher(Executor executor, OnCompleteListener target) {

        super();

        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public CompletionDispatcher(Executor executor, OnFailureListener target) {

        super();

        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    private final void dispatchComplete(Task task) {
        synchronized (this.lock) {
            // The lock is released before execute, so the executor is never invoked while the lock
            // is held.
            if (this.target == null) {
                return;
            }
        }
        this.executor.execute(new TaskRunnable(this, 23, task));
    }

    private final void dispatchFailure(Task task) {
        // A successful task returns here, and a canceled one skips the block below, so only a real
        // failure posts work.
        if (task.isSuccessful()) {
            return;
        }
        if (!task.canceled) {
            synchronized (this.lock) {
                if (this.target == null) {
                    return;
                }
            }
            this.executor.execute(new TaskRunnable(this, 24, task));
            return;
        }
    }

    private final void dispatchSuccess(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        synchronized (this.lock) {
            if (this.target == null) {
                return;
            }
        }
        this.executor.execute(new TaskRunnable(this, 25, task));
    }

    @Override
    public final void onComplete(Task task) {
        // Example: kind 2 given a successful task returns at once from dispatchFailure, and
        // nothing is posted.
        switch (this.kind) {
            case 0: {
                if (task.canceled) {
                    synchronized (this.lock) {
                        if (this.target == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CancellationRunnable(this));
                }
                break;
            }
            case 1: {
                dispatchComplete(task);
                break;
            }
            case 2: {
                dispatchFailure(task);
                break;
            }
            // Covers kind 3, the only value the constructors set besides 0, 1 and 2.
            default: {
                dispatchSuccess(task);
                break;
            }
        }
    }
}
