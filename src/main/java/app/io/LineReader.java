/*
 * Reads lines of bytes from a stream through an 8192-byte buffer, ending each line at '\n' and
 * dropping a '\r' just before it. start and end mark the unread part of the buffer. A line longer
 * than what remains is gathered in a ByteArrayOutputStream across refills. readLine and close lock
 * on the stream; after close the buffer is null and readLine throws.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    private static final int DEFAULT_CAPACITY = 80;
    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int start;

    public int end;


    public LineReader(InputStream in, Charset charset) {
        this(in, charset, (byte) 0);
    }

    public LineReader(InputStream in, Charset charset, byte unused) {
        if (in == null || charset == null) {
            throw null;
        }
        if (!charset.equals(CharsetConstants.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        stream = in;
        this.charset = charset;
        buffer = new byte[8192];
    }

    /**
     * Throws EOFException when the stream is exhausted, leaving start and end unchanged; otherwise
     * the whole refilled buffer becomes unread.
     */
    public void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        start = 0;
        end = result;
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // start and end both begin at 0, so the first call always fills the buffer.
            if (start >= end) {
                fillBuffer();
            }
            for (int i = start; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // For the bytes "ab\r\n" at start 0, i is 3 and byte 2 is '\r', so the line is
                    // "ab" and start moves to 4.
                    int lineEnd = (i != start && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, start, lineEnd - start, charset.name());
                    start = i + 1;
                    return res;
                }
            }

            // Sized for the leftover bytes plus 80 more. toString drops a trailing '\r', which
            // covers a "\r\n" pair split across two buffer fills.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - start + DEFAULT_CAPACITY) {

                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buffer, start, end - start);
                // Marks the copied bytes as consumed, so if fillBuffer throws EOFException here, a
                // later readLine refills instead of copying them again.
                end = -1;
                fillBuffer();

                for (int i = start; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != start) {
                            out.write(buffer, start, i - start);
                        }
                        start = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
