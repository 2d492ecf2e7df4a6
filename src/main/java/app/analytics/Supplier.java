/*
 * Declares one argument-free method that returns a value on demand.
 */
package app.analytics;

public interface Supplier {
    Object supply();
}
