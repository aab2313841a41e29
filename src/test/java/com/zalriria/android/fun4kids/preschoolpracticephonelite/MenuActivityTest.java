/*
 * Robolectric tests of the menu and the screens it leads to: each category button, the full
 * version button, the promotion screen on leaving, the rating prompt across launches and the
 * options menu's About screen. newProcess resets the menu's static launch flag so one test can
 * imitate several app starts. storeLink pops the next started activity and checks that it is a
 * view intent.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.view.View;

import com.telrelor.dragdropdata.DragDropActivity;
import com.telrelor.framework.FullVersionButton;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Clips.install();
        newProcess();
    }

    /** The rating prompt shows at most once a process: a new process starts with the flag down. */
    private static void newProcess() throws Exception {
        Field launched = MenuActivity.class.getDeclaredField("isAppLaunched");
        launched.setAccessible(true);
        // The field is static, so set takes null as its target.
        launched.set(null, false);
    }

    private static Intent storeLink(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void categoryButtonsOpenTheirGameAtItsFirstWord() throws Exception {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        // Runs the tasks already due without moving the clock, before the animation is checked.
        Clips.play(0);
        assertTrue(((AnimationDrawable) menu.findViewById(R.id.monster_image).getBackground()).isRunning());
        int[] buttons = {R.id.numbers_button, R.id.animals_button, R.id.colors_button, R.id.objects_button,
                R.id.shapes_button, R.id.food_button, R.id.class_button, R.id.body_button, R.id.transport_button};
        int[] firstPictures = {R.drawable.n1, R.drawable.a_cat, R.drawable.c_red, R.drawable.o_camera,
                R.drawable.s_circle, R.drawable.f_pretzel, R.drawable.c_book, R.drawable.b_arm, R.drawable.t_car};
        for (int gameNo = 0; gameNo < buttons.length; gameNo++) {
            Clips.started.clear();
            menu.findViewById(buttons[gameNo]).performClick();
            // The menu's click clip is the first clip started by the button.
            assertEquals(Clips.of(R.raw.menu_sound), Clips.started.get(0));
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(DragDropActivity.class.getName(), intent.getComponent().getClassName());
            // The button's position in the array is the gameNo the game receives.
            assertEquals(gameNo, intent.getIntExtra("gameNo", -1));
            DragDropActivity game = Robolectric.buildActivity(DragDropActivity.class, intent).setup().get();
            // Building the game from the menu's own intent shows that it opens at the category's
            // first picture.
            assertEquals(firstPictures[gameNo], shadowOf(game.img.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void fullVersionButtonSitsTopRightAndAsksForTheFullApp() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        Clips.play(0);
        FullVersionButton button = menu.findViewById(R.id.fullVersionButton1);
        // A right edge at the parent's width and a top at 0 put the button in the top right
        // corner.
        assertEquals(((View) button.getParent()).getWidth(), button.getRight());
        assertEquals(0, button.getTop());
        button.performClick();
        // The link is the market prefix followed by the full version's package name.
        assertEquals("market://details?id=" + App.FULL_VERSION_PACKAGENAME, storeLink(menu).getDataString());
    }

    @Test
    public void leavingTheMenuOpensThePromotionScreen() {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        menu.recreate();
        // A recreate, as on rotation, must not open the promotion screen.
        assertNull(shadowOf(menu.get()).peekNextStartedActivity());
        menu.get().onBackPressed();
        menu.pause().stop().destroy();
        // Only backing out and destroying the menu starts the promotion screen.
        Intent intent = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(com.telrelor.promotion.PromotionActivity.class.getName(), intent.getComponent().getClassName());
        Activity promotion = Robolectric.buildActivity(com.telrelor.promotion.PromotionActivity.class, intent).setup().get();
        // The promotion screen hides the buy button, which the About screen shows.
        assertEquals(View.GONE, promotion.findViewById(R.id.buy_full_version_button).getVisibility());
        promotion.findViewById(R.id.our_other_apps_button).performClick();
        assertEquals(app.getString(R.string.other_apps_uri), storeLink(promotion).getDataString());
        // From here Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves, so the second click checks that the screen survives a missing store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        promotion.findViewById(R.id.our_other_apps_button).performClick();
        assertNull(shadowOf(promotion).peekNextStartedActivity());
        promotion.findViewById(R.id.not_now_button).performClick();
        assertTrue(promotion.isFinishing());
    }

    @Test
    public void ratingPromptFromTheSecondLaunchUntilRated() throws Exception {
        // The menu counts launches in preferences named after the package; mode 0 is private.
        SharedPreferences prefs = app.getSharedPreferences(App.PACKAGE_NAME, 0);
        Robolectric.setupActivity(MenuActivity.class);
        // The first launch counts 1 and shows no prompt.
        assertEquals(1, prefs.getLong("launch_count", 0));
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // A second start shows the prompt; maybe later only closes it and leaves the never-again
        // flag down.
        newProcess();
        Robolectric.setupActivity(MenuActivity.class);
        Dialog later = ShadowDialog.getLatestDialog();
        assertTrue(later.isShowing());
        later.findViewById(R.id.rate_maybe_later_button).performClick();
        assertFalse(later.isShowing());
        assertFalse(prefs.getBoolean("dontshowagain", false));

        newProcess();
        MenuActivity third = Robolectric.setupActivity(MenuActivity.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        // A third start shows a new dialog, so maybe later did not stop the prompt.
        assertTrue(rate != later && rate.isShowing());
        rate.findViewById(R.id.rate_now_button).performClick();
        // Rate now opens the store page for App.PACKAGE_NAME, raises the flag and closes the
        // dialog.
        assertEquals("market://details?id=" + App.PACKAGE_NAME, storeLink(third).getDataString());
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertFalse(rate.isShowing());

        newProcess();
        Robolectric.setupActivity(MenuActivity.class);
        // With the flag up no new dialog appears, though the launch count still rises to 4.
        assertSame(rate, ShadowDialog.getLatestDialog());
        assertEquals(4, prefs.getLong("launch_count", 0));
    }

    @Test
    public void optionsMenuOpensAboutScreen() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        RoboMenu options = new RoboMenu(menu);
        assertTrue(menu.onCreateOptionsMenu(options));
        assertNotNull(options.findItem(R.id.about_menu_item));
        // The last vibration lasted 30 ms by the time the options menu was built.
        assertEquals(30, shadowOf((Vibrator) menu.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(shadowOf(menu).clickMenuItem(R.id.about_menu_item));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        View fullVersion = about.findViewById(R.id.buy_full_version_button);
        // Unlike the promotion screen, About shows the buy button, which opens the full version
        // link.
        assertEquals(View.VISIBLE, fullVersion.getVisibility());
        fullVersion.performClick();
        assertEquals(app.getString(R.string.full_version_uri), storeLink(about).getDataString());
        about.findViewById(R.id.our_other_apps_button).performClick();
        assertEquals(app.getString(R.string.other_apps_uri), storeLink(about).getDataString());
        // Not now finishes About as well.
        about.findViewById(R.id.not_now_button).performClick();
        assertTrue(about.isFinishing());
    }
}
