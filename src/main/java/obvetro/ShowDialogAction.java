/*
 * Dialog callback that dismisses the given dialog, if any, and then passes the event carried by a
 * ShowDialogEvent result to the fragment's handleEvent.
 */
package obvetro;

import android.app.Dialog;

import events.EditorEvent;
import events.ProcessResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ShowDialogAction extends Lambda implements Function1 {
   public final RemoveBackgroundMainEditorFragment fragment;
   public final ProcessResult result;

   public ShowDialogAction(RemoveBackgroundMainEditorFragment fragment, ProcessResult result) {
      super(1);
      this.fragment = fragment;
      this.result = result;
   }

   @Override
   public final Object invoke(Object value) {
      Dialog dialog = (Dialog)value;
      if (dialog != null) {
         dialog.dismiss();
      }

      // result must be a ProcessResult.ShowDialogEvent. Any other subtype throws
      // ClassCastException here, after the dialog has already been dismissed.
      EditorEvent event = ((ProcessResult.ShowDialogEvent)this.result).event;
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
      fragment.handleEvent(event);
      return Unit.INSTANCE;
   }
}
