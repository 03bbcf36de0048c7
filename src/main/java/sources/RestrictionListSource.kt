package sources

/** The product restriction source the product, price breakdown and ticket detail adapters take. */
interface RestrictionListSource
