/*
 * Callback that maps a finished Task to a result object.
 */
package app.tasks;

public interface Continuation {
    Object then(Task task);
}
