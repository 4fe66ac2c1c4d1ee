package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.amazonaws.mobile.content.ContentManager;
import com.amazonaws.mobile.push.GCMTokenHelper;
import com.amazonaws.mobile.user.RSC2CognitoIdentityProvider;
import com.amazonaws.mobile.util.AbstractApplicationLifeCycleHelper;
import com.amazonaws.mobileconnectors.pinpoint.internal.event.EventRecorder;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.talmedor.game.MSInterface.GPGSManager;
import com.talmedor.game.MSInterface.IAP.GooglePlay.MSIAPGooglePlay;
import com.talmedor.game.MSInterface.IAP.GooglePlay.billing.BillingDataSource;
import com.talmedor.game.MSInterface.MSSysUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import okhttp3.internal.connection.RealCall;

import org.cocos2dx.lib.Cocos2dxDownloader;
import org.cocos2dx.lib.Cocos2dxEditBoxHelper;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.ResizeLayout;
import org.cocos2dx.utils.Logger;

/**
 * Runs one of several deferred actions on {@code target}, chosen by {@code action}.
 */
public final class DeferredActionRunnable
  implements Runnable
{
  public final int action;
  public final Object target;
  
  public DeferredActionRunnable(Object target, int action)
  {
    this.action = action;
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    // Each case casts target to the type that case expects, so pairing an action with the wrong
    // target type throws ClassCastException.
    switch (this.action)
    {
    case 0: 
    {
      Object pendingData;
      // The value is taken and reset to NOT_SET under the lock, so only the latest pending value
      // is delivered. setValue then runs outside the lock.
      synchronized (((LiveDataStore)this.target).mDataLock)
      {
        pendingData = ((LiveDataStore)this.target).mPendingData;
        ((LiveDataStore)this.target).mPendingData = LiveDataStore.NOT_SET;
      }
      ((LiveDataStore)this.target).setValue(pendingData);
      return;
    }
    case 1: 
    {
      AbstractApplicationLifeCycleHelper helper = (AbstractApplicationLifeCycleHelper)this.target;
      // The background callback fires only when both conditions hold at run time, not when the
      // action was posted.
      if (AbstractApplicationLifeCycleHelper.a(helper).size() == 0 && AbstractApplicationLifeCycleHelper.b(helper))
      {
        AbstractApplicationLifeCycleHelper.c(helper);
        helper.applicationEnteredBackground();
      }
      return;
    }
    case 2: 
    {
      AutoScroller scroller = (AutoScroller)this.target;
      TouchScrollView targetView = scroller.targetView;
      FlingState flingState = scroller.flingState;
      if (scroller.animating)
      {
        if (scroller.needsReset)
        {
          scroller.needsReset = false;
          // A stopTime of -1 means no stop has been requested, so the ramp-down test below cannot
          // end the animation yet.
          long startTime = flingState.startTime = AnimationUtils.currentAnimationTimeMillis();
          flingState.stopTime = -1L;
          flingState.lastTime = startTime;
          flingState.stopValue = 0.5F;
        }
        // The animation ends once rampDownDuration has passed after stopTime, or as soon as
        // shouldAnimate() turns false.
        if ((flingState.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > flingState.stopTime + flingState.rampDownDuration) || !scroller.shouldAnimate())
        {
          scroller.animating = false;
        }
        else
        {
          if (scroller.needsCancel)
          {
            scroller.needsCancel = false;
            long uptimeMillis = SystemClock.uptimeMillis();
            // Action 3 is MotionEvent.ACTION_CANCEL. The view receives it once, so it drops its
            // current touch handling before the scrolling is driven from here.
            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
            targetView.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
          }
          // A lastTime of 0 means the reset block above never ran, so there is no base time to
          // measure elapsed time from.
          if (flingState.lastTime != 0L)
          {
            long now = AnimationUtils.currentAnimationTimeMillis();
            float value = flingState.valueAt(now);
            long elapsed = now - flingState.lastTime;
            flingState.lastTime = now;
            // 4v(1-v) is 0 at v=0 and v=1 and peaks at 1 when v=0.5. For example, 16 ms elapsed
            // with velocity 2 at v=0.5 gives 16*1*2 = 32 pixels. The cast truncates toward zero.
            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * flingState.velocity);
            scroller.listView.scrollListBy(delta);
            WeakHashMap animatorMap = ViewAnimatorRegistry.animatorMap;
            // Reposting this same runnable repeats the step every frame until the stop condition
            // above ends it.
            targetView.postOnAnimation(this);
          }
          else
          {
            com.facebook.appevents.l.q("Cannot compute scroll delta before calling start()");
          }
        }
      }
      return;
    }
    case 3: 
    {
      BillingDataSource billingDataSource = (BillingDataSource)this.target;
      BillingDataSource.getBillingClient(billingDataSource).startConnection(billingDataSource);
      return;
    }
    case 4: 
    {
      Cocos2dxDownloader downloader = (Cocos2dxDownloader)this.target;
      // Entries whose call is still null are skipped. The map is cleared only after the loop, so
      // it is not modified while being iterated.
      for (Map.Entry entry : (Set<Map.Entry>) Cocos2dxDownloader.e(downloader).entrySet())
      {
        RealCall call = ((DownloadHolder)entry.getValue()).call;
        if (call != null) {
          call.cancel();
        }
      }
      Cocos2dxDownloader.e(downloader).clear();
      return;
    }
    case 5: 
    {
      EditBoxHolder holder = (EditBoxHolder)this.target;
      Cocos2dxEditBoxHelper.__editBoxEditingDidBegin(holder.editBox.index);
      return;
    }
    case 6: 
      Cocos2dxHelper.d((byte[])this.target);
      return;
    case 7: 
    {
      SignInFlow flow = (SignInFlow)this.target;
      boolean started;
      synchronized (flow)
      {
        // Only the run that finds the flow idle continues, so overlapping runs do not start a
        // second request.
        started = flow.beginIfIdle();
        if (started) {
          synchronized (flow)
          {
            flow.inProgress = true;
          }
        }
      }
      if (started)
      {
        RetryMetadata metadata = flow.credentialStore.load();
        long now = System.currentTimeMillis();
        // While retryAfter is still in the future, no request is made and a retry is scheduled
        // instead.
        if (new Date(now).before(metadata.retryAfter)) {
          flow.scheduleRetry();
        } else {
          Task[] outerTasks = new Task[1];
          Task[] innerTasks = new Task[2];
          IdentitySource source = (IdentitySource)flow.serviceProvider;
          Task idTask = innerTasks[0] = source.requestId();
          Task tokenTask = innerTasks[1] = source.requestToken();
          // whenAllComplete completes even when one request fails, so the continuation receives
          // both outcomes.
          Task combinedTask = outerTasks[0] = Tasks.whenAllComplete(innerTasks)
              .continueWithTask(flow.executor, new PairedTaskContinuation(0, flow, idTask, tokenTask));
          // This continuation runs whether combinedTask succeeds or fails.
          Tasks.whenAllComplete(outerTasks).continueWith(flow.executor, new DeferredContinuation(6, flow, combinedTask));
        }
      }
      return;
    }
    case 8: 
    {
      FileCache fileCache = ContentManager.a((ContentManager)this.target);
      fileCache.prune(fileCache.cacheLimit);
      return;
    }
    case 9: 
    {
      com.amazonaws.mobile.content.a request = (com.amazonaws.mobile.content.a)this.target;
      // A missing file is reported through the error callback, not thrown to the caller.
      request.d.onError(request.b, new FileNotFoundException("Policy set to DOWNLOAD_NEVER and the file was not cached."));
      return;
    }
    case 10: 
    {
      ViewTransitionHolder holder = (ViewTransitionHolder)this.target;
      // The transition is ended before the callback is told it has finished.
      holder.parent.endViewTransition(holder.view);
      holder.callback.finish();
      return;
    }
    case 11: 
    {
      DismissibleDialogHost dialogHost = (DismissibleDialogHost)this.target;
      dialogHost.dismissListener.onDismiss(dialogHost.dialog);
      return;
    }
    case 12: 
    {
      TouchScrollView view = (TouchScrollView)this.target;
      // The field is cleared first so that a new state update can be posted while this one runs.
      view.pendingStateRunnable = null;
      view.drawableStateChanged();
      return;
    }
    case 13: 
      ((EventRecorder)this.target).processEvents();
      return;
    case 14: 
      ((FragmentLogger)this.target).runPending(true);
      return;
    case 15: 
      Logger.d(GCMTokenHelper.a(), "Initial App Startup - Ensuring device is registered for GCM push...");
      ((GCMTokenHelper)this.target).updateGCMToken();
      return;
    case 16: 
      GPGSManager.runNextAchievement((GPGSManager)this.target);
      return;
    case 17: 
    {
      MSIAPGooglePlay billing = (MSIAPGooglePlay)this.target;
      MSIAPGooglePlay.retryPendingPurchases(billing);
      // While purchases are still pending, this runnable reposts itself every 300000 ms, which is
      // 5 minutes.
      if (MSIAPGooglePlay.getPendingPurchases(billing).isEmpty()) {
        MSIAPGooglePlay.finishPending(billing);
      } else {
        MSIAPGooglePlay.onConsumeResponse().postDelayed(this, 300000L);
      }
      return;
    }
    case 18: 
      ((MSSysUtils)((AlertHolder)this.target).alert.target).onAlertClick(true);
      return;
    case 19: 
      ((MSSysUtils)((AlertHolder)this.target).alert.target).onAlertClick(false);
      return;
    case 20: 
      RSC2CognitoIdentityProvider.notifyLogout((RSC2CognitoIdentityProvider)this.target);
      return;
    case 21: 
    {
      View layout = (ResizeLayout)this.target;
      layout.requestLayout();
      layout.invalidate();
      return;
    }
    case 22: 
    {
      ActionMenuView menuView = ((Toolbar)this.target).a;
      // If either the menu view or its presenter is null, nothing happens.
      if (menuView != null)
      {
        MenuViewPresenter presenter = menuView.t;
        if (presenter != null) {
          presenter.showOverflowMenu();
        }
      }
      return;
    }
    case 23: 
    {
      TransferNetworkLossHandler handler = (TransferNetworkLossHandler)this.target;
      // Connectivity is checked when the action runs, not when it was posted.
      if (handler.isNetworkConnected()) {
        handler.resumeAllTransfersOnNetworkAvailability();
      } else {
        handler.pauseAllTransfersDueToNetworkInterruption();
      }
      return;
    }
    case 24: 
      // Once this runnable is in disabledHandlers it does nothing. Any Throwable from the retry goes
      // to handleException and is not rethrown.
      if (!CrashShield.disabledHandlers.contains(this)) {
        try
        {
          RetryCounter counter = (RetryCounter)this.target;
          counter.retry(counter.attempt + 1);
        }
        catch (Throwable e)
        {
          CrashShield.handleException(this, e);
        }
      }
      return;
    case 25: 
    {
      StateListenerRegistry registry = (StateListenerRegistry)this.target;
      synchronized (registry)
      {
        HashSet listeners = registry.listeners;
        Iterator iterator = new HashSet<>(listeners).iterator();
        if (iterator.hasNext())
        {
          if (iterator.next() == null) {
            throw null;
          }
          throw new ClassCastException();
        }
      }
      return;
    }
    case 26: 
    {
      UpdateListenerRegistry registry = (UpdateListenerRegistry)this.target;
      synchronized (registry)
      {
        HashSet listeners = registry.listeners;
        Iterator iterator = new HashSet<>(listeners).iterator();
        if (iterator.hasNext())
        {
          if (iterator.next() == null) {
            throw null;
          }
          throw new ClassCastException();
        }
      }
      return;
    }
    case 27: 
    {
      PackScanTask scanTask = (PackScanTask)this.target;
      LazyProvider serviceProvider = scanTask.serviceProvider;
      LazyProvider executorProvider = scanTask.executorProvider;
      PackStateService service = (PackStateService)serviceProvider.get();
      PackStorage storage = scanTask.storage;
      HashMap versions = new HashMap<>();
      PackLogger logger = PackStorage.logger;
      HashMap locations = new HashMap<>();
      int index = 0;
      try
      {
        ArrayList directories = storage.listPackDirectories();
        int size = directories.size();
        // Directories without a resolvable path or without an assets subdirectory are left out of
        // locations.
        while (index < size)
        {
          Object entry = directories.get(index);
          index++;
          File directory = (File)entry;
          String packPath = storage.resolvePackPath(directory.getName());
          PackLocation location;
          if (packPath != null)
          {
            File assetsDir = new File(packPath, "assets");
            if (assetsDir.isDirectory())
            {
              String canonicalPath = assetsDir.getCanonicalPath();
              location = new PackLocation(packPath, canonicalPath);
            }
            else
            {
              logger.logError("Failed to find assets directory: %s", assetsDir);
              location = null;
            }
          }
          else
          {
            location = null;
          }
          if (location != null) {
            locations.put(directory.getName(), location);
          }
        }
      }
      catch (IOException e)
      {
        // An IOException stops the scan, but locations already collected are still synced below.
        logger.logError("Could not process directory while scanning installed packs: %s", e);
      }
      for (String packName : (Set<String>) locations.keySet())
      {
        File packsDir = storage.getPacksDirectory();
        // The version read from the pack directory names the subdirectory whose own version number
        // is the one stored.
        int version = (int) PackStorage.getVersionNumber(new File(packsDir, packName));
        File packsDirAgain = storage.getPacksDirectory();
        File packDir = new File(packsDirAgain, packName);
        String versionName = String.valueOf(version);
        versions.put(packName, PackStorage.getVersionNumber(new File(packDir, versionName)));
      }
      service.syncPacks(versions).addOnSuccessListener((Executor)executorProvider.get(), new StorageSuccessListener(storage, 4))
          .addOnFailureListener((Executor)executorProvider.get(), new IndexedFailureListener(23));
      return;
    }
    case 28: 
      ((ApiConnection)this.target).connect();
      return;
    // Every action outside 0 to 28 lands here and treats target as a SignOutCallback.
    default: 
    {
      ApiConnection connection = (ApiConnection)((SignOutCallback)this.target).connection;
      String name = connection.client.getClass().getName();
      ApiClient client = connection.client;
      String reason = name.concat(" disconnecting because it was signed out.");
      ((BaseApiClient)client).disconnect(reason);
      return;
    }
    }
  }
  
  public DeferredActionRunnable(Object target, com.google.android.play.core.assetpacks.bs marker, int action)
  {
    this.action = action;
    this.target = target;
  }
}
