package app.work.tasks

import android.content.SharedPreferences
import java.util.ArrayDeque

/**
 * A queue of strings kept in shared preferences under [preferenceKey], each followed by
 * [separator]; `SwitchRunnable` kind 9 writes it back under the deque's lock.
 */
class ComponentContainer(
    val preferences: SharedPreferences,
    val preferenceKey: String?,
    val separator: String?,
) {
    val items: ArrayDeque<String> = ArrayDeque()
}
