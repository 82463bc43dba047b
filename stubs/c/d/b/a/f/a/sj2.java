// Stand-in for the Google ad SDK's ad client factory: holds nothing.
package c.d.b.a.f.a;

public class sj2 {
}
