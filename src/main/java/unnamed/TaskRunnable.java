package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements java.lang.Runnable
{
    private final TaskCompletionSource taskSource;

    public TaskRunnable()
    {
        this.taskSource = null;
    }

    /**
     * Constructs a task runnable.
     *
     * @param taskSource TaskSource for the runnable or null if no TaskSource
     */
    public TaskRunnable(TaskCompletionSource taskSource)
    {
        this.taskSource = taskSource;
    }

    @Override
    public final void run()
    {
        try
        {
            doWork();
        } catch (Exception ex)
        {
            onError(ex);
        }

    }
    // Template method for work
    public abstract void doWork();

    // Called when doWork throws; fails the task source if there is one
    public void onError(Exception ex)
    {
        if (taskSource != null)
        {
            taskSource.trySetException(ex);
        }
    }

    public final TaskCompletionSource getTaskSource()
    {
        return taskSource;
    }

}
