package core;

public class TimestampReader {
    /** The system clock reference of the pack header at the reader's position, or unset; the reader does not move. */
    public static long readTimestamp(ByteReader reader) {
        if (reader.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        byte[] data = reader.data;
        int at = reader.getPosition();
        // A cleared 0x04 marker bit in byte 0, 2 or 4 means there is no clock.
        if ((data[at] & 4) == 0 || (data[at + 2] & 4) == 0 || (data[at + 4] & 4) == 0) {
            return -9223372036854775807L;
        }
        // Joins 33 bits and skips the marker bits.
        return (data[at] & 0x38L) << 27 | (data[at] & 3L) << 28 | (data[at + 1] & 0xFFL) << 20
                | (data[at + 2] & 0xF8L) << 12 | (data[at + 2] & 3L) << 13 | (data[at + 3] & 0xFFL) << 5
                | (data[at + 4] & 0xF8L) >> 3;
    }
}
