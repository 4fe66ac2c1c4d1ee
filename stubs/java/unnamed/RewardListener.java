/* Stand-in for the Google Mobile Ads SDK (next-gen): OnUserEarnedRewardListener. */
package unnamed;

public interface RewardListener {
    void onUserEarnedReward(EarnedReward reward);
}
