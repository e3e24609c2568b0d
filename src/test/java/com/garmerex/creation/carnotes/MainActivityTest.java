/*
 * Drives MainActivity's app.lifecycle channel as the Dart side would, then checks both the reply
 * and whether the task moved to back. The shared Result adds one entry to replies per callback, so
 * a list of exactly one element also proves the handler answered once.
 */
package com.garmerex.creation.carnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<Object> replies = new ArrayList<>();
    private final MethodChannel.Result result = new MethodChannel.Result() {
        public void success(Object value) { replies.add(value); }
        // Only the error code is kept, which is enough to tell an error apart from a success
        // value.
        public void error(String code, String message, Object details) { replies.add(code); }
        public void notImplemented() { replies.add("notImplemented"); }
    };

    private MainActivity callFromDart(String method) {
        // setup runs onCreate, which makes the engine and calls configureFlutterEngine, so the
        // channel handler is registered before deliver looks it up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .deliver("app.lifecycle", new MethodCall(method, null), result);
        return activity;
    }

    @Test
    public void moveToBackgroundSendsTheTaskBack() {
        MainActivity activity = callFromDart("moveToBackground");
        assertEquals(List.of(true), replies);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void otherMethodIsNotImplemented() {
        MainActivity activity = callFromDart("quit");
        assertEquals(List.of("notImplemented"), replies);
        assertFalse(shadowOf(activity).isTaskMovedToBack());
    }
}
