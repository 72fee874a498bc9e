package com.alviria.probabiliformazioni;

/**
 * The app's one shared instance, created by MyApp.onCreate through initInstance.
 */
public class MySingleton {
    private static MySingleton instance;

    public static void initInstance() {
        if (instance == null) {
            instance = new MySingleton();
        }
    }

    private MySingleton() {
    }
}
