/*
 * Turns serialized bytes into a new key in two steps: the factory parses them as a format, then
 * creates a key from that format.
 */
package core;

import java.security.GeneralSecurityException;

public class KeyParser {
    private final KeyFactory factory;

    public KeyParser(KeyFactory factory) {
        this.factory = factory;
    }

    public KeyProto parse(SerializedData data) throws InvalidProtoException, GeneralSecurityException {
        return this.factory.createKey(this.factory.parseFormat(data));
    }
}
