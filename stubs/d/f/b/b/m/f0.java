// Stand-in for the GMS Task implementation (shrunk name d.f.b.b.m.f0): a completed task that hands its result to listeners.
package d.f.b.b.m;

import java.util.concurrent.Executor;

public final class f0<T> {
    private final T result;

    public f0(T result) { this.result = result; }

    public f0<T> c(Executor executor, e<? super T> listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }
}
