/*
 * Turns each ShortcutData into a platform ShortcutInfo and hands the batch to ShortcutManager;
 * every public call fetches the manager afresh and returns quietly when it is absent.
 */
package app.shortcut

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build

/**
 * The launcher's dynamic shortcuts, as ShortcutManagerCompat's add/remove calls, for the app's own
 * [ShortcutData]. Before API 25 (no ShortcutManager) each call does nothing.
 */
object NotificationHelper {

    fun addShortcuts(context: Context, shortcuts: List<ShortcutData>): Boolean {
        // Without a manager nothing is added and the caller gets false; otherwise it gets the
        // platform's own answer.
        val manager = manager(context) ?: return false
        return manager.addDynamicShortcuts(shortcuts.map { toShortcutInfo(context, it) })
    }

    fun removeShortcuts(context: Context, shortcutIds: List<String>) {
        manager(context)?.removeDynamicShortcuts(shortcutIds)
    }

    fun removeAllShortcuts(context: Context) {
        manager(context)?.removeAllDynamicShortcuts()
    }

    private fun manager(context: Context): ShortcutManager? =
        if (Build.VERSION.SDK_INT >= 25) context.getSystemService(ShortcutManager::class.java) else null

    private fun toShortcutInfo(context: Context, data: ShortcutData): ShortcutInfo {
        // The shortcut's own context, when set, builds it and loads its icon; otherwise the
        // caller's context does.
        val owner = data.context ?: context
        val builder = ShortcutHelper.newBuilder(owner, data.shortcutId)
            .setShortLabel(data.shortLabel)
            .setIntents(data.intents)
        // Icon and extras are set only when present.
        data.icon?.let { ShortcutHelper.setIcon(builder, it.toIcon(owner)) }
        ShortcutHelper.setRank(builder, data.rank)
        data.extras?.let { ShortcutHelper.setExtras(builder, it) }
        return builder.build()
    }
}
