/*
 * Remote callback that is told either a ready ad's handle or an error's details string.
 */
package core;

import android.os.RemoteException;

public interface MediationCallback {
    void onAdReady(MediatedAdHandle handle) throws RemoteException;

    void onAdError(String details) throws RemoteException;
}
