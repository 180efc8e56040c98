/*
 * Outcome of a timestamp seek: a type code, a timestamp in microseconds and a byte position, built
 * only through the factories or through NONE.
 */
package core;

public class SeekResult {
    /** 0 at a position, 1 the target is before, 2 after, 3 none. */
    public final int type;
    public final long timestampUs;
    public final long position;

    /**
     * No match: an unset time and position -1. Here -9223372036854775807, which is Long.MIN_VALUE
     * + 1, marks an unset time.
     */
    public static final SeekResult NONE = new SeekResult(3, -9223372036854775807L, -1);

    private SeekResult(int type, long timestampUs, long position) {
        this.type = type;
        this.timestampUs = timestampUs;
        this.position = position;
    }

    public static SeekResult targetBefore(long timestampUs, long position) {
        return new SeekResult(1, timestampUs, position);
    }

    public static SeekResult targetAfter(long timestampUs, long position) {
        return new SeekResult(2, timestampUs, position);
    }

    public static SeekResult atPosition(long position) {
        // An exact position carries no timestamp, so the time is left unset, as in NONE.
        return new SeekResult(0, -9223372036854775807L, position);
    }
}
