package app.handlers;

import app.builders.ClientBuilder;

/** A Play services API: its name, what builds its client and the key its client is registered under (as Api). */
public final class ClickHandler {
    public final String name;
    public final ClientBuilder clientBuilder;
    public final Object clientKey;

    public ClickHandler(String name, ClientBuilder clientBuilder, Object clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    @Override
    public String toString() {
        return name;
    }
}
