// Stand-in for the Google ad SDK's feature flag: a fixed value.
package c.d.b.a.f.a;

public class p<T> {
    final T value;

    p(T value) {
        this.value = value;
    }
}
