/*
 * Icon client implementation that holds the Retrofit IconApi it is given.
 */
package app.icons2;

import iconapi.IconClient;

public final class IconRepository implements IconClient {
    public final IconApi iconApi;

    public IconRepository(IconApi iconApi2) {

        this.iconApi = iconApi2;
    }
}
