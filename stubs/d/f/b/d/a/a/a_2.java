// Stand-in for Play AppUpdateInfo (shrunk name d.f.b.d.a.a.a_2): update availability and install status.
package d.f.b.d.a.a;

public class a_2 {
    public final int a, b;

    public a_2(int updateAvailability, int installStatus) { a = updateAvailability; b = installStatus; }
    public Object a(c_2 options) { return a == 2 && options.a == 0 ? "flexible update" : null; }
}
