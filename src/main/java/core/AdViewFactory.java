/*
 * Factory interface whose single method returns an AdViewHandle.
 */
package core;

public interface AdViewFactory {
    AdViewHandle createAdView();
}
