/*
 * Reports which of two heartbeat sources were recorded, as a single int per key.
 */
package heartbeat;

/**
 * Gives a code telling which heartbeats were recorded by this call: 4 both the given key and
 * "fire-global", 3 only "fire-global", 2 only the given key, 1 neither.
 */
public interface HeartBeatInfo {
    int getCombinedHeartBeatCode(String key);
}
