/*
 * Contract that builds an object back from a map and an int index.
 */
package codec2;

import java.util.Map;

public interface Resolver {

    Object     resolve( Map map, int i );

}
