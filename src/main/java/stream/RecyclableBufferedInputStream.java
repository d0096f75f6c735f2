package stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

/**
 * Buffered stream with mark/reset whose buffer is taken from the pool and given back on close.
 */
public class RecyclableBufferedInputStream extends BufferedInputStream {
    private final ArrayPool arrayPool;

    public RecyclableBufferedInputStream(InputStream in, ArrayPool arrayPool) {
        super(in, 1);
        this.arrayPool = arrayPool;
        buf = arrayPool.get(65536);
    }

    @Override
    public void close() throws IOException {
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            arrayPool.put(buffer);
        }
    }
}
