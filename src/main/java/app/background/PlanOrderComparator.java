/*
 * Orders billing ProductDetails by the position, in the given list, of the PremiumPlan with the
 * same product id. Each comparison scans the list from the start once for each argument and stops
 * at the first match, so a duplicated id uses its earliest position and the cost grows with the
 * list length.
 */
package app.background;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.ProductDetails;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.data.PremiumPlan;

public final class PlanOrderComparator<T> implements Comparator {
    public final List plans;

    public PlanOrderComparator(List plans) {
        this.plans = plans;
    }

    @Override
    public final int compare(Object first, Object second) {
        List plans = this.plans;
        Iterator it = plans.iterator();
        int notFound = -1;
        int firstIndex = 0;
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                // A product with no matching plan gets -1 and sorts before every listed one; with
                // plans [A, B, C], comparing C (2) with an unknown id (-1) returns a positive
                // number.
                firstIndex = notFound;
                break;
            } else if (Intrinsics.areEqual(((PremiumPlan) it.next()).getProductId(), ((ProductDetails) first).getProductId())) {
                break;
            } else {
                firstIndex++;
            }
        }
        Integer firstPosition = Integer.valueOf(firstIndex);

        int secondIndex = 0;
        Iterator it2 = plans.iterator();
        while (true) {
            boolean hasNext2 = it2.hasNext();
            if (hasNext2) {
                if (Intrinsics.areEqual(((PremiumPlan) it2.next()).getProductId(), ((ProductDetails) second).getProductId())) {
                    break;
                }
                secondIndex++;
            } else {
                secondIndex = -1;
                break;
            }
        }
        return ComparisonsKt.compareValues(firstPosition, Integer.valueOf(secondIndex));
    }
}
