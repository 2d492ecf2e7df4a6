package app.util2;

import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryStacks<Params> {
    @NotNull
    public final Stack<Params> backStack;
    @NotNull
    public final Stack<Params> forwardStack;

    public HistoryStacks() {
        this.backStack = new Stack<>();
        this.forwardStack = new Stack<>();
    }

    @Nullable
    public final Params current() {
        Stack<Params> stack = this.backStack;
        // Returns null for an empty back stack instead of letting peek throw EmptyStackException.
        return (Params) ((!stack.isEmpty()) ? stack.peek() : null);
    }

}
