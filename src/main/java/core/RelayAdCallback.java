/*
 * Holds the MediationListener it was built with, in a final field.
 */
package core;

public class RelayAdCallback {
    public final MediationListener listener;

    public RelayAdCallback(MediationListener listener) {
        this.listener = listener;
    }
}
