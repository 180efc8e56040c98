/*
 * Holds two lists of ListItem side by side, as given.
 */
package core;

import java.util.List;

public class ListPair {
    public final List<ListItem> first;
    public final List<ListItem> second;

    public ListPair(List<ListItem> first, List<ListItem> second) {
        this.first = first;
        this.second = second;
    }
}
