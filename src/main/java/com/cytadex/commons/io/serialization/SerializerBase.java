/*
 * Fixes the version this serializer writes; the type name is null, so read errors name no type.
 */
package com.cytadex.commons.io.serialization;

/**
 * A {@link VersionedSerializer} for the write side, built with just the version it writes.
 */
public abstract class SerializerBase<T> extends VersionedSerializer<T> {

    public SerializerBase(int version) {
        // The cast picks the String constructor, because a bare null would match both
        // constructors.
        super((String) null, version);
    }
}
