/*
 * Adapts a given comparator in one of three ways, picked by mode. Mode 0 compares the names of two
 * ProductTagModel objects. Mode 1 breaks ties between SemanticsNode objects with the layout node Z
 * comparator. Any other mode breaks ties by comparing node ids. The one-argument constructor
 * always picks mode 1.
 */
package app.product.navigation;

import kotlin.comparisons.ComparisonsKt;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import co.zenbevo.android.lib.models_common.products.ProductTagModel;

import java.util.Comparator;

public final class ComparatorWrapper implements Comparator
{

    public final Comparator comparator;
    public final int mode;

    public ComparatorWrapper(Comparator comparator) {
        mode = 1;
        this.comparator = comparator;
        // Reading the static field makes sure the node class is initialized
        Object composeNodeRef = LayoutNode.Companion;
    }

    public int compare(Object first, Object second) {
        switch (mode)
        {
            case 0: {
                String firstName = ((ProductTagModel)first).getName();
                String secondName = ((ProductTagModel)second).getName();
                return (comparator.compare(firstName, secondName));
            }
            case 1: {
                int result = comparator.compare(first, second);
                // Only a zero result falls through to the layout nodes' Z order, so the given
                // comparator always decides first; both arguments must then be SemanticsNode or
                // the cast fails.
                if(result == 0) {
                    LayoutNode firstNode = ((SemanticsNode)first).getLayoutNode$ui_release();
                    LayoutNode secondNode = ((SemanticsNode)second).getLayoutNode$ui_release();
                    return LayoutNode.Companion.getZComparator$ui_release().compare(firstNode, secondNode);
                }

                return result;

            }
            default: {
                int result = comparator.compare(first, second);
                if(result == 0) {
                    // Ids are compared as boxed integers, so ids 7 and 3 give a positive result
                    // when the given comparator ties.
                    result = ComparisonsKt.compareValues(Integer.valueOf(((SemanticsNode)first).getId()), Integer.valueOf(((SemanticsNode)second).getId()));
                }

                return result;
            }
        }
    }

    public ComparatorWrapper(Comparator comparator, int mode) {
        this.mode = mode;
        this.comparator = comparator;
    }
}
