/*
 * Pairs the string, image and sound resource ids of one vocabulary word, and turns the word's text
 * into a list of Letter objects, one per character, looked up through App.getLetter by alphabet
 * position.
 */
package com.zalriria.android.fun4kids.preschoolpracticephonelite;

import android.content.res.Resources;

import java.util.ArrayList;

public class Word {

	private static String alphabet = "abcdefghijklmnopqrstuvwxyz";
	
	private int soundId;
	private int imageId;
	private int wordId;
	
	public Word(int wordId, int imageId, int soundId) {
		super();
		this.soundId = soundId;
		this.imageId = imageId;
		this.wordId = wordId;
	}
	
	public int getSoundId() {
		return soundId;
	}
	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}
	public int getImageId() {
		return imageId;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	public int getWordId() {
		return wordId;
	}
	public void setWordId(int wordId) {
		this.wordId = wordId;
	}
	
	public String getWord(Resources res) {
		return res.getString(wordId);
	}
	
	public ArrayList<Letter> getCubeLetters(Resources res) {
		ArrayList<Letter> cubeLetters = new ArrayList<Letter>();
		
		String word = getWord(res);
		// Example: "cat" gives indexes 2, 0 and 19 and Letter ids 0, 1 and 2; a character outside
		// lowercase a to z gives index -1, which is passed to App.getLetter as is.
		for (int i = 0; i < word.length(); i++) {
			Letter letter = App.getLetter(getLetterIndex(word.substring(i, i+1)));
			letter.setId(i);
			// i always equals the list size here, so add(i, ...) appends.
			cubeLetters.add(i, letter);
		}
		
		return cubeLetters;
	}
	
	private int getLetterIndex(String letter) {
		return alphabet.indexOf(letter);
	}
	
	
}
