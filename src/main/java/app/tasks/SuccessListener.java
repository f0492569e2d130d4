package app.tasks;

/**
 * Marks a target that a success dispatcher (CompletionDispatcher kind 3) hands the result to.
 */
public interface SuccessListener {
}
