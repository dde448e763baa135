/*
 * Checks ArrayIterator, the Ref holders and FunctionBase. The iterator reads the live array,
 * refuses remove, and keeps throwing NoSuchElementException at the end. The Ref types print their
 * value, starting from 0 or null. A FunctionBase subclass prints its Function1 signature and
 * reports the arity it was given.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class UtilTest {
    /**
     * Length passes arity 1 to FunctionBase and implements Function1, whose type arguments appear
     * in toString.
     */
    static class Length extends FunctionBase<Integer> implements Function1<String, Integer> {
        Length() { super(1); }
        @Override public Integer invoke(String s) { return s.length(); }
    }

    @Test
    public void arrayIteratorIsReadOnlyAndEndsWithNoSuchElement() {
        String[] items = {"a", "b"};
        ArrayIterator<String> it = new ArrayIterator<>(items);
        assertEquals("a", it.next());
        // The change made after construction is seen by next(), so the iterator reads the array
        // itself rather than a copy.
        items[1] = "c";
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals("c", it.next());
        // The end state is checked twice, so hasNext stays false and next keeps throwing on
        // repeated calls.
        for (int i = 0; i < 2; i++) {
            assertFalse(it.hasNext());
            try {
                it.next();
                fail();
            } catch (NoSuchElementException expected) {
            }
        }
    }

    @Test
    public void refsAndFunctionNames() {
        assertEquals("0", new IntRef().toString());
        assertEquals("0", new LongRef().toString());
        ObjectRef<String> ref = new ObjectRef<>();
        assertEquals("null", ref.toString());
        ref.value = "x";
        assertEquals("x", ref.toString());
        Length f = new Length();
        assertEquals("Function1<java.lang.String, java.lang.Integer>", f.toString());
        assertEquals(1, f.getArity());
    }
}
