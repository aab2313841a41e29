/*
 * Runs a spelling game where each word of a category is shown as a picture, and its letters are
 * dragged onto matching slots. onCreate builds screen metrics, the letter table and the word list
 * for the category chosen by the "gameNo" intent extra, then restores the saved word index and
 * calls loadGame. loadGame turns the current word into one Group of paired children. For each
 * letter it adds a slot and a draggable tile that share a group number from letterPoints, places
 * them on screen, and hands them to DragDropView with the callback Runnables. endOfGameAction
 * shows the large picture, plays praise and the word, and then advances through changeGame. The
 * word index is saved per category when the activity is destroyed.
 */
package com.telrelor.dragdropdata;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrelor.framework.FullVersionButton;
import com.telrelor.tools.AnimationEffect;
import com.telrelor.tools.Numeric;
import com.telrelor.tools.RandomUniqueNumber;
import com.telrelor.tools.SoundEffect;
import com.zalriria.android.fun4kids.preschoolpracticephonelite.App;
import com.zalriria.android.fun4kids.preschoolpracticephonelite.R;
import com.zalriria.android.fun4kids.preschoolpracticephonelite.Word;

import java.io.File;
import java.util.HashMap;

public class DragDropActivity extends Activity {
    protected ImageButton previousButton;
    protected ImageButton nextButton;
    /**
     * Played once, at the end of onCreate.
     */
    int questionSound = R.raw.drag_and_drop_the_letters;
    public SoundEffect sounds;
    private TextView label;
    public ImageView img;
    private FrameLayout root;
    DragDropView view;
    protected int gameIndex;
    protected int gameSize;
    protected int level;
    HashMap<Integer, DragDropGameData> wordData;
    /**
     * Indexed by level, the same index used for GAME_SOURCES in initGameData, so both need an
     * entry at every level value that can arrive.
     */
    public int backgrounds[] = {
            R.drawable.letters_bg,
            R.drawable.animals_bg,
            R.drawable.menu_background,
            R.drawable.objects_bg, R.drawable.shapes_bg, R.drawable.food_bg,
            R.drawable.classroom_bg, R.drawable.body_bg, R.drawable.transport_bg
    };

    /**
     * Static, so it outlives this activity instance within the process. initGameData starts
     * gameIndex from it, and readPreferences then replaces that value with the saved one.
     */
    static int gameActivityIndex = 0;

    Typeface tf;
    HashMap<String, LetterData> letterData;
    private Dialog mLargeCardDialog;
    private ImageView mLargeCardImage;
    public final String DEFAULT_SAVE_PATH = "AbcPhonics";
    /**
     * Maps each lowercase letter to its position in App.LETTERS. That number becomes the group
     * shared by a letter's slot and tile.
     */
    HashMap<String, Integer> letterPoints = new HashMap<String, Integer>();
    /**
     * Reference width for loadGame's scale. For example, a 1280-pixel-wide screen gives 1280 / 800
     * = 1.6.
     */
    float baseWidth = 800f;
    float baseHeight = 480f;
    Thread thread;
    private Handler action;
    private Handler handler;
    FullVersionButton fullVersionButton1;
    MediaPlayer player;
    private boolean isToggleActive;
    private ImageButton toggle;

    /**
     * Divisors for scaleWidth and scaleHeight. For example, a 900 x 540 screen gives 4.0 for both.
     */
    final float BASE_SCREEN_WIDTH = 225;
    final float BASE_SCREEN_HEIGHT = 135;

    public float scale, scaleWidth, scaleHeight;
    public int screenWidth, screenHeight;
    public boolean isRecorderPanelOpened = false;
    public boolean isRecording = false;

    public void initBaseVars() {
        Display display = ((WindowManager) getBaseContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // This area ratio is immediately replaced by scaleWidth on the next lines, and loadGame
        // later recomputes scale again from baseWidth.
        scale = (screenWidth * screenHeight) / (BASE_SCREEN_WIDTH * BASE_SCREEN_HEIGHT);
        scaleWidth = (screenWidth / BASE_SCREEN_WIDTH);
        scaleHeight = ((screenHeight / BASE_SCREEN_HEIGHT));
        scale = scaleWidth;
        previousButton = (ImageButton) findViewById(R.id.previous);
        nextButton = (ImageButton) findViewById(R.id.next);
        sounds = new SoundEffect(this);
        root = (FrameLayout) findViewById(com.telrelor.promolib.R.id.root);
        // A missing extra gives category 0. The value indexes backgrounds right away, so a level
        // without an entry throws here.
        level = getIntent().getIntExtra("gameNo", 0);
        root.setBackgroundResource(backgrounds[level]);
        // Makes the hardware volume keys adjust the music stream while this screen is showing.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The folder under which getFullPathOfCurrentLetter builds file paths.
        File folder = new File(Environment.getExternalStorageDirectory()
                + "/" + DEFAULT_SAVE_PATH);

        // mkdir creates only the last directory of the path, and its result is not checked.
        if (!folder.exists())
            folder.mkdir();

        player = new MediaPlayer();
        img = (ImageView) findViewById(R.id.img);

        tf = Typeface.createFromAsset(getAssets(), "font/PrintBold_TT.ttf");
        player = new MediaPlayer();
        letterData = new HashMap<String, LetterData>();

        // Keys are single lowercase letters. Words are looked up one char at a time with "" +
        // char, so a word character without an entry makes that lookup return null.
        letterData.put("a", new LetterData(R.drawable.d_a, R.drawable.t_a,
                R.raw.a, R.raw.phonics_a));
        letterData.put("b", new LetterData(R.drawable.d_b, R.drawable.t_b,
                R.raw.b, R.raw.phonics_b));
        letterData.put("c", new LetterData(R.drawable.d_c, R.drawable.t_c,
                R.raw.c, R.raw.phonics_c));
        letterData.put("d", new LetterData(R.drawable.d_d, R.drawable.t_d,
                R.raw.d, R.raw.phonics_d));
        letterData.put("e", new LetterData(R.drawable.d_e, R.drawable.t_e,
                R.raw.e, R.raw.phonics_e));
        letterData.put("f", new LetterData(R.drawable.d_f, R.drawable.t_f,
                R.raw.f, R.raw.phonics_f));
        letterData.put("g", new LetterData(R.drawable.d_g, R.drawable.t_g,
                R.raw.g, R.raw.phonics_g));
        letterData.put("h", new LetterData(R.drawable.d_h, R.drawable.t_h,
                R.raw.h, R.raw.phonics_h));
        letterData.put("i", new LetterData(R.drawable.d_i, R.drawable.t_i,
                R.raw.i, R.raw.phonics_i));
        letterData.put("j", new LetterData(R.drawable.d_j, R.drawable.t_j,
                R.raw.j, R.raw.phonics_j));
        letterData.put("k", new LetterData(R.drawable.d_k, R.drawable.t_k,
                R.raw.k, R.raw.phonics_k));
        letterData.put("l", new LetterData(R.drawable.d_l, R.drawable.t_l,
                R.raw.l, R.raw.phonics_l));
        letterData.put("m", new LetterData(R.drawable.d_m, R.drawable.t_m,
                R.raw.m, R.raw.phonics_m));
        letterData.put("n", new LetterData(R.drawable.d_n, R.drawable.t_n,
                R.raw.n, R.raw.phonics_n));
        letterData.put("o", new LetterData(R.drawable.d_o, R.drawable.t_o,
                R.raw.o, R.raw.phonics_o));
        letterData.put("p", new LetterData(R.drawable.d_p, R.drawable.t_p,
                R.raw.p, R.raw.phonics_p));
        letterData.put("q", new LetterData(R.drawable.d_q, R.drawable.t_q,
                R.raw.q, R.raw.phonics_q));
        letterData.put("r", new LetterData(R.drawable.d_r, R.drawable.t_r,
                R.raw.r, R.raw.phonics_r));
        letterData.put("s", new LetterData(R.drawable.d_s, R.drawable.t_s,
                R.raw.s, R.raw.phonics_s));
        letterData.put("t", new LetterData(R.drawable.d_t, R.drawable.t_t,
                R.raw.t, R.raw.phonics_t));
        letterData.put("u", new LetterData(R.drawable.d_u, R.drawable.t_u,
                R.raw.u, R.raw.phonics_u));
        letterData.put("v", new LetterData(R.drawable.d_v, R.drawable.t_v,
                R.raw.v, R.raw.phonics_v));
        letterData.put("w", new LetterData(R.drawable.d_w, R.drawable.t_w,
                R.raw.w, R.raw.phonics_w));
        letterData.put("x", new LetterData(R.drawable.d_x, R.drawable.t_x,
                R.raw.x, R.raw.phonics_x));
        letterData.put("y", new LetterData(R.drawable.d_y, R.drawable.t_y,
                R.raw.y, R.raw.phonics_y));
        letterData.put("z", new LetterData(R.drawable.d_z, R.drawable.t_z,
                R.raw.z, R.raw.phonics_z));
    }

    /**
     * The key is the level number as a string, for example "3" for level 3. Without a saved value,
     * the game starts at word 0.
     */
    public void readPreferences() {
        SharedPreferences prefs = getSharedPreferences(App.PACKAGE_NAME,
                MODE_PRIVATE);
        gameIndex = prefs.getInt("" + level, 0);
    }

    /**
     * commit writes synchronously, so the index is stored before onDestroy continues.
     */
    private void persistData() {
        SharedPreferences prefs = getSharedPreferences(App.PACKAGE_NAME,
                MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("" + level, gameIndex);
        prefsEditor.commit();
    }

    /**
     * Builds a new dialog on each call, showing the current word's picture. Any exception from
     * show is swallowed, so the game continues without the card.
     */
    private void showLargeCardScreen() {
        mLargeCardDialog = new Dialog(this,
                com.telrelor.promolib.R.style.Transparent);
        mLargeCardDialog.setContentView(R.layout.memory_large_card);
        mLargeCardImage = (ImageView) mLargeCardDialog
                .findViewById(R.id.largeCardImage);
        mLargeCardImage.setImageResource(wordData.get(gameIndex).getPicture());
        mLargeCardImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onLargeCardScreenTouch(null);
            }
        });
        try {
            mLargeCardDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no dialog has been built or it is already closed, which lets
     * endOfGameAction call it unconditionally.
     */
    public void onLargeCardScreenTouch(View v) {
        if (mLargeCardDialog != null && mLargeCardDialog.isShowing())
            mLargeCardDialog.dismiss();
    }

    /**
     * NEXT and PREVIOUS are the only values changeGame moves the index for, and the last one used
     * is kept in lastDirection.
     */
    final int NEXT = 1, PREVIOUS = -1;
    public int lastDirection = NEXT;

    /**
     * Steps one word forward or back with wraparound, then rebuilds the board. With 10 words
     * gameSize is 9, so NEXT from 9 wraps to 0 and PREVIOUS from 0 goes to 9.
     */
    public void changeGame(int whereTo) {
        // A fresh SoundEffect is created before loadGame, so setAdaptor and the picture listener
        // use the new instance from now on.
        sounds = new SoundEffect(this);
        lastDirection = whereTo;
        // Any value other than NEXT or PREVIOUS leaves gameIndex unchanged but still reloads the
        // board.
        switch (whereTo) {
            case PREVIOUS:
                gameIndex--;
                if (gameIndex < 0) {
                    gameIndex = gameSize;
                }
                break;
            case NEXT:
                gameIndex++;
                if (gameIndex > gameSize) {
                    gameIndex = 0;
                }
                break;

        }
        loadGame();
    }

    public void setButtonListeners() {
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeGame(PREVIOUS);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeGame(NEXT);
            }
        });
        // Tapping the picture plays the word followed by each of its letters
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For "cat", soundSource becomes {word sound, c, a, t}: length 4, with the word
                // first and then the letters in order.
                char sound[] = wordData.get(gameIndex).letter;
                int soundSource[] = new int[sound.length + 1];
                soundSource[0] = wordData.get(gameIndex).sound;
                for (int i = 0; i < sound.length; i++) {
                    soundSource[i + 1] = letterData.get("" + sound[i])
                            .getSound();
                }
                sounds.setSource(soundSource);
            }
        });
    }

    /**
     * Loads a new shake animation on every call and starts it on the given view.
     */
    public void shakeView(View v) {
        Animation shake = AnimationUtils
                .loadAnimation(this, com.telrelor.promolib.R.anim.shake);
        v.startAnimation(shake);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters. initBaseVars creates tf, img and the buttons used by the next calls.
        // initGameVars creates wordData, which initGameData fills. readPreferences must follow
        // initGameData to override the static index.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drag_drop);
        initBaseVars();
        setButtonListeners();
        initGameVars();
        initGameData();
        readPreferences();
        loadGame();
        sounds.playSound(questionSound);
    }

    /**
     * Multiplying by 100 and dividing again still yields a plain float ratio. For example, 1280
     * gives 128000 / 800 = 160, and 160 / 100 = 1.6.
     */
    public float getScaleFactor(float baseValue, int comparedValue) {
        return (comparedValue * 100 / baseValue) / 100;
    }

    /**
     * Column within a row of groupCount cells. For example, index 7 with 3 columns gives 1.
     */
    private int getXValue(int index, int groupCount) {
        return index % groupCount;
    }

    /**
     * In the first row, index - index % groupCount is 0. Later rows divide by groupCount, so index
     * 7 with 3 columns gives (7 - 1) / 3 = 2. A groupCount of 0 throws ArithmeticException.
     */
    private int getYValue(int index, int groupCount) {
        int row;
        if (index < groupCount)
            row = index - index % groupCount;
        else
            row = (index - index % groupCount) / groupCount;
        return row;
    }

    /**
     * Created in initGameVars and passed to the view on every loadGame.
     */
    Runnable endOfGameAction, wrongAction, successAction, penguenEyeEffectAction, anyAction;

    void loadGame() {
        // Any exception, such as a missing letter entry or a zero column count, ends the layout
        // silently, leaving whatever the view already holds.
        try {
            // The whole word goes into a single group. Letters are told apart only by the group
            // numbers set on each child.
            Group[] letter = new Group[1];
            letter[0] = new Group();

            img.setImageResource(wordData.get(gameIndex).picture);
            shakeView(img);

            int _index;
            // Each letter adds a QUESTION_OPTION slot using the target picture, then a
            // DRAGABLE_ANSWER tile carrying the letter sound and phonics id, both with the same
            // group. "cat" gives six children in order: slot c, tile c, slot a, tile a, slot t,
            // tile t. A repeated letter gives its slots the same group.
            for (int i = 0; i < wordData.get(gameIndex).letter.length; i++) {
                _index = letter[0].addChild(Child.QUESTION_OPTION, letterData.get("" + wordData.get(gameIndex).letter[i]).getTargetPicture());
                letter[0].getChild(_index).setGroup(letterPoints.get("" + wordData.get(gameIndex).letter[i]));
                _index = letter[0].addChild(Child.DRAGABLE_ANSWER, letterData.get("" + wordData.get(gameIndex).letter[i]).getPicture(), new int[]{
                        letterData.get("" + wordData.get(gameIndex).letter[i]).getSound(),
                        letterData.get("" + wordData.get(gameIndex).letter[i]).getPhonicsId()
                });
                letter[0].getChild(_index).setGroup(letterPoints.get("" + wordData.get(gameIndex).letter[i]));
            }

            view.setFlexibility(70);
            scale = getScaleFactor(baseWidth, screenWidth);
            view.setScale(scale);
            view.setRunnable(endOfGameAction);
            view.setWrongAction(wrongAction);
            view.setSuccessAction(successAction);
            view.setAnyAction(anyAction);
            // Clears data from the previous word before setAdaptor installs the new group.
            view.cleanAllData();
            view.setAdaptor(this, letter, sounds);
            // Only QUESTION_OPTION children increment this, so it is the slot's position in the
            // bottom row.
            int itemTakenCount = 0;
            // On an 800 x 480 screen, the tile area is 400 wide and runs from y 144 to y 384, a
            // height of 240.
            int sideWidth = (int) (screenWidth * .50);
            int topHeight = (int) (screenHeight * .3f);
            int bottomHeight = (int) (screenHeight * .8f);
            int height = (bottomHeight - topHeight);
            RandomUniqueNumber ruNo = null;
            boolean isRandomSetted = false;
            for (int i = 0; i < letter[0].getChilds().size(); i++) {

                Child tmpChild = letter[0].getChild(i);
                // The bitmap width serves as both width and height of a grid cell and of a slot
                // step.
                Bitmap pic = view.getPicture(tmpChild.getPicture());
                int itemWidth = pic.getWidth();
                if (tmpChild.getType() == Child.QUESTION) {

                    tmpChild.setX((int) ((itemWidth * 1.5f)) + (itemWidth * itemTakenCount));
                    tmpChild.setY(50);
                } else if (tmpChild.getType() == Child.DRAGABLE_ANSWER) {
                    // Answers are scattered over random unique cells of a grid
                    if (!isRandomSetted) {
                        // The grid is sized once, from the first tile's width. With 80-pixel tiles
                        // on 800 x 480, there are 240 / 80 = 3 rows and 400 / 80 = 5 columns, so
                        // ruNo draws from 15 cells.
                        int rowItemCount = (height / itemWidth);
                        int colItemCount = (sideWidth / itemWidth);
                        int totalItemCount = rowItemCount * colItemCount;
                        ruNo = new RandomUniqueNumber(0, totalItemCount);
                        isRandomSetted = true;
                    }
                    int groupCount = (sideWidth / itemWidth);
                    int tmp = ruNo.getUniqueNumber();
                    int _x = getXValue(tmp, groupCount) * itemWidth;
                    int _y = getYValue(tmp, groupCount) * itemWidth;
                    // Tiles start a quarter of the screen width in. On 800 x 480 with 80-pixel
                    // tiles, cell 7 is column 2, row 1, so it lands at x 200 + 160 = 360 and y 144
                    // + 80 = 224.
                    tmpChild.setX((sideWidth / 2) + _x);
                    tmpChild.setY(topHeight + _y);

                } else if (tmpChild.getType() == Child.QUESTION_OPTION) {
                    // Half the children equals the number of letters, since every letter adds two.
                    // For 3 letters 80 wide on an 800-wide screen, sideGap = (800 - 240) / 2 =
                    // 280, so the slots sit at x 280, 360 and 440 and y 480 - 88 = 392.
                    int size = letter[0].getChilds().size() / 2;
                    int sideGap = (screenWidth - (size * itemWidth)) / 2;
                    float tmpScreenHeight = screenHeight - (itemWidth * 1.10f);

                    tmpChild.setX(sideGap + (itemWidth * itemTakenCount));
                    tmpChild.setY((int) tmpScreenHeight);
                    itemTakenCount++;
                }

            }
            view.invalidate();
            // Keeps the index in the static field so a later initGameData in this process starts
            // from this word.
            gameActivityIndex = gameIndex;
        } catch (Exception e) {

        }
    }

    /**
     * The file name is the word followed by its index. For example, "cat" at index 2 gives the
     * AbcPhonics folder path plus "/cat2".
     */
    String getFullPathOfCurrentLetter() {

        File sdcard_path = Environment.getExternalStorageDirectory();
        File default_path = new File(sdcard_path, DEFAULT_SAVE_PATH);

        String fileName = String.copyValueOf(wordData.get(gameIndex).letter)
                + gameIndex;
        return default_path.getAbsolutePath() + "/" + fileName;
    }

    void initGameData() {
        // level picks one array of words from this list, matching the backgrounds order by index.
        Word[][] GAME_SOURCES = {App.numbersWords, App.animalsWords,
                App.colorWords, App.objectsWords, App.shapeWords,
                App.foodWords, App.classroomWords, App.bodyWords,
                App.transportWords};

        letterPoints = new HashMap<String, Integer>();
        // "I" is mapped explicitly, which keeps the key "i" even under a locale where toLowerCase
        // turns "I" into another character.
        for (int i = 0; i < App.LETTERS.length; i++) {
            if (App.LETTERS[i].equals("I")) {
                letterPoints.put("i", i);
            } else {
                letterPoints.put(App.LETTERS[i].toLowerCase(), i);
            }
        }

        // Keys run 0 to length - 1, so gameIndex can be used directly as the key. The word text
        // comes from the string resource, and its characters become the letters to spell.
        for (int i = 0; i < GAME_SOURCES[level].length; i++) {
            wordData.put(i, new DragDropGameData(
                    getBaseContext().getString(
                            GAME_SOURCES[level][i].getWordId()),
                    GAME_SOURCES[level][i].getImageId(),
                    GAME_SOURCES[level][i].getSoundId()));
        }

        // This is the largest valid index, not the count. An empty category gives -1.
        gameSize = wordData.size() - 1;
        gameIndex = gameActivityIndex;
    }

    /**
     * Reads the display size again, overwriting the values from initBaseVars with the same values.
     */
    void initGameVars() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        wordData = new HashMap<Integer, DragDropGameData>();
        view = (DragDropView) findViewById(R.id.gameview);
        label = (TextView) findViewById(R.id.textView1);
        toggle = (ImageButton) findViewById(R.id.ImageButton1);
        label.setTypeface(tf);

        // A tap while the flag is true shows the music-on image and sets the flag to false. A tap
        // while it is false shows music-off and sets it to true. The new flag is passed to the
        // view either way.
        toggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isToggleActive) {
                    toggle.setBackgroundResource(R.drawable.menu_musicon_button_animation);
                    isToggleActive = !isToggleActive;
                } else {
                    toggle.setBackgroundResource(R.drawable.menu_musicoff_button_animation);
                    isToggleActive = !isToggleActive;
                }
                view.setPhonicsActive(isToggleActive);
            }
        });
        // The flag is set to true and then flipped by the branch, so the screen opens with the
        // music-on image and setPhonicsActive(false).
        isToggleActive = true;
        if (isToggleActive) {
            toggle.setBackgroundResource(R.drawable.menu_musicon_button_animation);
            isToggleActive = !isToggleActive;
        } else {
            toggle.setBackgroundResource(R.drawable.menu_musicoff_button_animation);
            isToggleActive = !isToggleActive;
        }
        view.setPhonicsActive(isToggleActive);
        // Plays a random entry of App.mSuccessWords followed by the current word's sound, passing
        // r along with them. r closes the card and moves to the next word through changeGame.
        endOfGameAction = new Runnable() {
            public void run() {
                showLargeCardScreen();
                Runnable r = new Runnable() {
                    public void run() {
                        onLargeCardScreenTouch(null);
                        changeGame(NEXT);
                    }
                };
                int mSounds[] = {
                        App.mSuccessWords[Numeric
                                .getRandomNumber(App.mSuccessWords.length)],
                        wordData.get(gameIndex).sound};
                sounds.setSource(mSounds, r);

            }
        };
        // Both the wrong-answer and success callbacks are empty, so the view's calls to them have
        // no effect here.
        wrongAction = new Runnable() {
            public void run() {
            }
        };
        successAction = new Runnable() {
            public void run() {
            }
        };
        penguenEyeEffectAction = new Runnable() {
            public void run() {
            }
        };
        // Runs when the view calls its any-action callback, resetting the wink counter in
        // AnimationEffect.
        anyAction = new Runnable() {
            public void run() {
                AnimationEffect.resetWinkCounter();
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Saves the index first, then clears the view, resets the sound thread and releases the
        // player.
        persistData();
        view.cleanAllData();
        sounds.resetThread();
        player.release();
        System.gc();
        super.onDestroy();
    }
}
