// Stand-in for the SDK's HTTP request error.
package ads;

public class RequestError extends Exception {
}
