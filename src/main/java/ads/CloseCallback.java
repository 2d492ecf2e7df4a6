/*
 * Callback with one method for a failed show and one for a closed ad.
 */
package ads;

public interface CloseCallback {
   void onShowFailed();

   void onAdClosed();
}
