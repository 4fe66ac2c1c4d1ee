/*
 * Packs twelve unrelated background jobs into one Callable. kind picks a branch in call, and first
 * and second are cast to whatever that branch expects, so a mismatched pair fails with
 * ClassCastException only when the job runs. The branches persist data to files or preferences,
 * exchange an integrity token over HTTP, settle a finished work item's state, gather signal maps,
 * run a task behind a latch, or resolve a method reflectively. Most branches return null or their
 * computed result.
 */
package unnamed;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobile.AWSMobileClient;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class SwitchCallable implements Callable {
    /**
     * Values 0 through 10 each have their own case; any other value falls through to the atomic
     * file write.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        switch(this.kind) {
            case 0: {
                Context context = (Context)this.first;
                ClientConfiguration configuration = (ClientConfiguration)this.second;
                // Branches 0, 1 and 9 only unpack their two arguments and delegate.
                return AWSMobileClient.e(context, configuration);
            }
            case 1: {
                return AndroidDiagnosticEventRepository.a(((AndroidDiagnosticEventRepository)this.first), ((List)this.second));
            }
            case 2: {
                PersistedStore store = (PersistedStore)this.first;
                PersistedData data = (PersistedData)this.second;
                FileStore fileStore = store.fileStore;
                // Locking the FileStore stops concurrent saves from interleaving. Mode 0 opens the
                // file private and truncated, and finally closes the stream even when the write
                // throws.
                synchronized(fileStore) {
                    FileOutputStream stream = fileStore.context.openFileOutput(fileStore.fileName, 0);
                    try {
                        stream.write(data.json.toString().getBytes("UTF-8"));
                    }
                    finally {
                        stream.close();
                    }
                }
                return null;
            }
            case 3: {
                JsonConfigLoader loader = (JsonConfigLoader)this.first;
                ConfigSettings settings = (ConfigSettings)this.second;
                ConfigMetadata metadata = loader.pendingQueue;
                // Both settings are put through one editor under the metadata lock. commit writes
                // synchronously, so they are stored before call returns; the fetch timeout is
                // always 60 seconds.
                synchronized(metadata.lock) {
                    metadata.prefs.edit().putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
                }
                return null;
            }
            case 4: {
                IntegrityTokenExchanger exchanger = (IntegrityTokenExchanger)this.first;
                IntegrityTokenRequest request = (IntegrityTokenRequest)this.second;
                AppCheckNetworkClient client = exchanger.networkClient;
                JSONObject body = new JSONObject();
                body.put("playIntegrityToken", request.token);
                boolean limitedUse = request.limitedUse;
                // limited_use is sent only when it is requested; otherwise the field is left out
                // rather than sent as false.
                if(limitedUse) {
                    body.put("limited_use", true);
                }
                byte[] bytes = body.toString().getBytes("UTF-8");
                RetryState retryState = exchanger.retryManager;
                // The backoff check runs before any network use: while the stored next-retry time
                // is still in the future, the call fails at once.
                if(retryState.nextRetryTimeMillis > System.currentTimeMillis()) {
                    throw new AppCheckException("Too many attempts.");
                }
                String projectId = (String)client.projectId;
                String appId = (String)client.appId;
                String apiKey = (String)client.apiKey;
                // The exchange endpoint is built from the client's project id, app id and API key.
                String url = "https://firebaseappcheck.googleapis.com/v1/projects/" + projectId + "/apps/" + appId + ":exchangePlayIntegrityToken?key=" + apiKey;
                String response = client.makeNetworkRequest(new URL(url), bytes, retryState, true);
                JSONObject json = new JSONObject(response);
                String token = TextUtil.emptyToNull(json.optString("token"));
                String ttl = TextUtil.emptyToNull(json.optString("ttl"));
                // The response is rejected as unexpected when either value is null after
                // emptyToNull.
                if(token == null || ttl == null) {
                    throw new AppCheckException("Unexpected server response.");
                }
                TokenResponse tokenResponse = new TokenResponse();
                tokenResponse.token = token;
                tokenResponse.timeToLive = ttl;
                return tokenResponse;
            }
            case 5: {
                WorkState enqueued = WorkState.ENQUEUED;
                WorkerOutcome outcome = (WorkerOutcome)this.first;
                WorkRunner runner = (WorkRunner)this.second;
                String description = runner.workDescription;
                String workSpecId = runner.workSpecId;
                WorkSpecStore workSpecStore = runner.workSpecDao;
                WorkSpecRecord workSpec = runner.workSpec;
                // Returns whether the work item was put back for a later run. An outcome type
                // other than the three handled ones returns null instead.
                boolean rescheduled = false;
                if(outcome instanceof FinishedOutcome) {
                    WorkResult result = ((FinishedOutcome)outcome).result;
                    WorkSpecStoreImpl store = (WorkSpecStoreImpl)workSpecStore;
                    WorkState state = store.getState(workSpecId);
                    WorkProgressStoreImpl progressStore = (WorkProgressStoreImpl)runner.workDatabase.workProgressDao();
                    DbUtil.performBlocking(progressStore.database, false, true, new KeyedDbTask(workSpecId, 8));
                    // A finished worker is acted on only while its stored state is RUNNING. Any
                    // other unfinished state is rescheduled with -512, and a missing or finished
                    // state changes nothing and returns false.
                    if(state != null) {
                        if(state == WorkState.RUNNING) {
                            if(result instanceof SuccessResult) {
                                WorkLogger.get().info(WorkRunnerTag.TAG, "Worker result SUCCESS for " + description);
                                // Periodic work is reset for its next period instead of being
                                // marked SUCCEEDED, so output data and dependents are handled only
                                // for one-time work.
                                if(workSpec.isPeriodic()) {
                                    runner.resetPeriodic();
                                }
                                else {
                                    store.setState(WorkState.SUCCEEDED, workSpecId);
                                    WorkData outputData = ((SuccessResult)result).outputData;
                                    DbUtil.performBlocking(store.database, false, true, new PairDbTask(workSpecId, 10, outputData));
                                    // One timestamp is shared by every dependent enqueued in this
                                    // pass.
                                    long now = System.currentTimeMillis();
                                    DependencyStoreImpl dependencyStore = (DependencyStoreImpl)runner.dependencyDao;
                                    for(String dependentId: (List<String>)dependencyStore.getDependentWorkIds(workSpecId)) {
                                        // Unblock dependents whose prerequisites have all completed.
                                        if(store.getState(dependentId) == WorkState.BLOCKED && (Boolean)DbUtil.performBlocking(dependencyStore.database, true, false, new KeyedDbTask(dependentId, 2))) {
                                            WorkLogger.get().info(WorkRunnerTag.TAG, "Setting status to enqueued for ".concat(dependentId));
                                            store.setState(enqueued, dependentId);
                                            store.setLastEnqueueTime(now, dependentId);
                                        }
                                    }
                                }
                            }
                            else if(!(result instanceof RetryResult)) {
                                WorkLogger.get().info(WorkRunnerTag.TAG, "Worker result FAILURE for " + description);
                                if(workSpec.isPeriodic()) {
                                    runner.resetPeriodic();
                                }
                                else {
                                    runner.setFailed(result);
                                }
                            }
                            else {
                                WorkLogger.get().info(WorkRunnerTag.TAG, "Worker result RETRY for " + description);
                                // Retry backs off with -256 and reports true.
                                runner.reschedule(-256);
                                rescheduled = true;
                            }
                        }
                        else if(!state.isFinished()) {
                            runner.reschedule(-512);
                            rescheduled = true;
                        }
                    }
                }
                else if(outcome instanceof FailedOutcome) {
                    // A failed outcome skips the stored-state check and is failed or reset
                    // directly. It never reports a reschedule.
                    WorkResult result = ((FailedOutcome)outcome).result;
                    WorkLogger.get().info(WorkRunnerTag.TAG, "Worker result FAILURE for " + description);
                    if(workSpec.isPeriodic()) {
                        runner.resetPeriodic();
                    }
                    else {
                        runner.setFailed(result);
                    }
                }
                else {
                    if(!(outcome instanceof StoppedOutcome)) {
                        ErrorLogger.unexpectedBranch();
                        return null;
                    }
                    int stopReason = ((StoppedOutcome)outcome).stopReason;
                    // An interrupted worker backs off using the stop reason it carried.
                    if(ObjectsUtil.areEqual(workSpec.interrupted, Boolean.TRUE)) {
                        WorkLogger.get().debug(WorkRunnerTag.TAG, "Worker " + workSpec.workerClassName + " was interrupted. Backing off.");
                        runner.reschedule(stopReason);
                        rescheduled = true;
                    }
                    else {
                        WorkSpecStoreImpl store = (WorkSpecStoreImpl)workSpecStore;
                        WorkState state = store.getState(workSpecId);
                        // Otherwise only unfinished work is re-queued: it becomes ENQUEUED, keeps
                        // the stop reason, and has its schedule request time reset to -1.
                        if(state == null || state.isFinished()) {
                            WorkLogger.get().debug(WorkRunnerTag.TAG, "Status for " + workSpecId + "" + state + " ; not doing any work");
                        }
                        else {
                            WorkLogger.get().debug(WorkRunnerTag.TAG, "Status for " + workSpecId + "" + state + "; not doing any work and rescheduling for later execution");
                            store.setState(enqueued, workSpecId);
                            store.setStopReason(stopReason, workSpecId);
                            store.setScheduleRequestedAt(-1L, workSpecId);
                            rescheduled = true;
                        }
                    }
                }
                return rescheduled;
            }
            case 6: {
                ads_mobile_sdk.DgSignalCollector collector = (ads_mobile_sdk.DgSignalCollector)this.second;
                Context context = (Context)this.first;
                ads_mobile_sdk.DgEngine engine = collector.engineProvider.getEngine();
                String signals;
                // A missing engine is reported and yields an empty string, never null.
                if(engine == null) {
                    collector.eventReporter.report(ads_mobile_sdk.EventId.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    signals = "";
                }
                else {
                    // The engine lock covers composing, collecting and encoding, so concurrent
                    // calls on one engine run one at a time.
                    synchronized(engine) {
                        ads_mobile_sdk.StateComposer composer = engine.stateComposer;
                        ads_mobile_sdk.TraceConfig tracing = composer.tracing;
                        ads_mobile_sdk.EventId eventId = ads_mobile_sdk.EventId.EVENT_ID_DG_ENGINE_COMPOSE_STATE;
                        TimeSource clock = tracing.clock;
                        ads_mobile_sdk.EventTracer tracer = tracing.tracer;
                        ads_mobile_sdk.TraceSpan span = new ads_mobile_sdk.TraceSpan(eventId, clock, tracer);
                        HashMap map;
                        try {
                            span.start();
                            ads_mobile_sdk.SignalSourceSet signalSources = composer.signalSources;
                            map = new HashMap<>();
                            for(SignalSource source: (Set<SignalSource>)signalSources.sources) {
                                source.addTo(map);
                            }
                            composer.addState(map);
                        }
                        finally {
                            // The trace span is closed in finally, even if a signal source throws
                            // while adding to the map.
                            span.end();
                        }
                        map.put("", "");
                        // The caller's context reaches the engine under the ctx key.
                        map.put("ctx", context);
                        map.put("", null);
                        byte[] bytes = engine.collect(map);
                        // When the engine asks for it, the map, which holds the context, is
                        // emptied once collected.
                        if(engine.clearAfterUse) {
                            map.clear();
                        }
                        signals = ads_mobile_sdk.DgEngine.encode(bytes);
                    }
                    // A null encoding is reported apart from a missing engine and also becomes an
                    // empty string.
                    if(signals == null) {
                        collector.eventReporter.report(ads_mobile_sdk.EventId.EVENT_ID_DG_ENGINE_NULL_QUERY_SIGNALS);
                        signals = "";
                    }
                }
                return signals;
            }
            case 7: {
                com.facebook.internal.i0 lockedValue = (com.facebook.internal.i0)this.first;
                ValueTask task = (ValueTask)this.second;
                CountDownLatch latch = (CountDownLatch)lockedValue.d;
                try {
                    lockedValue.b = task.call();
                }
                finally {
                    // The latch is counted down in finally, so a waiting thread is released even
                    // when task.call throws. A null latch is skipped.
                    if(latch != null) {
                        latch.countDown();
                    }
                }
                return null;
            }
            case 8: {
                ads_mobile_sdk.OrcasSignalCollector collector = (ads_mobile_sdk.OrcasSignalCollector)this.second;
                Context context = (Context)this.first;
                HashMap map = new HashMap<>();
                collector.traceRunner.trace(ads_mobile_sdk.EventId.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE, new com.facebook.login.d0(2, collector, map, context));
                String signals = collector.composeSignals(map);
                // The map is filled inside the traced task, turned into signals, then cleared so
                // that it keeps no reference to context.
                map.clear();
                return signals;
            }
            case 9: {
                return com.vungle.ads.internal.executor.g.a(((Callable)this.first), ((Invocable)this.second));
            }
            case 10: {
                ads_mobile_sdk.ReflectionLoader loader = (ads_mobile_sdk.ReflectionLoader)this.first;
                ads_mobile_sdk.MethodRef methodRef = (ads_mobile_sdk.MethodRef)this.second;
                ClassLoader classLoader = loader.classLoader;
                byte[] key = loader.key;
                String className = methodRef.className;
                String methodName = methodRef.methodName;
                Class[] parameterTypes = methodRef.parameterTypes;
                try {
                    // Both names are decoded with the loader's key before lookup. getMethod finds
                    // only public methods, and parameterTypes must match exactly.
                    Class type = classLoader.loadClass(new String(ads_mobile_sdk.StringDecoder.decode(className, key), ads_mobile_sdk.StringDecoder.charset));
                    byte[] methodNameBytes = ads_mobile_sdk.StringDecoder.decode(methodName, key);
                    return type.getMethod(new String(methodNameBytes, ads_mobile_sdk.StringDecoder.charset), parameterTypes);
                }
                catch(DecodeException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                    ErrorLogger.report(e);
                    return null;
                }
            }
            default: {
                ads_mobile_sdk.AtomicFileStore store = (ads_mobile_sdk.AtomicFileStore)this.first;
                Object value = this.second;
                // Locking the store serializes writes to it, and the parent directory is created
                // before the temp file is opened.
                synchronized(store) {
                    FileHelper.ensureParentExists(store.file);
                    String parent = store.file.getParent();
                    String tempName = store.file.getName() + ".temp";
                    File tempFile = new File(parent, tempName);
                    // Write to a temporary file first, then move it over the target.
                    try {
                        // try-with-resources closes the stream before the rename, so the moved
                        // file is complete. For a target named data.bin, the temp file is
                        // data.bin.temp in the same directory.
                        try(FileOutputStream stream = new FileOutputStream(tempFile)) {
                            store.serializer.writeTo(value, stream);
                        }
                        if(!tempFile.renameTo(store.file)) {
                            throw new IOException("Failed to rename file.");
                        }
                    }
                    catch(IOException e) {
                        // Any IOException, including a failed rename, deletes the temp file and is
                        // then rethrown.
                        tempFile.delete();
                        throw e;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Signal-collector form: stores the context as first and the collector as second, the order in
     * which branches 6 and 8 read them.
     */
    public SwitchCallable(SignalCollector collector, Context context, int kind) {
        this.kind = kind;
        this.second = collector;
        this.first = context;
    }
}
