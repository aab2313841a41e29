/*
 * One static counter serves the whole process; resetWinkCounter sets it to zero.
 */
package com.telrelor.tools;

/**
 * Idle effects: a touch on the board resets their wink counter.
 */
public class AnimationEffect {
    static int winkCounter;

    public static void resetWinkCounter() {
        winkCounter = 0;
    }
}
