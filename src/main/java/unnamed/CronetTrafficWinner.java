/*
 * Three outcomes of the adaptive traffic choice: unknown, main or fallback.
 */
package unnamed;

public enum CronetTrafficWinner {
	CRONET_ADAPTIVE_TRAFFIC_WINNER_UNKNOWN,
	CRONET_ADAPTIVE_TRAFFIC_WINNER_MAIN,
	CRONET_ADAPTIVE_TRAFFIC_WINNER_FALLBACK;

	private CronetTrafficWinner() {
	}
}
