/*
 * Connects a source task to a continuation and a dependent task. When the source completes, it
 * posts a TaskRunnable onto its executor, and kind decides which of two runnable variants is used.
 * As a failure listener, it passes the exception straight on to the dependent task.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskRelay implements TaskListener, SuccessListener, OnFailureListener {

    // selects which continuation runnable is posted on completion
    public final int kind;

    public final Executor executor;

    public final Continuation continuation;

    public final Task task;

    public TaskRelay(Executor executor, Continuation continuation, Task task, int kind) {

        super();

        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(Task task) {

        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0: {
                this.executor.execute(new TaskRunnable(this, 21, task));
                break;
            }
            default: {
                this.executor.execute(new TaskRunnable(this, 22, task));
                break;
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Runs on the calling thread and does not go through the executor, unlike onComplete.
        this.task.setException(exception);
    }
}
