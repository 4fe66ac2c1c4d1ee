/* Stand-in for the GameAnalytics ad action (GAAdAction) under the name the code uses. */
package unnamed;

public enum AdEventType {
    Clicked, Show, FailedShow, RewardReceived, Request, Loaded
}
