/*
 * Lazily computed value, created once on first access under a lock. Once the volatile field is
 * set, getValue reads it without locking. Otherwise it enters the lock, checks again and runs the
 * initializer, so concurrent first callers all get the one result.
 */
package common;

import java.io.Serializable;

import functions.Producer;
import runtime.Checks;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {

	public Producer<? extends T> initializer;
	public volatile Object value;
	public final Object lock;

	public SynchronizedLazy(Producer<? extends T> initializer, Object lock, int i) {
		this.initializer = initializer;
		this.value = Checks.UNINITIALIZED;
		// the given lock is not used; the instance itself guards initialization
		this.lock = this;
	}

	@Override
	public String toString() {
		// The value is reported only when it is already set, so printing never triggers the
		// initializer.
		return this.value != Checks.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}

	@Override
	public T getValue() {
		Object current = this.value;
		if (current != Checks.UNINITIALIZED) {
			return (T) current;
		}

		synchronized (this.lock) {
			Object t = this.value;
			if (t == Checks.UNINITIALIZED) {
				Producer<? extends T> it = this.initializer;
				Checks.requireNotNull(it);
				t = it.invoke();
				this.value = t;
				// Dropping the initializer lets anything it captured be garbage collected.
				this.initializer = null;
			}

			return (T) t;
		}
	}
}
