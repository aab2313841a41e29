/*
 * Children stay in insertion order, so the index addChild returns stays valid for getChild as long
 * as nothing is removed.
 */
package com.telrelor.dragdropdata;

import java.util.ArrayList;

/**
 * The children of one board; addChild returns the new child's index.
 */
class Group {
    ArrayList<Child> childs = new ArrayList<Child>();

    public int addChild(int type, int picture) {
        childs.add(new Child(type, picture));
        return childs.size() - 1;
    }

    public int addChild(int type, int picture, int[] soundAndPhonics) {
        childs.add(new Child(type, picture, soundAndPhonics));
        return childs.size() - 1;
    }

    public Child getChild(int index) {
        return childs.get(index);
    }

    /**
     * Returns the live list itself, which the view and the tests walk directly.
     */
    public ArrayList<Child> getChilds() {
        return childs;
    }
}
