/*
 * Factory contract: an implementation returns a BoundedBuffer for the requested size.
 */
package provider;

import buffer.BoundedBuffer;

public interface BufferProvider {
    BoundedBuffer createBuffer(int size);
}
