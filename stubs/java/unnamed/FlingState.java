/*
 * Stand-in for AndroidX's auto-scroll ramp (shrunk name): the ramp's times and its value at a time
 * (0 to 1 while ramping up, back to 0 after a stop).
 */
package unnamed;

public class FlingState {
    public long startTime;
    public long stopTime = -1L;
    public long lastTime;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float stopValue;
    public float velocity;

    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return Math.min(1f, (now - startTime) / (float) rampUpDuration);
        }
        return stopValue * Math.max(0f, 1f - (now - stopTime) / (float) rampDownDuration);
    }
}
