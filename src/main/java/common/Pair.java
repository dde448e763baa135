/*
 * Immutable pair of two values with structural equality. equals compares each part with
 * Checks.areEqual, hashCode combines the parts' hashes, and toString prints them as "(first,
 * second)".
 */
package common;

import java.io.Serializable;

import runtime.Checks;

public final class Pair<A, B> implements Serializable {

	public final A first;
	public final B second;

	public Pair(A a, B b) {
		this.first = a;
		this.second = b;
	}

	@Override
	public String toString() {
		return "(" + this.first + ", " + this.second + ")";
	}

	@Override
	public int hashCode() {
		// Null parts count as 0. For part hashes 2 and 5 the result is 2 × 31 + 5 = 67, and
		// overflow simply wraps.
		return (this.first == null ? 0 : this.first.hashCode()) * 31
				+ (this.second == null ? 0 : this.second.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The raw type check means pairs match on their contents whatever their declared type
		// arguments.
		if (!(other instanceof Pair)) {
			return false;
		}
		Pair pair = (Pair) other;
		if (!Checks.areEqual(this.first, pair.first) || !Checks.areEqual(this.second, pair.second)) {
			return false;
		}
		return true;
	}
}
