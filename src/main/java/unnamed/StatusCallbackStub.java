/*
 * Binder stub for IStatusCallback that completes a task. On transaction code 1 it reads a Status,
 * checks that the parcel was fully consumed, and passes the Status, the stored result and the task
 * source to TaskResults.setResultOrException.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackStub extends ConnectionStub {
	public final Object result;
	public final TaskCompletionSource taskSource;

	public StatusCallbackStub(Boolean result, TaskCompletionSource taskSource) {
		super("com.google.android.gms.common.api.internal.IStatusCallback", 2);
		this.result = result;
		this.taskSource = taskSource;
	}

	@Override
	public final boolean handleRequestInfo(int code, Parcel data, Parcel reply) {
		if(code == 1) {
			Status status = (Status)ParcelReader.readTyped(data, Status.CREATOR);
			ParcelReader.checkConsumed(data);
			TaskResults.setResultOrException(status, this.result, this.taskSource);
			return true;
		}
		// Any other code returns false, so this stub leaves it unhandled.
		return false;
	}
}
