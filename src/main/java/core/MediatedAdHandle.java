/*
 * Wrapper around one MediatedAd, of the kind passed to MediationCallback.onAdReady.
 */
package core;

import adapters.MediatedAd;

public class MediatedAdHandle {
    public final MediatedAd mediatedAd;

    public MediatedAdHandle(MediatedAd mediatedAd) {
        this.mediatedAd = mediatedAd;
    }
}
