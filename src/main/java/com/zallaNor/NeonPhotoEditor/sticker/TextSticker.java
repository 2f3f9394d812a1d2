package com.zallaNor.NeonPhotoEditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text in a box of fixed size, over a background drawable that fills the box. The setters return
 * the same sticker, so a change can go straight into StickerView.replace.
 */
public class TextSticker extends Sticker {

    private static final float MAX_TEXT_SIZE_SP = 64;
    private static final float MIN_TEXT_SIZE_PX = 6;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private final float maxTextSize;
    private Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private String text = "";
    /** The text laid out in the box; null after a change to what it depends on. */
    private StaticLayout layout;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        width = (int) (300 * density);
        height = (int) (150 * density);
        maxTextSize = MAX_TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(maxTextSize);
    }

    public TextSticker setText(String text) {
        this.text = text;
        layout = null;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
        return this;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
        return this;
    }

    /**
     * The background drawn behind the text, stretched to the box. Mutated, so that its tint and
     * alpha stay this sticker's own and are not shared with other drawables of the same resource.
     */
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable.mutate();
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /** Takes the largest text size, up to 64sp, at which the whole text fits the box. */
    public TextSticker resizeText() {
        float size = maxTextSize;
        paint.setTextSize(size);
        layout = null;
        while (size > MIN_TEXT_SIZE_PX && getLayout().getHeight() > height) {
            size--;
            paint.setTextSize(size);
            layout = null;
        }
        return this;
    }

    private StaticLayout getLayout() {
        if (layout == null) {
            layout = new StaticLayout(text, paint, width, alignment, 1f, 0f, true);
        }
        return layout;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        canvas.save();
        canvas.translate(0, (height - getLayout().getHeight()) / 2f);
        getLayout().draw(canvas);
        canvas.restore();
    }
}
