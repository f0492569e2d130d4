/*
 * Executor that posts every runnable to a handler on the main looper, so the work runs later on
 * the main thread instead of on the caller's thread.
 */
package app.tasks;

import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final LooperHandler handler;

    public MainThreadExecutor() {

        super();

        this.handler = new LooperHandler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
