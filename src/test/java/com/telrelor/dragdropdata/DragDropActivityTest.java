/*
 * Robolectric tests of the letter game on an 800 × 480 screen; at mdpi one dp is one pixel, so the
 * asserted coordinates are plain pixels. Each test opens a category through open and finds board
 * children through child. drag drives the board with real touch events, pressing and moving 2 px
 * inside the tile so the grab offset stays (2, 2) and the tile's corner lands exactly on the
 * target. Clips records every clip handed to a player and runs the main clock on, so queued clips
 * finish.
 */
package com.telrelor.dragdropdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zalriria.android.fun4kids.preschoolpracticephonelite.App;
import com.zalriria.android.fun4kids.preschoolpracticephonelite.Clips;
import com.zalriria.android.fun4kids.preschoolpracticephonelite.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class DragDropActivityTest {
    /**
     * gameNo values as the menu sends them, matching the menu's button order.
     */
    static final int NUMBERS = 0, ANIMALS = 1, COLORS = 2;

    @Before
    public void setUp() {
        // Clears the shared clip log and installs the fake media, since the log is static across
        // tests.
        Clips.install();
    }

    /** Opens a category's game as the menu does. */
    static ActivityController<DragDropActivity> open(int gameNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DragDropActivity.class).putExtra("gameNo", gameNo);
        // setup drives the activity from creation to visible, so the first word is already on the
        // board.
        return Robolectric.buildActivity(DragDropActivity.class, intent).setup();
    }

    static int picture(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The board's n-th child of the type, in the order loadGame adds them (word order). */
    static Child child(DragDropActivity game, int type, int n) {
        for (Child child : game.view.groups[0].getChilds()) {
            // Post-decrement counts matches down: for n = 1 the first match compares 1, the second
            // compares 0 and is returned.
            if (child.getType() == type && n-- == 0) {
                return child;
            }
        }
        throw new AssertionError("no such child");
    }

    static void touch(DragDropView view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Picks the tile by its corner and drops it with its corner at x, y. */
    static void drag(DragDropActivity game, Child tile, int x, int y) {
        // Example: a tile at (100, 200) is pressed at (102, 202), offset (2, 2); moving to (x + 2,
        // y + 2) then places its corner at (x, y).
        touch(game.view, MotionEvent.ACTION_DOWN, tile.getX() + 2, tile.getY() + 2);
        touch(game.view, MotionEvent.ACTION_MOVE, x + 2, y + 2);
        touch(game.view, MotionEvent.ACTION_UP, x + 2, y + 2);
    }

    /** Drops every tile of the word on its own slot. */
    static void spell(DragDropActivity game) {
        // Half the children are slots and half are tiles, one of each per letter, so size / 2 is
        // the word's length.
        for (int i = 0; i < game.view.groups[0].getChilds().size() / 2; i++) {
            Child slot = child(game, Child.QUESTION_OPTION, i);
            drag(game, child(game, Child.DRAGABLE_ANSWER, i), slot.getX(), slot.getY());
        }
    }

    @Test
    public void boardHasOneSlotPerLetterAlongTheBottomAndTilesAbove() throws Exception {
        DragDropActivity game = open(ANIMALS).get();
        assertEquals(Clips.of(R.raw.drag_and_drop_the_letters), Clips.started.get(0));
        assertEquals(R.drawable.a_cat, picture(game.img));
        assertEquals(6, game.view.groups[0].getChilds().size());
        int[] slots = {R.drawable.t_c, R.drawable.t_a, R.drawable.t_t};
        int[] tiles = {R.drawable.d_c, R.drawable.d_a, R.drawable.d_t};
        Set<String> tileCells = new HashSet<String>();
        for (int i = 0; i < 3; i++) {
            Child slot = child(game, Child.QUESTION_OPTION, i);
            Child tile = child(game, Child.DRAGABLE_ANSWER, i);
            assertEquals(slots[i], slot.getPicture());
            assertEquals(tiles[i], tile.getPicture());
            assertEquals(slot.getGroup(), tile.getGroup());
            // Slots sit 88 px above the bottom, at y 392, and 80 px apart; for three letters they
            // span x 280 to 520, leaving 280 px on each side.
            assertEquals(480 - 88, slot.getY());
            assertEquals(280 + 80 * i, slot.getX());
            // Every tile, taken as 80 px high, lies between y 144 and the slots' top.
            assertTrue(tile.getY() >= 144 && tile.getY() + 80 <= 480 - 88);
            tileCells.add(tile.getX() + "," + tile.getY());
        }
        assertEquals(3, tileCells.size());
    }

    @Test
    public void tileLocksOnlyOnASlotOfItsLetter() throws Exception {
        DragDropActivity game = open(ANIMALS).get();
        Child c = child(game, Child.DRAGABLE_ANSWER, 0), a = child(game, Child.DRAGABLE_ANSWER, 1);
        Child slotC = child(game, Child.QUESTION_OPTION, 0), slotA = child(game, Child.QUESTION_OPTION, 1);
        int startX = c.getX(), startY = c.getY();

        Clips.started.clear();
        // The corner lands 30 px off another letter's slot, so the tile returns to its start, and
        // only its pickup clip was started.
        drag(game, c, slotA.getX() + 30, slotA.getY() - 30);
        assertEquals(Arrays.asList(Clips.of(R.raw.c)), Clips.started);
        assertEquals(startX, c.getX());
        assertEquals(startY, c.getY());
        assertFalse(c.isSetted() || slotA.isSetted());

        // Far from every slot, the tile stays exactly where it was dropped.
        drag(game, c, 10, 150);
        assertEquals(10, c.getX());
        assertEquals(150, c.getY());

        // 30 px off its own slot is close enough, and the tile snaps to the slot's corner.
        drag(game, c, slotC.getX() - 30, slotC.getY() + 30);
        assertTrue(c.isSetted() && slotC.isSetted());
        assertEquals(slotC.getX(), c.getX());
        assertEquals(slotC.getY(), c.getY());

        Clips.started.clear();
        // A locked tile can't be picked: no clip starts, and it stays on its slot.
        drag(game, c, 10, 150);
        assertTrue(Clips.started.isEmpty());
        assertEquals(slotC.getX(), c.getX());
        assertFalse(a.isSetted());
    }

    @Test
    public void completedWordShowsTheCardThenTheNextWord() throws Exception {
        DragDropActivity game = open(ANIMALS).get();
        spell(game);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals(R.drawable.a_cat, picture(card.findViewById(R.id.largeCardImage)));
        // queued is the live log itself, so the praise clip's index is taken before the clock
        // moves on.
        List<DataSource> queued = Clips.started;
        int praise = queued.size() - 1;
        // 150 ms lets the 100 ms praise clip end and the word clip start while the card is still
        // shown.
        Clips.play(150);
        assertEquals(Clips.of(R.raw.cat), queued.get(queued.size() - 1));
        boolean isPraise = false;
        for (int clip : App.mSuccessWords) {
            isPraise |= Clips.of(clip).equals(queued.get(praise));
        }
        assertTrue(isPraise);
        assertTrue(card.isShowing());

        // Once the queue ends, the card closes and the game moves to the next animal.
        Clips.play(1000);
        assertFalse(card.isShowing());
        assertEquals(1, game.gameIndex);
        assertEquals(R.drawable.a_dog, picture(game.img));
        assertEquals(R.drawable.t_d, child(game, Child.QUESTION_OPTION, 0).getPicture());
    }

    @Test
    public void leavingTheGameStopsTheQueueBeforeItsAction() {
        ActivityController<DragDropActivity> controller = open(ANIMALS);
        DragDropActivity game = controller.get();
        spell(game);
        int started = Clips.started.size();
        // Destroying before the queue ends stops it: no later clip starts, and the game never
        // moves to the next word.
        controller.pause().stop().destroy();
        Clips.play(1000);
        assertEquals(started, Clips.started.size());
        assertEquals(0, game.gameIndex);
    }

    @Test
    public void pictureTapPlaysTheWordThenItsLetters() throws Exception {
        DragDropActivity game = open(ANIMALS).get();
        Clips.started.clear();
        game.img.performClick();
        Clips.play(1000);
        // The word comes first, then each letter in order.
        assertEquals(Arrays.asList(Clips.of(R.raw.cat), Clips.of(R.raw.c), Clips.of(R.raw.a), Clips.of(R.raw.t)),
                Clips.started);
    }

    @Test
    public void phonicsToggleSwapsItsImageAndTheTileClip() throws Exception {
        DragDropActivity game = open(ANIMALS).get();
        ImageView toggle = game.findViewById(R.id.ImageButton1);
        Child c = child(game, Child.DRAGABLE_ANSWER, 0);
        int off = shadowOf(toggle.getBackground()).getCreatedFromResId();

        toggle.performClick();
        assertNotEquals(off, shadowOf(toggle.getBackground()).getCreatedFromResId());
        Clips.started.clear();
        touch(game.view, MotionEvent.ACTION_DOWN, c.getX() + 2, c.getY() + 2);
        // Press and release on the same spot, far from the slots, so the tile stays put for the
        // second press.
        touch(game.view, MotionEvent.ACTION_UP, c.getX() + 2, c.getY() + 2);
        assertEquals(Arrays.asList(Clips.of(R.raw.phonics_c)), Clips.started);

        toggle.performClick();
        assertEquals(off, shadowOf(toggle.getBackground()).getCreatedFromResId());
        Clips.started.clear();
        touch(game.view, MotionEvent.ACTION_DOWN, c.getX() + 2, c.getY() + 2);
        assertEquals(Arrays.asList(Clips.of(R.raw.c)), Clips.started);
    }

    @Test
    public void nextAndPreviousStepThroughEveryWordAndWrap() {
        DragDropActivity game = open(NUMBERS).get();
        int[] numbers = {R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6};
        for (int i = 1; i <= numbers.length; i++) {
            game.findViewById(R.id.next).performClick();
            // After i clicks the picture is numbers[i % 6], so the sixth click wraps back to n1.
            assertEquals(numbers[i % numbers.length], picture(game.img));
        }
        // Previous from the first word wraps to the last one, index 5.
        game.findViewById(R.id.previous).performClick();
        assertEquals(R.drawable.n6, picture(game.img));
        assertEquals(5, game.gameIndex);
    }

    @Test
    public void eachCategoryReopensAtItsSavedWord() {
        ActivityController<DragDropActivity> colors = open(COLORS);
        colors.get().findViewById(R.id.next).performClick();
        colors.pause().stop().destroy();
        ActivityController<DragDropActivity> numbers = open(NUMBERS);
        numbers.get().findViewById(R.id.next).performClick();
        numbers.get().findViewById(R.id.next).performClick();
        numbers.pause().stop().destroy();

        // Each category keeps its own saved word: numbers reopens at n3 after two steps, colors at
        // its second word after one.
        assertEquals(R.drawable.n3, picture(open(NUMBERS).get().img));
        assertEquals(R.drawable.c_blue, picture(open(COLORS).get().img));
    }
}
