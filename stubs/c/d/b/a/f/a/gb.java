// Stand-in for the Google ad SDK's mediation adapter helper: holds nothing.
package c.d.b.a.f.a;

public class gb {
}
