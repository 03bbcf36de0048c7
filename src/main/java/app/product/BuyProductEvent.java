/*
 * Product event carrying one flag: whether the network was available. equals, hashCode and
 * toString all depend only on that flag.
 */
package app.product;

public final class BuyProductEvent extends ProductEvent {
    public final boolean networkAvailable;

    public BuyProductEvent(boolean networkAvailable) {

        this.networkAvailable = networkAvailable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BuyProductEvent)) {
            return false;
        } else {
            BuyProductEvent other = (BuyProductEvent)o;
            return this.networkAvailable == other.networkAvailable;
        }
    }

    @Override
    public final int hashCode() {
        boolean value = this.networkAvailable;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal events
        // hash alike.
        return value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "BuyProduct(networkAvailable=" + this.networkAvailable + ")";
    }

}
