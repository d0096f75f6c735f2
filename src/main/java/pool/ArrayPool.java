package pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Byte arrays given back for reuse, so that stream buffers are not allocated anew each time.
 */
public class ArrayPool {
    private final List<byte[]> arrays = new ArrayList<>();

    /** A pooled array at least size long, or a new one. */
    public synchronized byte[] get(int size) {
        for (int i = 0; i < arrays.size(); i++) {
            if (arrays.get(i).length >= size) {
                return arrays.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        arrays.add(array);
    }
}
