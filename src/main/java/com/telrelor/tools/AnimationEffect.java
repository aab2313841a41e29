package com.telrelor.tools;

/**
 * Idle effects: the wink counter counts the time since the board was last touched.
 */
public class AnimationEffect {
    static int winkCounter;

    public static void resetWinkCounter() {
        winkCounter = 0;
    }
}
