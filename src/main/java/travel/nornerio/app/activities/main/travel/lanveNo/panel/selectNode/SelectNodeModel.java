/*
 * Abstract base with no state, whose subclasses must each supply a current-location node model.
 */
package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode;

import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract;

public abstract class SelectNodeModel {
    public abstract SelectNodeContract.NodeModel.CurrentLocation getCurrentLocation();
}
