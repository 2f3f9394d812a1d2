/*
 * Asks the system for an image when first created and passes a picked Uri to the editor. The
 * activity finishes after the result whether or not anything was picked, so it never stays behind
 * the editor.
 */
package com.zallaNor.NeonPhotoEditor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: asks for a picture and opens the editor on it. A cancelled pick just finishes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the pick already running still delivers its result, so a second request is
        // skipped.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            EditorActivity.startWithUri(this, data.getData());
        }
        finish();
    }
}
