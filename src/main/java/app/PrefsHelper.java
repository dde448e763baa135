/*
 * Static helpers over the app's default SharedPreferences, each storing one string under a fixed
 * key. Getters return an empty string when nothing is stored. Writers use apply, so the new value
 * can be read at once while the disk write happens in the background.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

import org.json.JSONArray;

public class PrefsHelper {

	public static String getProfileKey(Context context) {
		return PreferenceManager
				.getDefaultSharedPreferences(context)
				.getString("profile_key", "");
	}

	public static void saveProfileKey(Context context, String value) {
		// String.valueOf on a null String yields "null", so a null argument is stored as those
		// four letters rather than removing the key.
		String key = String.valueOf(value);
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit();
		editor.putString("profile_key", key);
		editor.apply();
	}

	public static void saveSignatureKey(Context context, String value) {
		String signatureKey = String.valueOf(value);
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit();
		// This key is spelled with a hyphen, unlike the other keys, so readers must use
		// "signature-key" exactly.
		editor.putString("signature-key", signatureKey);
		editor.apply();
	}

	// get image key
	public static String getImageKey(Context context) {
		return PreferenceManager
				.getDefaultSharedPreferences(context).getString("image_key", "");
	}

	public static void saveImageKey(Context context, String value) {
		String imageKey = String.valueOf(value);
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit();
		editor.putString("image_key", imageKey);
		editor.apply();
	}

	//get user key
	public static String getUserKey(Context context) {
		return PreferenceManager
				.getDefaultSharedPreferences(context)
				.getString("userkey", "");
	}

	//save list key
	public static void saveListKey(Context context, Map<String, String> formData) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		// A null map is stored as "null"; otherwise the text is the map's toString form, such as
		// {name=a, phone=1}.
		editor.putString("list_key", (String.valueOf(formData)));
		editor.apply();
	}

	//get list key
	public static String getListKey(Context context) {
		return PreferenceManager
				.getDefaultSharedPreferences(context).getString("list_key", "");
	}

	public static void saveUserData(Context context, JSONArray userData) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		// The array is stored as its JSON text, such as [7,"n",...], which getUserKey returns and
		// FirstPageRequest parses back into an array.
		editor.putString("userkey", String.valueOf(userData));
		editor.apply();
	}
}
