/*
 * Keeps options in a map sorted by id, each id holding its option and a map from priority to
 * value; AgencyListItem's reads pick the strongest priority from that map. Copies build new maps
 * but share the values themselves, so inserting into a MutableOptions never changes the config it
 * was copied from.
 */
package camera

import androidx.camera.core.impl.Config.OptionPriority
import java.util.TreeMap

/** An unchangeable set of options (CameraX's OptionsBundle). */
open class Options(protected val options: TreeMap<String, Pair<OperatorListAction, MutableMap<OptionPriority, Any?>>>) : AgencyListItem {
    /**
     * Sorted keys and a LinkedHashSet give the options in id order.
     */
    override fun listOptions(): Set<OperatorListAction> = options.values.mapTo(LinkedHashSet()) { it.first }

    /**
     * An unknown option has no priorities, so priorityOf throws for it.
     */
    override fun prioritiesOf(option: OperatorListAction): Set<OptionPriority> = options[option.id]?.second?.keys ?: emptySet()

    override fun retrieveOptionWithPriority(option: OperatorListAction, priority: OptionPriority): Any? {
        val values = options[option.id]?.second ?: throw IllegalArgumentException("Option does not exist: ${option.id}")
        // containsKey rather than a null check, because null is a value an option can hold.
        if (!values.containsKey(priority)) throw IllegalArgumentException("Option does not exist: ${option.id} with priority=$priority")
        return values[priority]
    }

    companion object {
        @JvmField
        val EMPTY = Options(TreeMap())

        /** A copy of [config]'s options. */
        fun from(config: AgencyListItem): Options = Options(copyOf(config))

        /**
         * Only the maps are new; each stored value is the same object as in config.
         */
        internal fun copyOf(config: AgencyListItem): TreeMap<String, Pair<OperatorListAction, MutableMap<OptionPriority, Any?>>> {
            val copy = TreeMap<String, Pair<OperatorListAction, MutableMap<OptionPriority, Any?>>>()
            for (option in config.listOptions()) {
                val values = HashMap<OptionPriority, Any?>()
                for (priority in config.prioritiesOf(option)) values[priority] = config.retrieveOptionWithPriority(option, priority)
                copy[option.id] = option to values
            }
            return copy
        }
    }
}

/** Options that can be added to (CameraX's MutableOptionsBundle). */
class MutableOptions(options: TreeMap<String, Pair<OperatorListAction, MutableMap<OptionPriority, Any?>>>) : Options(options) {
    /**
     * Sets the option's value at [priority]. A stronger value already set keeps the option; two
     * different REQUIRED values conflict.
     */
    fun insertOption(option: OperatorListAction, priority: OptionPriority, value: Any?) {
        val values = options.getOrPut(option.id) { option to HashMap() }.second
        // The lowest ordinal is the strongest: ALWAYS_OVERRIDE, then REQUIRED, then OPTIONAL.
        val strongest = values.keys.minByOrNull { it.ordinal }
        // Inserting REQUIRED b over REQUIRED a throws; REQUIRED a over REQUIRED a passes and is
        // stored again.
        if (strongest == OptionPriority.REQUIRED && priority == OptionPriority.REQUIRED && values[strongest] != value) {
            throw IllegalArgumentException("Option values conflicts: ${option.id}, existing value ($strongest)=${values[strongest]}, conflicting ($priority)=$value")
        }
        // A weaker insert is ignored: with REQUIRED a held, OPTIONAL b returns here and a stays.
        if (strongest != null && strongest.ordinal < priority.ordinal) return
        // An equal or stronger insert drops every other priority, so the option then holds one
        // value.
        values.clear()
        values[priority] = value
    }

    companion object {
        fun create(): MutableOptions = MutableOptions(TreeMap())

        fun from(config: AgencyListItem): MutableOptions = MutableOptions(copyOf(config))
    }
}
