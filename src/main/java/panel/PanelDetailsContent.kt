package panel

/**
 * Marks a fragment shown as the journey planner panel's details content.
 */
interface PanelDetailsContent
