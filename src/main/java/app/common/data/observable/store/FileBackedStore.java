/*
 * Saves a SerializingStore's list to one file in the app's files directory through AtomicFile.
 * loadData runs once: it reads the item count and that many items into a fresh list, hands the
 * list to initialize, and then registers a listener so that every later change to the list calls
 * writeItems, which writes the whole list again. loadData and writeItems are both synchronized on
 * the store, so a rewrite cannot overlap the first load.
 */
package app.common.data.observable.store;

import android.content.Context;
import android.util.AtomicFile;

import app.observable.store.SerializingStore;

import com.cytadex.commons.io.serialization.DataReader;
import com.cytadex.commons.io.serialization.DataWriter;
import com.cytadex.commons.io.serialization.Deserializer;
import com.cytadex.commons.io.serialization.Serializer2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A store whose list is kept in a file: the item count, then each item. Every change to the list
 * rewrites the file.
 */
public class FileBackedStore<T> extends SerializingStore<T> {

    /**
     * File name under the files directory, passed to getStoreFile on every read and write.
     */
    private final String name;

    public FileBackedStore(Context context, String name, Serializer2<? super T> serializer,
                           Deserializer<? extends T> deserializer) {
        super(context, serializer, deserializer);
        this.name = name;
    }

    /**
     * Asked for on each use, since a subclass may build the path from its own fields.
     */
    protected File getStoreFile(String prefix) {
        return new File(context.getFilesDir(), prefix);
    }

    @Override
    public boolean prepare() {
        // WindowStore reads the list right after prepare, so the file is loaded here.
        return loadData();
    }

    /**
     * Reads the file into the list once. The file changes only through the list, so a loaded list
     * is already up to date.
     * @return false if the file could not be read; the list then starts empty.
     */
    @Override
    public synchronized boolean loadData() {
        if (isInitialized()) {
            return true;
        }
        List<T> items = new ArrayList<>();
        // Read before initialize, so a read error hands over an empty list rather than a
        // half-filled one (readItems clears it).
        boolean read = readItems(items);
        initialize(items);
        // Registered only after initialize returns, so it hears later changes and not the load
        // itself.
        getList().addListener(list -> writeItems());
        return read;
    }

    private boolean readItems(List<T> items) {
        try (InputStream in = new BufferedInputStream(new AtomicFile(getStoreFile(name)).openRead())) {
            DataReader reader = new DataReader(in);
            // The count comes first, and a count of 0 or less reads no items; a file holding 3 and
            // then three items gives a list of three.
            for (int count = reader.readInt(); count > 0; count--) {
                items.add(readItem(reader));
            }
            return true;
        } catch (FileNotFoundException e) {
            // Nothing stored yet.
            return true;
        } catch (IOException e) {
            Timber.e(e, "Cannot read %s", name);
            // Drops the items already read, so a truncated file gives an empty list rather than a
            // partial one.
            items.clear();
            return false;
        }
    }

    private synchronized void writeItems() {
        AtomicFile file = new AtomicFile(getStoreFile(name));
        FileOutputStream out = null;
        try {
            // startWrite writes to a separate file; the old contents stay in place until
            // finishWrite, and failWrite discards the new file.
            out = file.startWrite();
            BufferedOutputStream buffered = new BufferedOutputStream(out);
            DataWriter writer = new DataWriter(buffered);
            List<T> items = getList();
            writer.writeInt(items.size());
            for (T item : items) {
                writeItem(writer, item);
            }
            // Flushed before finishWrite because finishWrite syncs and closes the underlying
            // stream, and bytes still in the buffer would be lost.
            buffered.flush();
            file.finishWrite(out);
        } catch (IOException e) {
            Timber.e(e, "Cannot write %s", name);
            file.failWrite(out);
        }
    }
}
