/*
 * Shared executors created once when the class loads: one posts to the main thread, and one is a
 * background TypedExecutor.
 */
package app.tasks;

import executors.TypedExecutor;

public abstract class TaskExecutors {

    public static final MainThreadExecutor mainThreadExecutor;
    public static final TypedExecutor backgroundExecutor;

    static {
        mainThreadExecutor = new MainThreadExecutor();
        backgroundExecutor = new TypedExecutor(3);
    }
}
