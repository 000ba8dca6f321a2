// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its object factory: holds the application context and one instance of each class asked for.
package payment.intent.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ObjectFactory {
    public static Context applicationContext;
    private final Map<Class<?>, Object> instances = new HashMap<>();

    /** Arguments handed to a made object's init. */
    public static class ObjectFactoryMap extends HashMap<String, Object> {
    }

    public ObjectFactory(Context context) {
        applicationContext = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getInstance(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make " + type.getName(), e);
            }
            instances.put(type, instance);
            if (instance instanceof CacheHandler) {
                ((CacheHandler) instance).init(this, new ObjectFactoryMap());
            }
        }
        return (T) instance;
    }
}
