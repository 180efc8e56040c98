/*
 * Seekable input over an in-memory byte array; it reports a read position and the array length,
 * and readFully copies bytes forward from that position.
 */
package core;

public class BufferedInput implements SeekInput {
    private final byte[] data;
    private long position;

    public BufferedInput(byte[] data, long position) {
        this.data = data;
        this.position = position;
    }

    @Override
    public long position() {
        return this.position;
    }

    @Override
    public long length() {
        return this.data.length;
    }

    /**
     * If fewer than length bytes remain, it returns false when allowEndOfInput is set and throws
     * otherwise, leaving the position unchanged either way; for example, position 8 in 10 bytes
     * cannot read 4.
     */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (this.data.length - this.position < length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new IndexOutOfBoundsException();
        }
        System.arraycopy(this.data, (int) this.position, target, offset, length);
        this.position += length;
        return true;
    }
}
