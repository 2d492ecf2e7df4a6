/*
 * Collects static helpers for Java and Kotlin callers. It gets the application Context from Koin,
 * finds a fragment's NavController, and reads and writes the "snap_edit" SharedPreferences.
 * Methods without a Context use the Koin context, so Koin must have been started with
 * androidContext before they run. Every method that takes a Context opens the same file by name,
 * so both routes see the same values.
 */
package helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.koin.core.context.GlobalContext

/**
 * The app's "snap_edit" preferences. Imported under other names in places (util./navigation./
 * helper.NavigationHelper, prefs.PreferenceUtils, storage.*): this is the one helper they mean.
 * Calls that pass a Context read the same "snap_edit" file.
 */
object NavigationHelper {
    /**
     * Changing this name points every read and write at a different, empty preferences file.
     */
    private const val PREFS_NAME = "snap_edit"

    /** The application context, as the app gave it to Koin at start (androidContext). */
    @JvmStatic
    fun appContext(): Context = GlobalContext.get().get()

    /** [appContext] for the Java callers. */
    @JvmStatic
    fun getAppContext(): Context = appContext()

    /** The NavController of the nav host the fragment sits in. */
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * Alias of navController, kept under this name for its callers.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = navController(fragment)

    /**
     * Alias of navController under a getter-style name.
     */
    @JvmStatic
    fun getNavController(fragment: Fragment): NavController = navController(fragment)

    /**
     * Looked up through the Koin context on each call. Android keeps one SharedPreferences
     * instance per name within the process, so repeated calls reach the same data.
     */
    @JvmStatic
    fun preferences(): SharedPreferences = appContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean, prefs: SharedPreferences): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean, context: Context): Boolean =
        getBoolean(key, default, context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after this already sees the new value.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean, prefs: SharedPreferences) = prefs.edit().putBoolean(key, value).apply()

    /**
     * Returns null when the key is missing.
     */
    @JvmStatic
    fun getString(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Returns 0 when the key is missing, so a stored 0 and an absent key cannot be told apart.
     */
    @JvmStatic
    fun getLong(prefs: SharedPreferences, key: String): Long = prefs.getLong(key, 0L)

    @JvmStatic
    fun getLong(context: Context, key: String): Long =
        getLong(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE), key)

    /**
     * The parameters come in the order value, prefs, key, unlike the other setters, so the value
     * goes first.
     */
    @JvmStatic
    fun putLong(value: Long, prefs: SharedPreferences, key: String) = prefs.edit().putLong(key, value).apply()
}
