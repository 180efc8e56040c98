/*
 * Data source that wraps a byte array in a public final field.
 */
package core;

public class ByteArraySource implements DataSource {
    public final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }
}
