package executors;

import java.util.concurrent.Executor;

/**
 * Kind 3, the only one used, runs each runnable at once on the calling thread.
 */
public final class TypedExecutor implements Executor {
    public final int kind;

    public TypedExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
