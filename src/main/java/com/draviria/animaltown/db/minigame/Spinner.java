/*
 * Animates one reel of the slot machine as a libGDX container that scrolls a looping strip of
 * symbol textures and halts on a chosen symbol. startSpin shuffles the symbols and works out where
 * the wanted resource lands. act, called each frame, then drives the states from STARTING through
 * STARTED and STOPPING to a short REVERSING bounce and STOPPED, reporting back to the parent
 * SlotReel. position is a pixel offset along a strip of cells, each spinnerHeight plus a 4-pixel
 * margin tall, and draw turns it into the two symbol slices shown.
 */
package com.draviria.animaltown.db.minigame;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.minigame.SlotReel;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.core.ui.basic.Container;

import java.util.Collections;
import java.util.List;

public class Spinner extends Container {

	public enum State {
		STOPPED, STARTING, STARTED, STOPPING, REVERSING
	};

	private List<SlotReel.Symbol> symbols;
	private SlotReel parentReel;
	private int spinnerWidth;
	private int spinnerHeight;
	private float margin;
	private float spinnerHeightPlusMargin;
	private State state;
	public long spinStartTime;

	public float endPosition;
	private float rollbackStartPosition;

	public float position;
	public float velocity;

	public static float acceleration = 10;
	public static float deceleration = 12;
	public static float maxVelocity = 35;
	public static float stopSpeed = 4;

	public Spinner(List<SlotReel.Symbol> symbols, int spinnerHeight, SlotReel parentReel) {
		this.symbols = symbols;
		this.parentReel = parentReel;
		this.spinnerHeight = spinnerHeight;
		margin = 4;
		spinnerHeightPlusMargin = spinnerHeight + margin;
		// Width comes from the first symbol, so the list must hold at least one.
		spinnerWidth = symbols.get(0).textureAsset.getWidth();
		this.state = State.STOPPED;
	}

	public void startSpin(DbResource.Resource resource) {
		// Shuffle the list of symbols
		Collections.shuffle(symbols);

		int i = 0;
		for (SlotReel.Symbol symbol : symbols) {
			if (symbol.resource.equals(resource)) {
				// The last matching symbol wins; e.g. 5 symbols 100 high give a 104 cell, and a
				// match at i = 2 gives 104 * 3 - 1 = 311. With no match, endPosition keeps its
				// previous value.
				endPosition = spinnerHeightPlusMargin * (symbols.size() - i) - 1;
			}
			i++;
		}
		position = 0;
		velocity = 0;
		// The bounce starts a quarter cell past the target (311 + 26 = 337); if that passes the
		// strip end (520), it wraps to 26.
		rollbackStartPosition = endPosition + spinnerHeightPlusMargin * 0.25f;

		// For rollback
		if (rollbackStartPosition > symbols.size() * spinnerHeightPlusMargin) {
			rollbackStartPosition = spinnerHeightPlusMargin * 0.25f;
		}
		spinStartTime = System.currentTimeMillis();
		state = State.STARTING;
	}

	public void stopSpin() {
		state = State.STOPPING;
	}

	@Override
	public void act(float delta ) {
		long now = System.currentTimeMillis();        
		// A safety stop at twice the spin duration snaps to the target from any state.
		if (state != State.STOPPED && now - spinStartTime > Config.spinDurationInMillis * 2 ) {
			parentReel.stopSpin();
			position = endPosition;
			velocity = 0;
			state = State.STOPPED;
			parentReel.onSpinCompleted();
		} 
		if (state == State.STARTING) {
			SoundList.EventSoundList.SLOTS_SPIN.play();
			velocity += delta * acceleration;
			if (velocity >= maxVelocity) {
				velocity = maxVelocity;
				state = State.STARTED;
			}
		} else if (state == State.STARTED) {
			SoundList.EventSoundList.SLOTS_SPIN.play();
			if (now - spinStartTime > Config.spinDurationInMillis) {
				 parentReel.stopSpin();
			}
		} else if (state == State.STOPPING) {
			if (velocity <= stopSpeed) {
				velocity = stopSpeed;
				// Holds at stop speed until the strip enters a half-cell window starting at the
				// bounce point, then rolls back.
				if (position >= rollbackStartPosition && position < rollbackStartPosition + spinnerHeightPlusMargin * .5f) {
					state = State.REVERSING;
				}
			} else {
				velocity -= delta * deceleration;
				if (velocity <= stopSpeed) {
					velocity = stopSpeed;
				}
			}
		} else if (state == State.REVERSING) {
			if (position > endPosition) {
				velocity = -stopSpeed * 2;
			} else if (rollbackStartPosition < spinnerHeightPlusMargin && position < spinnerHeightPlusMargin) {
				velocity = -stopSpeed * 2;
			} else {
				this.position = endPosition;
				velocity = 0;
				state = State.STOPPED;
				parentReel.onSpinCompleted();
			}
		} else if (state == State.STOPPED) {
			velocity = 0;
		}
		// Velocity is in pixels per 1/60 s frame; Java's % keeps a negative sign, so reversing
		// below 0 is wrapped by adding the strip length (-5 becomes 515).
		position += velocity * delta * 60;
		position %= (symbols.size() * spinnerHeightPlusMargin);
		if (position < 0) {
			position = position + symbols.size() * spinnerHeightPlusMargin;
		}
		super.act(delta);
	}


	@Override
	public void draw( Batch batch, float parentAlpha )
	{                
		super.draw( batch,parentAlpha );
		// At position 311 in a 520 strip this gives 208, index 2 and fraction 0, so the target
		// symbol fills the window.
		float adjustedPosition = symbols.size() * spinnerHeightPlusMargin - position - 1;
		int initialIndex = (int) (adjustedPosition / spinnerHeightPlusMargin);
		if (initialIndex >= symbols.size()) {
			initialIndex = 0;
		}
		int fraction = (int) (adjustedPosition % spinnerHeightPlusMargin);
		SlotReel.Symbol s1 = symbols.get(initialIndex);
		int nextIndex = initialIndex == symbols.size() - 1 ? 0 : initialIndex + 1;
		SlotReel.Symbol s2 = symbols.get(nextIndex);                
		// Upper part shows the top of the next symbol, lower part the rest of the current one
		TextureRegion firstFrame = new TextureRegion( s2.textureAsset.getTextureRegion(), 0, 0, spinnerWidth, fraction);
		TextureRegion secondFrame = new TextureRegion(s1.textureAsset.getTextureRegion(), 0, fraction, spinnerWidth, spinnerHeight -fraction);                
		// Reels sit side by side, shifted by the parent reel's slotMachine.id times the spinner
		// width plus 25.
		batch.draw(firstFrame,  -180 + (parentReel.slotMachine.id - 1) * (spinnerWidth +25),-147 );
		batch.draw(secondFrame,  -180 + (parentReel.slotMachine.id - 1) * (spinnerWidth +25), -147 + fraction);
	}

	public State getState() {
		return state;
	}

	public boolean isSpinning() {
		return state != State.STOPPED;
	}
}
