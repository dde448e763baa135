package app.ordering;

import java.util.Comparator;

/**
 * Mirror of NaturalOrdering. reversed() returns the natural singleton, so reversing twice yields
 * the original.
 */
public final class ReverseNaturalOrdering implements Comparator<Comparable<Object>> {
    public static final ReverseNaturalOrdering REVERSE_ORDER = new ReverseNaturalOrdering();

    @Override
	@SuppressWarnings("unchecked")
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        l2.a_2.D(a, "a");
        l2.a_2.D(b, "b");

        // Arguments are swapped so larger elements sort first.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrdering.NATURAL_ORDER;
    }
}
