// Stand-in for FirebaseCrashlytics (shrunk name d.f.d.m.i_2): an empty component.
package d.f.d.m;

public class i_2 {
}
