/*
 * Two-method callback told whether an ad load failed or succeeded.
 */
package ads;

public interface AdLoadCallback {
   void onLoadFailed();

   void onAdLoaded();
}
