/*
 * Callback with separate methods for an unavailable result and a success.
 */
package ads;

public interface LoadCallback {
   void onUnavailable();

   void onSuccess();
}
