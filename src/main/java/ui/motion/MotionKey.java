/*
 * Abstract base for keyed attributes. Subclasses parse them from XML, report their names and apply
 * them to ViewSpline maps, while clone and copyFrom duplicate a key.
 */
package ui.motion;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Base class for a set of keyed attributes that subclasses parse, collect and apply.
 */
public abstract class MotionKey {
    public int mode;
    public int index = -1;
    public int type = -1;
    public String name = null;

    public abstract void applyTo(HashMap<String, androidx.constraintlayout.motion.utils.ViewSpline> attributes);

    public abstract void collectAttributeNames(HashSet<String> attributes);

    @Override
    public abstract MotionKey clone();

    public MotionKey copyFrom(MotionKey src) {
        index = src.index;
        type = src.type;
        name = src.name;
        mode = src.mode;
        // The custom attribute map is shared by reference, so edits made through the copy also
        // change the source.
        customAttributes = src.customAttributes;
      return this;
    }


   public HashMap<String, androidx.constraintlayout.widget.ConstraintAttribute> customAttributes;

  public abstract void parseAttributes(Context context, AttributeSet attrs);

  public void addIntAttributes(HashMap<String, Integer> arrayList) {

  }

  public float toFloat(Object value) {
    // A Float is returned as is and anything else is parsed from its text, so 1.5 as a String
    // gives 1.5 and non-numeric text throws NumberFormatException.
    return (value instanceof Float) ? (Float) value : Float.parseFloat(value.toString());
  }
  public int toInt(Object value) {
    // A Float 2.0 becomes the text 2.0 here, which Integer.parseInt rejects with
    // NumberFormatException.
    return (value instanceof Integer) ? (Integer) value : Integer.parseInt(value.toString());
  }
}
