// Stand-in for Glide's RequestManager (shrunk name d.c.a.k): load(url) gives a request j.
package d.c.a;

public class k {
    public j l(String url) { return new j(url); }
}
