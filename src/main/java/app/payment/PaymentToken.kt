package app.payment

/** A class as a key (ClassNameCache keys its name cache by it). */
typealias PaymentToken = kotlin.reflect.KClass<*>
