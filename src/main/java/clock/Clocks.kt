package clock

/** The clock helpers ([support.Clocks]) under the name the trip timeout (TaskHandler kind 22) imports. */
typealias Clocks = support.Clocks
