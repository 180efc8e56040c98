/*
 * Empty listener interface with no members.
 */
package core;

public interface AdEventListener {
}
