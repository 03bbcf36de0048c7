/*
 * When the map is ready, sets its size to half the given size as the first argument and the full
 * size as the second.
 */
package app.journey.nodelist;

import app.maps.listeners.MapConfigurator;

import app.maps.listeners.MapReadyListener;

public final class HalfSizeLayout implements MapReadyListener {

    public final int mode;
    public final int size;

    public HalfSizeLayout(int size, int mode) {

        this.mode = mode;
        this.size = size;

    }

    @Override
    public final void configure(MapConfigurator dsl) {

        switch (mode) {

            case 0:

                // Integer division rounds down, so a size of 7 gives 3 and 7.
                dsl.setSize(size / 2, size);
                break;

            default:

                dsl.setSize(size / 2, size);
                break;

        }


    }
}
