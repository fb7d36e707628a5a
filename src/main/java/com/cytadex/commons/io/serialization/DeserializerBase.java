/*
 * Passes version 0 to VersionedSerializer, which writes it only in writeTo. A reading subclass
 * must still accept the versions it reads through supportsVersion or another version hook.
 */
package com.cytadex.commons.io.serialization;

/**
 * A {@link VersionedSerializer} for the read side; the type name appears in version errors.
 */
public abstract class DeserializerBase<T> extends VersionedSerializer<T> {

    public DeserializerBase(Class<T> type) {
        super(type, 0);
    }

    public DeserializerBase(String typeName) {
        super(typeName, 0);
    }
}
