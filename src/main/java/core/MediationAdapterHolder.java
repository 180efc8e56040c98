/*
 * Keeps an adapter object plus a MediatedAd field that starts null and can be set later.
 */
package core;

import adapters.MediatedAd;

public class MediationAdapterHolder {
    public final Object adapter;
    public MediatedAd mediatedAd;

    public MediationAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
