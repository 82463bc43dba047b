// Small working replacement for Glide's BaseRequestOptions.
package c.b.a.p;

import c.b.a.l.w.c.f;
import c.b.a.l.w.c.l;

public class a_2 implements Cloneable {
    /** Flag bit: a transformation is set. */
    public static final int TRANSFORMATION = 2048;
    /** Flags. */
    public int c_4;
    /** Transformations allowed. */
    public boolean p = true;
    /** The transformation only scales. */
    public boolean A;
    public l downsample;
    public f transformation;

    /** Whether bit is set in flags. */
    public static boolean f(int flags, int bit) {
        return (flags & bit) != 0;
    }

    /** A copy of these options. */
    public a_2 c_5() {
        try {
            return (a_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the downsample strategy and the transformation. */
    public a_2 g(l strategy, f transformation) {
        this.downsample = strategy;
        this.transformation = transformation;
        c_4 |= TRANSFORMATION;
        return this;
    }
}
