/*
 * Checks the code HeartBeatChecker returns for a tag, driven by per-tag and global timestamps kept
 * in the preferences of one shared HeartBeatStore. Backdating those timestamps by a day shows
 * which entries count as due.
 */
package heartbeat;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatCheckerTest {
    @Test
    public void codesFollowWhatWasRecordedWithinADay() {
        // Clears the shared store so the record starts empty whatever other tests did.
        HeartBeatStore.instance = null;
        HeartBeatChecker checker = new HeartBeatChecker(RuntimeEnvironment.getApplication());
        // Two checkers built over the same context share one storage object.
        assertSame(checker.storage, new HeartBeatChecker(RuntimeEnvironment.getApplication()).storage);
        assertEquals(4, checker.getCombinedHeartBeatCode("a"));
        assertEquals(1, checker.getCombinedHeartBeatCode("a"));
        assertEquals(2, checker.getCombinedHeartBeatCode("b"));
        SharedPreferences prefs = checker.storage.preferences;
        long day = 86_400_000L;
        // Moving the global entry back exactly a day turns b's code from 2 into 3, though b itself
        // was stamped moments ago.
        prefs.edit().putLong("fire-global", System.currentTimeMillis() - day).commit();
        assertEquals(3, checker.getCombinedHeartBeatCode("b"));
        // One minute short of a day still counts as within the day, so b is not due; the result of
        // 1 also shows the previous call restamped the global entry.
        prefs.edit().putLong("b", System.currentTimeMillis() - day + 60_000).commit();
        assertEquals(1, checker.getCombinedHeartBeatCode("b"));
        // Exactly a day old makes b due again, which gives 2.
        prefs.edit().putLong("b", System.currentTimeMillis() - day).commit();
        assertEquals(2, checker.getCombinedHeartBeatCode("b"));
    }
}
