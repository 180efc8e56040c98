/*
 * AdViewHandle that wraps another view handle together with its context, ad unit, size, y1_2
 * configuration and listener, all kept unchanged in public final fields.
 */
package core;

import com.google.android.gms.internal.ads.y1_2;

public class AdViewHost implements AdViewHandle {
    public final Object context;
    public final AdViewHandle view;
    public final Object adUnit;
    public final Object size;
    public final y1_2 adConfig;
    public final AdViewListener listener;

    public AdViewHost(Object context, AdViewHandle view, Object adUnit, Object size, y1_2 adConfig, AdViewListener listener) {
        this.context = context;
        this.view = view;
        this.adUnit = adUnit;
        this.size = size;
        this.adConfig = adConfig;
        this.listener = listener;
    }
}
