/*
 * Base class for key factories tied to a KeyProto class. parseFormat turns bytes into a key
 * format, and createKey builds a key from it.
 */
package core;

import java.security.GeneralSecurityException;

public abstract class KeyFactory {
    public final Class<? extends KeyProto> protoClass;

    protected KeyFactory(Class<? extends KeyProto> protoClass) {
        this.protoClass = protoClass;
    }

    public abstract KeyProto parseFormat(SerializedData data) throws InvalidProtoException;

    public abstract KeyProto createKey(KeyProto format) throws GeneralSecurityException;
}
