/*
 * Collects unrelated helpers on one Supplier object. Application and Context are resolved from a
 * dependency scope, turning any lookup failure into an error that names the setup step. Directory
 * contents are deleted recursively through a file-system object. KClass is converted to Java
 * classes, with primitives boxed. A continuation is resumed with a task's outcome, and numeric
 * system properties are read with range checks.
 */
package util

import android.app.Application
import android.content.Context
import app.analytics.Supplier
import com.google.android.gms.internal.measurement.ya_2
import java.io.FileNotFoundException
import java.io.IOException
import kh.a0_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.internal.w_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.z_2
import li.f_2
import ixvelio.app.valvotec.R
import w2.c_2

object CoreUtilsKt : Supplier {
    @JvmField
    val resizeModeAttrs = intArrayOf(R.attr.resize_mode)

    @JvmField
    var namesBuffer: Array<String>? = null

    @JvmStatic
    fun resolveApplication(scope: f_2): Application {
        try {
            // Any exception from the lookup is replaced by the uh.a_2 error, and the original
            // exception is not attached to it.
            return scope.a(null, Application::class, null)
        } catch (e: Exception) {
            throw uh.a_2("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }
    }

    @JvmStatic
    fun resolveContext(scope: f_2): Context {
        try {
            return scope.a(null, Context::class, null)
        } catch (e: Exception) {
            throw uh.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
        }
    }

    @JvmStatic
    fun deleteRecursively(fileSystem: c_2, path: a0_2) {
        val children: List<a0_2>
        try {
            // If listing throws FileNotFoundException, the call returns quietly, so a missing path
            // is a no-op. Only the entries under `path` are deleted, never `path` itself.
            children = fileSystem.g(path)
        } catch (e: FileNotFoundException) {
            return
        }

        // Keep deleting the remaining entries and report the first failure at the end
        var firstException: IOException? = null
        for (child in children) {
            try {
                // When the flag is set, the child's own entries are handled first by recursion,
                // before fileSystem.d(child) is called on it. An exception thrown by that
                // recursion counts as this child's failure.
                if (fileSystem.h(child).b) {
                    deleteRecursively(fileSystem, child)
                }
                fileSystem.d(child)
            } catch (e: IOException) {
                if (firstException == null) {
                    firstException = e
                }
            }
        }
        if (firstException != null) {
            throw firstException
        }
    }

    @JvmStatic
    fun getJavaClass(kClass: KClass<*>): Class<*> {
        // A KClass that is not a ClassBasedDeclarationContainer makes this cast throw
        // ClassCastException.
        val java = (kClass as ClassBasedDeclarationContainer).jClass
        return java
    }

    @JvmStatic
    fun getJavaObjectType(kClass: KClass<*>): Class<*> {
        val cls = (kClass as ClassBasedDeclarationContainer).jClass
        // For example, Int::class has jClass "int", which is primitive and maps to
        // java.lang.Integer. String::class returns its class unchanged.
        if (!cls.isPrimitive) {
            return cls
        }
        return when (cls.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> cls
        }
    }

    @JvmStatic
    fun dispatchResume(task: o0_2<Any?>, delegate: Continuation<Any?>, undispatched: Boolean) {
        val state = task.m()
        val exception = task.h(state)
        // The result is a failure when task.h(state) gives an exception, and otherwise a success
        // carrying task.i(state).
        val result = if (exception != null) Result.failure<Any?>(exception) else Result.success<Any?>(task.i(state))
        if (undispatched) {
            @Suppress("UNCHECKED_CAST")
            val dispatched = delegate as kotlinx.coroutines.internal.f_2<Any?>
            val continuation = dispatched.g
            val context = continuation.context
            val oldValue = w_2.c(context, dispatched.i)
            // z_2.c is called only when the value from w_2.c differs from the w_2.a_5 marker.
            val undispatchedCompletion = if (oldValue !== w_2.a_5) z_2.c(continuation, context, oldValue) else null
            try {
                dispatched.g.resumeWith(result)
            } finally {
                // The finally block runs even if resumeWith throws. It passes oldValue back to
                // w_2.a unless a completion exists whose w0() returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.w0()) {
                    w_2.a(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(result)
        }
    }

    @JvmStatic
    fun getSystemLongProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value: Long
        var propertyValue: String? = null
        try {
            propertyValue = System.getProperty(propertyName)
        } catch (e: SecurityException) {
            // reading the property is not permitted; the default applies
        }
        if (propertyValue != null) {
            // For example, "abc" throws for being non-numeric. "0" with min 1 throws for being out
            // of range. An unset property returns the default without any range check.
            val parsed = propertyValue.toLongOrNull()
            if (parsed == null) {
                throw IllegalStateException("System property '$propertyName' has unrecognized value '$propertyValue'")
            }
            if (!(minValue <= parsed && parsed <= maxValue)) {
                throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
            }
            value = parsed
        } else {
            value = defaultValue
        }
        return value
    }

    @JvmStatic
    fun getSystemIntProperty(
        propertyName: String,
        defaultValue: Int,
        minValue: Int = 1,
        maxValue: Int = Int.MAX_VALUE
    ): Int {
        // Bounds are widened to Long, so checks stay within Int range and toInt cannot overflow.
        // With the default minimum of 1, zero or negative values throw.
        return getSystemLongProperty(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
    }

    @JvmStatic
    fun valueOfIndex(position: Int): Int {
        // Returns position + 1 for positions 0 through 5; for example, 3 gives 4. Any other
        // position, such as -1 or 6, gives 1.
        for (num in 1 until 7) {
            if (num - 1 == position) {
                return num
            }
        }
        return 1
    }

    override fun supply(): Any? {
        // Each call goes through ya_2.d.zza().zze(), and nothing is cached here.
        return ya_2.d.zza().zze()
    }
}
