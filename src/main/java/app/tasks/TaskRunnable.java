package app.tasks;

import executors.TypedExecutor;

import java.util.concurrent.Executor;

/**
 * The runnables that task dispatchers post. Owner is a CompletionDispatcher for kinds 23, 24 and
 * 25 and a TaskRelay for kinds 21 and 22.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Task task;

    public TaskRunnable(Object owner, int kind, Task task) {
        this.owner = owner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21:
            case 22: {
                TaskRelay relay = (TaskRelay) owner;
                Object result;
                try {
                    result = relay.continuation.then(task);
                } catch (Exception e) {
                    relay.task.setException(e);
                    return;
                }
                if (kind == 21) {
                    relay.task.setResult(result);
                    return;
                }
                // Kind 22: the relay's task follows the returned task (success, failure, cancel).
                Task next = (Task) result;
                TypedExecutor direct = TaskExecutors.backgroundExecutor;
                next.addListener(new CompletionDispatcher(direct, relay, 0));
                next.addListener(new CompletionDispatcher((Executor) direct, relay));
                next.addListener(new CompletionDispatcher(direct, relay));
                return;
            }
            case 23:
                ((OnCompleteListener) ((CompletionDispatcher) owner).target).onComplete(task);
                return;
            case 24:
                ((OnFailureListener) ((CompletionDispatcher) owner).target).onFailure(task.exception);
                return;
            default:
                // Kind 25: the success goes on to the relay's own task.
                ((TaskRelay) ((CompletionDispatcher) owner).target).task.setResult(task.result);
                return;
        }
    }
}
