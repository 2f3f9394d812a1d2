/*
 * Toggles the selected sticker's mirroring when a touch that began on this icon lifts, so a second
 * tap undoes it.
 */
package com.zallaNor.NeonPhotoEditor.sticker;

import android.view.MotionEvent;

/** Mirrors the selected sticker horizontally. */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
