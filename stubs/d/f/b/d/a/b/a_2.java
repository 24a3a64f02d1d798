// Stand-in for Play InstallState (shrunk name d.f.b.d.a.b.a_2).
package d.f.b.d.a.b;

public abstract class a_2 {
}
