// Stand-in for Play InstallStateUpdatedListener (shrunk name d.f.b.d.a.b.b_2).
package d.f.b.d.a.b;

public interface b_2 {
    void a(a_2 state);
}
