/*
 * Drives the editor's sticker view with synthetic touch events, the way a user's finger would.
 * Each test starts the editor on a picture and lets queued main-thread work run before reading the
 * view. The helpers share one clock, so every event is later than the one before it. Frame
 * stickers are added through a button, and the tests then check selection, dragging with clamping,
 * the zoom, flip and delete corner icons, double-tap editing of text, and locking.
 */
package com.zallaNor.NeonPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zallaNor.NeonPhotoEditor.sticker.Sticker;
import com.zallaNor.NeonPhotoEditor.sticker.StickerView;
import com.zallaNor.NeonPhotoEditor.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Stickers on the picture, handled by touch in the editor as a user handles them. */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    EditorActivity activity;
    StickerView stickerView;
    /**
     * Event time shared by every helper: each event adds 50 ms and each tap adds another 1000 ms
     * first, so events stay in order and taps stay apart.
     */
    long time = SystemClock.uptimeMillis();

    @Before
    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW, EditorActivityTest.PICTURE);
        activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().windowFocusChanged(true).get();
        // Runs work posted to the main thread during setup before any test reads the sticker view.
        shadowOf(Looper.getMainLooper()).idle();
        stickerView = activity.findViewById(R.id.sticker_view);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void touch(int action, float x, float y) {
        time += 50;
        // Down time equals event time here, so every event carries its own down time; only the
        // order and spacing of times set by the helpers tell taps apart.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        stickerView.dispatchTouchEvent(event);
        // Dispatch has returned by now, so the event goes back to the pool.
        event.recycle();
    }

    /** A tap well after the last one, so never half of a double tap. */
    void tap(float x, float y) {
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Times work out as down at T, up at T+50, then down at T+100 and up at T+150, so the second
     * tap follows the first within 100 ms, unlike separate taps, which are 1000 ms apart.
     */
    void doubleTap(float x, float y) {
        tap(x, y);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // The move passes through the midpoint before reaching the target, so the gesture arrives
        // as two steps, not one jump.
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    Sticker addFrame() {
        // Clicking bg1 adds a frame sticker and makes it current, which is what this helper
        // returns.
        click(R.id.bg1);
        return stickerView.getCurrentSticker();
    }

    @Test
    public void touchSelectsTheTopmostStickerAndAnEmptyTouchSelectsNone() {
        Sticker first = addFrame();
        PointF center = first.getMappedCenterPoint();
        // The first frame's centre moves 90 px left, and the second frame is then added where the
        // first began, so they overlap between those points.
        drag(center.x, center.y, center.x - 90, center.y);
        Sticker second = addFrame();
        // A tap 90 px left of the old centre hits only the first frame, while the tap 40 px left
        // lands where both overlap, and the later-added one wins.
        tap(center.x - 90, center.y);
        assertSame(first, stickerView.getCurrentSticker());
        tap(center.x - 40, center.y);
        assertSame(second, stickerView.getCurrentSticker());
        // The point (2, 2) lies outside any sticker, so the selection clears.
        tap(2, 2);
        assertNull(stickerView.getCurrentSticker());
        // with nothing selected, colour and font taps change no sticker
        click(R.id.enFont3);
        assertEquals(2, stickerView.getStickers().size());
    }

    @Test
    public void dragMovesTheStickerAndKeepsItsCentreInTheView() {
        Sticker frame = addFrame();
        PointF center = frame.getMappedCenterPoint();
        drag(center.x, center.y, center.x + 30, center.y + 20);
        assertEquals(center.x + 30, frame.getMappedCenterPoint().x, 0.01);
        assertEquals(center.y + 20, frame.getMappedCenterPoint().y, 0.01);
        // A drag of +5000 and -5000 overshoots the view, so the centre is clamped to the right
        // edge (x equals the width) and to the top (y equals 0).
        drag(center.x + 30, center.y + 20, center.x + 5000, center.y - 5000);
        assertEquals(stickerView.getWidth(), frame.getMappedCenterPoint().x, 0.01);
        assertEquals(0, frame.getMappedCenterPoint().y, 0.01);
    }

    @Test
    public void zoomIconScalesAndRotatesAboutTheCentre() {
        Sticker frame = addFrame();
        PointF c = frame.getMappedCenterPoint();
        float half = frame.getWidth() / 2f;
        // The down lands at offset (half, half) from the centre, where the zoom icon is grabbed.
        touch(MotionEvent.ACTION_DOWN, c.x + half, c.y + half);
        // Doubling the offset to (2·half, 2·half) doubles the distance from the centre, so the
        // scale reads 2.
        touch(MotionEvent.ACTION_MOVE, c.x + 2 * half, c.y + 2 * half);
        assertEquals(2, frame.getCurrentScale(), 0.001);
        // The offset (-half, half) is as far from the centre as the start, so the scale falls back
        // to 1, and its direction moves from 45° to 135°, a 90° turn.
        touch(MotionEvent.ACTION_MOVE, c.x - half, c.y + half);
        touch(MotionEvent.ACTION_UP, c.x - half, c.y + half);
        assertEquals(1, frame.getCurrentScale(), 0.001);
        assertEquals(90, frame.getCurrentAngle(), 0.01);
        assertEquals(c.x, frame.getMappedCenterPoint().x, 0.01);
        assertEquals(c.y, frame.getMappedCenterPoint().y, 0.01);
    }

    @Test
    public void flipIconMirrorsAndDeleteIconRemovesTheSticker() {
        Sticker frame = addFrame();
        // The mapped corners come as x,y pairs: indices 0–1 hold the corner with the delete icon,
        // and indices 2–3 the one with the flip icon.
        float[] corners = frame.getMappedCorners();
        tap(corners[2], corners[3]);
        assertTrue(frame.isFlippedHorizontally());
        tap(corners[2], corners[3]);
        assertFalse(frame.isFlippedHorizontally());
        tap(corners[0], corners[1]);
        assertTrue(stickerView.getStickers().isEmpty());
        assertNull(stickerView.getCurrentSticker());
    }

    @Test
    public void doubleTapOnTextReopensItsDialogAndDoneReplacesItInPlace() {
        click(R.id.lin2);
        click(R.id.addTextButId);
        EditorActivityTest.answerTextDialog("Hello", true);
        Sticker text = stickerView.getCurrentSticker();
        float[] corners = text.getMappedCorners();
        // Dragging from the fourth corner by (+20, -60) changes the text sticker's transform,
        // which is why the corners are read again before tapping the flip corner.
        touch(MotionEvent.ACTION_DOWN, corners[6], corners[7]);
        touch(MotionEvent.ACTION_MOVE, corners[6] + 20, corners[7] - 60);
        touch(MotionEvent.ACTION_UP, corners[6] + 20, corners[7] - 60);
        corners = text.getMappedCorners();
        tap(corners[2], corners[3]);
        click(R.id.lin2);
        PointF center = text.getMappedCenterPoint();

        tap(center.x, center.y);
        assertTrue(activity.findViewById(R.id.contextOfTextId).isShown());
        // The latest dialog is still the earlier add-text one, so this shows that a single tap
        // opened no new dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        doubleTap(center.x, center.y);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.editText);
        assertEquals("Hello", edit.getText().toString());
        edit.setText("World");
        // Done must build a new sticker in place of the old one, keeping its centre, scale, angle
        // and flip, and leave the count at one.
        dialog.findViewById(R.id.doneId).performClick();

        TextSticker replaced = (TextSticker) stickerView.getCurrentSticker();
        assertNotSame(text, replaced);
        assertEquals("World", replaced.getText());
        assertEquals(1, stickerView.getStickers().size());
        assertEquals(center.x, replaced.getMappedCenterPoint().x, 0.01);
        assertEquals(center.y, replaced.getMappedCenterPoint().y, 0.01);
        assertEquals(text.getCurrentScale(), replaced.getCurrentScale(), 0.001);
        assertEquals(text.getCurrentAngle(), replaced.getCurrentAngle(), 0.01);
        assertTrue(replaced.isFlippedHorizontally());
    }

    @Test
    public void lockStopsTouchesAndClosesThePanels() {
        Sticker frame = addFrame();
        PointF center = frame.getMappedCenterPoint();
        // The tap clears the selection first, so the later null shows the locked view ignored the
        // tap instead of leaving an older selection.
        tap(2, 2);
        click(R.id.lin1);
        // The first imageId click locks the view and hides the background panel, and the second
        // click below unlocks it.
        click(R.id.imageId);
        assertTrue(stickerView.isLocked());
        assertFalse(activity.findViewById(R.id.linBgId).isShown());
        tap(center.x, center.y);
        assertNull(stickerView.getCurrentSticker());
        click(R.id.imageId);
        tap(center.x, center.y);
        // Once unlocked, the same tap selects the same frame again, so locking neither removed nor
        // replaced it.
        assertSame(frame, stickerView.getCurrentSticker());
    }
}
