package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task requestTask(TaskRequest request);
}
