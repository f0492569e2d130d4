/*
 * Owns a Task and lets the producer fail it. setException records the exception once under the
 * task's lock, then flushes the queued listeners outside that lock.
 */
package app.tasks;

public final class TaskCompletionSource {
    public final Task task;

    public TaskCompletionSource() {
        this.task = new Task();
    }

    public final void setException(Exception exception) {
        Task task = this.task;
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (task.lock) {
            // a task that is already complete keeps its first result
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Only the call that completed the task gets here; a later call has already returned
        // inside the lock.
        task.listenerQueue.flush(task);
    }
}
