package com.zalriria.android.fun4kids.preschoolpracticephonelite;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
