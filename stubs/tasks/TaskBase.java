package tasks;

/**
 * Stand-in for the Mobile Ads SDK's internal task base: holds the kind it is made with.
 */
public class TaskBase {
    public final int kind;

    public TaskBase(int kind) {
        this.kind = kind;
    }
}
