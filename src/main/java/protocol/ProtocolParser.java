/*
 * Turns a protocol identifier into the matching OkHttp Protocol constant by exact, case-sensitive
 * string comparison, and throws IOException for any other value.
 */
package protocol;

import java.io.IOException;

import okhttp3.Protocol;

public abstract class ProtocolParser {
    /**
     * A null argument throws NullPointerException at the first equals call.
     */
    public static Protocol parse(String protocolName) throws IOException {
        Protocol protocol;
        if (protocolName.equals("http/1.0")) {
            protocol = Protocol.HTTP_1_0;
        } else if (protocolName.equals("http/1.1")) {
            protocol = Protocol.HTTP_1_1;
        } else if (protocolName.equals("h2_prior_knowledge")) {
            protocol = Protocol.H2_PRIOR_KNOWLEDGE;
        } else if (protocolName.equals("h2")) {
            protocol = Protocol.HTTP_2;
        } else if (protocolName.equals("spdy/3.1")) {
            protocol = Protocol.SPDY_3;
        } else {
            // Any unlisted spelling ends here. For example, "HTTP/1.1" fails with the message
            // "Unexpected protocol: HTTP/1.1".
            if (!protocolName.equals("quic")) {
                StringBuilder sb = new StringBuilder();
                sb.append("Unexpected protocol: ");
                sb.append(protocolName);
                throw new IOException(sb.toString());
            }
            protocol = Protocol.QUIC;
        }

        return protocol;
    }
}
