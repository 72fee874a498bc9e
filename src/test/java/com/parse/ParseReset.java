package com.parse;

/**
 * Parse can be initialized once per JVM, and Robolectric creates MyApp, whose onCreate initializes
 * it, for every test: each test class resets Parse's static state after each test.
 */
public final class ParseReset {

    private ParseReset() {
    }

    public static void reset() {
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
