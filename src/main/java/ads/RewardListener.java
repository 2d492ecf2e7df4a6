/*
 * Listener told when a shown ad fails to show, grants its reward, or closes.
 */
package ads;

public interface RewardListener {
   void onShowFailed();

   void onRewarded();

   void onAdClosed();
}
