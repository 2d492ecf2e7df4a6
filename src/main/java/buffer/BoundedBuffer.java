/*
 * Pairs a chunk pool with a size, both fixed at construction and never changed afterwards.
 */
package buffer;

import pool.ByteChunkPool;

public final class BoundedBuffer {
    public final ByteChunkPool pool;
    public final int size;

    public BoundedBuffer(ByteChunkPool pool, int size) {
        this.pool = pool;
        this.size = size;
    }
}
