/*
 * Contract for handling one key type, from making keys through its factory to checking them and
 * turning them into primitives of its supported classes.
 */
package core;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface KeyManager {
    KeyFactory keyFactory();

    String getKeyType();

    int getMaterialType();

    Set<Class<?>> getPrimitiveClasses();

    void validate(KeyProto key) throws GeneralSecurityException;

    Object getPrimitive(KeyProto key, Class<?> primitiveClass) throws GeneralSecurityException;
}
