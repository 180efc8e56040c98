/*
 * Service that registers a wrapped object together with a name and a package name.
 */
package core;

import wrappers.WrappedObject;

public interface RemoteService {
    void register(WrappedObject context, String name, String packageName);
}
