/*
 * Contract for anything that returns a measurement value as an untyped Object.
 */
package measurement;

public interface ValueSupplier {
    Object getMeasurementValue();
}
