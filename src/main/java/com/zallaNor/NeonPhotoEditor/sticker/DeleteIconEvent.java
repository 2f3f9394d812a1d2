/*
 * Removes the selected sticker when a touch that began on this icon lifts.
 */
package com.zallaNor.NeonPhotoEditor.sticker;

import android.view.MotionEvent;

/** Removes the selected sticker. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
