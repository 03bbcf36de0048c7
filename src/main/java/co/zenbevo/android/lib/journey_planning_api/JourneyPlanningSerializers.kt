/*
 * Tells kotlinx.serialization how to decode JourneyNodeModel polymorphically by registering its
 * three known subclasses, which the journey planning Json picks between using its discriminator
 * field.
 */
package co.zenbevo.android.lib.journey_planning_api

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

val JourneyPlanningSerializersModule: SerializersModule = SerializersModule {
    polymorphic(JourneyNodeModel::class) {
        subclass(JourneyNodeModel.TransitStop::class, JourneyNodeModel.TransitStop.serializer())
        subclass(JourneyNodeModel.Place::class, JourneyNodeModel.Place.serializer())
        subclass(JourneyNodeModel.Location::class, JourneyNodeModel.Location.serializer())
        // A discriminator value that matches no registered subclass decodes as Unknown instead of
        // failing.
        defaultDeserializer { JourneyNodeModel.Unknown.serializer() }
    }
}
