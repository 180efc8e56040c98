/*
 * Input that reports its current read position and its total length.
 */
package core;

public interface SeekInput {
    long position();

    long length();
}
