/*
 * Runnable subtype with no further members.
 */
package monitoring;

public interface PendingTask extends Runnable {
}
