/*
 * Supplies a Source through a single getter.
 */
package app.source;

public interface SourceProvider {
  Source getSource();
}
