/*
 * Callback with one method for an unavailable ad and one for success.
 */
package ads;

public interface AvailabilityCallback {
   void onUnavailable();

   void onSuccess();
}
