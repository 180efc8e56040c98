/*
 * Reads four bytes at an offset as a big-endian signed int.
 */
package core;

public class Bytes {
    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }
}
