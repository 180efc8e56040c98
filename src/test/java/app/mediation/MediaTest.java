/*
 * Robolectric test of timestamp seeking in SwitchableTask over a stream of three packs built in
 * memory, with a TimestampAdjuster at zero offset. It covers targets inside, before and after the
 * stream, input with no readable clock, and a pack whose clock marker is cleared.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;

import core.BufferedInput;
import core.SeekResult;
import core.TimestampAdjuster;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /** Packs of 26 bytes at 0, 26 and 52, with clocks of 1 s, 2 s and 3 s. */
    private static byte[] stream(boolean badMarker) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long seconds = 1; seconds <= 3; seconds++) {
            // The clock runs at 90 kHz, so 90000 ticks make a second, which TimestampAdjuster
            // turns into 1000000 µs.
            long scr = 90000 * seconds;
            // Clearing bit 4 of the middle pack's first clock byte makes that clock unreadable.
            int marker = badMarker && seconds == 2 ? 0 : 4;
            out.writeBytes(new byte[]{0, 0, 1, (byte) 0xBA,
                    (byte) (0x40 | (scr >> 27) & 0x38 | marker | (scr >> 28) & 3), (byte) (scr >> 20),
                    (byte) ((scr >> 12) & 0xF8 | 4 | (scr >> 13) & 3), (byte) (scr >> 5),
                    (byte) ((scr << 3) & 0xF8 | 4), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8,
                    0, 0, 1, (byte) 0xE0, 0, 6, 9, 9, 9, 9, 9, 9});
        }
        return out.toByteArray();
    }

    private static void assertSeek(int type, long timestampUs, long position, SeekResult result) {
        assertEquals(type, result.type);
        assertEquals(timestampUs, result.timestampUs);
        assertEquals(position, result.position);
    }

    @Test
    public void seeksToThePackNearestTheTarget() {
        SwitchableTask task = new SwitchableTask(new TimestampAdjuster(0));
        long unset = -9223372036854775807L;
        // 2.05 s lies in the pack starting at 26, and the expected position 30 is 4 bytes into it.
        assertSeek(0, unset, 30, task.seekPosition(new BufferedInput(stream(false), 0), 2050000));
        task.resetBuffer();
        assertSeek(0, unset, 4, task.seekPosition(new BufferedInput(stream(false), 0), 1500000));
        assertSeek(1, 1000000, 0, task.seekPosition(new BufferedInput(stream(false), 0), 500000));
        // Starting at 26, the clocks found reach only 3 s; 5 s lies beyond them, so the position
        // is 78, the end of the stream.
        assertSeek(2, 3000000, 78, task.seekPosition(new BufferedInput(stream(false), 26), 5000000));
        assertSeek(3, unset, -1, task.seekPosition(new BufferedInput(new byte[40], 0), 0));
        // With the 2 s clock unreadable, 2.05 s falls back to the first pack, at position 4.
        assertSeek(0, unset, 4, task.seekPosition(new BufferedInput(stream(true), 0), 2050000));
    }
}
