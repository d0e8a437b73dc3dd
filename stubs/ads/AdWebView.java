// Stand-in for the ad web view: a sink for the events sent to the ad's script.
package ads;

public interface AdWebView extends JsEventSink {
}
