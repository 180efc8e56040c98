/*
 * Interface whose single method returns an object from getCachedString.
 */
package settings;

public interface ValueSource {
    Object getCachedString();
}
