// Stand-in for the ad SDK's script event sink: receives a named event with its values.
package ads;

import java.util.Map;

public interface JsEventSink {
    void dispatchEvent(String event, Map values);
}
