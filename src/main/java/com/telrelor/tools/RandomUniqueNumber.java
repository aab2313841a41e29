/*
 * Fills and shuffles once, then pops from the end: (2, 5) yields 2, 3 and 4 in some order, and a
 * fourth call throws on the empty list.
 */
package com.telrelor.tools;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Hands out each number from "from" to "to" - 1 once, in random order.
 */
public class RandomUniqueNumber {
    private final ArrayList<Integer> numbers = new ArrayList<Integer>();

    public RandomUniqueNumber(int from, int to) {
        for (int i = from; i < to; i++) {
            numbers.add(i);
        }
        Collections.shuffle(numbers);
    }

    public int getUniqueNumber() {
        return numbers.remove(numbers.size() - 1);
    }
}
