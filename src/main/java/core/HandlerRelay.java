/*
 * Ties an owner object to an Android Handler and a RelayListener, all held in final fields.
 */
package core;

import android.os.Handler;

public class HandlerRelay {
    public final Object owner;
    public final Handler handler;
    public final RelayListener listener;

    public HandlerRelay(Object owner, Handler handler, RelayListener listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
