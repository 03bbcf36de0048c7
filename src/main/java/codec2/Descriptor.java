/*
 * Contract for a versioned mapper that turns a data object into a map.
 */
package codec2;

import java.util.Map;

public interface Descriptor {

    int     getVersion();

    Map     toMap( Object dto );

    
}
