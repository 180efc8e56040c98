package core;

import java.util.concurrent.Executor;

/**
 * A task given to this executor finishes before execute returns, and its exceptions reach the
 * caller.
 */
public class AdExecutors {
    /** Runs each task at once on the calling thread. */
    public static final Executor defaultExecutor = Runnable::run;
}
