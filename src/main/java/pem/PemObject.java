/*
 * Holds a PEM block's type, headers and raw content bytes in public mutable fields.
 */
package pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PemObject {
    public byte[] content;
    public String type;
    public List headers;

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
