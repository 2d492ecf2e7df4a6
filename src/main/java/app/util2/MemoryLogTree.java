/*
 * Keeps every log call in a shared in-memory list as one formatted line per message, through a
 * single Timber tree instance.
 */
package app.util2;

import java.util.LinkedList;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

public final class MemoryLogTree extends Timber.Tree {

    @NotNull
    public static final MemoryLogTree INSTANCE = new MemoryLogTree();
    public static final LinkedList<String> logs = new LinkedList<>();

    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        String errorMessage = throwable != null ? throwable.getMessage() : null;
        // Appends happen under a lock on the list itself, and a null throwable message becomes an
        // empty suffix.
        synchronized (logs) {
            logs.add("[" + priority + "] - [" + tag + "] - " + message + " - " + (errorMessage == null ? "" : errorMessage));
        }

    }

}
