/*
 * Hands the love drawables to the shared sticker picker screen, in the order shown.
 */
package com.zallaNor.NeonPhotoEditor;

/** The love stickers. */
public class Love extends StickerPicker {
    public Love() {
        super(R.drawable.love_1, R.drawable.love_2, R.drawable.love_3);
    }
}
