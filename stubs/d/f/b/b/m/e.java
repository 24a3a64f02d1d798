// Stand-in for GMS OnSuccessListener (shrunk package d.f.b.b.m).
package d.f.b.b.m;

public interface e<T> {
    void a(T result);
}
