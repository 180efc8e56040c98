/*
 * Single-method interface for a cleanup step, run through runCleanup.
 */
package core;

public interface Action {
    void runCleanup();
}
