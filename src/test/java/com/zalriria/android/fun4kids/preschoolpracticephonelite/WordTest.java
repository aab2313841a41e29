/*
 * Checks that App.numbersWords[2] expands into five Letter objects with ids 0 to 4, whose images
 * and sounds follow t, h, r, e, e and share one transparent image. It also checks that
 * App.getLetter maps indices 0 and 24 directly, while 25, 26 and -1 all give the index-25 letter.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void cubeLettersFollowTheWordWithImagesAndSounds() {
        // The arrays below run parallel to the list, so entry i of each describes letter i. The
        // repeated e shows a duplicate letter still gets its own entry and id.
        List<Letter> letters = App.numbersWords[2].getCubeLetters(res);
        int[] images = {R.drawable.d_t, R.drawable.d_h, R.drawable.d_r, R.drawable.d_e, R.drawable.d_e};
        int[] sounds = {R.raw.t, R.raw.h, R.raw.r, R.raw.e, R.raw.e};
        assertEquals(5, letters.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(i, letters.get(i).getId());
            assertEquals(images[i], letters.get(i).getImageId());
            assertEquals(sounds[i], letters.get(i).getSoundId());
            assertEquals(R.drawable.d_transparent, letters.get(i).getTransparentImageId());
        }
        // A request for size 40 must give a 40 by 40 bitmap, so the one size argument sets both
        // sides.
        Bitmap image = letters.get(0).getImage(res, 40);
        assertEquals(40, image.getWidth());
        assertEquals(40, image.getHeight());
        assertEquals(40, letters.get(0).getTransparentImage(res, 40).getWidth());
    }

    @Test
    public void getLetterGivesZForEveryIndexOutOfRange() {
        assertEquals(0, App.getLetter(0).getIndex());
        assertEquals(R.drawable.d_y, App.getLetter(24).getImageId());
        // 25 is the last valid index, yet 26 and -1 must give the same letter: index 25 with the z
        // sound.
        for (int i : new int[]{25, 26, -1}) {
            assertEquals(25, App.getLetter(i).getIndex());
            assertEquals(R.raw.z, App.getLetter(i).getSoundId());
        }
    }
}
