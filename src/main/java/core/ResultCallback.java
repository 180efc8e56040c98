/*
 * Receives either a result through dispatchResult or a throwable through onFailure.
 */
package core;

public interface ResultCallback {
    void dispatchResult(Object result);

    void onFailure(Throwable throwable);
}
