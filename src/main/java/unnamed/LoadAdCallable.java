/*
 * Fetches a result synchronously from RequestWorker.getResultSync for the stored ad unit id,
 * context and flags, reading the payload according to the mode. Mode 0 treats the payload as one
 * RequestSpec and wraps it in an unmodifiable one-element list; any other mode passes it on as a
 * List.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadAdCallable implements Callable {

    public final int mode;
    public final String adUnitId;
    public final Context context;
    public final Object payload;
    public final int flags;

    public LoadAdCallable(String str, Context context2, Object obj, int i, int mode) {
        this.mode = mode;
        adUnitId = str;
        context = context2;
        payload = obj;
        flags = i;
    }

    @Override
    public final Object call() {
		switch (mode){
			default:
				try {
					return RequestWorker.getResultSync(adUnitId, context, (List) payload, flags);
				} catch (Throwable th2) {
					// Only this branch turns a failure into a result, RequestResult(-3). In mode
					// 0, any exception, including the NullPointerException for a null payload,
					// propagates out of call.
					return new RequestResult(-3);
				}
			case 0:
				Object[] requests = {(RequestSpec) payload};
				ArrayList arrayList2 = new ArrayList(1);
				Object request = requests[0];
				Objects.requireNonNull(request);
				arrayList2.add(request);
				return RequestWorker.getResultSync(adUnitId, context, Collections.unmodifiableList(arrayList2), flags);
				
		}

    }

}
