/*
 * Holds the app's static content tables and constants: word lists for each picture category, the
 * letters A to Z, praise and retry voice clips, package names and store URI prefixes. Each Word
 * ties together a string, a drawable and a raw sound resource that share one name. The arrays are
 * built once, in the static initializer, when the class is first used. getLetter maps an alphabet
 * position to a new Letter carrying its drawable, the shared transparent drawable and its sound,
 * and setAppInfo passes this package's name on to the framework App class.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import android.app.Application;
import android.content.Context;

final public class App extends Application
{
	/**
	 * Eighteen everyday objects; like every list here it is a final field, so the static block
	 * below must assign it exactly once.
	 */
	public static final Word[] objectsWords;
	/**
	 * Declared final without initializers, so each of these is assigned only in the static block;
	 * a new category needs both a declaration here and an assignment there, or the class will not
	 * compile.
	 */
	public static final Word[] animalsWords, shapeWords, colorWords, transportWords,
			bodyWords, foodWords, classroomWords, numbersWords;

	/**
	 * Marks this build as the lite edition; the full edition's package is
	 * FULL_VERSION_PACKAGENAME.
	 */
	public static final boolean IS_LITE = true;

	public static com.telrelor.framework.App appInfo;

	public static final boolean DEBUG = false;
	public static final boolean IS_AMAZON_APPSTORE = false;

	/**
	 * Read from this class's package at runtime, so it matches the PACKAGENAME literal only while
	 * the class stays in this package.
	 */
	public static String PACKAGE_NAME = App.class.getPackage().getName();
	public static final int APP_RATER_FIRST_SHOW_COUNT = 2;

	/**
	 * Store URI prefixes: appending a package name, such as FULL_VERSION_PACKAGENAME, gives the
	 * store page for that app.
	 */
	public static final String GOOGLE_PLAY_PREFIX = "market://details?id=";
	public static final String AMAZON_PREFIX = "http://www.amazon.com/gp/mas/dl/android?p=";

	/**
	 * Package name of this lite build written out as a literal; FULL_PACK_NAME and
	 * FULL_VERSION_PACKAGENAME below hold the same full-edition name, so a rename must change
	 * both.
	 */
	public static final String PACKAGENAME = "com.zalriria.android.fun4kids.preschoolpracticephonelite";
	public static final String FULL_PACK_NAME = "com.zalriria.android.fun4kids.preschoolpracticephone";
	public static final String FULL_VERSION_PACKAGENAME = "com.zalriria.android.fun4kids.preschoolpracticephone";

	/**
	 * Twenty-six capital letters in alphabetical order, so LETTERS[i] is the letter getLetter(i)
	 * builds for i from 0 to 25; for example LETTERS[3] is D and getLetter(3) uses d_d and sound
	 * d.
	 */
	public static String[] LETTERS = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };

	/**
	 * Eighteen praise voice clips, stored as raw resource ids rather than loaded sounds.
	 */
	public static final int[] mSuccessWords = new int[] { R.raw.excellent,
			R.raw.fantastic, R.raw.good_job2, R.raw.good_job, R.raw.good_work,
			R.raw.great, R.raw.great2, R.raw.outstanding,
			R.raw.thats_correct, R.raw.thats_right2, R.raw.great_job,
			R.raw.perfect, R.raw.superr, R.raw.way_to_go, R.raw.you_are_good,
			R.raw.you_did_it, R.raw.thats_right3, R.raw.you_get_it, };

	/**
	 * Encouragement voice clips, also stored as raw resource ids.
	 */
	public static final int[] mFailureWords = new int[] { R.raw.you_will_get_it,
			R.raw.not_quite, R.raw.not_quite2, R.raw.thats_better_than_ever,
			R.raw.this_is_better_than_ever, R.raw.try_again, R.raw.try_again2,
			R.raw.you_are_really_learning_alot, R.raw.you_are_really_learning_alot2,
			R.raw.you_will_get_it,
			R.raw.you_are_just_about_got_it
	};

	/**
	 * Time it takes to show that a puzzle is complete
	 */
	public static final int COMPLETED_PUZZLE_TIME = 1000;

	/**
	 * Runs once when the class is initialized, so every word array is filled before any code can
	 * read it.
	 */
	static 
	{
		// Drawables carry a per-category prefix: o_ here, then c_, a_, f_, b_, c_, t_, s_, and n
		// with a digit for numbers; classroom and color both use c_, so their drawable names must
		// stay distinct.
		objectsWords = new Word[] { new Word(R.string.camera, R.drawable.o_camera, R.raw.camera), new Word(R.string.bench, R.drawable.o_bench, R.raw.bench), new Word(R.string.helmet, R.drawable.o_helmet, R.raw.helmet), new Word(R.string.necklace, R.drawable.o_necklace, R.raw.necklace), new Word(R.string.telescope, R.drawable.o_telescope, R.raw.telescope), new Word(R.string.boots, R.drawable.o_boots, R.raw.boots), new Word(R.string.guitar, R.drawable.o_guitar, R.raw.guitar), new Word(R.string.sofa, R.drawable.o_sofa, R.raw.sofa), new Word(R.string.snorkel, R.drawable.o_snorkel, R.raw.snorkel), new Word(R.string.compass, R.drawable.o_compass, R.raw.compass), new Word(R.string.bed, R.drawable.o_bed, R.raw.bed), new Word(R.string.gloves, R.drawable.o_gloves, R.raw.gloves), new Word(R.string.lamp, R.drawable.o_lamp, R.raw.lamp), new Word(R.string.phone, R.drawable.o_phone, R.raw.phone), new Word(R.string.radio, R.drawable.o_radio, R.raw.radio), new Word(R.string.sock, R.drawable.o_sock, R.raw.sock), new Word(R.string.umbrella, R.drawable.o_umbrella, R.raw.umbrella), new Word(R.string.zipper, R.drawable.o_zipper, R.raw.zipper) };

		// Seven classroom items.
		classroomWords = new Word[] {
				new Word(R.string.book, R.drawable.c_book, R.raw.book),
				new Word(R.string.pencil, R.drawable.c_pencil, R.raw.pencil),
				new Word(R.string.ruler, R.drawable.c_ruler, R.raw.ruler),
				new Word(R.string.board, R.drawable.c_board, R.raw.board),
				new Word(R.string.globe, R.drawable.c_globe, R.raw.globe),
				new Word(R.string.glue, R.drawable.c_glue, R.raw.glue),
				new Word(R.string.scissors, R.drawable.c_scissors, R.raw.scissors), };
		
		// Eight animals.
		animalsWords = new Word[] { new Word(R.string.cat, R.drawable.a_cat, R.raw.cat), new Word(R.string.dog, R.drawable.a_dog, R.raw.dog), new Word(R.string.bee, R.drawable.a_bee, R.raw.bee), new Word(R.string.cow, R.drawable.a_cow, R.raw.cow), new Word(R.string.bird, R.drawable.a_bird, R.raw.bird), new Word(R.string.frog, R.drawable.a_frog, R.raw.frog), new Word(R.string.sheep, R.drawable.a_sheep, R.raw.sheep), new Word(R.string.rooster, R.drawable.a_rooster, R.raw.rooster), };
		
		// Seventeen foods.
		foodWords = new Word[] { new Word(R.string.pretzel,R.drawable.f_pretzel, R.raw.pretzel), new Word(R.string.yogurt,R.drawable.f_yogurt, R.raw.yogurt), new Word(R.string.sushi,R.drawable.f_sushi, R.raw.sushi), new Word(R.string.ketchup,R.drawable.f_ketchup, R.raw.ketchup), new Word(R.string.lollipop,R.drawable.f_lollipop, R.raw.lollipop), new Word(R.string.bread,R.drawable.f_bread, R.raw.bread), new Word(R.string.honey,R.drawable.f_honey, R.raw.honey), new Word(R.string.water,R.drawable.f_water, R.raw.water), new Word(R.string.salad,R.drawable.f_salad, R.raw.salad), new Word(R.string.donut,R.drawable.f_donut, R.raw.donut), new Word(R.string.apple,R.drawable.f_apple, R.raw.apple), new Word(R.string.cheese,R.drawable.f_cheese, R.raw.cheese), new Word(R.string.egg,R.drawable.f_egg, R.raw.egg), new Word(R.string.banana,R.drawable.f_banana, R.raw.banana), new Word(R.string.milk,R.drawable.f_milk, R.raw.milk), new Word(R.string.tomato,R.drawable.f_tomato, R.raw.tomato), new Word(R.string.cake,R.drawable.f_cake, R.raw.cake), };
		
		// Seven body parts.
		bodyWords = new Word[] { new Word(R.string.arm, R.drawable.b_arm, R.raw.arm), new Word(R.string.eye, R.drawable.b_eye, R.raw.eye), new Word(R.string.foot, R.drawable.b_foot, R.raw.foot), new Word(R.string.leg, R.drawable.b_leg, R.raw.leg), new Word(R.string.ear, R.drawable.b_ear, R.raw.ear), new Word(R.string.hair, R.drawable.b_hair, R.raw.hair), new Word(R.string.hand, R.drawable.b_hand, R.raw.hand), };
		
		// Four colors, drawn from the same c_ drawable prefix as the classroom items.
		colorWords = new Word[] { new Word(R.string.red, R.drawable.c_red, R.raw.red), new Word(R.string.blue, R.drawable.c_blue, R.raw.blue), new Word(R.string.green, R.drawable.c_green, R.raw.green), new Word(R.string.yellow, R.drawable.c_yellow, R.raw.yellow), };
		
		// Four vehicles.
		transportWords = new Word[] { new Word(R.string.car, R.drawable.t_car, R.raw.car), new Word(R.string.bus, R.drawable.t_bus,R.raw.bus), new Word(R.string.bike, R.drawable.t_bike, R.raw.bike), new Word(R.string.plane, R.drawable.t_plane, R.raw.plane), };
		
		// Five shapes.
		shapeWords = new Word[] { new Word(R.string.circle, R.drawable.s_circle, R.raw.circle), new Word(R.string.cube, R.drawable.s_cube, R.raw.cube), new Word(R.string.rectangle, R.drawable.s_rectangle, R.raw.rectangle), new Word(R.string.square, R.drawable.s_square, R.raw.square), new Word(R.string.triangle, R.drawable.s_triangle, R.raw.triangle), };
		
		// The numbers one to six, whose drawables n1 to n6 are their position plus one;
		// numbersWords[0] pairs the string one with n1 and the sound one.
		numbersWords = new Word[] { new Word(R.string.one, R.drawable.n1, R.raw.one), new Word(R.string.two, R.drawable.n2, R.raw.two), new Word(R.string.three, R.drawable.n3, R.raw.three), new Word(R.string.four, R.drawable.n4, R.raw.four), new Word(R.string.five, R.drawable.n5, R.raw.five), new Word(R.string.six, R.drawable.n6, R.raw.six), };

	}

	/**
	 * Hands the framework the name read from this class's package at runtime, the same value
	 * PACKAGE_NAME holds.
	 */
	public static void setAppInfo(Context context)
	{
		com.telrelor.framework.App.setPACKAGE_NAME(App.class.getPackage().getName());
	}

	/**
	 * Builds a new Letter on every call, so each result caches its own bitmaps and recycling one
	 * does not affect another; all letters share the d_transparent drawable.
	 */
	public final static Letter getLetter(int i)
	{
		Letter letter;
		// Cases 0 to 24 map to A to Y in order; for example getLetter(3) gives index 3, drawable
		// d_d and sound d.
		switch (i) 
		{
			case 0:
				// The first argument sets the Letter's index, not its id, which stays 0.
				letter = new Letter(0, R.drawable.d_a, R.drawable.d_transparent,
						R.raw.a);
				break;

			case 1:
				letter = new Letter(1, R.drawable.d_b, R.drawable.d_transparent,
						R.raw.b);
				break;

			case 2:
				letter = new Letter(2, R.drawable.d_c, R.drawable.d_transparent,
						R.raw.c);
				break;
			case 3:
				letter = new Letter(3, R.drawable.d_d, R.drawable.d_transparent,
						R.raw.d);
				break;
			case 4:
				letter = new Letter(4, R.drawable.d_e, R.drawable.d_transparent,
						R.raw.e);
				break;
			case 5:
				letter = new Letter(5, R.drawable.d_f, R.drawable.d_transparent,
						R.raw.f);
				break;
			case 6:
				letter = new Letter(6, R.drawable.d_g, R.drawable.d_transparent,
						R.raw.g);
				break;
			case 7:
				letter = new Letter(7, R.drawable.d_h, R.drawable.d_transparent,
						R.raw.h);
				break;
			case 8:
				letter = new Letter(8, R.drawable.d_i, R.drawable.d_transparent,
						R.raw.i);
				break;

			case 9:
				letter = new Letter(9, R.drawable.d_j, R.drawable.d_transparent,
						R.raw.j);
				break;

			case 10:
				letter = new Letter(10, R.drawable.d_k, R.drawable.d_transparent,
						R.raw.k);
				break;

			case 11:
				letter = new Letter(11, R.drawable.d_l, R.drawable.d_transparent,
						R.raw.l);
				break;

			case 12:
				letter = new Letter(12, R.drawable.d_m, R.drawable.d_transparent,
						R.raw.m);
				break;
			case 13:
				letter = new Letter(13, R.drawable.d_n, R.drawable.d_transparent,
						R.raw.n);
				break;
				
			case 14:
				letter = new Letter(14, R.drawable.d_o, R.drawable.d_transparent,
						R.raw.o);
				break;
			case 15:
				letter = new Letter(15, R.drawable.d_p, R.drawable.d_transparent,
						R.raw.p);
				break;
			case 16:
				letter = new Letter(16, R.drawable.d_q, R.drawable.d_transparent,
						R.raw.q);
				break;

			case 17:
				letter = new Letter(17, R.drawable.d_r, R.drawable.d_transparent,
						R.raw.r);
				break;

			case 18:
				letter = new Letter(18, R.drawable.d_s, R.drawable.d_transparent,
						R.raw.s);
				break;

			case 19:
				letter = new Letter(19, R.drawable.d_t, R.drawable.d_transparent,
						R.raw.t);
				break;

			case 20:
				letter = new Letter(20, R.drawable.d_u, R.drawable.d_transparent,
						R.raw.u);
				break;
			case 21:
				letter = new Letter(21, R.drawable.d_v, R.drawable.d_transparent,
						R.raw.v);
				break;
			case 22:
				letter = new Letter(22, R.drawable.d_w, R.drawable.d_transparent,
						R.raw.w);
				break;
			case 23:
				letter = new Letter(23, R.drawable.d_x, R.drawable.d_transparent,
						R.raw.x);
				break;
			case 24:
				letter = new Letter(24, R.drawable.d_y, R.drawable.d_transparent,
						R.raw.y);
				break;

			// Any value outside 0 to 24, including 25, negatives and values above 25, lands here,
			// so getLetter(25), getLetter(-1) and getLetter(99) all yield Z with index 25.
			default:
				letter = new Letter(25, R.drawable.d_z, R.drawable.d_transparent,
						R.raw.z);
		}
		// Never null, since every path assigns letter.
		return letter;
	}
}
