/*
 * Empty marker interface with no members.
 */
package core;

public interface ListenerTarget {
}
