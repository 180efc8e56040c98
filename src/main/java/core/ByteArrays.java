/*
 * Shared zero-length byte array constant for callers that need an empty buffer.
 */
package core;

public class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
