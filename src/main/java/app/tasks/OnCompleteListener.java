/*
 * Callback given a Task once it finishes; CompletionDispatcher kind 1 wraps one.
 */
package app.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
