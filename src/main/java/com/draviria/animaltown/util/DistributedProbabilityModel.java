package com.draviria.animaltown.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Draws an index with the given probabilities. When they sum to less than 1, the rest is the
 * chance of drawing nothing (-1).
 */
public class DistributedProbabilityModel {
	private static final Random random = new Random();
	private final List<Float> probabilities;
	/** Scaled probabilities cover every draw; rounding must not leave a gap at the end. */
	private final boolean coversEveryDraw;

	/** With normalize set, the probabilities are scaled to sum to 1 first. */
	public DistributedProbabilityModel(List<Float> probabilities, boolean normalize) {
		float sum = 0;
		for (float probability : probabilities) {
			sum += probability;
		}
		this.probabilities = new ArrayList<Float>();
		for (float probability : probabilities) {
			this.probabilities.add(normalize && sum > 0 ? probability / sum : probability);
		}
		coversEveryDraw = normalize && sum > 0;
	}

	public int getNextIndex() {
		float draw = random.nextFloat();
		float cumulative = 0;
		for (int i = 0; i < probabilities.size(); i++) {
			cumulative += probabilities.get(i);
			if (draw < cumulative) {
				return i;
			}
		}
		return coversEveryDraw ? probabilities.size() - 1 : -1;
	}
}
