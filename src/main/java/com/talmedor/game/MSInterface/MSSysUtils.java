/*
 * Gives the Cocos2d-x game one shared Java object for Android device services: sharing and store
 * links, connectivity, alerts, vibration, scheduled notifications, identifiers, screen insets,
 * file operations, clipboard and AES-CBC string encryption. It binds to the activity that
 * Cocos2dxActivity.getContext() returns at construction and reaches system services through that
 * activity. Work that touches views or starts activities is posted with runOnUiThread. Alerts go
 * as messages to a handler on the main looper, and the button choice comes back through the native
 * onAlertClick. Device and advertising identifiers are cached in the "AccountsInfo" shared
 * preferences, so later calls skip the lookup.
 */
package com.talmedor.game.MSInterface;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.audiofx.HapticGenerator;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.system.Os;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;

import unnamed.AlertParams;
import unnamed.MessageHandler;
import unnamed.VibrationCompat;

public class MSSysUtils {

	/**
	 * Returned by getInstance, but also overwritten every time the constructor runs, so the most
	 * recently built instance is the one handed out.
	 */
	private static MSSysUtils _instance = null;
	/**
	 * Message what-code that showAlert sets on the messages it sends to mAlertHandler.
	 */
	private static final int SHOW_DIALOG = 1;
	private static final int REQUEST_CODE_UPDATE = 2;
	/**
	 * The activity cast from Cocos2dxActivity.getContext() during construction; that context must
	 * already be the running game activity.
	 */
	private Cocos2dxActivity mAct = null;
	@SuppressLint("HandlerLeak")
	private Handler mAlertHandler = null;
	/**
	 * Assigned by the runnable posted in the constructor, so it can still be null just after
	 * construction; getClipboardString checks for that.
	 */
	private ClipboardManager mClipboardMgr;
	/**
	 * Set in the same posted runnable as the clipboard manager; supportVibrate and vibrate check
	 * it for null before use.
	 */
	private Vibrator mVibrator = null;
	private HapticGenerator mHaptic = null;
	private HapticFeedbackConstants mHapticFeedback = null;
	
	public static MSSysUtils getInstance() {
		if (_instance == null) {
			_instance = new MSSysUtils();
		}
		
		return _instance;
	}

	/**
	 * Static forwarders that take the instance explicitly; this one returns its activity, and
	 * runPostImage calls postImage.
	 */
	public static Cocos2dxActivity getActivity(MSSysUtils utils) {
		return utils.mAct;
	}

	public static void runPostImage(MSSysUtils utils, String fullPath) {
		utils.postImage(fullPath);
	}
	
	public MSSysUtils() {
		mAct = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		// runOnUiThread runs the block at once when already on the UI thread and otherwise queues
		// it, so these two fields may be filled after the constructor returns.
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mClipboardMgr = (ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE);
				mVibrator = (Vibrator) mAct.getSystemService(Context.VIBRATOR_SERVICE);
			}
		});

		// The handler is bound to the main looper, so showAlert can be called from any thread.
		initAlertHandler();
		
		_instance = this;
	}
	
	public void openWebView(final String url) {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              	try {
              		Intent it = new Intent(mAct, MSWebViewActivity.class);
              		
              		// The started activity gets the address in the "URL" extra and is launched
              		// with request code 0.
              		it.putExtra("URL", url);
              		mAct.startActivityForResult(it, 0);
              	} catch (Exception e) {
              		e.printStackTrace();
				}
            }
        });
	}
	
	public void postImage(final String fullPath) {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File imageFile = new File(fullPath);
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // when the file lies outside that provider's configured paths, and the catch
                    // below only prints the exception.
                    Uri screenshotUri = FileProvider.getUriForFile(mAct, mAct.getPackageName() + ".fileprovider", imageFile);
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
                    sharingIntent.setType("image/*");
                    // Grants the app picked in the chooser read access to this content URI only.
                    sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mAct.startActivity(Intent.createChooser(sharingIntent, "Share to..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
	
	public void openAppInStore(final String url){
		// url is a package id placed after "details?id=" in a market scheme URI; null or empty
		// input does nothing.
		if(url == null || url.length() <= 0)
			return;
		
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              	try {
              		Intent it = new Intent();
            		it.setData(Uri.parse("market://details?id=" + url));
            		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            			it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            		} else {
            			it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            		}
            		mAct.startActivity(it);
              	}catch (Exception e){
              		e.printStackTrace();
            	}
            }
        });
	}
	
	/**
	 * Returns 0 when the manager, active network or capabilities are missing or the transport is
	 * neither Wi-Fi nor cellular. It returns 1 for cellular and 2 for Wi-Fi. A network that
	 * reports both transports gets 2, because Wi-Fi is tested first.
	 */
	public int checkInternetConnection() {
		int connectType = 0;
		ConnectivityManager connManager =
                (ConnectivityManager) mAct.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
        	return connectType;
        }
        Network network = connManager.getActiveNetwork();
        if (network == null) {
        	return connectType;
        }
        
    	NetworkCapabilities networkCapabilities = connManager.getNetworkCapabilities(network);
    	if (networkCapabilities == null) {
    		return connectType;
    	}
    	if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // wi-fi
            connectType = 2;
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // mobile/3G
            connectType = 1;
        }
		
		return connectType;
	}
	
	public void initAlertHandler() {
        mAlertHandler = new MessageHandler(this, mAct.getMainLooper(), 3);
	}
	
	public void showAlert(String title, String message, String positiveButton, String negativeButton) {
		// The four strings travel in an AlertParams object as msg.obj and are handled on the main
		// looper by mAlertHandler.
		Message msg = mAlertHandler.obtainMessage();
		msg.what = SHOW_DIALOG;

		AlertParams ap = new AlertParams();

		ap.title = title;
		ap.message = message;
		ap.positiveButton = positiveButton;
		ap.negativeButton = negativeButton;

		msg.obj = ap;
		msg.sendToTarget();
	}
	/**
	 * Implemented in native code through JNI; the flag is true when the positive button was
	 * clicked.
	 */
	public native void onAlertClick(boolean positiveClick);
	
	/**
	 * Triggers 0, 1 and 2 first ask the GL view for haptic feedback (virtual key, keyboard tap,
	 * long press). If the view declines, or for trigger 3 or any other value, the vibrator runs
	 * instead. The duration is 50 ms, or 300 ms for trigger 3; for example, trigger 3 always skips
	 * haptics and vibrates for 300 ms.
	 */
	public void vibrate(final int trigger) {
		boolean isHaptic = false;
		View glSurfaceView = mAct.getGLSurfaceView();
		if (trigger == 0) {
			isHaptic = glSurfaceView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		} else if (trigger == 1) {
			isHaptic = glSurfaceView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
		} else if (trigger == 2) {
			isHaptic = glSurfaceView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
		}

		Log.d("MSSysUtils", "Vibrate enabled Haptic: " + (isHaptic ? "True" : "False"));

		// Fall back to the vibrator when no haptic feedback was performed
		if (!isHaptic) {
			if (mVibrator != null && mVibrator.hasVibrator()) {
				long repeat = 50;
				if (trigger == 3) {
					repeat = 300;
				}

				// VibrationEffect exists from API 26; older devices use the plain duration
				// overload.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
					VibrationEffect vibrationEffect = VibrationCompat.effectForDuration(repeat);
					mVibrator.vibrate(vibrationEffect);
				} else {
					//deprecated in API 26
					mVibrator.vibrate(repeat);
				}
			}
		}
	}
	
	public void checkAppUpdate() {
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	/**
	 * time is a delay in seconds from now; for example, 60 puts the alarm one minute ahead.
	 */
	public void scheduleNotification(String msg, String key, long time){
		Intent intent = new Intent(mAct, MSNotificationService.class);
		intent.putExtra("msg", msg);
		intent.putExtra("key", key);
		intent.putExtra("className", mAct.getClass().getName());
		// The request code is key.hashCode() and FLAG_UPDATE_CURRENT is set. Scheduling the same
		// key again therefore reuses one PendingIntent with the new extras, and the new alarm
		// replaces the earlier one.
		PendingIntent pendingIntent = PendingIntent.getService(mAct, key.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) mAct.getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MILLISECOND, (int)(time * 1000));
		// RTC counts wall-clock time and does not wake the device; the alarm fires when the device
		// is next awake.
		alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
	}
	
	public void cancelNotification(String key){
		Intent intent = new Intent(mAct, MSNotificationService.class);
		// Extras are omitted because PendingIntent matching ignores them. The same service
		// component and key.hashCode() request code find the intent made by scheduleNotification.
		PendingIntent pendingIntent = PendingIntent.getService(mAct, key.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) mAct.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
		NotificationManager notificationManager = (NotificationManager)mAct.getSystemService(Context.NOTIFICATION_SERVICE);
		// Also removes any shown notification whose id is key.hashCode().
		int id = key.hashCode();
		notificationManager.cancel(id);
	}
	
	/**
	 * Prefers the SIM country ISO code and falls back to the default locale's country,
	 * upper-cased; "fr" becomes "FR". When neither is available, it returns an empty string.
	 */
	public String getLocaleCountryCode(){
    	TelephonyManager tm = (TelephonyManager) mAct.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = null;
        if(tm != null){
            countryCode = tm.getSimCountryIso();
        }
        
        if (countryCode == null || countryCode.isEmpty()){
        	countryCode = Locale.getDefault().getCountry();
        } 
        return countryCode.toUpperCase();
    }

	public String getVersion(){
		return "10.11.2";
    }
	
	/**
	 * Avoids repeating the maker: manufacturer "Acme" with model "Acme X1" gives "Acme X1", and
	 * with model "X1" also gives "Acme X1". The prefix test ignores case.
	 */
	public String getDeviceModel() {
		String dManufacturer = Build.MANUFACTURER;
		String dModel = Build.MODEL;
		if (dModel.toLowerCase().startsWith(dManufacturer.toLowerCase())) {
			return dModel;
	 	} else {
	 		return dManufacturer + " " + dModel;
		}
	}
	
	/**
	 * Packs a dotted version into one int with two decimal digits per part, counting from the
	 * right: "1.2.3" gives 3 + 2*100 + 1*10000 = 10203. "", "#" and strings with fewer than three
	 * parts give 0. Ordering holds only while each part stays within 0 to 99, and a non-numeric
	 * part throws NumberFormatException.
	 */
	public int getVersionCode(String version) {
		int intVersion = 0;
		if(version.equals("") || version.equals("#")) {
			return intVersion;
		}
		
		String[] dotSeparatedVersion = version.split("\\."); 
		if(dotSeparatedVersion.length >= 3) {
			int placeValue = 1;
			for(int i = dotSeparatedVersion.length - 1; i >= 0; i--) {
				intVersion += Integer.parseInt(dotSeparatedVersion[i]) * placeValue;
				placeValue *= 100;
			}
		}
		return intVersion;
	}
	
	public String generateRandomUUID() {
		return UUID.randomUUID().toString();
	}
	
	/**
	 * Returns the display cutout safe insets as [left, top, right, bottom] in pixels. All four
	 * stay 0 below API 28, when the decor view has no root insets yet, or when there is no cutout.
	 */
	public List<Integer> getSafeInsets() {
		List<Integer> result = new ArrayList<Integer>();
		result.add(Integer.valueOf(0));
		result.add(Integer.valueOf(0));
		result.add(Integer.valueOf(0));
		result.add(Integer.valueOf(0));
		if (Build.VERSION.SDK_INT < 28) {
			return result;
		}
		WindowInsets windowInsets = mAct.getWindow().getDecorView().getRootWindowInsets();
		if (windowInsets == null) {
        	return result;
        }
		DisplayCutout displayCutout = windowInsets.getDisplayCutout();
		if (displayCutout != null) {
			result.set(0, Integer.valueOf(displayCutout.getSafeInsetLeft()));
			result.set(1, Integer.valueOf(displayCutout.getSafeInsetTop()));
			result.set(2, Integer.valueOf(displayCutout.getSafeInsetRight()));
			result.set(3, Integer.valueOf(displayCutout.getSafeInsetBottom()));
		}
		return result;
	}
	
	/**
	 * True only on API 28 or later, once the decor view has root insets that report a display
	 * cutout.
	 */
	public boolean isNotchScreen() {
		if (Build.VERSION.SDK_INT < 28) {
			return false;
		}
		WindowInsets windowInsets = mAct.getWindow().getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
        	return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null) {
        	return true;
        }
        return false;
	}
	
	public boolean isInstantApp() {
		return false;
	}
	
	public boolean supportVibrate() {
		if (mVibrator == null) return false;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return false;
		} else {
			// amplitude control is required
			return (mVibrator.hasVibrator() && mVibrator.hasAmplitudeControl());
		}
	}
	
	public void rateMe() {
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	public void inAppReview() {
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	/**
	 * Cached under "deviceId". The first call uses ANDROID_ID, then the advertising ID when that
	 * is null. A failed advertising lookup returns "unknown" without caching, so a later call
	 * tries again.
	 */
	public String getDeviceId(){
		SharedPreferences prefs = mAct.getSharedPreferences("AccountsInfo", 0);
    	String deviceId = prefs.getString("deviceId", "");
    	if(deviceId.isEmpty()){
        	deviceId = Settings.Secure.getString(mAct.getContentResolver(), Settings.Secure.ANDROID_ID);
        	if(deviceId == null){
        		try {
					deviceId = AdvertisingIdClient.getAdvertisingIdInfo(mAct).getId();
				} catch (IOException | GooglePlayServicesNotAvailableException
						| GooglePlayServicesRepairableException e) {
					e.printStackTrace();
					return "unknown";
				}
        	}
        	SharedPreferences.Editor editor = prefs.edit();
    		editor.putString("deviceId", deviceId);
    		editor.apply();
        }
    	return deviceId;
	}
	
	/**
	 * Cached under "AAID" only after a successful lookup. Each failure returns its own "unknown_"
	 * marker for the caught type, and that marker is not stored, so the next call retries.
	 */
	public String getAAID(){
								
		SharedPreferences prefs = mAct.getSharedPreferences("AccountsInfo", 0);
    	String aaidId = prefs.getString("AAID", "");
    	if(aaidId.isEmpty()){
    		try {
    			aaidId = AdvertisingIdClient.getAdvertisingIdInfo(mAct).getId();
    			SharedPreferences.Editor editor = prefs.edit();
        		editor.putString("AAID", aaidId);
        		editor.apply();
			} catch (IOException e) {
				aaidId = "unknown_ioe";
				e.printStackTrace();
			} catch (GooglePlayServicesNotAvailableException e) {
				aaidId = "unknown_gpsnae";
				e.printStackTrace();
			} catch (GooglePlayServicesRepairableException e) {
				aaidId = "unknown_gpsre";
				e.printStackTrace();
			} catch (java.lang.NoClassDefFoundError e) {
				aaidId = "unknown_ncfe";
				e.printStackTrace();
			} catch (Exception e) {
				aaidId = "unknown_ex";
				e.printStackTrace();
			} catch (java.lang.Error e) {
				aaidId = "unknown_e";
				e.printStackTrace();
			} catch (java.lang.Throwable e) {
				aaidId = "unknown_t";
				e.printStackTrace();
			}
    		
    	}
    	
    	return aaidId;
	}
	
	// File system functions
	public int getFdCount() {
		// Each entry of /proc/<pid>/fd is one open descriptor of this process; if the directory
		// can't be listed, listFiles gives null and the count is 0.
		File[] files = new File("/proc/" + android.os.Process.myPid() + "/fd").listFiles();
		int count = 0;
		if (files != null) {
			count = files.length;
		}
		return count;
	}
	
	public void listFd() {
		File[] files = new File("/proc/" + android.os.Process.myPid() + "/fd").listFiles();
		int count = files.length;
		Logger.d("MSSysUtils", "fileCount:" + count);
		for (int i = 0; i < count; i++) {
			try {
				// readlink on an fd entry gives the file, socket or pipe it points to. A failure
				// is logged, and the loop moves on to the next descriptor.
				String filePath = Os.readlink(files[i].getAbsolutePath());
				Logger.d("MSSysUtils", "fd(" + i + "):" + filePath);
			} catch (Exception e) {
				Logger.e("MSSysUtils", "listFd error=" + e);
			}
		}
	}
	
	/**
	 * Returns true when the path already exists, of whatever kind; otherwise it returns the result
	 * of mkdirs.
	 */
	public boolean createDirectory(String inPath) {
		boolean result = true;
		
		File inFile = new File(inPath);
		if (!inFile.exists()) {
			// Enforce creation of all parent directories.
			result = inFile.mkdirs();
		}
		return result;
	}
	
	/**
	 * Creates missing parent directories, then copies src.size() bytes from offset 0, overwriting
	 * any existing destination. Any exception returns false, and both channels are closed in
	 * finally however the copy ends.
	 */
	public boolean copyFile(final String inFile, final String outFile) {
		File source = new File(inFile);
		File dest = new File(outFile);
		FileChannel src = null;
		FileChannel dst = null;
		boolean result = true;

		if (! dest.getParentFile().exists())
			dest.getParentFile().mkdirs();

		try {
			if (dest.exists() == false)
				dest.createNewFile();

			src = new FileInputStream(source).getChannel();
			dst = new FileOutputStream(dest).getChannel();
			dst.transferFrom(src, 0, src.size());
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (src != null) {
				try {
					src.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (dst != null) {
				try {
					dst.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * The source is deleted only after a successful copy. False means either the copy failed or
	 * the delete failed, and in the second case both files remain.
	 */
	public boolean moveFile(final String inFile, final String outFile) {
		boolean result = false;

		if (copyFile(inFile, outFile)) {
			result = removeFile(inFile);
		}

		return result;
	}
	
	/**
	 * A target that does not exist counts as removed and returns true.
	 */
	public boolean removeFile(String target) {
		File f = new File(target);

		if (f.exists()) {
			return f.delete();
		}

		return true;
	}
	
	public boolean isFileExist(String path) {
		File f = new File(path);
		return f.exists();
	}
	
	/**
	 * Deletes the given path itself along with everything under it, not just its contents.
	 */
	public void clearDirectory(String path) {
		File f = new File(path);
		if (f.exists()) {
			deleteRecursive(f);
		}
	}
	
	/**
	 * Children go first because File.delete fails on a non-empty directory; each delete's result
	 * is ignored.
	 */
	public void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {
			for (File child : fileOrDirectory.listFiles()) {
				deleteRecursive(child);
			}
		}
		fileOrDirectory.delete();
	}
	
	public void clearClipboard() {
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// clearPrimaryClip exists from API 26; older versions overwrite the clip with
				// empty text instead.
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
					mClipboardMgr.clearPrimaryClip();
				} else {
					mClipboardMgr.setText("");
				}
			}
		});
	}

	/**
	 * Returns the first clip item's text. It returns null when the manager isn't set, there is no
	 * clip or item, the text is null or empty, or reading throws.
	 */
	public String getClipboardString() {
		try {
			if (mClipboardMgr != null) {
				if (mClipboardMgr.hasPrimaryClip()) {
					if (mClipboardMgr.getPrimaryClip().getItemCount() > 0) {
						CharSequence csq = mClipboardMgr.getPrimaryClip().getItemAt(0).getText();
						if (csq != null) {
							String copyStr = csq.toString();
							if (!TextUtils.isEmpty(copyStr)) {
								return copyStr;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void showAchievements(){
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * Both helpers print the exception and return null rather than throwing.
	 */
	private AlgorithmParameterSpec makeIv(byte[] ivBytes) {
		try {
			return new IvParameterSpec(ivBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private Key makeKey(byte[] keyBytes) {
		try {
			return new SecretKeySpec(keyBytes, "AES");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String encryptAesCbcString(String rawStr, String strKey) {
		// Key and text use the platform default charset. Only 16-byte keys (AES-128) pass this
		// check; other lengths return "".
		byte[] keyBytes = strKey.getBytes();
		if (keyBytes.length != 16) {
			return "";
		}

		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			// A fresh random 16-byte IV on every call, so the same text and key give different
			// output each time.
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);

			Key keySpec = makeKey(keyBytes);
			AlgorithmParameterSpec ivSpec = makeIv(iv);
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

			byte[] encrypted = cipher.doFinal(rawStr.getBytes());

			// IV is prepended to the cipher text
			byte[] encryptedVector = new byte[iv.length + encrypted.length];
			System.arraycopy(iv, 0, encryptedVector, 0, iv.length);
			System.arraycopy(encrypted, 0, encryptedVector, iv.length, encrypted.length);

			// For example, 5 bytes of text pad to one 16-byte block, giving 16 + 16 = 32 bytes
			// before Base64; Base64.DEFAULT adds line breaks and a trailing newline. Any exception
			// returns "".
			return Base64.encodeToString(encryptedVector, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Reverses encryptAesCbcString: decodes the Base64, takes the first 16 bytes as the IV and
	 * decrypts the rest with the same 16-byte key. It returns "" for a key of any other length,
	 * for decoded input of 16 bytes or fewer, or on any exception such as a padding error.
	 */
	public String decryptAesCbcString(String strInput, String strKey) {
		String retStr = "";

		byte[] keyBytes = strKey.getBytes();
		if (keyBytes.length != 16) {
			return retStr;
		}

		try {
			byte[] encryptedVector = Base64.decode(strInput, Base64.DEFAULT);
			if (encryptedVector == null || encryptedVector.length <= 16) {
				return retStr;
			}

			byte[] iv = new byte[16];
			System.arraycopy(encryptedVector, 0, iv, 0, iv.length);

			// For example, 32 decoded bytes give a 16-byte IV and one 16-byte cipher block.
			byte[] encrypted = new byte[encryptedVector.length - 16];
			System.arraycopy(encryptedVector, 16, encrypted, 0, encrypted.length);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			Key keySpec = makeKey(keyBytes);
			AlgorithmParameterSpec ivSpec = makeIv(iv);
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

			byte[] plainText = cipher.doFinal(encrypted);
			// Uses the platform default charset, as getBytes() does in encryptAesCbcString.
			retStr = new String(plainText);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return retStr;
	}
	
	public long getTotalMemoryMB() {
		ActivityManager actManager = (ActivityManager) mAct.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		actManager.getMemoryInfo(memInfo);
		// totalMem is in bytes, and integer division by 1,048,576 truncates; 3,221,225,472 bytes
		// gives 3072.
		long memSizeInBytes = memInfo.totalMem;
		long p = 1024 * 1024;
		long memSizeInMB = memSizeInBytes / p;
		return memSizeInMB;
	}

	// Traditional Chinese locales (Taiwan, Hong Kong)
	public boolean isHant() {
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		// The country is lower-cased before comparing, so "TW" and "HK" match; only language "zh"
		// qualifies.
		String country = locale.getCountry().toLowerCase();
		return "zh".equals(language) && ("tw".equals(country) || "hk".equals(country));
	}

	/**
	 * An empty name returns false without a lookup. getPackageInfo throws NameNotFoundException
	 * for a package it can't find, which is logged and mapped to false.
	 */
	public boolean isInstalledApp(String packageName) {
		if (packageName.isEmpty()) {
			return false;
		}
		try {
			mAct.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e("MSSysUtils", "Not found package: " + packageName);
			return false;
		}
	}

	public void openCommunity() {
		// The link starts as the web URL and becomes an app deep link only when the app's package
		// info can be read. A versionCode at or above the threshold picks the facewebmodal form,
		// and a lower one picks the page form.
		PackageManager packageManager = mAct.getPackageManager();
		String url = "https://www.facebook.com/samplegamepage/";
		try {
			// Prefer the Facebook app when it is installed
			if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
				url = "fb://facewebmodal/f?href=https://www.facebook.com/samplegamepage/";
			} else {
				url = "fb://page/samplegamepage";
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Facebook app not installed, keep the web URL
		}
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			mAct.startActivity(intent);
		} catch (Exception e) {
			// no activity can open the URL
		}
	}
}
