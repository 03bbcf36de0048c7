package tokens

/** A Kotlin class object, under the name the serializer lookups give it (kotlin.reflect.KClass). */
typealias PaymentToken = kotlin.reflect.KClass<*>
