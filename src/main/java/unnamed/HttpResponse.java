/*
 * Holds a response body and a header map as given; neither is copied, so changes to them show
 * through.
 */
package unnamed;

import java.util.Map;

/** A successful backend answer: its body and its headers (lower-case name to first value). */
public final class HttpResponse {
    public final byte[] body;
    public final Map headers;

    public HttpResponse(byte[] body, Map headers) {
        this.body = body;
        this.headers = headers;
    }
}
