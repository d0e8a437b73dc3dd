// Stand-in for the SDK's HTTP response: a result or an error, and whether more responses follow.
package http;

import ads.RequestError;

public class HttpResult {
    public Object result;
    public RequestError error;
    public boolean intermediate;
}
