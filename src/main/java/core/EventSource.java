/*
 * Listener that receives either a batch of events, with int flags and infos keyed by int, or one
 * named event.
 */
package core;

import android.util.SparseArray;

public interface EventSource {
    void onEvents(EventTarget target, IntFlags flags, SparseArray<EventInfo> infos);

    void onEvent(EventInfo eventInfo, String name);
}
