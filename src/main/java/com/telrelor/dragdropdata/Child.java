/*
 * Holds the state of one piece on a drag-and-drop board: its kind (one of the four type
 * constants), its picture, sound and phonics ids, its group number, its position and whether it
 * has been placed. setX and setY keep the first coordinates they receive as initX and initY, so
 * later moves never change that starting point. setSetted links this piece to a parent Child and
 * flags both as placed, and removeSetted clears both flags through that stored parent.
 */
package com.telrelor.dragdropdata;

class Child {
    /**
     * Values for the type field. The type is compared against these, so a piece's role depends on
     * the constant passed to its constructor or to setType.
     */
    static final int QUESTION = 0;
    static final int QUESTION_OPTION = 1;
    static final int DRAGABLE_ANSWER = 2;
    static final int OTHER = 3;
    /**
     * initX and initY are written only by the first setX and setY calls; x and y follow every
     * call.
     */
    private int initX, initY, x, y, backgroundX, backgroundY;
    int groupNo, picture, questionBackground, type, sound, scaleX, scaleY;
    boolean isSetted, isSettedWrongPlace, isSelected;
    Child settedParent;
    /**
     * Guards that let setX and setY capture the starting coordinates once.
     */
    boolean isInitX = false, isInitY = false;
    /**
     * Starts at -1, meaning no group has been recorded until setLastSettedGroup is called.
     */
    int lastSettedGroup = -1;
    /**
     * Stays 0 unless the array constructor or setPhonicsId sets it.
     */
    int phonicsId = 0;

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public Child(int iType, int iPicture) {
        type = iType;
        picture = iPicture;
        // Every constructor starts both scale values at 0; only the setters change them.
        scaleX = scaleY = 0;
    }

    public Child(int iType, int iPicture, int iSound) {
        type = iType;
        picture = iPicture;
        sound = iSound;
        scaleX = scaleY = 0;
    }

    public Child(int iType, int iQuestionBackground, int iPicture, int iSound) {
        type = iType;
        questionBackground = iQuestionBackground;
        picture = iPicture;
        sound = iSound;
        scaleX = scaleY = 0;
    }

    /**
     * The array carries the sound id at index 0 and the phonics id at index 1, as in {letterSound,
     * phonicsId}. An array shorter than two elements throws ArrayIndexOutOfBoundsException.
     */
    public Child(int iType, int iPicture, int[] iSound) {
        type = iType;
        picture = iPicture;
        sound = iSound[0];
        phonicsId = iSound[1];
        scaleX = scaleY = 0;
    }

    public int getLastSettedGroup() {
        return lastSettedGroup;
    }

    public void setLastSettedGroup(int lastSettedGroup) {
        this.lastSettedGroup = lastSettedGroup;
    }

    public int getPhonicsId() {
        return phonicsId;
    }

    public void setPhonicsId(int phonicsId) {
        this.phonicsId = phonicsId;
    }

    public int getBackgroundX() {
        return backgroundX;
    }

    public void setBackgroundX(int backgroundX) {
        this.backgroundX = backgroundX;
    }

    public int getBackgroundY() {
        return backgroundY;
    }

    public void setBackgroundY(int backgroundY) {
        this.backgroundY = backgroundY;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getScaleX() {
        return scaleX;
    }

    public void setScaleX(int scaleX) {
        this.scaleX = scaleX;
    }

    public int getScaleY() {
        return scaleY;
    }

    public void setScaleY(int scaleY) {
        this.scaleY = scaleY;
    }

    public int getType() {
        return type;
    }

    public void setType(int iType) {
        type = iType;
    }

    public int getX() {
        return x;
    }

    /**
     * Example: setX(40) then setX(90) leaves x at 90 and initX at 40.
     */
    public void setX(int iX) {
        x = iX;
        if (!isInitX) {
            initX = iX;
            isInitX = true;
        }
    }

    protected int getInitX() {
        return initX;
    }

    protected int getInitY() {
        return initY;
    }

    public int getY() {
        return y;
    }

    public void setY(int iY) {
        y = iY;
        if (!isInitY) {
            initY = iY;
            isInitY = true;
        }
    }

    public int getGroup() {
        return groupNo;
    }

    public void setGroup(int targetGroup) {
        groupNo = targetGroup;
    }

    public int getQuestionBackground() {
        return questionBackground;
    }

    public void setQuestionBackground(int iQuestionBackground) {
        questionBackground = iQuestionBackground;
    }

    public int getPicture() {
        return picture;
    }

    public void setPicture(int iPicture) {
        picture = iPicture;
    }

    public boolean isSetted() {
        return isSetted;
    }

    /**
     * Requires an earlier setSetted, because settedParent is null until then. The parent's flag is
     * cleared, but the settedParent reference is kept.
     */
    public void removeSetted() {
        settedParent.setSeted(false);
        isSetted = false;
    }

    /**
     * Changes only this piece's flag and leaves settedParent alone, so a parent can be flagged
     * without being linked to anything.
     */
    protected void setSeted(boolean seted) {
        isSetted = seted;
    }

    /**
     * Replaces any earlier parent without clearing that parent's flag, then marks the new parent
     * and this piece as placed.
     */
    public void setSetted(Child parent) {
        settedParent = parent;
        settedParent.setSeted(true);
        isSetted = true;

    }

    public boolean isSettedWrongPlace() {
        return isSettedWrongPlace;
    }

    public void setSettedWrongPlace(boolean iSettedWrongPlace) {
        isSettedWrongPlace = iSettedWrongPlace;
    }

}
