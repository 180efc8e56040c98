/*
 * Cursor over a byte buffer with a limit. Reads advance the position, and the buffer can be
 * swapped or grown, which rewinds the position to the start.
 */
package core;

public class ByteReader {
    public byte[] data;
    private int position;
    private int limit;

    public ByteReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public void resize(int limit) {
        // The current array is reused when it is long enough; otherwise a new zeroed array is
        // made. Either way the position goes back to zero.
        reset(this.data.length < limit ? new byte[limit] : this.data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.position = 0;
        this.limit = limit;
    }

    public int bytesLeft() {
        return this.limit - this.position;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int limit() {
        return this.limit;
    }

    public void skip(int count) {
        this.position += count;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Reads the high byte first, so 0x12 followed by 0x34 gives 0x1234, which is 4660.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }
}
