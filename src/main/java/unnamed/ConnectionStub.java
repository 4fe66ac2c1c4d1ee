/*
 * Base binder for several incoming service callbacks, where the kind fixed at construction picks
 * the handler that onTransact dispatches to. Each path first lets Binder take system codes, or
 * verifies the interface token for ordinary ones, then hands the parcel on. Kinds 0 to 4, 7 and 8
 * go to abstract handlers, and kinds 5 and 6 go to handleUnknownTransaction. Kind 9 casts itself
 * to UpdateInfoCallback and any other kind to ReviewInfoCallback; each reads a result Bundle and
 * completes the callback's TaskCompletionSource. A subclass must therefore match the kind it
 * passes to the constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public abstract class ConnectionStub extends Binder implements IInterface {
   /**
    * Fixed per instance and read by every switch here, so a subclass's value decides which
    * abstract handler or inline path serves its transactions.
    */
   public final int transactionKind;

   public ConnectionStub(String descriptor, int kind) {
      super();
      this.transactionKind = kind;
      // Binder.attachInterface makes queryLocalInterface return this object for the descriptor, so
      // same-process callers get it directly instead of a proxy.
      attachInterface(this, descriptor);
   }

   /**
    * Attaches no descriptor, unlike the constructor above.
    */
   public ConnectionStub(int kind) {
      super();
      this.transactionKind = kind;
   }

   public abstract boolean handleInfoRequest(Parcel data, int code) throws RemoteException;

   public abstract boolean handleRequest(int code, Parcel data, Parcel reply);

   public abstract boolean handleRequestInfo(int code, Parcel data, Parcel reply);

   /**
    * Throws BadParcelableException, with the leftover count in its message, when bytes remain
    * after a handler has read its arguments; an exactly consumed parcel passes.
    */
   public static void enforceNoUnreadData(Parcel parcel) {
      int state = ParcelChecks.state;
      int dataAvail = parcel.dataAvail();
      if (dataAvail > 0) {
         throw new BadParcelableException(TextUtil.append(dataAvail, "Parcel data not fully consumed, unread size: "));
      }
   }

   /**
    * Returns false for every kind, so kinds 5 and 6 report any code that Binder did not consume as
    * unhandled.
    */
   public boolean handleUnknownTransaction(int transactionCode, Parcel data, Parcel reply) {
      switch (this.transactionKind) {
         case 0:
            return false;
         case 1:
            return false;
         case 2:
            return false;
         case 3:
            return false;
         case 4:
            return false;
         case 5:
            return false;
         case 6:
            return false;
         case 7:
            return false;
         case 8:
            return false;
         case 9:
            return false;
         default:
            return false;
      }
   }

   public abstract boolean handleCompleteUpdate(int code, Parcel data, Parcel reply);

   public abstract boolean handleLaunchReviewRequest(int code, Parcel data, Parcel reply);

   public abstract boolean handleFlagRequest(Parcel data, int code);

   /**
    * Every kind returns this object, because the stub is itself the Binder.
    */
   @Override
   public final IBinder asBinder() {
      switch(this.transactionKind) {
         case 0:
            return this;
         case 1:
            return this;
         case 2:
            return this;
         case 3:
            return this;
         case 4:
            return this;
         case 5:
            return this;
         case 6:
            return this;
         case 7:
            return this;
         case 8:
            return this;
         case 9:
            return this;
         default:
            return this;
      }
   }

   // Codes above 16777215 are system transactions and go to Binder first.
   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // In each case, a code at or below the limit skips Binder's own handling and goes through
      // enforceInterface, which rejects a parcel whose leading token names a different descriptor.
      // A high code that Binder declines still reaches the handler, with no token check.
      switch (this.transactionKind) {
         case 0:
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            return handleInfoRequest(data, code);
         case 1:
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            return handleRequest(code, data, reply);
         case 2:
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            return handleRequestInfo(code, data, reply);
         case 3:
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            return handleCompleteUpdate(code, data, reply);
         case 4: {
            boolean handled = false;
            if (code > 16777215) {
               handled = super.onTransact(code, data, reply, flags);
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            // Same flow as the other cases but kept in a flag: a true result from Binder ends the
            // call, otherwise the launch-review handler runs.
            return !handled ? handleLaunchReviewRequest(code, data, reply) : true;
         }
         case 5:
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            return handleUnknownTransaction(code, data, reply);
         case 6:
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            return handleUnknownTransaction(code, data, reply);
         case 7:
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            return handleFlagRequest(data, code);
         case 8:
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            return handleFlagRequest(data, code);
         case 9: {
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            // Kind 9 requires the subclass to be an UpdateInfoCallback, since any other subclass
            // fails this cast. Only codes 2 and 3 are handled and any other code returns false.
            UpdateInfoCallback callback = (UpdateInfoCallback) this;
            if (code != 2) {
               if (code != 3) {
                  return false;
               }
               Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
               int state = UpdateParcels.state;
               // The sender writes a non-zero int before a Bundle and zero for none, so this
               // marker decides whether Bundle.CREATOR reads one.
               Bundle bundle = data.readInt() != 0 ? creator.createFromParcel(data) : null;
               int dataAvail = data.dataAvail();
               // Same leftover-bytes check as enforceNoUnreadData, done inline after the Bundle is
               // read.
               if (dataAvail > 0) {
                  throw new BadParcelableException(TextUtil.append(dataAvail,
                        "Parcel data not fully consumed, unread size: "));
               }
               // Code 3 only releases the task from the connection and logs; no result or error is
               // set on the task here.
               callback.owner.connection.finishTask(callback.taskSource);
               callback.logger.info("onCompleteUpdate");
            } else {
               Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
               int state = UpdateParcels.state;
               Bundle bundle = data.readInt() != 0 ? creator.createFromParcel(data) : null;
               int dataAvail = data.dataAvail();
               if (dataAvail > 0) {
                  throw new BadParcelableException(TextUtil.append(dataAvail,
                        "Parcel data not fully consumed, unread size: "));
               }
               UpdateServiceConnection connection = callback.owner.connection;
               TaskCompletionSource taskSource = callback.taskSource;
               // The task is released from the connection before its outcome is set below.
               connection.finishTask(taskSource);
               callback.logger.info("onRequestInfo");
               // A missing error.code reads as -2, so only an explicit 0 counts as success; for
               // example, a Bundle with error.code 5 fails the task with ApiErrorException(5, 1).
               if (bundle.getInt("error.code", -2) != 0) {
                  taskSource.trySetException(new ApiErrorException(bundle.getInt("error.code", -2), 1));
               } else {
                  InAppUpdateService updateService = callback.updateService;
                  bundle.getInt("version.code", -1);
                  int availability = bundle.getInt("update.availability");
                  bundle.getInt("install.status", 0);
                  if (bundle.getInt("client.version.staleness", -1) != -1) {
                     bundle.getInt("client.version.staleness");
                  }
                  int priority = bundle.getInt("in.app.update.priority", 0);
                  bundle.getLong("bytes.downloaded");
                  bundle.getLong("total.bytes.to.download");
                  long additionalSizeRequired = bundle.getLong("additional.size.required");
                  AssetStorage storage = updateService.storage;
                  // The asset-pack footprint is measured locally from the assetpacks folder under
                  // the app's files directory, not taken from the Bundle.
                  long assetPacksSize = AssetStorage.sizeOf(new File(storage.context.getFilesDir(), "assetpacks"));
                  // Each intent key that is absent leaves its value null.
                  PendingIntent blockingIntent = (PendingIntent) bundle.getParcelable("blocking.intent");
                  PendingIntent nonBlockingIntent = (PendingIntent) bundle.getParcelable("nonblocking.intent");
                  PendingIntent blockingDestructiveIntent = (PendingIntent) bundle.getParcelable("blocking.destructive.intent");
                  PendingIntent nonBlockingDestructiveIntent = (PendingIntent) bundle.getParcelable("nonblocking.destructive.intent");
                  HashMap<String, AbstractCollection<Integer>> preconditionFailures = new HashMap<>();
                  // Each of the four precondition lists is stored under its intent name without
                  // the prefix. A present list is copied into a HashSet so duplicates collapse,
                  // and a missing one becomes an empty set, so every key ends up in the map.
                  ArrayList<Integer> blockingDestructiveFailures = bundle.getIntegerArrayList("update.precondition.failures:blocking.destructive.intent");
                  AbstractCollection<Integer> blockingDestructiveSet = new HashSet<>();
                  if (blockingDestructiveFailures != null) {
                     blockingDestructiveSet.addAll(blockingDestructiveFailures);
                  }
                  preconditionFailures.put("blocking.destructive.intent", blockingDestructiveSet);
                  ArrayList<Integer> nonBlockingDestructiveFailures = bundle.getIntegerArrayList("update.precondition.failures:nonblocking.destructive.intent");
                  AbstractCollection<Integer> nonBlockingDestructiveSet = new HashSet<>();
                  if (nonBlockingDestructiveFailures != null) {
                     nonBlockingDestructiveSet.addAll(nonBlockingDestructiveFailures);
                  }
                  preconditionFailures.put("nonblocking.destructive.intent", nonBlockingDestructiveSet);
                  ArrayList<Integer> blockingFailures = bundle.getIntegerArrayList("update.precondition.failures:blocking.intent");
                  AbstractCollection<Integer> blockingSet = new HashSet<>();
                  if (blockingFailures != null) {
                     blockingSet.addAll(blockingFailures);
                  }
                  preconditionFailures.put("blocking.intent", blockingSet);
                  ArrayList<Integer> nonBlockingFailures = bundle.getIntegerArrayList("update.precondition.failures:nonblocking.intent");
                  AbstractCollection<Integer> nonBlockingSet = new HashSet<>();
                  if (nonBlockingFailures != null) {
                     nonBlockingSet.addAll(nonBlockingFailures);
                  }
                  preconditionFailures.put("nonblocking.intent", nonBlockingSet);
                  // trySetResult returns false and changes nothing if the task is already
                  // complete, so a repeated callback cannot overwrite an earlier outcome.
                  taskSource.trySetResult(new UpdateInfo(availability, priority, additionalSizeRequired, assetPacksSize,
                        blockingIntent, nonBlockingIntent, blockingDestructiveIntent, nonBlockingDestructiveIntent));
               }
            }
            // Both handled codes report the transaction as consumed.
            return true;
         }
         default: {
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(getInterfaceDescriptor());
            }
            // Any kind other than 0 to 9 requires a ReviewInfoCallback and handles only code 2.
            ReviewInfoCallback callback = (ReviewInfoCallback) this;
            if (code != 2) {
               return false;
            }
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            int state = ReviewParcels.state;
            BaseBundle bundle = data.readInt() != 0 ? creator.createFromParcel(data) : null;
            int dataAvail = data.dataAvail();
            if (dataAvail > 0) {
               throw new BadParcelableException(TextUtil.append(dataAvail,
                     "Parcel data not fully consumed, unread size: "));
            }
            ReviewServiceConnection connection = callback.owner.connection;
            // A null connection skips the cleanup, but the result is still delivered below.
            if (connection != null) {
               TaskCompletionSource taskSource = callback.taskSource;
               // pendingTasks is changed here only while holding connection.lock.
               synchronized (connection.lock) {
                  connection.pendingTasks.remove(taskSource);
               }
               // After the task is removed, a ConnectionRunnable of kind 0 is posted to the
               // connection's handler rather than run inline.
               ConnectionRunnable runnable = new ConnectionRunnable(connection, 0);
               connection.getHandler().post(runnable);
            }
            callback.logger.log("onGetLaunchReviewFlowInfo");
            PendingIntent confirmationIntent = (PendingIntent) bundle.get("confirmation_intent");
            // getBoolean yields false when the key is absent.
            boolean reviewNoOp = bundle.getBoolean("is_review_no_op");
            LaunchReviewInfo reviewInfo = new LaunchReviewInfo(confirmationIntent, reviewNoOp);
            // Uses the callback's own task, so the result is set whether or not the connection
            // existed.
            callback.taskSource.trySetResult(reviewInfo);
            return true;
         }
      }
   }
}
