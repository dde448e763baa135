/*
 * Checks MotionKey's copyFrom and its toFloat and toInt conversions through Key, a subclass whose
 * abstract methods do nothing and whose clone copies through copyFrom.
 */
package ui.motion;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class MotionKeyTest {
    static class Key extends MotionKey {
        @Override public void applyTo(HashMap<String, androidx.constraintlayout.motion.utils.ViewSpline> a) {}
        @Override public void collectAttributeNames(HashSet<String> a) {}
        /**
         * clone fills a fresh Key from this one and returns what copyFrom returns, so copyFrom
         * must return the key it filled.
         */
        @Override public MotionKey clone() { return new Key().copyFrom(this); }
        @Override public void parseAttributes(Context c, AttributeSet a) {}
    }

    @Test
    public void copyFromAndConversions() {
        Key src = new Key();
        src.mode = 2;
        src.index = 40;
        src.type = 5;
        src.name = "alpha";
        src.customAttributes = new HashMap<>();
        MotionKey copy = src.clone();
        assertEquals(2, copy.mode);
        assertEquals(40, copy.index);
        assertEquals(5, copy.type);
        assertEquals("alpha", copy.name);
        // copyFrom shares the customAttributes map rather than copying it, and a new key's index
        // starts at -1.
        assertSame(src.customAttributes, copy.customAttributes);
        assertEquals(-1, new Key().index);
        // toFloat and toInt accept a Float, a String or an Integer; a decimal String passed to
        // toInt throws NumberFormatException.
        assertEquals(1.5f, copy.toFloat(1.5f), 0f);
        assertEquals(2.25f, copy.toFloat("2.25"), 0f);
        assertEquals(3f, copy.toFloat(3), 0f);
        assertEquals(7, copy.toInt(7));
        assertEquals(12, copy.toInt("12"));
        try {
            copy.toInt("1.5");
            fail();
        } catch (NumberFormatException expected) {
        }
    }
}
