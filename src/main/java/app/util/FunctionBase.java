/*
 * Base for function objects that records their arity and uses the first interface they directly
 * implement as their printed name.
 */
package app.util;

import java.io.Serializable;

public abstract class FunctionBase<R> implements Serializable {
    private final int arity;

    @Override
    public String toString() {
        // name of the implemented function interface, without the "kotlin.jvm.functions." prefix
        String rendered = getClass().getGenericInterfaces()[0].toString();
        if (rendered.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", so
            // "kotlin.jvm.functions.Function1<...>" becomes "Function1<...>".
            rendered = rendered.substring(21);
        }
        return rendered;
    }

    public FunctionBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }
}
