// Stand-in for a SpinKit style sprite (shrunk name d.e.c.a.a.g.m_2): the pulsing circle of g_2.
package d.e.c.a.a.g;

import d.e.c.a.a.f.g_2;

public class m_2 extends g_2 {
}
