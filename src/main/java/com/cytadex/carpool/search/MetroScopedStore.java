/*
 * A file-backed store whose file path gets one extra level under the parent's path, named by the
 * metro id's value. Stores that share a name but belong to different metros therefore write to
 * different files.
 */
package com.cytadex.carpool.search;

import android.content.Context;

import app.common.data.observable.store.FileBackedStore;

import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;

import java.io.File;

/**
 * A {@link FileBackedStore} that keeps each metro's data in its own directory, named by the
 * metro id.
 * */
public class MetroScopedStore<T> extends FileBackedStore<T> {
    public MetroScopedStore(Context context,
                            String name,
                            ServerId metroId,
                            Deserializer<? extends T> deserializer,
                            Serializer2<? super T> serializer) {

        // The superclass takes the serializer before the deserializer, which is the reverse of
        // this constructor's order.
        super(context, name, serializer, deserializer);

        // The metro id is checked only after the super call, since Java requires that call to come
        // first.
        Preconditions.checkNotNull(metroId, "metroId");
        this.metroId = metroId;
    }

    private final ServerId metroId;

    @Override
    protected File getStoreFile(String prefix) {
        final File inner = super.getStoreFile(prefix);
        // For a metro id with value 42, the result is a child entry named "42" under the parent's
        // file.
        return new File(inner, String.valueOf(metroId.getValue()));
    }
}
