package app.tasks;

/**
 * Posted by a CompletionDispatcher of kind 0 when its task was canceled: the relay's own task is
 * canceled too.
 */
public final class CancellationRunnable implements Runnable {
    public final CompletionDispatcher dispatcher;

    public CancellationRunnable(CompletionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        Task task = ((TaskRelay) dispatcher.target).task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.canceled = true;
        }
        task.listenerQueue.flush(task);
    }
}
