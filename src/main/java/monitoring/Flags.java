/*
 * Holds the flag name clear_flag as a shared constant.
 */
package monitoring;

public class Flags {
    public static final String CLEAR_FLAG = "clear_flag";
}
