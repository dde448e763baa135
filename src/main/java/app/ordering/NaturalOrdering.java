/*
 * Singleton comparator that orders values by their own compareTo and rejects null arguments
 * through Checks. Reversing it returns the ReverseNaturalOrdering singleton.
 */
package app.ordering;

import java.util.Comparator;

import runtime.Checks;

public final class NaturalOrdering implements Comparator<Comparable<Object>> {
    public static final NaturalOrdering NATURAL_ORDER = new NaturalOrdering();

    @Override
	@SuppressWarnings("unchecked")
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Checks.requireParameter(a, "a");
        Checks.requireParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return ReverseNaturalOrdering.REVERSE_ORDER;
    }
}
