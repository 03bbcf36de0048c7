package alerts

import app.util3.ResourceIcons
import travel.ticketless.app.activities.disruptions.DisruptionsContract

/** The icon of this disruption's severity (the favourites widget's disruption row shows it). */
fun DisruptionsContract.Model.Disruption.disruptionIcon(): Int = ResourceIcons.iconRes(severity)
