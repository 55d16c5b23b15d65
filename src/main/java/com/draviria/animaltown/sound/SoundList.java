package com.draviria.animaltown.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/**
 * The game's sounds, played through libGDX audio.
 */
public class SoundList {

	public enum EventSoundList {
		SLOTS_SPIN("sounds/slots_spin.wav", true), SLOTS_PRIZE_AWARD("sounds/slots_prize_award.wav", false);

		private final String fileName;
		private final boolean looping;
		private Sound sound;
		private long loopId = -1;

		EventSoundList(String fileName, boolean looping) {
			this.fileName = fileName;
			this.looping = looping;
		}

		private Sound getSound() {
			if (sound == null) {
				sound = Gdx.audio.newSound(Gdx.files.internal(fileName));
			}
			return sound;
		}

		/** Plays the sound; a looping sound that is already playing goes on as it is. */
		public void play() {
			if (!looping) {
				getSound().play();
			} else if (loopId == -1) {
				loopId = getSound().loop();
			}
		}

		public void stop() {
			getSound().stop();
			loopId = -1;
		}

		public void pause() {
			getSound().pause();
		}

		public void resume() {
			getSound().resume();
		}
	}
}
