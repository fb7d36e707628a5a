package app.observable.store;

import android.content.Context;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.Serializer2;
import com.cytadex.commons.utils.Preconditions;

import java.io.IOException;

/**
 * A store whose items are read and written with the given reader and writer.
 * Maintains a list of items in memory.
 */
public abstract class SerializingStore<T> extends ListStore<T> {

    /**
     * The wildcards let a writer of any supertype of T and a reader of any subtype of T both be
     * used with T.
     */
    private final Serializer2<? super T> writer;
    private final Deserializer<? extends T> reader;

    public SerializingStore(Context context, Serializer2<? super T> writer,
                            Deserializer<? extends T> reader) {
        super(context);
        Preconditions.checkNotNull(writer, "writer");
        this.writer = writer;
        Preconditions.checkNotNull(reader, "reader");
        this.reader = reader;
    }

    protected T readItem(DataReader reader) throws IOException {
        // The parameter shadows the field, so this.reader is needed to reach the stored
        // Deserializer.
        return this.reader.read(reader);
    }

    protected void writeItem(DataWriter writer, T item) throws IOException {
        // writeObject takes the item first and the Serializer2 second; the parameter shadows the
        // field, so this.writer is the Serializer2.
        writer.writeObject(item, this.writer);
    }
}
