/*
 * Keeps a list of stickers drawn in list order, so later ones paint over earlier ones, plus one
 * selected sticker that gets a white outline and corner icons. A touch down first looks for an
 * icon at the selected sticker's corners, then for the topmost sticker under the finger. It also
 * records the finger, the sticker's matrix and its centre, and drag and
 * zoomAndRotateCurrentSticker rebuild from these on every move. Icon events call back into
 * removeCurrentSticker, flipCurrentSticker, zoomAndRotateCurrentSticker and zoomFinished, while
 * the listener hears of adds, deletes, flips, drags, zooms, clicks and double taps.
 */
package com.zallaNor.NeonPhotoEditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers over the picture. A touch selects the topmost sticker under the finger and
 * drags it; a touch on an icon of the selected sticker runs that icon's event. Locked, it ignores
 * touches and draws no border or icons.
 */
public class StickerView extends View {

    /**
     * Each callback gets the sticker concerned, and every call site checks for a null listener
     * first, so leaving it unset is allowed.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    /**
     * Both drawing order and hit order: index 0 is the bottom and the last element is the top,
     * which is why findSticker walks it from the end.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Replaced wholesale by setIcons and used as given, so later changes to that list show at the
     * next draw or touch.
     */
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selected sticker's matrix at touch down; drag and zoom reset to it before applying the
     * total change, so moves never stack on top of earlier moves.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * How far in pixels a finger must move from the down point before the touch counts as a drag
     * rather than a tap.
     */
    private final int touchSlop;
    /**
     * Set by addSticker, replace and each touch down, where a down on empty space clears it;
     * removeCurrentSticker clears it as well.
     */
    private Sticker handlingSticker;
    /**
     * The icon a touch started on; it gets the rest of that gesture and is cleared on up.
     */
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private boolean dragging;
    /**
     * Finger position at touch down, the base for drag offsets and for the zoom's starting
     * distance and angle.
     */
    private float downX, downY;
    /**
     * The selected sticker's centre on the view at touch down; null until the first down that
     * finds a selection.
     */
    private PointF downCenter;
    /**
     * The sticker and event time of the last tap that can still begin a double tap.
     */
    private Sticker lastClickedSticker;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Locking keeps the selection, so unlocking shows the same outline and icons again.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Constrained, a dragged sticker keeps its centre inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** The selected sticker, or null when none is. */
    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /** Puts the sticker on top, centred and scaled down to fit the view, and selects it. */
    public void addSticker(Sticker sticker) {
        // Example: a 1000x500 sticker on a 400x400 view gets scale min(1, 0.4, 0.8) = 0.4, making
        // it 400x200, and then moves by (0, 100) to sit centred. Stickers smaller than the view
        // keep scale 1. Before layout the view size is 0, so the scale stays 1 and the offset is
        // minus half the sticker.
        float scale = 1;
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(1, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        }
        Matrix matrix = sticker.getMatrix();
        // setScale replaces whatever the matrix held, so a sticker added again starts fresh.
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
    }

    /**
     * Puts the sticker in the selected one's place, with the same centre, rotation, scale and
     * flip, and selects it. With nothing selected it changes nothing.
     */
    public boolean replace(Sticker sticker) {
        // Returns false and touches nothing when there is no selection or no new sticker. It
        // returns true otherwise, including when the same object comes back after a setter changed
        // it.
        if (handlingSticker == null || sticker == null) {
            return false;
        }
        // Passing the same object back means its matrix already places it, so only the redraw
        // runs; this is how TextSticker setter changes reach the screen.
        if (sticker != handlingSticker) {
            PointF center = handlingSticker.getMappedCenterPoint();
            float scale = handlingSticker.getCurrentScale();
            Matrix matrix = sticker.getMatrix();
            matrix.setScale(scale, scale);
            matrix.postRotate(handlingSticker.getCurrentAngle());
            // This is the new sticker's centre after scaling and rotating about the origin, and
            // translating by the difference lands it on the old centre. Example: old centre (200,
            // 300) and a 100x50 sticker at scale 2 with no rotation: middle maps to (100, 50), so
            // the translate is (100, 250).
            float[] middle = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
            matrix.mapPoints(middle);
            matrix.postTranslate(center.x - middle[0], center.y - middle[1]);
            sticker.setFlippedHorizontally(handlingSticker.isFlippedHorizontally());
            // The new sticker takes the old one's index, so the stacking order is unchanged.
            stickers.set(stickers.indexOf(handlingSticker), sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public void removeCurrentSticker() {
        if (handlingSticker == null) {
            return;
        }
        Sticker removed = handlingSticker;
        stickers.remove(removed);
        // Nothing stays selected after a delete; the next touch down picks again.
        handlingSticker = null;
        if (listener != null) listener.onStickerDeleted(removed);
        invalidate();
    }

    public void flipCurrentSticker() {
        if (handlingSticker == null) {
            return;
        }
        handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
        if (listener != null) listener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    /**
     * Scales the selected sticker by how much farther the finger is from its centre than at the
     * down, and turns it by the angle the finger has swept about that centre.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        // Distances and angles run from the centre captured at down to the down point and to the
        // current point. Example: down 100 px right of the centre, now 150 px below it: scale 1.5
        // and rotate 90 degrees, clockwise on screen since y grows downward.
        float oldDistance = (float) Math.hypot(downX - downCenter.x, downY - downCenter.y);
        float newDistance = (float) Math.hypot(event.getX() - downCenter.x, event.getY() - downCenter.y);
        double oldAngle = Math.atan2(downY - downCenter.y, downX - downCenter.x);
        double newAngle = Math.atan2(event.getY() - downCenter.y, event.getX() - downCenter.x);
        Matrix matrix = handlingSticker.getMatrix();
        // Starting from downMatrix makes each move apply the whole change since the down, not an
        // increment.
        matrix.set(downMatrix);
        // A down exactly on the centre gives no distance to divide by, so only the rotation is
        // applied.
        if (oldDistance > 0) {
            matrix.postScale(newDistance / oldDistance, newDistance / oldDistance, downCenter.x, downCenter.y);
        }
        matrix.postRotate((float) Math.toDegrees(newAngle - oldAngle), downCenter.x, downCenter.y);
        invalidate();
    }

    public void zoomFinished() {
        if (handlingSticker != null && listener != null) listener.onStickerZoomFinished(handlingSticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker == null || locked) {
            return;
        }
        // The corners come as x,y pairs: left-top, right-top, left-bottom, right-bottom. The lines
        // join corners 0-1, 0-2, 1-3 and 2-3, tracing the box even when it is rotated.
        float[] c = handlingSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            // Gravity g picks the pair at 2g and 2g+1; for example, gravity 3 draws at c[6], c[7],
            // the right-bottom corner. Gravity therefore has to be 0 to 3.
            icon.draw(canvas, c[icon.getGravity() * 2], c[icon.getGravity() * 2 + 1]);
        }
    }

    /** The icon of the selected sticker under (x, y) that has an event to run, or null. */
    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        float[] c = handlingSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            // The hit area is a circle of RADIUS around the corner. Icons without an event are
            // drawn but never hit, and when corners overlap the first match in list order wins.
            if (icon.getIconEvent() != null && Math.hypot(x - c[icon.getGravity() * 2], y - c[icon.getGravity() * 2 + 1]) <= BitmapStickerIcon.RADIUS) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        // Searching from the end makes the topmost sticker under the point win.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the gesture at its down, so the rest of it does not reach this
        // view.
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                // Icons are checked before stickers, so a corner icon still works where it
                // overlaps another sticker, and a down on an icon keeps the current selection.
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    // A down on empty space clears the selection.
                    handlingSticker = findSticker(downX, downY);
                    if (handlingSticker != null && listener != null) listener.onStickerTouchedDown(handlingSticker);
                }
                if (handlingSticker != null) {
                    // These snapshots are taken even when the down hit an icon, which the zoom
                    // icon relies on.
                    downMatrix.set(handlingSticker.getMatrix());
                    downCenter = handlingSticker.getMappedCenterPoint();
                }
                if (currentIcon != null) {
                    currentIcon.getIconEvent().onActionDown(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (handlingSticker != null) {
                    // Once past the slop, the touch stays a drag for the rest of the gesture.
                    // Offsets are always measured from the down point, not from where the slop was
                    // crossed.
                    dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                    if (dragging) drag(event.getX() - downX, event.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                } else if (handlingSticker != null && dragging) {
                    if (listener != null) listener.onStickerDragFinished(handlingSticker);
                } else if (handlingSticker != null) {
                    // a second tap on the same sticker soon enough is a double tap; a third starts anew
                    boolean doubleTap = handlingSticker == lastClickedSticker
                            && event.getEventTime() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
                    // Example: taps at t and t+100 ms on one sticker, within the timeout, make a
                    // double tap and leave lastClickedSticker null. A tap at t+200 then cannot
                    // match and becomes a new first tap.
                    lastClickedSticker = doubleTap ? null : handlingSticker;
                    lastClickTime = event.getEventTime();
                    // The second tap of a double tap reports a click first and then the double
                    // tap.
                    if (listener != null) listener.onStickerClicked(handlingSticker);
                    if (doubleTap && listener != null) listener.onStickerDoubleTapped(handlingSticker);
                }
                // ACTION_CANCEL goes to the default branch, so currentIcon stays set until the
                // next down replaces it.
                currentIcon = null;
                return true;
            default:
                return true;
        }
    }

    /**
     * Only called while a sticker is selected; the matrix is rebuilt from downMatrix plus the full
     * offset from the down point.
     */
    private void drag(float dx, float dy) {
        Matrix matrix = handlingSticker.getMatrix();
        matrix.set(downMatrix);
        if (constrained) {
            // Clamps the offset so the centre captured at down stays within 0..width and
            // 0..height. Example: with the centre at (50, 80) on a 400-wide view, dx -120 becomes
            // -50, putting the centre on the left edge.
            dx = Math.max(-downCenter.x, Math.min(getWidth() - downCenter.x, dx));
            dy = Math.max(-downCenter.y, Math.min(getHeight() - downCenter.y, dy));
        }
        matrix.postTranslate(dx, dy);
        invalidate();
    }
}
