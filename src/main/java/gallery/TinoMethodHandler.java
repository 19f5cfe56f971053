/*
 * Answers Flutter method calls for the main activity by returning platform details, saving a file
 * into the shared gallery, forwarding to MainActivity.handleMethodCall, or opening NFC settings,
 * depending on kind. In the three branches handled here, a method name other than the expected one
 * gets notImplemented. The save branch shares activity.pendingSave with the rest of the activity.
 * Below API 29 it parks the result callback there instead of answering it immediately.
 */
package gallery;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import text.StringUtils;
import text.Strings;

import com.solnono.tino.MainActivity;

import core.Failure;
import core.PlatformField;

import collections.Maps;

import lists.Lists;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Iterator;

import checks.Checks;

/**
 * One handler class serves several channels; kind, fixed at construction, picks the method set,
 * and any value other than 0, 1 or 2 handles openNfcSettings.
 */
public final class TinoMethodHandler
implements MethodChannel.MethodCallHandler {
    /**
     * Selects the branch in onMethodCall and cannot change after construction.
     */
    public final int kind;
    public final MainActivity activity;

    public TinoMethodHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

	@Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
		switch (this.kind) {
			case 0: {
				MainActivity activity = this.activity;
				if (!Checks.areEqual(methodCall.method, "getPlatformInfo")) {
					result.notImplemented();
					break;
				}
				Object deviceId;
				try {
					// A null or empty id is reported as null, and any exception becomes a Failure,
					// which is also sent as null in the result map.
					String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
					deviceId = androidId != null && androidId.length() > 0 ? androidId : null;
				}
				catch (Throwable e) {
					deviceId = new Failure(e);
				}
				String harmonyOsVersion = null;
				// Takes the first non-empty HarmonyOS version system property.
				if (MainActivity.isHarmonyOs()) {
					Iterator iterator = Lists.listOf(new String[]{"hw_sc.build.platform.version", "hw_sc.build.os.apiversion"}).iterator();
					while (iterator.hasNext()) {
						String key = (String)iterator.next();
						Object property;
						try {
							// SystemProperties is reached through reflection, so any failure, such
							// as the class or method being absent, makes the property null and the
							// next key is tried.
							Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, "");
							String text = value != null ? value.toString() : null;
							if (text != null) {
								String trimmed = StringUtils.trim(text).toString();
								property = trimmed.length() > 0 ? trimmed : null;
							} else {
								property = null;
							}
						}
						catch (Throwable e) {
							property = new Failure(e);
						}
						if (property instanceof Failure) {
							property = null;
						}
						if (property != null) {
							harmonyOsVersion = (String)property;
							break;
						}
					}
				}
				// The map always holds all eight keys, and deviceId and harmonyOsVersion may be
				// null; isHuawei checks both manufacturer and brand for HUAWEI.
				result.success(Maps.mapOf(new PlatformField[]{new PlatformField("deviceId", deviceId instanceof Failure ? null : deviceId), new PlatformField("manufacturer", Build.MANUFACTURER), new PlatformField("brand", Build.BRAND), new PlatformField("model", Build.MODEL), new PlatformField("androidVersion", Build.VERSION.RELEASE), new PlatformField("isHuawei", Boolean.valueOf(Strings.contains(Build.MANUFACTURER, "HUAWEI", true) || Strings.contains(Build.BRAND, "HUAWEI", true))), new PlatformField("isHarmonyOs", MainActivity.isHarmonyOs()), new PlatformField("harmonyOsVersion", harmonyOsVersion)}));
				break;
			}
			case 1: {
				MainActivity activity = this.activity;
				if (!Checks.areEqual(methodCall.method, "saveToGallery")) {
					result.notImplemented();
					break;
				}
				String path = methodCall.argument("path");
				String fileName = methodCall.argument("fileName");
				String mimeType = methodCall.argument("mimeType");
				// Each of path, fileName and mimeType must be present and not blank, otherwise
				// invalid_args is returned before the file system is touched.
				if (path == null || StringUtils.isBlank(path) || fileName == null || StringUtils.isBlank(fileName) || mimeType == null || StringUtils.isBlank(mimeType)) {
					result.error("invalid_args", "Missing path, fileName, or mimeType", null);
					break;
				}
				File sourceFile = new File(path);
				if (!sourceFile.exists()) {
					result.error("save_failed", "File does not exist", null);
					break;
				}
				// API 29 and above write straight to MediaStore, while older versions ask the user
				// for a location through the document picker.
				if (Build.VERSION.SDK_INT >= 29) {
					try {
						boolean isVideo = Strings.startsWith(mimeType, "video/", false);
						// For example, video/mp4 goes to the video collection under Movies/Tino,
						// and any other type, such as image/jpeg, goes to the image collection
						// under Pictures/Tino.
						Uri collectionUri = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
						String relativePath = isVideo ? Environment.DIRECTORY_MOVIES + "/Tino" : Environment.DIRECTORY_PICTURES + "/Tino";
						ContentValues values = new ContentValues();
						values.put("_display_name", fileName);
						values.put("mime_type", mimeType);
						values.put("relative_path", relativePath);
						// Marking the item pending keeps it hidden from other apps until the copy
						// completes and is_pending is cleared below.
						values.put("is_pending", Integer.valueOf(1));
						Uri itemUri = activity.getContentResolver().insert(collectionUri, values);
						if (itemUri == null) {
							throw new IllegalStateException("Unable to create media item");
						}
						try {
							activity.copyFileToUri(sourceFile, itemUri);
							ContentValues publishValues = new ContentValues();
							publishValues.put("is_pending", Integer.valueOf(0));
							activity.getContentResolver().update(itemUri, publishValues, null, null);
							result.success(null);
						}
						catch (Exception e) {
							// A failed copy deletes the half-written entry before the rethrow
							// reaches the outer catch, which reports save_failed with the
							// exception message.
							activity.getContentResolver().delete(itemUri, null, null);
							throw e;
						}
					}
					catch (Exception e) {
						result.error("save_failed", e.getMessage(), null);
					}
				} else {
					// Only one legacy save can wait at a time, because the activity holds a single
					// pending slot.
					if (activity.pendingSave != null) {
						result.error("save_in_progress", "Another file is being saved", null);
						break;
					}
					// Stored before the picker launches, so the source file and callback stay
					// reachable after this method returns.
					activity.pendingSave = new PendingLegacySave(sourceFile, result);
					Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
					intent.addCategory("android.intent.category.OPENABLE");
					intent.setType(mimeType);
					intent.putExtra("android.intent.extra.TITLE", fileName);
					try {
						activity.startActivityForResult(intent, MainActivity.REQUEST_CODE_SAVE_MEDIA);
					}
					catch (Exception e) {
						// Clearing the slot on launch failure keeps later saves from being
						// rejected as save_in_progress.
						activity.pendingSave = null;
						result.error("save_failed", e.getMessage(), null);
					}
				}
				break;
			}
			case 2:
				MainActivity.handleMethodCall(this.activity, methodCall, result);
				break;
			default: {
				MainActivity activity = this.activity;
				if (!Checks.areEqual(methodCall.method, "openNfcSettings")) {
					result.notImplemented();
					break;
				}
				boolean opened = false;
				// NFC settings are tried first and general wireless settings second; a missing
				// activity or a SecurityException moves on to the next action, and the break stops
				// after the first one that starts.
				Iterator iterator = Lists.listOf(new String[]{"android.settings.NFC_SETTINGS", "android.settings.WIRELESS_SETTINGS"}).iterator();
				while (iterator.hasNext()) {
					String action = (String)iterator.next();
					try {
						Intent intent = new Intent(action);
						activity.startActivity(intent);
						opened = true;
					}
					catch (ActivityNotFoundException activityNotFoundException) {
						continue;
					}
					catch (SecurityException securityException) {
						continue;
					}
					break;
				}
				// Reports true if either screen opened and false if both failed, rather than
				// returning an error.
				result.success(opened);
				break;
			}
		}
    }
}
