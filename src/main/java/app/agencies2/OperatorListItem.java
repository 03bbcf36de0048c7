/*
 * Base for operator list entries: each fixes its item type at construction and supplies its own
 * display label.
 */
package app.agencies2;

import travel.nornerio.app.activities.purchase.operatorList.OperatorListItemType;

public abstract class OperatorListItem {
    public final OperatorListItemType itemType;

    public OperatorListItem(OperatorListItemType itemType) {
        this.itemType = itemType;
    }

    public abstract String toLabel();
}
