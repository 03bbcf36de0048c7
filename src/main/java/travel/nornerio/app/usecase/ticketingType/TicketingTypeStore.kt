package travel.nornerio.app.usecase.ticketingType

import android.content.Context
import androidx.core.content.edit
import app.config2.AppConfig
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.util3.getNornerioPrefs as getTicketlessPrefs
import settings.ConfigProvider
import ticketingtype.TicketingTypeProvider
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType

/**
 * Tracks the selected ticketing type.
 */
class TicketingTypeStore(
    private val context: Context,
    private val configProvider: ConfigProvider,
    private val clientConfig: AppConfig,
) : TicketingTypeProvider {

    /**
     * The currently selected ticketing type.
     */
    val selectedType: BehaviorSubject<TicketingType>

    /**
     * Order matters: Mobile comes first, so it wins the firstOrNull fallback whenever it is
     * available.
     */
    val supportedTypes by lazy {
        listOf(TicketingType.Mobile, TicketingType.Smartcard).filter { it.isAvailable(clientConfig) }
    }

    /**
     * @return the currently selected [TicketingType], falling back if none is selected.
     */
    fun getCurrentType(): TicketingType {
        // The subject is created with a value, so it is null only once the subject has terminated.
        return selectedType.value ?: resolveDefaultType()
    }

    /** [getCurrentType] as a property, as the wallet's get-tickets button reads it. */
    @get:JvmName("currentTypeValue")
    val currentType: TicketingType
        get() = getCurrentType()

    /** [selectedType], as the wallet screens read it. */
    val ticketingTypeSubject: BehaviorSubject<TicketingType>
        get() = selectedType

    /** [getCurrentType], as the wallet screens call it. */
    fun currentTicketingType(): TicketingType = getCurrentType()

    /**
     * Gets the default type specified by the configuration.
     *
     * @return the configured default if it is supported, else the first supported type, else [TicketingType.Mobile].
     */
    fun resolveDefaultType(): TicketingType {
        // The configured default must be both available and supported; otherwise the first
        // supported type, and Mobile if none are.
        val schemeDefault = configProvider.config.defaultTicketingType
            .takeIf { it.isAvailable(clientConfig) }
            ?.takeIf { it in supportedTypes }
            ?: supportedTypes.firstOrNull()
            ?: TicketingType.Mobile
        return schemeDefault
    }

    /**
     * @param ticketingType the user-selected ticketing type.
     */
    fun selectType(ticketingType: TicketingType) {
        // Subscribers get the new type before the preference write is queued.
        selectedType.onNext(ticketingType)

        // save the current type for future use
        context.getTicketlessPrefs().edit {
            // Same key that init reads back on the next start.
            putString("SELECTED_TICKETING_TYPE", ticketingType.code)
        }

    }

    /**
     * selectedType has no initializer and must be assigned here; resolveDefaultType does not read
     * it, so calling it first is fine.
     */
    init {
        // check to see if there's a previous type set
        val current = context.getTicketlessPrefs().getString("SELECTED_TICKETING_TYPE", null)
            ?.let { code -> TicketingType.Companion.fromCode(code) }
            ?.takeIf { it.isAvailable(clientConfig) }
            ?.takeIf { it in supportedTypes }
            ?: resolveDefaultType()

        selectedType = BehaviorSubject.createDefault(current)
    }
}
