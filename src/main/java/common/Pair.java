package common;

import java.io.Serializable;

import runtime.Checks;

/**
 * Holds two values and is equal to another pair only when both components are equal.
 */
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
		A a2 = this.first;
		int result = 0;
		// The hash is 31 * hash(first) + hash(second), with a null component counting as 0.
		int hashCode = (a2 == null ? 0 : a2.hashCode()) * 31;
		B b2 = this.second;
		if (b2 != null) {
			result = b2.hashCode();
		}
		return hashCode + result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Pair)) {
			return false;
		}
		Pair pair = (Pair) other;
		if (!Checks.areEqual((Object) this.first, (Object) pair.first) || !Checks.areEqual((Object) this.second, (Object) pair.second)) {
			return false;
		}
		return true;
	}
}
