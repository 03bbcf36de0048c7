package app.settings

/** The two options of a settings screen's choice dialog (its first and second option). */
sealed class SettingsChoice

/** The first option of the choice dialog (index 0). */
object FirstChoice : SettingsChoice()

/** The second option of the choice dialog (index 1). */
object SecondChoice : SettingsChoice()
