// Small working replacement for the support FragmentManager (abstract type).
package b.l.a;

public abstract class j {
}
