/*
 * Wraps the RemoteLoader that takes j0_2 requests.
 */
package core;

public class LoaderTask {
    public final RemoteLoader loader;

    public LoaderTask(RemoteLoader loader) {
        this.loader = loader;
    }
}
