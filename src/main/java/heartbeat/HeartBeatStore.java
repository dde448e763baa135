package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

public class HeartBeatStore {

	public static HeartBeatStore instance;
	public final SharedPreferences preferences;

	public HeartBeatStore(Context context) {
		this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
	}

	/**
	 * Stores j under str only when str is new or its stored time is at least a day old (86,400,000
	 * ms). Returns whether it stored.
	 */
	public synchronized boolean recordHeartBeat(String str, long j) {
		if (preferences.contains(str)) {
			if (j - preferences.getLong(str, -1) < 86400000) {
				return false;
			}

			this.preferences.edit().putLong(str, j).apply();
			return true;
		}
		this.preferences.edit().putLong(str, j).apply();
		return true;
	}
}
