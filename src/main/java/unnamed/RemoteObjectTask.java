/*
 * Bundles five unrelated background jobs into one Runnable: each constructor fixes a kind code and
 * stores its inputs in the shared target, payload and delay fields, and run dispatches on that
 * code. Kind 0 batch-reads one DynamoDB item per table for the cached user and keeps the newest
 * item per table. It turns each item into JSON through a class loaded by table name, then posts
 * the results and failures to the activity's GL thread. Kind 1 hands a save to the remote object,
 * kind 2 finalises a screen record and queues an update, kind 3 records fetch metrics, and any
 * other kind runs a periodic task and reschedules itself.
 */
package unnamed;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.services.dynamodbv2.model.BatchGetItemRequest;
import com.amazonaws.services.dynamodbv2.model.BatchGetItemResult;
import com.amazonaws.services.dynamodbv2.model.InternalServerErrorException;
import com.amazonaws.services.dynamodbv2.model.KeysAndAttributes;
import com.amazonaws.services.dynamodbv2.model.ProvisionedThroughputExceededException;
import com.talmedor.game.MSInterface.MSRemoteObject;
import com.talmedor.game.MSInterface.RemoteObjects_AWS.AWSDDBBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;

public final class RemoteObjectTask implements Runnable {
   /**
    * Selects the branch taken by run; each constructor sets a fixed value from 0 to 4, and any
    * value outside 0 to 3 goes to the self-rescheduling default branch.
    */
   public final int kind;
   /**
    * Which object lands in target and which in payload differs by constructor, so run must cast
    * each field with the same pairing its constructor used.
    */
   public final Object target;
   public final Object payload;
   /**
    * A long whose meaning depends on kind: passed to saveProcess for kind 1, used as the screen
    * time for kind 2, recorded as fetch timing for kind 3, and used as the reschedule interval in
    * minutes for the default branch; kind 0 never reads it.
    */
   public final long delay;


   /**
    * Builds a kind 0 batch fetch; tables holds bare table names without the shared prefix, and
    * activity may be null, in which case results are computed but not delivered.
    */
   public RemoteObjectTask(Cocos2dxActivity activity, Set tables, long delay) {
      this.kind = 0;
      this.target = activity;
      this.payload = tables;
      this.delay = delay;
   }

   /**
    * Builds a kind 1 save; unlike the other constructors, the remote object goes into payload and
    * the data object into target.
    */
   public RemoteObjectTask(MSRemoteObject remoteObject, AWSDDBBase object, long delay) {
      this.kind = 1;
      this.payload = remoteObject;
      this.target = object;
      this.delay = delay;
   }

   public RemoteObjectTask(ScreenTracker tracker, ScreenInfo screen, long delay) {
      this.kind = 2;
      this.target = screen;
      this.delay = delay;
      // Rejects a null tracker at construction, so kind 2 fails here rather than later on the
      // worker thread; screen is not checked.
      Objects.requireNonNull(tracker);
      this.payload = tracker;
   }

   public RemoteObjectTask(UploadScheduler scheduler, long delay, BatchFetchResult fetchResult) {
      this.kind = 3;
      this.target = scheduler;
      this.delay = delay;
      this.payload = fetchResult;
   }

   /**
    * Builds the self-rescheduling kind; run reuses this same instance for every later execution,
    * so task, scheduler and interval stay fixed across runs.
    */
   public RemoteObjectTask(TaskHandle handle, PeriodicTask task, TaskScheduler scheduler, long delay) {
      this.kind = 4;
      this.target = task;
      this.payload = scheduler;
      this.delay = delay;
   }

   /**
    * Runs synchronously on the calling thread and can block for many seconds because of the sleeps
    * between retries: outer attempts wait 1 s then 2 s, and unprocessed-key retries wait 1, 2, 4
    * and 8 s.
    */
   private void batchFindObjects() {
      Cocos2dxActivity activity = (Cocos2dxActivity)this.target;
      Set<String> tables = (Set<String>)this.payload;
      String userId = MSRemoteObject.getIdentityManager().getCachedUserID();
      // Without a user ID no key can be built, so every requested table is reported as failed
      // through ErrorTask and DynamoDB is never contacted.
      if(userId != null && !userId.isEmpty()) {
         Logger.d("RemoteObject", "batchFindObjects: starting batch fetch for " + tables.size() + " tables, user=" + userId);
         Map<String, KeysAndAttributes> requestItems = new HashMap<>();

         // Each table gets one key, the attribute userId set to the cached ID, under the prefixed
         // table name; duplicates cannot occur because tables is a Set.
         for(String table : tables) {
            String tableName = "risingsuperchef-mobilehub-2105111629-" + table;
            HashMap<String, AttributeValue> key = new HashMap<>();
            key.put("userId", (new AttributeValue()).withS(userId));
            requestItems.put(tableName, (new KeysAndAttributes()).withKeys(key));
         }

         HashMap<String, String> results = new HashMap<>();
         // Every table starts as failed and is removed only once its response is turned into JSON
         // or comes back empty, so tables DynamoDB never returns, or whose class cannot be loaded,
         // end up reported as failed.
         HashSet<String> failed = new HashSet<>(tables);
         int attempt = 0;
         boolean done = false;

         // At most three attempts; done is set only after a full pass and retry only after an
         // exception, so a successful pass never repeats the batch.
         while(attempt < 3 && !done) {
            // Holds the zero-based attempt number before the increment, giving sleeps of 1 << 0 =
            // 1 s after the first failure and 1 << 1 = 2 s after the second.
            int backoff = attempt;
            boolean retry;
            ++attempt;

            try {
               BatchGetItemRequest request = (new BatchGetItemRequest()).withRequestItems(requestItems);
               BatchGetItemResult result = MSRemoteObject.getDynamoDBClient().batchGetItem(request);
               Map<String, List<Map<String, AttributeValue>>> responses = result.getResponses();
               if(responses != null) {
                  for(Map.Entry<String, List<Map<String, AttributeValue>>> entry : responses.entrySet()) {
                     String table = entry.getKey();
                     // strip the 37-character table name prefix
                     if(table.startsWith("risingsuperchef-mobilehub-2105111629-")) {
                        table = table.substring(37);
                     }

                     List<Map<String, AttributeValue>> items = entry.getValue();
                     // An empty list means the table has no item for this user; that counts as
                     // success with no JSON value, not as a failure.
                     if(items != null && !items.isEmpty()) {
                        try {
                           Locale locale = Locale.ENGLISH;
                           // The data class is found by appending the bare table name to a fixed
                           // class-name prefix, so a table without a matching class fails here and
                           // stays in failed.
                           AWSDDBBase object = (AWSDDBBase)Class.forName("com.talmedor.game.MSInterface.RemoteObjects_AWS.AWSDDB_" + table).newInstance();
                           // Example: items with update_time 100, 250 and 180 leave the 250 item
                           // as newest. Items with no update_time or a non-numeric one are skipped
                           // in the comparison, so a first item lacking it stays newest.
                           Map<String, AttributeValue> newest = items.get(0);
                           // keep the item with the highest update_time
                           if(items.size() > 1) {
                              for(int i = 1; i < items.size(); ++i) {
                                 Map<String, AttributeValue> candidate = items.get(i);
                                 AttributeValue candidateTime = candidate.get("update_time");
                                 AttributeValue newestTime = newest.get("update_time");
                                 if(candidateTime != null && newestTime != null) {
                                    try {
                                       if(Long.parseLong(candidateTime.getN()) > Long.parseLong(newestTime.getN())) {
                                          newest = candidate;
                                       }
                                    } catch (NumberFormatException e) {
                                       ;
                                    }
                                 }
                              }
                           }

                           // A fresh HashMap of the chosen item is passed in, so the object does
                           // not hold the response's own map.
                           object.setWithValueMap(new HashMap<>(newest), true);
                           results.put(table, object.getJSONString());
                           failed.remove(table);
                           Logger.d("RemoteObject", "batchFindObjects: fetched " + table);
                        } catch (ClassNotFoundException e) {
                           ErrorReporter.getInstance().report(e);
                           Logger.e("RemoteObject", "batchFindObjects: class not found for " + table);
                        } catch (InstantiationException | IllegalAccessException e) {
                           ErrorReporter.getInstance().report(e);
                           Logger.e("RemoteObject", "batchFindObjects: cannot instantiate class " + table);
                        }
                     } else {
                        failed.remove(table);
                        Logger.d("RemoteObject", "batchFindObjects: no data for " + table);
                     }
                  }
               }

               // unprocessed keys become the request items of the following retries
               requestItems = result.getUnprocessedKeys();
               // The SDK returns keys it skipped; these get up to five resends inside this attempt
               // instead of a new outer attempt.
               if(requestItems != null && !requestItems.isEmpty()) {
                  int retryCount = 0;

                  while(retryCount < 5 && !requestItems.isEmpty()) {
                     int retryNumber = retryCount + 1;

                     try {
                        BatchGetItemRequest retryRequest = (new BatchGetItemRequest()).withRequestItems(requestItems);
                        BatchGetItemResult retryResult = MSRemoteObject.getDynamoDBClient().batchGetItem(retryRequest);
                        Map<String, List<Map<String, AttributeValue>>> retryResponses = retryResult.getResponses();
                        if(retryResponses != null) {
                           for(Map.Entry<String, List<Map<String, AttributeValue>>> entry : retryResponses.entrySet()) {
                              String table = entry.getKey();
                              if(table.startsWith("risingsuperchef-mobilehub-2105111629-")) {
                                 table = table.substring(37);
                              }

                              List<Map<String, AttributeValue>> items = entry.getValue();
                              if(items == null || items.isEmpty()) {
                                 failed.remove(table);
                                 continue;
                              }

                              // Same newest-item selection as the first pass, but any exception is
                              // caught per entry, so one table's failure does not abandon the
                              // remaining entries of this retry response.
                              try {
                                 Locale locale = Locale.ENGLISH;
                                 AWSDDBBase object = (AWSDDBBase)Class.forName("com.talmedor.game.MSInterface.RemoteObjects_AWS.AWSDDB_" + table).newInstance();
                                 Map<String, AttributeValue> newest = items.get(0);
                                 if(items.size() > 1) {
                                    for(int i = 1; i < items.size(); ++i) {
                                       Map<String, AttributeValue> candidate = items.get(i);
                                       AttributeValue candidateTime = candidate.get("update_time");
                                       AttributeValue newestTime = newest.get("update_time");
                                       if(candidateTime != null && newestTime != null) {
                                          try {
                                             if(Long.parseLong(candidateTime.getN()) > Long.parseLong(newestTime.getN())) {
                                                newest = candidate;
                                             }
                                          } catch (NumberFormatException e) {
                                             ;
                                          }
                                       }
                                    }
                                 }

                                 object.setWithValueMap(new HashMap<>(newest), true);
                                 results.put(table, object.getJSONString());
                                 failed.remove(table);
                                 Logger.d("RemoteObject", "batchFindObjects: fetched " + table + " (unprocessed retry #" + retryNumber + ")");
                              } catch (Exception e) {
                                 ErrorReporter.getInstance().report(e);
                                 Logger.e("RemoteObject", "batchFindObjects: failed to process " + table + " (unprocessed retry #" + retryNumber + ")");
                              }
                           }
                        }

                        requestItems = retryResult.getUnprocessedKeys();
                        // A null from the SDK becomes an empty map, so the loop condition and the
                        // final scan below can call isEmpty and keySet without a null check.
                        if(requestItems == null) {
                           requestItems = new HashMap<>();
                        }
                     } catch (InternalServerErrorException e) {
                        ErrorReporter.getInstance().report(e);
                        Logger.e("RemoteObject", "batchFindObjects: UnprocessedKeys retry #" + retryNumber + " failed (InternalServerError)");
                     } catch (ProvisionedThroughputExceededException e) {
                        ErrorReporter.getInstance().report(e);
                        Logger.e("RemoteObject", "batchFindObjects: UnprocessedKeys retry #" + retryNumber + " failed (ThroughputExceeded)");
                     } catch (AmazonClientException e) {
                        ErrorReporter.getInstance().report(e);
                        Logger.e("RemoteObject", "batchFindObjects: UnprocessedKeys retry #" + retryNumber + " failed (AmazonClient)");
                     }

                     // Sleeps 1 << retryCount seconds, so 1, 2, 4 and 8 s after retries 1 to 4; no
                     // sleep follows the fifth retry or once nothing is left.
                     if(!requestItems.isEmpty() && retryNumber < 5) {
                        try {
                           Thread.sleep((1L << retryCount) * 1000L);
                        } catch (InterruptedException e) {
                           ;
                        }
                     }

                     retryCount = retryNumber;
                  }

                  // tables still left unprocessed count as failed
                  for(String tableName : requestItems.keySet()) {
                     // Only names that map back to a requested table are re-added, so any other
                     // leftover table name is ignored.
                     String table = tableName;
                     if(table.startsWith("risingsuperchef-mobilehub-2105111629-")) {
                        table = table.substring(37);
                     }

                     if(tables.contains(table)) {
                        failed.add(table);
                     }
                  }
               }

               // Reached even when some keys stayed unprocessed, so the outer loop never retries
               // leftovers; they are reported through failed instead.
               done = true;
               retry = false;
            } catch (InternalServerErrorException e) {
               ErrorReporter.getInstance().report(e);
               Logger.e("RemoteObject", "batchFindObjects: InternalServerError, retry #" + attempt);
               retry = true;
            } catch (ProvisionedThroughputExceededException e) {
               ErrorReporter.getInstance().report(e);
               Logger.e("RemoteObject", "batchFindObjects: ThroughputExceeded, retry #" + attempt);
               retry = true;
            } catch (AmazonClientException e) {
               ErrorReporter.getInstance().report(e);
               Logger.e("RemoteObject", "batchFindObjects: AmazonClient exception, retry #" + attempt);
               retry = true;
            } catch (Exception e) {
               ErrorReporter.getInstance().report(e);
               Logger.e("RemoteObject", "batchFindObjects: unexpected exception, retry #" + attempt);
               retry = true;
            }

            // Stops after a successful pass or the third failed attempt, so no sleep follows the
            // last try.
            if(!retry || attempt >= 3) {
               break;
            }

            try {
               Thread.sleep((1L << backoff) * 1000L);
            } catch (InterruptedException e) {
               ;
            }
         }

         int successCount = results.size();
         int failedCount = failed.size();
         // attempt counts tries made, so retries is one less; a first-try success reports 0.
         int retries = attempt - 1;
         Logger.d("RemoteObject", "batchFindObjects: complete. success=" + successCount + ", failed=" + failedCount + ", retries=" + retries);
         // Keys and values form parallel arrays in the same order, so values[i] holds the JSON for
         // table keys[i].
         String[] keys = results.keySet().toArray(new String[0]);
         String[] values = new String[keys.length];

         for(int i = 0; i < keys.length; ++i) {
            values[i] = results.get(keys[i]);
         }

         String[] failedTables = failed.toArray(new String[0]);
         if(activity != null) {
            // Results are handed to runOnGLThread, so the consumer runs on the GL thread and not
            // on this worker thread.
            activity.runOnGLThread(new BatchFindResultTask(this, keys, values, failedTables, 1));
         }

      } else {
         Logger.e("RemoteObject", "batchFindObjects: userId is null or empty");
         if(activity != null) {
            String[] tableNames = tables.toArray(new String[0]);
            activity.runOnGLThread(new ErrorTask(this, false, tableNames, 17));
         }
      }
   }

   @Override
   public final void run() {
      // Each case casts target and payload back to the types its constructor stored.
      switch(this.kind) {
      case 0:
         this.batchFindObjects();
         return;
      case 1:
         MSRemoteObject remoteObject = (MSRemoteObject)this.payload;
         AWSDDBBase object = (AWSDDBBase)this.target;
         long saveDelay = this.delay;
         remoteObject.saveProcess(object, saveDelay);
         return;
      case 2:
         ScreenTracker tracker = (ScreenTracker)this.payload;
         ScreenInfo screen = (ScreenInfo)this.target;
         long screenTime = this.delay;
         // Records the screen with false and the stored time, then clears the tracker's current
         // screen before the update task is queued.
         tracker.recordScreen(screen, false, screenTime);
         tracker.currentScreen = null;
         ServiceClient client = ((ServiceHost)tracker.host).getServiceClient();
         client.checkThread();
         client.checkReady();
         client.enqueue(new ScreenUpdateTask(client, null));
         return;
      case 3:
         UploadScheduler uploadScheduler = (UploadScheduler)this.target;
         long fetchTime = this.delay;
         BatchFetchResult fetchResult = (BatchFetchResult)this.payload;
         // Timing is recorded before the null check, so it is logged for failed fetches too.
         uploadScheduler.recordTiming(fetchTime, "fetch_sgtm_batches");
         // A null result counts one failed fetch; an empty batch list records only the timing;
         // otherwise the batch count is recorded, for example 3 batches adds 3 under the
         // fetched-batches key.
         if(fetchResult == null) {
            uploadScheduler.recordCounts("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_failed_fetch", 1));
            return;
         }

         List batches = fetchResult.batches;
         if(batches.isEmpty()) {
            return;
         }

         uploadScheduler.recordCounts("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_fetched_batches", batches.size()));
         return;
      default:
         PeriodicTask task = (PeriodicTask)this.target;
         TaskScheduler taskScheduler = (TaskScheduler)this.payload;
         long interval = this.delay;
         // The task runs before rescheduling, so an exception from it propagates out of run and no
         // further run is scheduled.
         task.run();
         // schedule this task to run again after the interval
         CallableTask callableTask = new CallableTask(Executors.callable(this, null));
         ScheduledFuture future = taskScheduler.executor.schedule(callableTask, interval, TimeUnit.MINUTES);
         ScheduledTaskFuture scheduled = new ScheduledTaskFuture(callableTask, future);
         scheduled.addListener(new ListenerTask(scheduled, 28), InlineExecutor.INSTANCE);
         return;
      }
   }
}
