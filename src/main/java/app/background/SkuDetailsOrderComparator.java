/*
 * Orders SkuDetails by the position, in the given list, of the PremiumPlan whose product id equals
 * the SKU string. Each call scans the list from the start once for each argument, so a duplicated
 * id keeps its first index and the cost grows with the list length.
 */
package app.background;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.data.PremiumPlan;

public final class SkuDetailsOrderComparator<T> implements Comparator {
    public final List plans;

    public SkuDetailsOrderComparator(List plans) {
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
                // An unmatched SKU gets -1 and sorts ahead of every listed plan; with plans [A,
                // B], B (1) sorts after A (0), and both sort after an unknown id.
                firstIndex = notFound;
                break;
            } else if (Intrinsics.areEqual(((PremiumPlan) it.next()).getProductId(), ((SkuDetails) first).getSku())) {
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
                if (Intrinsics.areEqual(((PremiumPlan) it2.next()).getProductId(), ((SkuDetails) second).getSku())) {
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
