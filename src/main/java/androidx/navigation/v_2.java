/*
 * Three static helpers. One appends a message to a class name in a caller-supplied builder. One
 * returns an iterator holding the Android exception pre-handler as a coroutine exception handler.
 * One maps status codes to names.
 */
package androidx.navigation;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class v_2 {
	public static String appendClassName(Class clazz, StringBuilder stb, String message){
        stb.append(clazz.getName());
        stb.append(message);
        return stb.toString();
    }

    public static Iterator loadServices() {
        try {
            // Any failure while building the handler list is rethrown as
            // ServiceConfigurationError, the error a service loader reports.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

	public static String statusName(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "BAD_CONFIG";
        }
        // Codes other than 1, 2 and 3 return the literal text "null", not a null reference.
        if (i != 3) {
            return "null";
        }
        return "AUTH_ERROR";
    }
}
