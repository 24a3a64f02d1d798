// Stand-in for Firebase's ComponentRuntime (field d_4 of d.f.d.h_2): components by class.
package d.f.d;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentRuntime {
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    <T> void put(Class<T> type, T component) { components.put(type, component); }

    public <T> T a(Class<T> type) { return type.cast(components.get(type)); }
}
