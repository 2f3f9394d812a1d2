package com.zallaNor.NeonPhotoEditor.sticker;

import android.view.MotionEvent;

/** Scales and rotates the selected sticker about its centre as the finger moves. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.zoomFinished();
    }
}
