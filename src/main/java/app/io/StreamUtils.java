package app.io;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

/**
 * Stream utilities.
 */
public class StreamUtils {

    /**
     * Wraps the stream according to a HTTP response header parameter.
     * @param stream the stream to wrap.
     * @param contentEncoding the value of the "Content-Encoding" header.
     * @return a wrapped/filtered stream.
     * @throws UnsupportedEncodingException if the encoding isn't supported.
     */
    public static InputStream wrapContentEncoding(InputStream stream,
                                                  String contentEncoding) throws IOException {
        // A missing header is treated as "identity", and the stream is returned unwrapped.
        // Matching is exact and case-sensitive, so "GZIP" throws.
        if (contentEncoding == null) contentEncoding = "identity";
        switch (contentEncoding) {
            case "identity":
                return stream;
            case "gzip":
                // The GZIPInputStream constructor reads the gzip header at once, so data that is
                // not gzip fails here with an IOException.
                return new GZIPInputStream(stream);
        }
        throw new UnsupportedEncodingException(contentEncoding + " is unsupported");
    }

    /**
     * Does not affect the position of stream.
     * @return true if this is the end of the stream, false otherwise.
     * @throws IllegalArgumentException if the input stream doesn't support marking.
     */
    public static boolean isEndOfStream(InputStream stream) throws IOException {
        if (! stream.markSupported()) {
            throw new IllegalArgumentException("InputStream must support marking");
        }

        // A read limit of 1 is enough, because at most one byte is read before reset.
        stream.mark(1);
        if (stream.read() == -1) {
            // At end of stream nothing was consumed, so no reset is needed.
            return true;
        }
        stream.reset();
        return false;
    }

    public static byte[] readAllBytes(InputStream stream) throws IOException {
        return readAllBytesSized(stream, 8192);
    }

    public static byte[] readAllBytesSized(InputStream stream, int initialSize) throws IOException {
        byte[] buffer = new byte[initialSize];
        int index = 0, i;
        // The loop stops when read returns 0 or -1. The buffer doubles each time it fills, for
        // example 8192 to 16384 once 8192 bytes are read.
        while ((i = stream.read(buffer, index, buffer.length - index)) > 0) {
            index += i;
            if (index == buffer.length) {
                byte[] newBuffer = new byte[buffer.length * 2];
                System.arraycopy(buffer, 0, newBuffer, 0, index);
                buffer = newBuffer;
            }
        }

        // The result is trimmed to the bytes actually read; an empty stream gives a zero-length
        // array.
        byte[] finalBuffer = new byte[index];
        System.arraycopy(buffer, 0, finalBuffer, 0, index);
        return finalBuffer;
    }

    /**
     * Same growth and trimming as readAllBytesSized, with a fixed initial size of 8192 chars.
     */
    public static char[] readAllChars(Reader stream) throws IOException {
        char[] buffer = new char[8192];
        int index = 0, i;
        while ((i = stream.read(buffer, index, buffer.length - index)) > 0) {
            index += i;
            if (index == buffer.length) {
                char[] newBuffer = new char[buffer.length * 2];
                System.arraycopy(buffer, 0, newBuffer, 0, index);
                buffer = newBuffer;
            }
        }

        char[] finalBuffer = new char[index];
        System.arraycopy(buffer, 0, finalBuffer, 0, index);
        return finalBuffer;
    }

    /**
     * Deletes all files and sub-directories in the given directory.
     * @param dir the directory to clear.
     * @return true if successful, false if some files could not be deleted.
     * @throws IllegalArgumentException if the given file is not a directory.
     */
    public static boolean clearDirectory(File dir) {
        // A missing directory counts as already cleared.
        if (! dir.exists()) {
            return true;
        }

        if (! dir.isDirectory()) {
            throw new IllegalArgumentException(dir.getAbsolutePath() + " is not a directory");
        }

        // Stops at the first failure, and files deleted before it stay deleted.
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                boolean r = deleteRecursively(f);
                if (! r) {
                    return false;
                }
            } else if (! f.delete()) {
                return false;
            }
        }

        return true;
    }

    public static boolean deleteRecursively(File file) {
        // The directory can be deleted only after it is emptied. An existing plain file makes
        // clearDirectory throw IllegalArgumentException.
        return clearDirectory(file) && file.delete();
    }

    /**
     * Same as {@link Closeable#close()},
     * except this method does not throw an exception if one occurs.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // Close failures are printed to standard error and never rethrown.
                e.printStackTrace();
            }
        }
    }

    /**
     * If the given stream is already buffered,
     * returns it. Otherwise returns a wrapping {@link BufferedInputStream}.
     */
    public static BufferedInputStream toBufferedStream(InputStream stream) {
        // An already buffered stream is returned as is, so it is not buffered twice.
        return stream instanceof BufferedInputStream ?
                (BufferedInputStream) stream :
                new BufferedInputStream(stream);
    }
}
