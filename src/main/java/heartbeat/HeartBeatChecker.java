package heartbeat;

import android.content.Context;

public class HeartBeatChecker implements HeartBeatChecker2 {

	public HeartBeatStore storage;

	/**
	 * All checkers share one HeartBeatStore, and it is created under the class lock so two threads
	 * cannot each create one.
	 */
	public HeartBeatChecker(Context context) {
		synchronized (HeartBeatStore.class) {
			if (HeartBeatStore.instance == null) {
				HeartBeatStore.instance = new HeartBeatStore(context);
			}
			storage = HeartBeatStore.instance;
		}
	}

	@Override
	public int getCombinedHeartBeatCode(String str) {
		long time = System.currentTimeMillis();
		boolean exec = this.storage.recordHeartBeat(str, time);

		boolean sensor = false;
		synchronized (this.storage) {
			sensor = storage.recordHeartBeat("fire-global", time);
		}

		// 4 means both keys were recorded, 3 only "fire-global", 2 only the given key, and 1
		// neither.
		if (exec && sensor) {
			return 4;
		}
		if (sensor) {
			return 3;
		}
		if (exec) {
			return 2;
		}
		return 1;
	}

}
