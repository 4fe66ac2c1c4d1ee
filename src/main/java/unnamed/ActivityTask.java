/*
 * Runnable that holds an RSCActivity and an int code, and when run calls one of four static
 * RSCActivity methods chosen by that code.
 */
package unnamed;

import com.talmedor.game.risingsuperchef2.RSCActivity;

public final class ActivityTask implements Runnable {
	public final int action;
    public final RSCActivity activity;
	
	public ActivityTask(RSCActivity activity, int action) {
		this.action = action;
        this.activity = activity;
	}

	@Override
	public final void run() {
        // Codes 0, 1 and 2 each pick a fixed action; any other value, negatives included, falls
        // through to runDefaultAction.
        switch(action) {
            case 0:
                RSCActivity.runFirstAction(this.activity);
                break;
            case 1:
                RSCActivity.runSecondAction(this.activity);
                break;
            case 2:
                RSCActivity.runThirdAction(this.activity);
                break;
            default:
                RSCActivity.runDefaultAction(this.activity);
                break;
        }

	}
}
