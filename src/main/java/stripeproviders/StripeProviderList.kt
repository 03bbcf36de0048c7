package stripeproviders

/** Stripe's group of payment handlers (card, Google Pay): the same read-only group as LittlePay's. */
typealias StripeProviderList = providers.ReadOnlyProviderList
