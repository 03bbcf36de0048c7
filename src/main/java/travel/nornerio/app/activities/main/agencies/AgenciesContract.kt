package travel.nornerio.app.activities.main.agencies

/** The agencies tab. */
interface AgenciesContract {
    interface Adapter {
        /** What was tapped on an agency row: its info, or its tickets. */
        enum class ClickType { ABOUT, TICKETS }
    }
}
