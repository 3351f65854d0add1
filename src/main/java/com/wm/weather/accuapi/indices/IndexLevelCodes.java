package com.wm.weather.accuapi.indices;

/**
 * Code value to identify the level of each index value
 */

public @interface IndexLevelCodes {

    /**
     * Values do not rise with the letter and include negatives, so compare by constant, not by
     * size.
     */
    int INDEX_LEVEL_A = 18;

    int INDEX_LEVEL_B = -3;

    int INDEX_LEVEL_C = -2;

    int INDEX_LEVEL_D = -1;

    int INDEX_LEVEL_E = 1;

    int INDEX_LEVEL_F = 13;

    int INDEX_LEVEL_G = 25;

    int INDEX_LEVEL_H = 29;

    int INDEX_LEVEL_I = 40;

    int INDEX_LEVEL_W = -14;

    int INDEX_LEVEL_X = -13;

    int INDEX_LEVEL_Y = -12;

    int INDEX_LEVEL_Z = -11;


}
