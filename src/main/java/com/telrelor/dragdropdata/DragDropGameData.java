/*
 * Holds one word to spell: its letters as a char array, plus its picture and sound resource ids.
 */
package com.telrelor.dragdropdata;

class DragDropGameData {
    char[] letter;
    int sound, picture;

    public int getPicture() {
        return picture;
    }

    public void setPicture(int iPicture) {
        picture = iPicture;
    }

    public void setSound(int iSound) {
        sound = iSound;
    }

    public DragDropGameData(String iLetter, int iPicture, int iSound) {
        picture = iPicture;
        // Copies the whole string into the array, so "cat" becomes {'c', 'a', 't'}. An empty
        // string gives an empty array.
        letter = new char[iLetter.length()];
        iLetter.getChars(0, iLetter.length(), letter, 0);
        sound = iSound;
    }
}
