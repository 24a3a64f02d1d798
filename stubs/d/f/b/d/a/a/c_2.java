// Stand-in for Play AppUpdateOptions (shrunk name d.f.b.d.a.a.c_2): the asked update type.
package d.f.b.d.a.a;

public final class c_2 {
    public final int a;

    private c_2(int updateType) { a = updateType; }
    public static c_2 a(int updateType) { return new c_2(updateType); }
}
