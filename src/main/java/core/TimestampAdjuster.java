package core;

public class TimestampAdjuster {
    private final long firstTimestampUs;

    public TimestampAdjuster(long firstTimestampUs) {
        this.firstTimestampUs = firstTimestampUs;
    }

    /** Turns a 90 kHz clock value into microseconds, plus the first timestamp. */
    public long adjust(long timestamp) {
        // 90000 ticks become 1000000 us; multiplying before dividing keeps precision but overflows
        // sooner.
        return timestamp * 100 / 9 + this.firstTimestampUs;
    }
}
