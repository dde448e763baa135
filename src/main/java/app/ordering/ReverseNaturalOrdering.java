/*
 * Singleton comparator that gives the opposite of natural order and rejects null arguments.
 * Reversing it returns the NaturalOrdering singleton.
 */
package app.ordering;

import java.util.Comparator;

import runtime.Checks;

public final class ReverseNaturalOrdering implements Comparator<Comparable<Object>> {
    public static final ReverseNaturalOrdering REVERSE_ORDER = new ReverseNaturalOrdering();

    @Override
	@SuppressWarnings("unchecked")
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Checks.requireParameter(a, "a");
        Checks.requireParameter(b, "b");

        // Swapping the arguments instead of negating the result still works when compareTo returns
        // Integer.MIN_VALUE, which negation would leave negative.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrdering.NATURAL_ORDER;
    }
}
