// Stand-in for Flutter's binary messenger: it keeps the handler of each channel name; deliver is
// the stand-in's own way for the Dart side to send a call to that handler.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Delivers a call from the Dart side to the channel's handler. */
    public void deliver(String channel, MethodCall call, MethodChannel.Result result) {
        // An unhandled channel throws here. Flutter sends an empty reply.
        handlers.get(channel).onMethodCall(call, result);
    }
}
