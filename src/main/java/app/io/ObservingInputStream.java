package app.io;

import com.cytadex.commons.utils.Preconditions;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that notifies its observer when the stream is consumed.
 */
public class ObservingInputStream extends FilterInputStream {

    /**
     * Callback to get informed when the stream is consumed
     */
    public interface Observer {

        /**
         * numBytes is the value read returned, which is -1 at end of stream. The observer must
         * check it before using it as a length.
         */
        public void onRead(ObservingInputStream stream, byte[] buffer, int offset, int numBytes);

        /**
         * Invoked when the {@link ObservingInputStream#read()} method is called.
         * @param stream the stream.
         * @param byteRead the byte read. -1 if no byte was read.
         */
        public void onReadByte(ObservingInputStream stream, int byteRead);

        public void onSkip(ObservingInputStream stream, long numBytes);

        public void onMark(ObservingInputStream stream, int readlimit);

        public void onReset(ObservingInputStream stream);

        public void onClose(ObservingInputStream stream);
    }

    private final Observer observer;

    public ObservingInputStream(InputStream stream, Observer observer) {
        super(stream);
        Preconditions.checkNotNull(observer, "observer");
        this.observer = observer;
    }

    @Override
    public void close() throws IOException {
        // Each observer call follows the wrapped operation, so it runs only if that operation did
        // not throw.
        super.close();
        observer.onClose(this);
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        observer.onMark(this, readlimit);
    }

    @Override
    public int read() throws IOException {
        int r = super.read();
        observer.onReadByte(this, r);
        return r;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        observer.onReset(this);
    }

    @Override
    public long skip(long n) throws IOException {
        // onSkip receives the number of bytes actually skipped, which may be less than n.
        long r = super.skip(n);
        observer.onSkip(this, r);
        return r;
    }

    @Override
    public int read(byte[] buffer, int offset, int numBytes) throws IOException {
        // FilterInputStream.read(byte[]) calls this method, so reads into a whole array are
        // reported through onRead as well.
        int r = super.read(buffer, offset, numBytes);
        observer.onRead(this, buffer, offset, r);
        return r;
    }
}
