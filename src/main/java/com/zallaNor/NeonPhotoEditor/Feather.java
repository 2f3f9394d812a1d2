/*
 * Hands the feather drawables to the shared sticker picker screen, in the order shown.
 */
package com.zallaNor.NeonPhotoEditor;

/** The feather stickers. */
public class Feather extends StickerPicker {
    public Feather() {
        super(R.drawable.feather_1, R.drawable.feather_2, R.drawable.feather_3);
    }
}
