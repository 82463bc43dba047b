// Stand-in for the Google ad SDK's video options: holds nothing.
package c.d.b.a.a;

public class s {
    public s(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
