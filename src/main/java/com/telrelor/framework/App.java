/*
 * Holds the package name in one static field, filled through setPACKAGE_NAME and shared by the
 * whole process.
 */
package com.telrelor.framework;

/**
 * Application facts that the framework's screens share, handed in by the app at start.
 */
public class App {
    static String PACKAGE_NAME;

    public static void setPACKAGE_NAME(String packageName) {
        PACKAGE_NAME = packageName;
    }
}
