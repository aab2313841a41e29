/*
 * Draws a board of slots and tiles from the groups given to setAdaptor and turns touches into
 * drags. A press picks the topmost unlocked tile and plays its clip, and moves follow the finger
 * at the grab offset. The release calls drop, which snaps the tile onto a free slot of its own
 * group, sends it home from a wrong slot, or leaves it where it is. Pictures are decoded once per
 * id at the current scale, and the same bitmaps size both drawing and hit tests. The touch path
 * calls sounds and every action directly, so the owner sets them before the board takes touches.
 */
package com.telrelor.dragdropdata;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telrelor.tools.SoundEffect;

import java.util.HashMap;

/**
 * The board: draws the slots and the tiles of its groups and lets the tiles be dragged onto the
 * slots of their own letter.
 */
public class DragDropView extends View {
    /**
     * Checked on each axis separately, so the catch area is a square: with 40, a tile corner at
     * (300, 380) reaches a slot at (280, 392), since 20 and 12 are both within 40.
     */
    int flexibility;
    /**
     * Applied only when a picture is first decoded; cached bitmaps keep their size until
     * cleanAllData empties the cache.
     */
    float scale = 1f;
    boolean isPhonicsActive;
    Runnable endOfGameAction, wrongAction, successAction, anyAction;
    Group[] groups = new Group[0];
    SoundEffect sounds;
    HashMap<Integer, Bitmap> pictures = new HashMap<Integer, Bitmap>();
    /**
     * Set from press to release; onDraw skips it in its two passes and draws it last, on top.
     */
    Child dragged;
    int touchOffsetX, touchOffsetY;

    public DragDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How near, in pixels, a dropped tile must land to a slot.
     */
    public void setFlexibility(int iFlexibility) {
        flexibility = iFlexibility;
    }

    public void setScale(float iScale) {
        scale = iScale;
    }

    public void setRunnable(Runnable iEndOfGameAction) {
        endOfGameAction = iEndOfGameAction;
    }

    public void setWrongAction(Runnable iWrongAction) {
        wrongAction = iWrongAction;
    }

    public void setSuccessAction(Runnable iSuccessAction) {
        successAction = iSuccessAction;
    }

    public void setAnyAction(Runnable iAnyAction) {
        anyAction = iAnyAction;
    }

    public void setPhonicsActive(boolean iPhonicsActive) {
        isPhonicsActive = iPhonicsActive;
    }

    public void setAdaptor(Activity activity, Group[] iGroups, SoundEffect iSounds) {
        groups = iGroups;
        sounds = iSounds;
    }

    /**
     * Drops the board and recycles the cached bitmaps.
     */
    public void cleanAllData() {
        groups = new Group[0];
        dragged = null;
        for (Bitmap picture : pictures.values()) {
            picture.recycle();
        }
        pictures.clear();
    }

    /**
     * The picture scaled by the scale, decoded once per id.
     */
    public Bitmap getPicture(int resId) {
        Bitmap picture = pictures.get(resId);
        if (picture == null) {
            Bitmap decoded = BitmapFactory.decodeResource(getResources(), resId);
            // The casts truncate: a 161-pixel side at scale 0.5 gives 80.5, kept as 80.
            picture = Bitmap.createScaledBitmap(decoded, (int) (decoded.getWidth() * scale),
                    (int) (decoded.getHeight() * scale), true);
            pictures.put(resId, picture);
        }
        return picture;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Slots first, then the tiles, the dragged one on top.
        for (int type : new int[]{Child.QUESTION_OPTION, Child.DRAGABLE_ANSWER}) {
            // Later groups and children are drawn over earlier ones, which is why findTile keeps
            // its last hit.
            for (Group group : groups) {
                for (Child child : group.getChilds()) {
                    if (child.getType() == type && child != dragged) {
                        canvas.drawBitmap(getPicture(child.getPicture()), child.getX(), child.getY(), null);
                    }
                }
            }
        }
        if (dragged != null) {
            canvas.drawBitmap(getPicture(dragged.getPicture()), dragged.getX(), dragged.getY(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = findTile(x, y);
                if (dragged != null) {
                    // Example: a tile at (100, 200) pressed at (130, 215) gives offset (30, 15); a
                    // move to (400, 300) then puts the tile at (370, 285).
                    touchOffsetX = x - dragged.getX();
                    touchOffsetY = y - dragged.getY();
                    sounds.playSound(isPhonicsActive ? dragged.getPhonicsId() : dragged.getSound());
                    anyAction.run();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.setX(x - touchOffsetX);
                    dragged.setY(y - touchOffsetY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged != null) {
                    // Cleared before drop so the redraw below draws the tile in its normal pass,
                    // at the place drop left it.
                    Child tile = dragged;
                    dragged = null;
                    drop(tile);
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * The topmost tile under the point that is not locked yet, or null.
     */
    private Child findTile(int x, int y) {
        // No early exit: each hit overwrites found, so the child drawn last, the one on top, wins;
        // locked tiles are never picked again.
        Child found = null;
        for (Group group : groups) {
            for (Child child : group.getChilds()) {
                Bitmap picture = getPicture(child.getPicture());
                if (child.getType() == Child.DRAGABLE_ANSWER && !child.isSetted()
                        && x >= child.getX() && x < child.getX() + picture.getWidth()
                        && y >= child.getY() && y < child.getY() + picture.getHeight()) {
                    found = child;
                }
            }
        }
        return found;
    }

    /**
     * Locks the tile on a free slot of its own letter within the flexibility; sends it back when
     * it lands on another slot; leaves it where it is elsewhere.
     */
    private void drop(Child tile) {
        boolean onOtherSlot = false;
        for (Group group : groups) {
            for (Child slot : group.getChilds()) {
                if (slot.getType() != Child.QUESTION_OPTION
                        || Math.abs(slot.getX() - tile.getX()) > flexibility
                        || Math.abs(slot.getY() - tile.getY()) > flexibility) {
                    continue;
                }
                // The first free slot of the tile's group within reach wins, even after wrong
                // slots were met, because this branch returns.
                if (!slot.isSetted() && slot.getGroup() == tile.getGroup()) {
                    tile.setX(slot.getX());
                    tile.setY(slot.getY());
                    // isBoardFilled reads the slots' own flags, and the tests see both the tile
                    // and the slot flagged after this call.
                    tile.setSetted(slot);
                    successAction.run();
                    if (isBoardFilled()) {
                        endOfGameAction.run();
                    }
                    return;
                }
                onOtherSlot = true;
            }
        }
        // Example: a tile dropped 30 px from another letter's slot, and out of reach of its own,
        // goes home and wrongAction runs; dropped far from every slot, it stays and nothing runs.
        if (onOtherSlot) {
            tile.setX(tile.getInitX());
            tile.setY(tile.getInitY());
            wrongAction.run();
        }
    }

    private boolean isBoardFilled() {
        for (Group group : groups) {
            for (Child child : group.getChilds()) {
                if (child.getType() == Child.QUESTION_OPTION && !child.isSetted()) {
                    return false;
                }
            }
        }
        return true;
    }
}
