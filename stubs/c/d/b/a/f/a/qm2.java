// Stand-in for the Google ad SDK's "init unavailable" status holder.
package c.d.b.a.f.a;

public class qm2 {
    public qm2(nm2 manager) {
    }
}
