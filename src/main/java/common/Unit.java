/*
 * Stateless type with one shared instance in INSTANCE; its toString always returns the same fixed
 * text.
 */
package common;

public final class Unit {

	public static final Unit INSTANCE = new Unit();

	@Override
	public String toString() {
		return "kotlin.Unit";
	}
}
