// Stand-in for Retrofit's Call (shrunk name m.d_2): B is enqueue.
package m;

public interface d_2<T> {
    void B(f_2<T> callback);
}
