package com.draviria.animaltown.db;

/**
 * A level the player reaches (the levels themselves are not part of this build).
 */
public class Level {
}
