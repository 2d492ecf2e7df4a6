/*
 * Holds a pair of undo and redo stacks, and reads the latest undo entry as the current state.
 */
package app.util2;

import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryStacks<Params> {
    @NotNull
    public final Stack<Params> undoStack;
    @NotNull
    public final Stack<Params> redoStack;

    public HistoryStacks() {
        this.undoStack = new Stack<>();
        this.redoStack = new Stack<>();
    }

    @Nullable
    public final Params current() {
        Stack<Params> stack = this.undoStack;
        return (Params) ((!stack.isEmpty()) ? stack.peek() : null);
    }

}
