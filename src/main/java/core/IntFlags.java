/*
 * Holds the int values given at construction; get reads one by index and size counts them.
 */
package core;

public class IntFlags {
    private final int[] flags;

    public IntFlags(int... flags) {
        this.flags = flags;
    }

    public int size() {
        return this.flags.length;
    }

    public int get(int index) {
        return this.flags[index];
    }
}
