package com.zallaNor.NeonPhotoEditor.sticker;

import android.view.MotionEvent;

/**
 * What an icon of the selected sticker does with a touch that starts on it. Each step does
 * nothing unless the event says otherwise.
 */
public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
