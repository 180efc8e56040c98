/*
 * Wraps any object in a public final field.
 */
package wrappers;

public class WrappedObject {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
