/*
 * Key or key format that can render itself as SerializedData.
 */
package core;

public interface KeyProto {
    SerializedData toSerializedData();
}
