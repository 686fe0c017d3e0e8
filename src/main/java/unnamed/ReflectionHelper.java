/*
 * Chooses a ReflectionFactory once at class load: the full implementation when that class can be
 * found and instantiated, otherwise the basic factory. kotlinClassOf builds a ClassReference for a
 * Java class, using the factory only for a null check.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class ReflectionHelper {
    public static final ReflectionFactory FACTORY;

    static {
        ReflectionFactory factory;
        try {
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            factory = null;
        }
        FACTORY = factory == null ? new ReflectionFactory() : factory;
    }

    public static ClassReference kotlinClassOf(Class cls) {
        FACTORY.getClass();
        return new ClassReference(cls);
    }
}
