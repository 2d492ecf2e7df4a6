/*
 * The two brush modes, ERASE and RESTORE, that a stroke or editor model holds.
 */
package obvetro;

public enum BrushMode {
   ERASE,
   RESTORE;
}
