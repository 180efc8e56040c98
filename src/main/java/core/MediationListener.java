/*
 * Remote listener for ad loads and failures; a failure comes as a details string, as a code with a
 * message, or as a code alone.
 */
package core;

import android.os.RemoteException;

public interface MediationListener {
    void onAdLoaded() throws RemoteException;

    void onAdFailed(String details) throws RemoteException;

    void onAdFailedWithMessage(int code, String message) throws RemoteException;

    void onAdFailedWithCode(int code) throws RemoteException;
}
