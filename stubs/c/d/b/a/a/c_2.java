// Stand-in for the Google ad SDK's ad listener: app classes override these callbacks.
package c.d.b.a.a;

public abstract class c_2 {
    /** The ad loaded. */
    public void I() {}

    /** The ad failed to load; 3 means no fill. */
    public void o(int errorCode) {}

    /** The ad was closed. */
    public void n() {}
}
