/*
 * For request type 1, runs the base handling and then completes the task with the chunk file
 * descriptor from the result bundle; other types get only the base handling.
 */
package unnamed;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkTaskCallback extends TaskCallbackBase
{
	public final int requestType;
	
	public ChunkTaskCallback(final ServiceClient taskParams, final TaskCompletionSource taskSource, final int requestType)
	{
		super(taskParams, taskSource);
		this.requestType = requestType;
	}
	
	@Override
	public void onResult(final Bundle params, final Bundle bundle)
	{
		switch (this.requestType)
		{
			case 1:
			{
				super.onResult(params, bundle);
				// trySetResult leaves an already completed task unchanged, and a missing key gives
				// a null result.
				taskSource.trySetResult((ParcelFileDescriptor) params.getParcelable("chunk_file_descriptor"));
				return;
			}
			default:
			{
				super.onResult(params, bundle);
				return;
			}
		}
	}
}
