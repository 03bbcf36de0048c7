package customlocation

/** The map was tapped away from any custom location marker. */
object MapClicked
