/*
 * Listener interface called with one Notification at a time.
 */
package core;

public interface HandlerListener {
    void onNotification(Notification notification);
}
