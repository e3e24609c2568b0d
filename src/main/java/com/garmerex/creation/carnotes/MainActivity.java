/*
 * Flutter host activity that opens a method channel named "app.lifecycle" on the engine. A
 * "moveToBackground" call from Dart sends the task to the back and answers true; other method
 * names get notImplemented.
 */
package com.garmerex.creation.carnotes;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public final class MainActivity extends FlutterActivity {
    private final String CHANNEL = "app.lifecycle";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.CHANNEL)
                .setMethodCallHandler((call, result) -> {
                    if ("moveToBackground".equals(call.method)) {
                        try {
                            // With true the task moves back even when this activity is not its
                            // root, and the activity is not finished.
                            moveTaskToBack(true);
                            result.success(Boolean.TRUE);
                        } catch (Exception e) {
                            result.error("ERROR", e.getMessage(), null);
                        }
                    } else {
                        result.notImplemented();
                    }
                });
    }
}
