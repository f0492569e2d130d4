package app.tasks;

import java.util.ArrayDeque;

/**
 * The outcome of some work: a result, an exception or a cancel, set once; queued listeners are
 * told when it completes.
 */
public final class Task {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public final void addListener(TaskListener listener) {
        listenerQueue.add(listener);
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        // Already complete: the listener is told at once.
        listenerQueue.flush(this);
    }

    public final void setResult(Object result) {
        finish(result, null);
    }

    public final void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(Object result, Exception exception) {
        synchronized (lock) {
            // a task that is already complete keeps its first outcome
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        listenerQueue.flush(this);
    }

    /**
     * Listeners waiting for the task; each is taken out once and told.
     */
    public static final class ListenerQueue {
        private final ArrayDeque<TaskListener> queue = new ArrayDeque<>();

        public final void add(TaskListener listener) {
            synchronized (queue) {
                queue.add(listener);
            }
        }

        public final void flush(Task task) {
            while (true) {
                TaskListener listener;
                synchronized (queue) {
                    listener = queue.poll();
                }
                if (listener == null) {
                    return;
                }
                listener.onComplete(task);
            }
        }
    }
}
