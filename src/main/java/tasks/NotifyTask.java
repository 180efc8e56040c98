/*
 * Runnable that delivers one Notification to the HandlerListener held in the task's second field;
 * the cast throws ClassCastException if that field holds another type.
 */
package tasks;

import app.mediation.SwitchableTask;

import core.HandlerListener;
import core.Notification;

public class NotifyTask implements Runnable {
    private final SwitchableTask task;
    private final Notification notification;

    public NotifyTask(SwitchableTask task, Notification notification) {
        this.task = task;
        this.notification = notification;
    }

    @Override
    public void run() {
        ((HandlerListener) this.task.second).onNotification(this.notification);
    }
}
