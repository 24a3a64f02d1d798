// Stand-in for the Play update component (shrunk name d.f.b.d.a.a.w): f.zza() gives its one store stand-in.
package d.f.b.d.a.a;

public final class w {
    public final StoreStandIn f = new StoreStandIn();

    public w(i_2 module) { }
}
