package app.cache;

import jvminternal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import jvmreflect.ClassMapping;

import reflect.KotlinClass;

/* Caches the Java class name looked up for each Kotlin class. */
public final class ClassNameCache {
    /**
     * Shared across all callers; entries are never removed, so every Kotlin class looked up stays
     * cached for the life of the process.
     */
    public static final ConcurrentHashMap<KotlinClass<?>, String> classNameCache = new ConcurrentHashMap<>();

    public static final String getClassName(KotlinClass<?> kClass) {
        Intrinsics.f(kClass, "<this>");
        ConcurrentHashMap<KotlinClass<?>, String> concurrentHashMap = classNameCache;
        String className = concurrentHashMap.get(kClass);
        // Check-then-put is not atomic, so two threads may both compute the name; both store the
        // same string, so the race is harmless.
        if (className == null) {
            className = ClassMapping.javaClassOf(kClass).getName();
            concurrentHashMap.put(kClass, className);
        }
        return className;
    }
}
