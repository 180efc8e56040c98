/*
 * Single method that sends package details to the given RemoteService.
 */
package core;

public interface ServiceCall {
    void sendPackageInfo(RemoteService service);
}
