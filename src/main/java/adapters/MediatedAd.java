/*
 * Empty marker type for an ad object; MediatedAdHandle and MediationAdapterHolder each hold one.
 */
package adapters;

public interface MediatedAd {
}
