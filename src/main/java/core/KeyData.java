/*
 * Mutable record of a key's type URL, serialized value and material type. The static setters write
 * directly to the given instance, and newBuilder starts a builder around a fresh, empty one.
 */
package core;

public class KeyData {
    public String typeUrl;
    public SerializedData value;
    public int materialType;

    public static KeyDataBuilder newBuilder() {
        return new KeyDataBuilder();
    }

    public static void setTypeUrl(KeyData keyData, String typeUrl) {
        keyData.typeUrl = typeUrl;
    }

    public static void setValue(KeyData keyData, SerializedData value) {
        keyData.value = value;
    }

    public static void setMaterialType(KeyData keyData, int materialType) {
        keyData.materialType = materialType;
    }
}
