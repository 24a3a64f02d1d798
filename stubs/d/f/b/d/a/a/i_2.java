// Stand-in for the Play update module (shrunk name d.f.b.d.a.a.i_2): the store stand-in needs nothing from the context.
package d.f.b.d.a.a;

public final class i_2 {
    public i_2(android.content.Context context) { }
}
