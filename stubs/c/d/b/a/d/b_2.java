// Stand-in for the Google ad SDK's object wrapper: keeps the wrapped value.
package c.d.b.a.d;

public class b_2<T> {
    public final T a;

    public b_2(T value) {
        a = value;
    }
}
