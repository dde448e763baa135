/*
 * Checks Pair's equality, hash and text form. It checks Version's packing, ordering and 0 to 255
 * range on each component. It also checks that SynchronizedLazy keeps no value after a failed
 * initialiser, retries it on the next call, and then reuses the result.
 */
package common;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CommonTest {
    @Test
    public void pairEqualsByBothComponentsAndHashesAsDocumented() {
        assertEquals(new Pair<>("a", 1), new Pair<>("a", 1));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("b", 1));
        assertEquals(new Pair<>(null, null), new Pair<>(null, null));
        // The hash is 31 times the first hash plus the second. Integer 7 hashes to 7, and a null
        // first counts as 0, so Pair(null, 7) hashes to 7.
        assertEquals(31 * "a".hashCode() + 7, new Pair<>("a", 7).hashCode());
        assertEquals(7, new Pair<>(null, 7).hashCode());
        assertEquals("(a, null)", new Pair<>("a", null).toString());
    }

    @Test
    public void versionPacksOrdersAndRejectsOutOfRange() {
        // Each component takes 8 bits: 1 shifted left 16 is 65536, plus 4 shifted left 8 is 1024,
        // plus 10 gives 66570.
        assertEquals(66570, Version.CURRENT.packed);
        assertEquals("1.4.10", Version.CURRENT.toString());
        assertTrue(new Version(1, 4, 10).compareTo(new Version(1, 5, 0)) < 0);
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertTrue(new Version(255, 255, 255).compareTo(new Version(0, 0, 0)) > 0);
        assertEquals(new Version(1, 4, 10), Version.CURRENT);
        assertEquals(0, new Version(1, 4, 10).compareTo(Version.CURRENT));
        // Each component must lie in 0 to 255, so 256 or -1 in any place is rejected.
        for (int[] bad : new int[][]{{256, 0, 0}, {0, 256, 0}, {0, 0, 256}, {-1, 0, 0}}) {
            try {
                new Version(bad[0], bad[1], bad[2]);
                fail("accepted " + bad[0] + "." + bad[1] + "." + bad[2]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void synchronizedLazyInitialisesOnceAndRetriesAfterFailure() {
        AtomicInteger calls = new AtomicInteger();
        // The initialiser throws on its first call and returns "v" plus the call count afterwards.
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
            if (calls.incrementAndGet() == 1) throw new IllegalStateException("first");
            return "v" + calls.get();
        }, null, 0);
        // A failed first call stores nothing, so the next getValue runs the initialiser again and
        // gets "v2". Later calls reuse that value, which is why the call count stays at 2.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        try {
            lazy.getValue();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals("v2", lazy.getValue());
        assertEquals("v2", lazy.getValue());
        assertEquals("v2", lazy.toString());
        assertEquals(2, calls.get());
        assertSame(Unit.INSTANCE, Unit.INSTANCE);
        assertEquals("kotlin.Unit", Unit.INSTANCE.toString());
    }
}
