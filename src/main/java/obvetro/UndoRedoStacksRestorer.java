/*
 * A two-argument callback that installs restored undo and redo stacks in the editor view model and
 * refreshes the undo and redo buttons.
 */
package obvetro;

import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class UndoRedoStacksRestorer extends Lambda implements Function2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public UndoRedoStacksRestorer(RemoveBackgroundMainEditorFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Stack stack = (Stack) obj;
        Stack stack2 = (Stack) obj2;
        // Both stacks must be non-null; checkNotNullParameter throws before anything changes.
        Intrinsics.checkNotNullParameter(stack, "undoStack");
        Intrinsics.checkNotNullParameter(stack2, "redoStack");
        int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        // The buttons are refreshed before the new stacks are assigned. The stacks are stored by
        // reference, so changes made through the caller's references also reach the view model.
        removeBackgroundMainEditorFragment.updateUndoRedoButtons();
        removeBackgroundMainEditorFragment.getEditorViewModel().undoStack = stack;
        removeBackgroundMainEditorFragment.getEditorViewModel().redoStack = stack2;
        return Unit.INSTANCE;
    }
}
