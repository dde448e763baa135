/*
 * Checks that NaturalOrdering and ReverseNaturalOrdering sort comparables ascending and
 * descending. It also checks that reversed() hands back the other shared singleton rather than a
 * new comparator, and that comparing null throws.
 */
package app.ordering;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class OrderingTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void naturalAndReverseOrderAreEachOthersReversed() {
        List<Comparable> list = new ArrayList<>(Arrays.asList(3, 1, 2));
        // The raw Comparator cast is needed because the list holds raw Comparable values.
        list.sort((Comparator) NaturalOrdering.NATURAL_ORDER);
        assertEquals(Arrays.asList(1, 2, 3), list);
        list.sort((Comparator) ReverseNaturalOrdering.REVERSE_ORDER);
        assertEquals(Arrays.asList(3, 2, 1), list);
        assertSame(ReverseNaturalOrdering.REVERSE_ORDER, NaturalOrdering.NATURAL_ORDER.reversed());
        assertSame(NaturalOrdering.NATURAL_ORDER, ReverseNaturalOrdering.REVERSE_ORDER.reversed());
        assertSame(NaturalOrdering.NATURAL_ORDER, NaturalOrdering.NATURAL_ORDER.reversed().reversed());
        // A null left operand must throw NullPointerException, and fail() catches the case where
        // compare returns normally.
        try {
            ((Comparator) NaturalOrdering.NATURAL_ORDER).compare(null, 1);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
