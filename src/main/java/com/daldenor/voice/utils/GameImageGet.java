/*
 * Maps a game result to its image resource, clamping the value into the table so any int gives an
 * image. For example, dice 0 shows face 1 and dice 9 shows face 6.
 */
package com.daldenor.voice.utils;

import com.daldenor.voice.R;

/**
 * The image of a room game result: mora (1 rock, 2 scissors, 3 paper) and dice (1-6).
 */
public class GameImageGet {

    /**
     * Index 0 holds value 1, so a value v is read at v - 1 once clamped.
     */
    private static final int[] MORA = {R.mipmap.mora_1_icon, R.mipmap.mora_2_icon, R.mipmap.mora_3_icon};
    private static final int[] DICE = {R.mipmap.dice_1_icon, R.mipmap.dice_2_icon, R.mipmap.dice_3_icon,
            R.mipmap.dice_4_icon, R.mipmap.dice_5_icon, R.mipmap.dice_6_icon};

    public static int getMoraImageRes(int value) {
        return MORA[clamp(value, MORA.length) - 1];
    }

    public static int getDiceImageRes(int value) {
        return DICE[clamp(value, DICE.length) - 1];
    }

    /**
     * Limits value to 1..max: below 1 gives 1, above max gives max.
     */
    private static int clamp(int value, int max) {
        return Math.max(1, Math.min(max, value));
    }
}
