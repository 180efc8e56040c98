/*
 * Empty marker interface for an ad view.
 */
package core;

public interface AdViewHandle {
}
