/*
 * Holds a list of ListenableResult items, as given.
 */
package core;

import java.util.List;

public class ResultBatch {
    public final List<ListenableResult> items;

    public ResultBatch(List<ListenableResult> items) {
        this.items = items;
    }
}
