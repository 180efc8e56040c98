/*
 * Empty callback interface with no members.
 */
package core;

public interface AdRequestCallback {
}
