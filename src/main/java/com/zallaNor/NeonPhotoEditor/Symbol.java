/*
 * Hands the symbol drawables to the shared sticker picker screen, in the order shown.
 */
package com.zallaNor.NeonPhotoEditor;

/** The symbol stickers. */
public class Symbol extends StickerPicker {
    public Symbol() {
        super(R.drawable.symbol_1, R.drawable.symbol_2, R.drawable.symbol_3);
    }
}
