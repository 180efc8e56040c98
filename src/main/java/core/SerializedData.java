/*
 * Wraps a byte array of serialized data; the constructor stores the array it is given rather than
 * a copy.
 */
package core;

public class SerializedData {
    public final byte[] bytes;

    public SerializedData(byte[] bytes) {
        this.bytes = bytes;
    }
}
