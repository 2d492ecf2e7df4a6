/*
 * Single-method factory; createSet returns its result typed only as Object, so callers cast it.
 */
package construct;

public interface ObjectFactory {
    Object createSet();
}
