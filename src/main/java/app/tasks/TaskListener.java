/*
 * Callback handed the Task itself once that task has completed.
 */
package app.tasks;

public interface TaskListener {
    void onComplete(Task task);
}
