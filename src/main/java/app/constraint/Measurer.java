/*
 * Measures constraint widgets through a callback and drives layout passes on a container. measure
 * copies a widget's dimension behaviors and current size into one shared MeasureState, hands it to
 * the callback, then writes the returned size and baseline back onto the widget. performLayout
 * gives the container a new size while keeping its minimum sizes, then runs layout on the held
 * container with the given pass number. collectMatchConstraints gathers the children whose
 * horizontal or vertical behavior is 3 and flags the dependency graph to be rebuilt. The single
 * MeasureState is reused on every call, so its values hold only until the next measure.
 */
package app.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.constraint.widget.ConstraintWidget;
import app.constraint.widget.ConstraintWidgetContainer;

import java.util.ArrayList;

public final class Measurer {
  public final ConstraintWidgetContainer layout;
  public final ArrayList<ConstraintWidget> matchConstraintWidgets;
  /**
   * Reused by every measure call rather than allocated each time.
   */
  public final MeasureState state;

  public Measurer(ConstraintWidgetContainer layout) {
    this.layout = layout;
    this.matchConstraintWidgets = new ArrayList<>();
    this.state = new MeasureState();
  }

  /**
   * Returns the measured flag as left by the callback; width and height carry the widget's size
   * in, x and y carry the result out.
   */
  public final boolean measure(int pass, ConstraintWidget widget, MeasureCallback callback) {
    int[] dim = widget.mListDimensionBehaviors;
    int horizontalBehavior = dim[0];
    MeasureState state = this.state;
    state.horizontalBehavior = horizontalBehavior;
    state.verticalBehavior = dim[1];
    state.width = widget.getWidth();
    state.height = widget.getHeight();
    // Cleared first so a stale true from an earlier widget is never reported.
    state.measured = false;
    state.layoutPass = pass;

    // Behavior 3 is the same value collectMatchConstraints gathers; the ratio only counts when it
    // is positive.
    boolean horizontalMatch = this.state.horizontalBehavior == 3;
    boolean verticalMatch = this.state.verticalBehavior == 3;
    boolean horizontalUseRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
    boolean verticalUseRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
    int[] matchConstraints = widget.mResolvedMatchConstraintDefault;

    // a side whose ratio is already resolved is measured as a fixed size
    if (horizontalUseRatio && matchConstraints[0] == 4) {
      this.state.horizontalBehavior = 1;
    }

    if (verticalUseRatio && matchConstraints[1] == 4) {
      this.state.verticalBehavior = 1;
    }

    ((ConstraintLayout.Measurer)callback).measure(widget, this.state);

    // The result comes from x and y; the width and height fields still hold the size the widget
    // had before measuring.
    widget.setWidth(this.state.x);
    widget.setHeight(this.state.y);

    widget.hasBaseline = this.state.hasBaseline;
    int baseline = this.state.baseline;
    widget.mBaselineDistance = baseline;
    // Overrides the flag just copied: a baseline of 0 or less means no baseline, even if the
    // callback set hasBaseline.
    widget.hasBaseline = baseline > 0;

    // Reset so the pass number does not linger in the shared state after this call.
    this.state.layoutPass = 0;
    return this.state.measured;
  }

  public final void performLayout(ConstraintWidgetContainer currentWidget, int pass, int widthSpec, int heightSpec) {
    int preW = currentWidget.mMinWidth;
    int preH = currentWidget.mMinHeight;

    // Minimum sizes are cleared while the new size is set, then restored; a negative saved minimum
    // comes back as 0, e.g. -5 becomes 0.
    currentWidget.mMinWidth = 0;
    currentWidget.mMinHeight = 0;
    currentWidget.setWidth(widthSpec);
    currentWidget.setHeight(heightSpec);

    if (preW < 0) {
      currentWidget.mMinWidth = 0;
    } else {
      currentWidget.mMinWidth = preW;
    }

    if (preH < 0) {
      currentWidget.mMinHeight = 0;
    } else {
      currentWidget.mMinHeight = preH;
    }

    // Layout runs on the container held by this Measurer, which need not be the one resized above.
    ConstraintWidgetContainer layout = this.layout;
    layout.mPass = pass;
    layout.layout();
  }

  public final void collectMatchConstraints(ConstraintWidgetContainer layout) {
    // Cleared so the list holds only the widgets of the latest call.
    this.matchConstraintWidgets.clear();
    int size = layout.mChildren.size();

    for (int i = 0; i < size; i++) {
      ConstraintWidget widget = layout.mChildren.get(i);
      int[] dim = widget.mListDimensionBehaviors;

      if (dim[0] == 3 || dim[1] == 3) {
        this.matchConstraintWidgets.add(widget);
      }
    }

    // The rebuild flag is set on every call, even when no child matched.
    layout.mDependencyGraph.mNeedBuildGraph = true;
  }

  public interface MeasureCallback {
  }

  public static final class MeasureState {
    public int baseline;
    public int height;
    public boolean hasBaseline;
    public int horizontalBehavior;
    public int layoutPass;
    public boolean measured;
    public int verticalBehavior;
    public int width;
    public int x;
    public int y;
  }
}
