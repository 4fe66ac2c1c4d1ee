package unnamed;

/**
 * Wraps a Runnable. run delegates to it, and exceptions from the task propagate to the caller.
 */
public final class RunnableTask extends bo0 {
	/** The runnable task */
	public final Runnable task;

	/**
	 * @param task
	 *            the runnable task
	 * @param delay
	 *            the value handed to the superclass
	 */
	public RunnableTask(final Runnable task, final long delay) {
		super(delay);
		this.task = task;
	}

	@Override
	public void run() {
		this.task.run();
	}

	@Override
	public String toString() {
		// Appends the task's own string form to the superclass text.
		return super.toString() + task;
	}
}
