/*
 * Sorts TicketModel objects by purchase timestamp, largest first, by swapping the arguments to
 * compareValues; null timestamps therefore sort last.
 */
package wallet;

import kotlin.comparisons.ComparisonsKt;

import co.zenbevo.android.lib.models_common.tickets.TicketModel;

import java.util.Comparator;

public final class TicketDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((TicketModel) obj2).getPurchaseTimestamp(), ((TicketModel) obj).getPurchaseTimestamp());
    }
}
