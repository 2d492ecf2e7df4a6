/*
 * Epoxy model for a SpaceView item with no properties of its own. Binding, unbinding and the diff
 * in e change nothing on the view. equals and hashCode reduce to the base EpoxyModel behavior, so
 * two instances differ only in what the base class compares. The view is built in code by h.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class Space8dpModel extends EpoxyModel implements GeneratedModel<SpaceView> {
    @Override
    public final void a(Object object, int position) {
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        s(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        // Unlike ColorItemModel, there are no required attributes to check after adding.
        controller.addInternal(this);
        d(controller);
    }

    /**
     * With no properties there is nothing to copy to the view, whatever the previous model is.
     */
    @Override
    public final void e(EpoxyModel previousModel, Object object) {
        if (previousModel instanceof Space8dpModel) {
            Space8dpModel that = (Space8dpModel) previousModel;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Space8dpModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public void f(Object object) {
    }

    @Override
    public final View h(ViewGroup group) {
        View view = new SpaceView(group.getContext());
        // -2 is WRAP_CONTENT, so the space takes its size from SpaceView itself.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // The zero terms leave super.hashCode() times 31 to the fourth power, e.g. a base hash of
        // 1 gives 923521; larger values wrap in int arithmetic.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final int i() {
        // Views come from h in code, so there is no layout resource id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void r(Object object) {
    }

    @Override
    public final String toString() {
        return "Space8dpModel_{}" + super.toString();
    }
}
