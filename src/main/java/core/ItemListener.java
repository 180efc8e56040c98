/*
 * Single-method listener called with each delivered object.
 */
package core;

public interface ItemListener {
    void onDelivered(Object o);
}
