/*
 * Holds the MediationListener it was built with, in a final field.
 */
package core;

public class LoadedAdCallback {
    public final MediationListener listener;

    public LoadedAdCallback(MediationListener listener) {
        this.listener = listener;
    }
}
