/*
 * Loader interface that takes a j0_2 request through its single load method.
 */
package core;

import com.google.android.gms.internal.ads.j0_2;

public interface RemoteLoader {
    void load(j0_2 request);
}
