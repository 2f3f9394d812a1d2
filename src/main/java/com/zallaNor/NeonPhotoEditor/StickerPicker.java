/*
 * Fills a list with one tappable image for each drawable id a subclass passes to the constructor.
 * A tap returns that id as the "image" extra and closes the picker.
 */
package com.zallaNor.NeonPhotoEditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a few stickers; a tap on one returns RESULT_OK with its drawable id under "image", as
 * EditorActivity.onActivityResult reads it. Back returns nothing.
 */
public abstract class StickerPicker extends AppCompatActivity {

    private final int[] stickers;

    /**
     * The varargs array is kept as given: its order is the on-screen order, and an empty array
     * leaves the list blank.
     */
    protected StickerPicker(int... stickers) {
        this.stickers = stickers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        LinearLayout list = findViewById(R.id.pickerListId);
        for (int sticker : stickers) {
            ImageView image = new ImageView(this);
            image.setImageResource(sticker);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loop variable is effectively final, so each listener captures its own
                    // drawable id.
                    setResult(RESULT_OK, new Intent().putExtra("image", sticker));
                    finish();
                }
            });
            list.addView(image);
        }
    }
}
