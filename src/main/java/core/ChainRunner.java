/*
 * Holds the executor a chain runs on, plus a flag that complete sets to true.
 */
package core;

import java.util.concurrent.Executor;

public class ChainRunner {
    public final Executor executor;
    public boolean finished;

    public ChainRunner(Executor executor) {
        this.executor = executor;
    }

    public static void complete(ChainRunner runner) {
        runner.finished = true;
    }
}
