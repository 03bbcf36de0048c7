package app.navigation2

/**
 * A screen the app shows the user once (a welcome, an onboarding hint), as the [ScreenRegistry]
 * shows it. Each part is read from the registry: [id] names the screen where the registry keeps
 * what was shown; [condition], when there is one, must give true for the screen to be due; [title]
 * and [text] are what it says; [icon] is drawn beside it. (The commonmark node of app.tasks2 is
 * another class of the same name.)
 */
abstract class LinkedItem(
    @JvmField val id: (ScreenRegistry) -> Any?,
    @JvmField val condition: ((ScreenRegistry) -> Any?)?,
    @JvmField val title: ((ScreenRegistry) -> Any?)?,
    @JvmField val text: ((ScreenRegistry) -> Any?)?,
    @JvmField val icon: ((ScreenRegistry) -> Any?)?,
) {
    /** [defaults] has a bit set for each part left out (passed as null); no icon then. */
    constructor(
        id: (ScreenRegistry) -> Any?,
        condition: ((ScreenRegistry) -> Any?)?,
        title: ((ScreenRegistry) -> Any?)?,
        text: ((ScreenRegistry) -> Any?)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(id, condition, title, text, null)
}
