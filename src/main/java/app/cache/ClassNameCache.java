/*
 * Memoizes the Java binary class name for each Kotlin class in a process-wide concurrent map, so
 * lookups for a KClass already seen skip the reflection bridge.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/* Caches the Java class name looked up for each Kotlin class. */
public final class ClassNameCache {
    public static final ConcurrentHashMap<KClass<?>, String> classNameCache = new ConcurrentHashMap<>();

    public static final String getClassName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap<KClass<?>, String> concurrentHashMap = classNameCache;
        String className = concurrentHashMap.get(kClass);
        // On a miss the name is computed and stored; two threads that miss together each compute
        // the same name, and the second put just replaces it with an equal string.
        if (className == null) {
            className = JvmClassMappingKt.getJavaClass(kClass).getName();
            concurrentHashMap.put(kClass, className);
        }
        return className;
    }
}
