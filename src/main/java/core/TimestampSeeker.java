/*
 * Finds a byte position for a target timestamp in a SeekInput and can reset its buffer.
 */
package core;

public interface TimestampSeeker {
    SeekResult seekPosition(SeekInput input, long targetTimestamp);

    void resetBuffer();
}
