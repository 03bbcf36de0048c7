/*
 * Registers RatingPromptManager as a Koin singleton, its constructor arguments resolved from the
 * container.
 */
package travel.nornerio.app.utils.feedback

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import analytics.events.RatingPromptManager

val nornerioFeedbackModule = module {
    singleOf(::RatingPromptManager)
}
