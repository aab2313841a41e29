/*
 * Holds four resource ids for one letter, set once by the constructor and read through plain
 * getters; no method here changes them.
 */
package com.telrelor.dragdropdata;

/**
 * One letter of the game: its tile, its slot, its name clip and its phonics clip.
 */
class LetterData {
    int picture, targetPicture, sound, phonicsId;

    public LetterData(int iPicture, int iTargetPicture, int iSound, int iPhonicsId) {
        picture = iPicture;
        targetPicture = iTargetPicture;
        sound = iSound;
        phonicsId = iPhonicsId;
    }

    public int getPicture() {
        return picture;
    }

    public int getTargetPicture() {
        return targetPicture;
    }

    public int getSound() {
        return sound;
    }

    public int getPhonicsId() {
        return phonicsId;
    }
}
