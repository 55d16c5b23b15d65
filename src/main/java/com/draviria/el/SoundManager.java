/*
 * Both methods walk every SoundList.EventSoundList constant and pause or resume each, so new
 * constants there are covered automatically.
 */
package com.draviria.el;

import com.draviria.animaltown.sound.SoundList;

/**
 * Pauses and resumes the game's sounds together.
 */
public class SoundManager {

	public void pauseAll() {
		for (SoundList.EventSoundList sound : SoundList.EventSoundList.values()) {
			sound.pause();
		}
	}

	public void resumeAll() {
		for (SoundList.EventSoundList sound : SoundList.EventSoundList.values()) {
			sound.resume();
		}
	}
}
