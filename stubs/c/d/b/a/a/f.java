// Stand-in for the Google ad SDK's ad size: only the standard 320x50 dp banner.
package c.d.b.a.a;

public class f {
    public static final f f = new f(320, 50);

    final int widthDp;
    final int heightDp;

    private f(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
