// Stand-in for Retrofit's Response (shrunk name m.b0): a.n is the HTTP code, b the body (null unless successful).
package m;

public final class b0<T> {
    public final Raw a;
    public final T b;

    b0(int code, T body) {
        a = new Raw(code);
        b = body;
    }

    public static final class Raw {
        public final int n;

        Raw(int code) { n = code; }
    }
}
