/*
 * Tests the task classes: Task, completed through TaskCompletionSource or directly,
 * CompletionDispatcher, which hands a completion to a listener on an executor, and TaskRelay,
 * which runs a continuation and completes its own task from the outcome. The queue executor only
 * records runnables in posted, and nothing runs until runPosted(). That lets tests see state
 * between completion and dispatch. cancel() marks a task complete and canceled by hand, then
 * flushes its listener queue.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final List<Runnable> posted = new ArrayList<>();
    /**
     * execute() only appends, keeping the order in which runnables were posted.
     */
    private final Executor queue = posted::add;
    private final List<Object> seen = new ArrayList<>();

    private void runPosted() {
        // Iterates over a copy, so a runnable that posts more work does not disturb the loop;
        // anything posted meanwhile is cleared with the rest without running.
        for (Runnable r : new ArrayList<>(posted)) r.run();
        posted.clear();
    }

    private static void cancel(Task t) {
        t.complete = true;
        t.canceled = true;
        // The flush is what tells listeners added earlier about the cancellation; setting the
        // fields alone notifies no one.
        t.listenerQueue.flush(t);
    }

    @Test
    public void listenersRunOnTheirExecutorWhenTheTaskCompletes() {
        TaskCompletionSource source = new TaskCompletionSource();
        TaskRelay relay = new TaskRelay(queue, t -> null, new Task(), 0);
        source.task.addListener(new CompletionDispatcher(queue, (OnCompleteListener) seen::add));
        source.task.addListener(new CompletionDispatcher(queue, (OnFailureListener) seen::add));
        // The relay's dispatcher uses the background executor, so it never appears in posted; only
        // the two queue listeners count below.
        source.task.addListener(new CompletionDispatcher(TaskExecutors.backgroundExecutor, relay));
        assertTrue(posted.isEmpty());
        Exception first = new Exception("first");
        source.setException(first);
        // The second exception is ignored; the task keeps the first.
        source.setException(new Exception("second"));
        assertSame(first, source.task.exception);
        assertFalse(source.task.isSuccessful());
        // Completion only posts the two queue listeners. seen stays empty until runPosted(), which
        // then delivers the task to the complete listener and the exception to the failure
        // listener, in the order they were added.
        assertEquals(2, posted.size());
        assertTrue(seen.isEmpty());
        runPosted();
        assertEquals(List.of(source.task, first), seen);
        // kind 0 reacts to a failure not at all
        assertFalse(relay.task.complete);

        // a canceled task: no failure callback, kind 0 cancels the relay's task
        Task canceled = new Task();
        canceled.addListener(new CompletionDispatcher(queue, (OnFailureListener) seen::add));
        canceled.addListener(new CompletionDispatcher(TaskExecutors.backgroundExecutor, relay));
        cancel(canceled);
        // A cancellation posts nothing for the failure listener.
        assertTrue(posted.isEmpty());
        assertTrue(relay.task.canceled && relay.task.complete);
    }

    @Test
    public void relaysCompleteTheirTaskWithTheContinuationsOutcome() {
        TaskCompletionSource source = new TaskCompletionSource();
        // The continuation reads the source's exception, so a failed source gives the result
        // "after x".
        TaskRelay value = new TaskRelay(queue, t -> "after " + t.exception.getMessage(), new Task(), 0);
        IllegalStateException boom = new IllegalStateException();
        // An exception thrown by the continuation becomes the relay task's exception.
        TaskRelay throwing = new TaskRelay(queue, t -> { throw boom; }, new Task(), 0);
        Task inner = new Task();
        TaskRelay chained = new TaskRelay(queue, t -> inner, new Task(), 1);
        source.task.addListener(value);
        source.task.addListener(throwing);
        source.task.addListener(chained);
        source.setException(new Exception("x"));
        runPosted();
        assertTrue(value.task.isSuccessful());
        assertEquals("after x", value.task.result);
        assertSame(boom, throwing.task.exception);
        // kind 1 waits for the returned task
        assertFalse(chained.task.complete);
        // No runPosted() follows, so the chained task completes directly from inner, not through
        // queue.
        inner.setResult(42);
        assertEquals(42, chained.task.result);

        Task failing = new Task();
        Task done = new Task();
        done.setResult("ready");
        TaskRelay failed = new TaskRelay(queue, t -> failing, new Task(), 1);
        TaskRelay ready = new TaskRelay(queue, t -> done, new Task(), 1);
        Task canceled = new Task();
        TaskRelay cancels = new TaskRelay(queue, t -> canceled, new Task(), 1);
        // onComplete is called directly with the finished inner task; each continuation ignores it
        // and returns its own task.
        for (TaskRelay r : List.of(failed, ready, cancels)) r.onComplete(inner);
        runPosted();
        Exception e = new Exception();
        // Each relay mirrors its returned task: failing gives its exception, done gives its
        // earlier result "ready", and canceled gives a cancellation with no exception.
        failing.setException(e);
        cancel(canceled);
        assertSame(e, failed.task.exception);
        assertEquals("ready", ready.task.result);
        assertTrue(cancels.task.canceled && cancels.task.exception == null);
    }

    @Test
    public void mainThreadExecutorPostsToTheMainLooper() {
        boolean[] ran = {false};
        // The handler is bound to the main looper, and execute() posts instead of running inline.
        // ran stays false until the looper is idled.
        assertSame(Looper.getMainLooper(), TaskExecutors.mainThreadExecutor.handler.getLooper());
        TaskExecutors.mainThreadExecutor.execute(() -> ran[0] = true);
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
