/*
 * One shared Random serves every caller; n must be positive, or nextInt throws.
 */
package com.telrelor.tools;

import java.util.Random;

public class Numeric {
    private static final Random random = new Random();

    /**
     * A random number from 0 to n - 1.
     */
    public static int getRandomNumber(int n) {
        return random.nextInt(n);
    }
}
