/*
 * Works out, for each observer class, a call type of 1 or 2, and caches that result along with any
 * adapter constructors it finds. getCallType first looks for a generated class named after the
 * observer with a _LifecycleAdapter suffix. Failing that, it checks for k03-annotated methods, and
 * then merges the adapter constructor lists of the class's ef2 supertypes, resolving each
 * supertype recursively. Both static maps are filled as a side effect, and a supertype's stored
 * list is read back when a subtype is resolved. invokeConstructor creates an instance from one
 * such constructor.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class AdapterFactory
{
    /**
     * Despite its name, this maps each resolved class to its Integer call type, 1 or 2.
     * getCallType writes an entry on every path that returns normally.
     */
    public static final HashMap constructorCache = new HashMap<>();
    /**
     * Maps each class with call type 2 to its list of adapter constructors. A supertype's entry is
     * read here right after the recursive call has resolved it to 2.
     */
    public static final HashMap observerListCache = new HashMap<>();

    public static int getCallType(Class klass) {
        HashMap callTypes = AdapterFactory.constructorCache;
        Integer cached = (Integer) callTypes.get(klass);
        if (cached != null) {
            return cached;
        }
        String canonicalName = klass.getCanonicalName();
        // Starts at 1. A class with no canonical name, such as an anonymous or local class, skips
        // all checks and is cached as 1.
        int callType = 1;
        if (canonicalName != null) {
            List constructors = null;
            AccessibleObject declaredConstructor;
            try {
                Package pkg = klass.getPackage();
                String fullName = klass.getCanonicalName();
                String packageName;
                if (pkg != null) {
                    packageName = pkg.getName();
                } else {
                    packageName = "";
                }
                // Removes the package prefix and its dot, then turns nested-class dots into
                // underscores. For example, com.x.Outer.Inner in package com.x gives
                // Outer_Inner_LifecycleAdapter, which is loaded as
                // com.x.Outer_Inner_LifecycleAdapter.
                if (packageName.length() != 0) {
                    fullName = fullName.substring(packageName.length() + 1);
                }
                String adapterName = StringsKt.replace(fullName, ".", "_", false).concat("_LifecycleAdapter");
                declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName)
                        .getDeclaredConstructor(klass);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                declaredConstructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            HashMap adapterConstructors = AdapterFactory.observerListCache;
            if (declaredConstructor != null) {
                adapterConstructors.put(klass, CollectionsKt.listOf(declaredConstructor));
                callType = 2;
            } else {
                re0 infoCache = re0.c;
                HashMap lifecycleMethodFlags = infoCache.b;
                Boolean hasLifecycleMethods = (Boolean) lifecycleMethodFlags.get(klass);
                boolean annotated;
                // The per-class Boolean in re0.c's map avoids scanning methods again; null means
                // the class has not been scanned yet.
                if (hasLifecycleMethods == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            lifecycleMethodFlags.put(klass, Boolean.FALSE);
                            annotated = false;
                            break;
                        }
                        // Stops at the first k03-annotated method and passes all declared methods
                        // to infoCache.a. Only a full scan with no match is stored as FALSE here.
                        if (declaredMethods[index].getAnnotation(k03.class) != null) {
                            infoCache.a(klass, declaredMethods);
                            annotated = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    annotated = hasLifecycleMethods;
                }
                // An annotated class skips the supertype merge and keeps call type 1.
                if (!annotated) {
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && ef2.class.isAssignableFrom(superclass)) {
                        // Any ef2 supertype that resolves to 1 makes this class 1 as well. The
                        // result is cached before the early return, and any constructors gathered
                        // so far are dropped.
                        if (getCallType(superclass) == 1) {
                            callTypes.put(klass, callType);
                            return callType;
                        }
                        Object superConstructors = adapterConstructors.get(superclass);
                        // The superclass's list is copied into a new list, so adding interface
                        // constructors below never changes the superclass's cached list.
                        constructors = new ArrayList<>((Collection) superConstructors);
                    }
                    Class[] interfaces = klass.getInterfaces();
                    for (Class anInterface : interfaces) {
                        if (anInterface != null && ef2.class.isAssignableFrom(anInterface)) {
                            if (getCallType(anInterface) == 1) {
                                callTypes.put(klass, callType);
                                return callType;
                            }
                            if (constructors == null) {
                                constructors = new ArrayList<>();
                            }
                            Object interfaceConstructors = adapterConstructors.get(anInterface);
                            constructors.addAll((Collection) interfaceConstructors);
                        }
                    }
                    // constructors is non-null only if some ef2 supertype had call type 2. For
                    // example, a class whose only ef2 supertype is an interface with two adapter
                    // constructors gets that two-entry list and call type 2.
                    if (constructors != null) {
                        adapterConstructors.put(klass, constructors);
                        callType = 2;
                    }
                }
            }
        }
        callTypes.put(klass, callType);
        return callType;
    }

    /**
     * Checked reflection failures from newInstance are rethrown wrapped in RuntimeException, so
     * callers need no throws clause.
     */
    public static void invokeConstructor(Constructor constructor, ef2 observer) {
        try {
            // The created instance never has the adapter type, so the cast always fails.
            constructor.newInstance(observer);
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
