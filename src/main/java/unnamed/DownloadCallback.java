/*
 * Acts in one of two roles chosen by constructor: the three-argument form forwards download start
 * and finish events to a Cocos2dxDownloader keyed by hashCode, while the five-argument form is a
 * Task completion listener that turns a finished Google API call into a telemetry event. In the
 * telemetry role, payload holds the ApiKey, startTime the wall-clock start and startMark the
 * elapsed-realtime start. onComplete looks up the client holder, filters by telemetry
 * configuration, and posts a ResultMessage to the manager's handler. Each method casts owner and
 * payload to the type its role expects, so calling a method from the other role fails with
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxDownloader;

public class DownloadCallback implements OnCompleteListener {
   /**
    * Either a Cocos2dxDownloader or a GoogleApiManager, depending on the constructor.
    */
   public final Object owner;
   /**
    * Download id passed back in each downloader callback; in the telemetry role, the method key
    * used for filtering and written into the event.
    */
   public final int hashCode;
   public Object payload;
   /**
    * Zero means no start time was captured, which turns timing off in onComplete.
    */
   public long startTime = 0L;
   public long startMark = 0L;

   /**
    * dt is not kept and payload stays null here; finishWithData needs payload to hold a Buffer
    * first.
    */
   public DownloadCallback(Cocos2dxDownloader target, int hashCode, DownloadTask2 dt) {
      this.owner = target;
      this.hashCode = hashCode;
   }

   public DownloadCallback(GoogleApiManager manager, int i, ApiKey apiKey, long startMillis, long startMark) {
      this.owner = manager;
      this.hashCode = i;
      this.payload = apiKey;
      this.startTime = startMillis;
      this.startMark = startMark;
   }

   // Returns the connection's telemetry settings only when this method key may be logged.
   public static TelemetryConfiguration findTelemetryConfiguration(ApiClientHolder holder, ClientConnection connection, int methodKey) {
      TelemetryConfiguration telemetryConfiguration = connection.getTelemetryConfiguration();
      if (telemetryConfiguration == null) {
         return null;
      } else if (!telemetryConfiguration.enabled) {
         return null;
      } else if (telemetryConfiguration.allowedMethods != null) {
         int[] allowed = telemetryConfiguration.allowedMethods;
         int length = allowed.length;
         int index = 0;
         while (index < length) {
            if (allowed[index] == methodKey) {
               break;
            }
            index++;
         }
         // The loop reached the end without a match, so the key is not allowed; for example,
         // allowed {3, 7} and key 5 leave index at 2.
         if (index >= length) {
            return null;
         }
         // Every accepting path still rejects once the holder's invocationCount has reached
         // maxInvocations.
         if (holder.invocationCount >= telemetryConfiguration.maxInvocations) {
            return null;
         }
         return telemetryConfiguration;
      } else if (telemetryConfiguration.blockedMethods != null) {
         int[] blocked = telemetryConfiguration.blockedMethods;
         int length = blocked.length;
         int index = 0;
         while (index < length) {
            if (blocked[index] == methodKey) {
               return null;
            }
            index++;
         }
         if (holder.invocationCount >= telemetryConfiguration.maxInvocations) {
            return null;
         }
         return telemetryConfiguration;
      } else if (holder.invocationCount >= telemetryConfiguration.maxInvocations) {
         return null;
      } else {
         return telemetryConfiguration;
      }
   }

   public void start(long startMark) {
      this.startMark = startMark;
      ((Cocos2dxDownloader)this.owner).onStart(this.hashCode);
   }

   public void finishWithError(int code, String message) {
      ((Cocos2dxDownloader)this.owner).onFinish(this.hashCode, code, message, null);
   }

   public void finishWithData() {
      Cocos2dxDownloader downloader = (Cocos2dxDownloader) this.owner;
      okio.Buffer buffer = (okio.Buffer) this.payload;
      // Drains the buffer into a byte array and reports success with code 0 and no message.
      byte[] data = buffer.readByteArray();
      downloader.onFinish(this.hashCode, 0, null, data);
   }

   @Override
   public void onComplete(Task task) {
      GoogleApiManager manager = (GoogleApiManager) owner;
      // Nothing is posted when the manager refuses telemetry, the remote config disables it, or no
      // holder exists for the key.
      if (!manager.canRecordTelemetry()) {
         return;
      }
      RemoteConfig config = (RemoteConfig) HolderWrapper.getInstance().delegate;
      if (config != null && !config.enabled) {
         return;
      }
      ApiKey apiKey = (ApiKey) payload;
      ApiClientHolder holder = (ApiClientHolder) manager.clients.get(apiKey);
      if (holder == null) {
         return;
      }
      ApiClient client = holder.client;
      if (client instanceof ClientConnection) {
         ClientConnection connection = (ClientConnection) client;
         long start = this.startTime;
         boolean timingEnabled = start > 0L;
         int serviceId = connection.getGCoreServiceId();
         int version;
         int batchPeriodMillis;
         int maxBatchSize;
         // Without remote config, fixed defaults apply: version 0, batches of up to 100 events,
         // and a 5000 ms batch period.
         if (config == null) {
            version = 0;
            maxBatchSize = 100;
            batchPeriodMillis = 5000;
         } else {
            timingEnabled &= config.timingEnabled;
            batchPeriodMillis = config.batchPeriodMillis;
            maxBatchSize = config.maxBatchSize;
            version = config.version;
            // Per-connection settings are checked only once the connection has its info and is not
            // mid-connect; a null result drops the event.
            if (connection.hasConnectionInfo() && !connection.isConnecting()) {
               TelemetryConfiguration telemetry = findTelemetryConfiguration(holder, connection, this.hashCode);
               if (telemetry == null) {
                  return;
               }
               // Replaces the remote timing flag instead of combining with it, so the connection
               // setting wins.
               timingEnabled = telemetry.timingEnabled && start > 0L;
               maxBatchSize = telemetry.maxInvocations;
            }
         }

         int statusCode;
         int errorCode;
         // Codes are success 0/0; cancellation status 100 with error -1; an ApiException its
         // status code plus the connection result's error code, or -1; and any other failure
         // status 101 with error -1.
         if (task.isSuccessful()) {
            statusCode = 0;
            errorCode = 0;
         } else if (task.isCanceled()) {
            errorCode = -1;
            statusCode = 100;
         } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
               Status status = ((ApiException) exception).getStatus();
               statusCode = status.getStatusCode();
               com.google.android.gms.common.ConnectionResult connectionResult = status.getConnectionResult();
               if (connectionResult != null) {
                  errorCode = connectionResult.getErrorCode();
               } else {
                  errorCode = -1;
               }
            } else {
               statusCode = 101;
               errorCode = -1;
            }
         }

         long currentTimeMillis;
         int elapsedRealtime;
         if (timingEnabled) {
            long mark = this.startMark;
            currentTimeMillis = System.currentTimeMillis();
            // Milliseconds elapsed since startMark, narrowed to int.
            elapsedRealtime = (int) (SystemClock.elapsedRealtime() - mark);
         } else {
            // With timing off, both timestamps are zeroed and the duration is -1.
            start = 0L;
            currentTimeMillis = 0L;
            elapsedRealtime = -1;
         }

         TelemetryEvent event = new TelemetryEvent(this.hashCode, statusCode, errorCode, start, currentTimeMillis, null, null, serviceId, elapsedRealtime);
         ResultMessage message = new ResultMessage(event, version, batchPeriodMillis, maxBatchSize);
         Handler handler = manager.handler;
         // Posted to the manager's handler with what code 18, so it is processed on that handler's
         // thread.
         handler.sendMessage(handler.obtainMessage(18, message));
      }

   }
}
