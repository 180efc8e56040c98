package core;

/**
 * Empty listener interface with no members.
 */
public interface AdSignalListener {
}
