/*
 * Builder that holds a KeyData typed as Object. copyOnWrite swaps in a shallow field-by-field
 * copy; build sets needsCopy and returns that same instance.
 */
package core;

public class KeyDataBuilder {
    public Object instance = new KeyData();
    public boolean needsCopy;

    public void copyOnWrite() {
        KeyData source = (KeyData) this.instance;
        KeyData copy = new KeyData();
        copy.typeUrl = source.typeUrl;
        copy.value = source.value;
        copy.materialType = source.materialType;
        this.instance = copy;
    }

    public Object build() {
        this.needsCopy = true;
        return this.instance;
    }
}
