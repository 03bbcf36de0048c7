package app.builders;

/** What builds an API's client (as Play services' Api.AbstractClientBuilder); {@code kind} tells which API's client. */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
