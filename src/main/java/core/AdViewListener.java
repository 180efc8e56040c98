/*
 * Listener object that keeps only the y1_2 configuration it was built with.
 */
package core;

import com.google.android.gms.internal.ads.y1_2;

public class AdViewListener {
    public final y1_2 adConfig;

    public AdViewListener(y1_2 adConfig) {
        this.adConfig = adConfig;
    }
}
