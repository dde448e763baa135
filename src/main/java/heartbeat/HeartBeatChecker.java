/*
 * Reports whether a daily heartbeat was due, for a given key and for the shared "fire-global" key.
 * All checkers share one HeartBeatStore created on first use under the class lock. Each call
 * records the current time for both keys and folds the two outcomes into a code from 1 to 4.
 */
package heartbeat;

import android.content.Context;

public class HeartBeatChecker implements HeartBeatInfo {

	public HeartBeatStore storage;

	public HeartBeatChecker(Context context) {
		synchronized (HeartBeatStore.class) {
			if (HeartBeatStore.instance == null) {
				HeartBeatStore.instance = new HeartBeatStore(context);
			}
			storage = HeartBeatStore.instance;
		}
	}

	@Override
	public int getCombinedHeartBeatCode(String key) {
		long time = System.currentTimeMillis();
		boolean keyRecorded = this.storage.recordHeartBeat(key, time);

		boolean globalRecorded = false;
		synchronized (this.storage) {
			globalRecorded = storage.recordHeartBeat("fire-global", time);
		}

		// The code is 4 when both were stored, 3 when only the global key was, 2 when only the
		// given key was and 1 when neither was. For example, a key last stored an hour ago with
		// the global key stored two days ago gives 3.
		if (keyRecorded && globalRecorded) {
			return 4;
		}
		if (globalRecorded) {
			return 3;
		}
		if (keyRecorded) {
			return 2;
		}
		return 1;
	}

}
