/*
 * Adds each of this container's first childCount children to the given widget group, then searches
 * for dependents starting from each child through Grouping.
 */
package app.layout.constraint;

import analyzer.Grouping;
import analyzer.WidgetGroup;

import java.util.ArrayList;

public class ContainerWidget extends ConstraintWidget implements Helper {

    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    /**
     * All children join the group before any dependent search begins. The contains check keeps a
     * child already in the group from being added a second time. Slots at or beyond childCount are
     * ignored even though the array holds four.
     */
    public final void collectDependents(int index, WidgetGroup pass, ArrayList arrayList) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget item = this.children[i];
            if (!pass.widgets.contains(item)) {
                pass.widgets.add(item);
            }
        }
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget item = this.children[i];
            Grouping.findDependents(item, index, arrayList, pass);
        }
    }

}
