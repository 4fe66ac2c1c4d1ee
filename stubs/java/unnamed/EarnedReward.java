/* Stand-in for the Google Mobile Ads SDK (next-gen): RewardItem, the reward the user earned. */
package unnamed;

public final class EarnedReward implements ResultEvent {
    private final String type;
    private final int amount;

    public EarnedReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
