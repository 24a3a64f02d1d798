// Stand-in for the R8-merged holder of the cached Play update component (shrunk name d.f.b.b.i.a.ws2).
package d.f.b.b.i.a;

public final class ws2 {
    public static d.f.b.d.a.a.w c;
}
