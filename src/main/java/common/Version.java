/*
 * Three-part version number with each part limited to 0..255. The parts are packed into one int
 * that ordering, hashing and equality all use, while toString prints "major.minor.patch".
 */
package common;

import runtime.Checks;

public final class Version implements Comparable<Version> {

	public static final Version CURRENT = new Version(
			1,
			4,
			10
	);
	public final int packed;
	public final int major;
	public final int minor;
	public final int patch;

	public Version(int major, int minor, int patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
			String message = "Version components are out of range: " + major + "." + minor + "." + patch;
			throw new IllegalArgumentException(message);
		} else {
			// Major takes bits 16–23, minor bits 8–15 and patch bits 0–7, so CURRENT packs to
			// 65536 + 1024 + 10 = 66570.
			this.packed = (major << 16) + (minor << 8) + patch;
		}
	}

	@Override
	public String toString() {
		return this.major + "." + this.minor + "." + this.patch;
	}

	@Override
	public int compareTo(Version other) {
		Checks.requireParameter(other, "other");
		// Packed values lie between 0 and 16777215, so the subtraction cannot overflow and its
		// sign gives the order.
		return this.packed - other.packed;
	}

	@Override
	public int hashCode() {
		return this.packed;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		Version version = (other instanceof Version ? (Version) other : null);
		return version != null && version.packed == this.packed;
	}
}
