// Stand-in for Play's InstallState implementation (shrunk name d.f.b.d.a.b.d_2): the install status.
package d.f.b.d.a.b;

public final class d_2 extends a_2 {
    public final int a;

    public d_2(int installStatus) { a = installStatus; }
}
