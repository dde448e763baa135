package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

public class HeartBeatStore {

	public static HeartBeatStore instance;
	public final SharedPreferences preferences;

	public HeartBeatStore(Context context) {
		this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
	}

	/**
	 * Stores time under key only when key is new or its stored time is at least a day old
	 * (86,400,000 ms). Returns whether it stored.
	 */
	public synchronized boolean recordHeartBeat(String key, long time) {
		if (preferences.contains(key)) {
			if (time - preferences.getLong(key, -1) < DateUtils.DAY_IN_MILLIS) {
				return false;
			}

			this.preferences.edit().putLong(key, time).apply();
			return true;
		}
		this.preferences.edit().putLong(key, time).apply();
		return true;
	}
}
