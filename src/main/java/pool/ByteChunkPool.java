/*
 * A final class with no members, so it cannot be subclassed.
 */
package pool;

public final class ByteChunkPool {
}
