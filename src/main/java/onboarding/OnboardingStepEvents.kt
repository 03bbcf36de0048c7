package onboarding

/**
 * The steps of the ticket onboarding as OnboardingStepHandler takes them (its page stream carries
 * them): [StripeStepFactory] shows the location page, [TicketModelItem] goes on from it (the
 * location permission), [CameraStepEvent] shows the camera page, [TicketStepEvent] goes on from it
 * (the camera permission), and [DoneStepEvent] ends the onboarding with the ticket display.
 */
sealed class AttachListener

/** Show the location page. */
object StripeStepFactory : AttachListener() {
    override fun toString(): String = "LocationStep"
}

/** Go on from the location page: the screen is kept as shown and location permission is asked for. */
object TicketModelItem : AttachListener() {
    override fun toString(): String = "LocationContinue"
}

/** Show the camera page. */
object CameraStepEvent : AttachListener() {
    override fun toString(): String = "CameraStep"
}

/** Go on from the camera page: the screen is kept as shown and camera permission is asked for. */
object TicketStepEvent : AttachListener() {
    override fun toString(): String = "CameraContinue"
}

/** The onboarding is done: the ticket display takes its place. */
object DoneStepEvent : AttachListener() {
    override fun toString(): String = "Done"
}
