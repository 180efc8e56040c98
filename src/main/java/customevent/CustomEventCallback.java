/*
 * Empty callback interface with no members.
 */
package customevent;

public interface CustomEventCallback {
}
