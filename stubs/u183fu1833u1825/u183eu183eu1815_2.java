// Stand-in for an outside request-body type: an httpclient.HttpRequest.
package u183fu1833u1825;

import httpclient.HttpRequest;
import okhttp3.RequestBody;

public class u183eu183eu1815_2 extends HttpRequest {
    public u183eu183eu1815_2(RequestBody body) {
        super(body);
    }
}
