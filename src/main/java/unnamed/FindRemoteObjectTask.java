/*
 * Finds a remote object's record in DynamoDB and loads it into the MSRemoteObject, or creates a
 * default record when nothing is found and creation is allowed. The query keys on the cached user
 * ID, or on the object's SNS ID through the facebook index. It is retried with exponential
 * back-off for some errors, up to three attempts. Each path through run ends by fixing a final
 * state, notifying threads waiting on the object's lock and calling onFindFinished; any new exit
 * must do the same, or those waiting are never notified.
 */
package unnamed;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.services.dynamodbv2.model.ComparisonOperator;
import com.amazonaws.services.dynamodbv2.model.Condition;
import com.amazonaws.services.dynamodbv2.model.InternalServerErrorException;
import com.amazonaws.services.dynamodbv2.model.ProvisionedThroughputExceededException;
import com.amazonaws.services.dynamodbv2.model.QueryRequest;
import com.amazonaws.services.dynamodbv2.model.QueryResult;
import com.amazonaws.services.dynamodbv2.model.ResourceNotFoundException;
import com.talmedor.game.MSInterface.MSRemoteObject;
import com.talmedor.game.MSInterface.RemoteObjects_AWS.AWSDDBBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.utils.Logger;

public final class FindRemoteObjectTask  implements Runnable {
    public FindRemoteObjectTask(MSRemoteObject remoteObject, long timestamp, boolean createIfMissing) {
        this.remoteObject = remoteObject;
        this.timestamp = timestamp;
        this.createIfMissing = createIfMissing;
    }

    public final MSRemoteObject remoteObject;

    /**
     * This value is passed to every save, to createValueMap and to setCreateNew, so all writes
     * made by one find share the same time value.
     */
    public final long timestamp;
    /**
     * This flag is only read when the query returns no items and the object has no SNS ID. In
     * every other case a miss ends in STATE_FAILED.
     */
    public final boolean createIfMissing;

    @Override
    public final void run() {
        // With no data class there is nothing to build a record into, so the find ends at once in
        // STATE_FAILED.
        final Class clazz = MSRemoteObject.getDataClass(remoteObject);
        if (clazz == null) {
            Logger.e("RemoteObject", "invalid class name " + MSRemoteObject.getClassName(remoteObject));
            MSRemoteObject.setState(remoteObject, MSRemoteObject.STATE_FAILED);
            synchronized (MSRemoteObject.getLock(remoteObject)) {
                MSRemoteObject.notifyWaiters(remoteObject);
            }
            MSRemoteObject.onFindFinished(remoteObject);
            return;
        }

        // A failed table check ends the find in STATE_FAILED without querying.
        if (!MSRemoteObject.checkTable(remoteObject)) {
            MSRemoteObject.setState(remoteObject, MSRemoteObject.STATE_FAILED);
            synchronized (MSRemoteObject.getLock(remoteObject)) {
                MSRemoteObject.notifyWaiters(remoteObject);
            }
            MSRemoteObject.onFindFinished(remoteObject);
        } else {
            Logger.d("RemoteObject", "findObject on remote " + MSRemoteObject.getClassName(remoteObject) + "   for user " + MSRemoteObject.getSnsId(remoteObject));

            final HashMap<String, Condition> keyConditions = new HashMap<String, Condition>();
            final QueryRequest queryRequest = new QueryRequest();
            queryRequest.setTableName(MSRemoteObject.getTableName(remoteObject));

            // A null or empty SNS ID means a lookup for the signed-in user, keyed on userId
            // against the table itself. Any other SNS ID is matched on facebookId through the
            // facebook index.
            if (MSRemoteObject.getSnsId(remoteObject) == null || MSRemoteObject.getSnsId(remoteObject).isEmpty()) {
                final String userId = MSRemoteObject.getCredentialsProvider().getCachedUserID();
                // Without a cached user ID there is no key to query by, so the find fails before
                // any network call.
                if (userId == null || userId.isEmpty()) {
                    MSRemoteObject.setState(remoteObject, MSRemoteObject.STATE_FAILED);
                    synchronized (MSRemoteObject.getLock(remoteObject)) {
                        MSRemoteObject.notifyWaiters(remoteObject);
                    }
                    MSRemoteObject.onFindFinished(remoteObject);
                    return;
                }
                Condition condition = new Condition();
                condition.withComparisonOperator(ComparisonOperator.EQ)
                        .withAttributeValueList(CommonUtils.toAttributeValue(userId));
                keyConditions.put("userId", condition);
            } else {
                Condition condition = new Condition();
                condition.withComparisonOperator(ComparisonOperator.EQ)
                        .withAttributeValueList(new AttributeValue().withS(MSRemoteObject.getSnsId(remoteObject)));
                keyConditions.put("facebookId", condition);
                queryRequest.setIndexName("facebook");
            }
            queryRequest.setKeyConditions(keyConditions);
            // The attempt count lives on the remote object and is reset here, so each find starts
            // from zero.
            MSRemoteObject.setRetryCount(remoteObject, 0);

            // Only the found and created paths clear error. A miss without creation, or three
            // failed attempts, leave it true.
            boolean error = true;

            // The count is raised before each attempt, so the loop runs at most three times. It
            // also stops early when an attempt leaves retry false.
            while (MSRemoteObject.getRetryCount(remoteObject) < 3) {
                MSRemoteObject.setRetryCount(remoteObject, MSRemoteObject.getRetryCount(remoteObject) + 1);
                boolean retry;
                try {
                    // Each attempt starts with retry false, so a query that completes, with or
                    // without items, ends the loop.
                    retry = false;
                    final QueryResult queryResult = MSRemoteObject.getDynamoDB().query(queryRequest);
                    final int count = queryResult.getCount();
                    if (count > 0 ) {
                        List<Map<String, AttributeValue>> items = queryResult.getItems();
                        // The first item is the starting pick. With several items, the loop below
                        // replaces it with any later item whose update_time is strictly larger, so
                        // ties keep the earlier item. For update times 5, 9 and 7 it moves to the
                        // item with 9 and keeps it, since 7 is not larger.
                        Map<String, AttributeValue> itemFound = items.get(0);

                        if (count > 1) {
                            // choose the item with the largest update time. (newer)
                            for (int i = 1; i < count; i++) {
                                final Map<String, AttributeValue> tmpItem = items.get(i);
                                try {
                                    final long tmpUpdateTime =
                                            Long.parseLong(tmpItem.get("update_time").getN());
                                    final long itemFoundUpdateTime =
                                            Long.parseLong(itemFound.get("update_time").getN());
                                    if (tmpUpdateTime > itemFoundUpdateTime) {
                                        itemFound = tmpItem;
                                    }
                                } catch (final NumberFormatException nfe) {
                                    ErrorReporter.getInstance().recordException(nfe);
                                    ErrorReporter.getInstance().recordError("RemoteObjectError","findObject.NumberFormat:" + MSRemoteObject.getClassName(remoteObject));
                                    Logger.e("RemoteObject", "findObject.NumberFormat:" + MSRemoteObject.getClassName(remoteObject));
                                }
                            }
                        }

                        // An item with a userId counts as owned when it matches the cached user
                        // ID. An item carrying only facebookId counts as owned only when this
                        // object has no SNS ID. With neither key, the ownership flag is left as it
                        // was.
                        if (itemFound.containsKey("userId")) {
                            String itemUserId = itemFound.get("userId").getS();
                            final String userId = MSRemoteObject.getCredentialsProvider().getCachedUserID();
                            MSRemoteObject.setOwnedByCurrentUser(remoteObject, itemUserId != null && itemUserId.equals(userId));
                        } else if (itemFound.containsKey("facebookId")) {
                            MSRemoteObject.setOwnedByCurrentUser(remoteObject, MSRemoteObject.getSnsId(remoteObject) == null);
                        }
                        // Class.newInstance needs an accessible no-argument constructor, and its
                        // InstantiationException or IllegalAccessException ends the loop without
                        // retry. The item's value map is copied into a new HashMap before being
                        // handed over.
                        MSRemoteObject.setData(remoteObject, (AWSDDBBase) clazz.newInstance());
                        MSRemoteObject.getData(remoteObject).setWithValueMap(new HashMap<String, AttributeValue>(itemFound), MSRemoteObject.isAWSRemoteObject(remoteObject));
						// From here on error stays false, so an exception from the saves below no
						// longer ends in STATE_FAILED, though a retryable one runs the query again.
						MSRemoteObject.setState(remoteObject, MSRemoteObject.STATE_FOUND);
                        error = false;

                        // Loaded data that reports itself dirty is saved at once with this task's
                        // timestamp.
                        if(MSRemoteObject.getData(remoteObject).isDirty()) {
                            remoteObject.save(timestamp);
                        }

                        final String userId = MSRemoteObject.getCredentialsProvider().getCachedUserID();
                        String itemUserId = null;
                        // itemUserId stays null when the item has no userId, so for an AWS object
                        // any non-empty cached ID counts as a mismatch below.
                        if (itemFound.containsKey("userId")) {

                            AttributeValue attr = itemFound.get("userId");
                            if(attr != null) {
                                itemUserId = attr.getS();
                            }
                        }
                        // On a mismatch the record is rewritten under the current user and passed
                        // to setCreateNew before saving. For example, an item stored with userId
                        // A, read while the cached ID is B, is saved with userId B.
                        if (MSRemoteObject.isAWSRemoteObject(remoteObject)
                                && userId != null && !userId.isEmpty()
                                && !userId.equals(itemUserId)) {
                            // Switch the user Id and save
                            MSRemoteObject.getData(remoteObject).putString("userId", userId);
                            MSRemoteObject.getData(remoteObject).setCreateNew(timestamp);
                            remoteObject.save(timestamp);
                        }
                    } else {
                        // no match on cloud returned. create the default object.
                        if (createIfMissing && MSRemoteObject.getSnsId(remoteObject) == null) {
                            // If createValueMap returns false, error stays true and retry is
                            // false, so the find ends in STATE_FAILED after this attempt.
                            if (remoteObject.createValueMap(clazz, timestamp)) {
                                MSRemoteObject.setOwnedByCurrentUser(remoteObject, true);
                                MSRemoteObject.setStoredRemotely(remoteObject, false);
                                MSRemoteObject.setState(remoteObject, MSRemoteObject.STATE_CREATED);
                                error = false;
                                retry = false;
                            } else {
                                retry = false;
                            }
                        } else {
                            retry = false;
                        }
                    }
                } catch (final InternalServerErrorException e) {
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().recordError("RemoteObjectError","findObject.InternalServerError:" + MSRemoteObject.getClassName(remoteObject));
                    Logger.e("RemoteObject", "Failed to find remote object "+MSRemoteObject.getClassName(remoteObject)+" for snsId " + MSRemoteObject.getSnsId(remoteObject));
                    retry = true;

                } catch (final ProvisionedThroughputExceededException e) {
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().recordError("RemoteObjectError","findObject.ThroughputExceeded:" + MSRemoteObject.getClassName(remoteObject));
                    Logger.e("RemoteObject", "Failed to find remote object "+MSRemoteObject.getClassName(remoteObject)+" for snsId " + MSRemoteObject.getSnsId(remoteObject));
                    retry = true;

                } catch (final ResourceNotFoundException e) {
                    // A missing table is not retried, so the loop ends after this attempt.
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().recordError("RemoteObjectError","findObject.ResourceNotFound:" + MSRemoteObject.getClassName(remoteObject));
                    Logger.e("RemoteObject", "Failed to find remote object "+MSRemoteObject.getClassName(remoteObject)+" for snsId " + MSRemoteObject.getSnsId(remoteObject));
                    retry = false;

                } catch (final AmazonClientException e) {
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().recordError("RemoteObjectError","findObject.AmazonClient:" + MSRemoteObject.getClassName(remoteObject));
                    Logger.e("RemoteObject", "Failed to find remote object "+MSRemoteObject.getClassName(remoteObject)+" for snsId " + MSRemoteObject.getSnsId(remoteObject));
                    retry = true;

                } catch (final InstantiationException e) {
                    // Reflection failures from building the data object are not retried, since
                    // another query would use the same class.
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().recordError("RemoteObjectError","findObject.Instantiation:" + MSRemoteObject.getClassName(remoteObject));
                    Logger.e("RemoteObject", "Failed to find remote object "+MSRemoteObject.getClassName(remoteObject)+" for snsId " + MSRemoteObject.getSnsId(remoteObject));
                    retry = false;

                } catch (final IllegalAccessException e) {
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().recordError("RemoteObjectError","findObject.IllegalAccess:" + MSRemoteObject.getClassName(remoteObject));
                    Logger.e("RemoteObject", "Failed to find remote object "+MSRemoteObject.getClassName(remoteObject)+" for snsId " + MSRemoteObject.getSnsId(remoteObject));
                    retry = false;

                } catch (final Exception e) {
                    // The catch-all treats every other exception as retryable, for example a
                    // NullPointerException from a missing attribute.
                    ErrorReporter.getInstance().recordException(e);
                    ErrorReporter.getInstance().recordError("RemoteObjectError","findObject.Exception:" + MSRemoteObject.getClassName(remoteObject));
                    Logger.e("RemoteObject", "Failed to find remote object "+MSRemoteObject.getClassName(remoteObject)+" for snsId " + MSRemoteObject.getSnsId(remoteObject));
                    retry = true;
                }

                // Breaking here after the third attempt skips a sleep that the loop condition
                // would follow with an exit anyway.
                if (!retry || MSRemoteObject.getRetryCount(remoteObject) >= 3) {
                    break;
                } else {
                    try {
                        // back off exponentially before the next attempt
                        Thread.sleep(1000L * (1L << (MSRemoteObject.getRetryCount(remoteObject) - 1)));
                    } catch (final InterruptedException ie) {
                        // ignore
                    }
                }
            }

            // STATE_FAILED is set only when no path cleared error. An object found or created keeps
            // STATE_FOUND or STATE_CREATED.
            if (error) {
                MSRemoteObject.setState(remoteObject, MSRemoteObject.STATE_FAILED);
            }
            // Waiters are woken inside a block synchronized on the object's lock, and
            // onFindFinished runs only after that block is left.
            synchronized (MSRemoteObject.getLock(remoteObject)) {
                MSRemoteObject.notifyWaiters(remoteObject);
            }
            MSRemoteObject.onFindFinished(remoteObject);
        }
    }
}
