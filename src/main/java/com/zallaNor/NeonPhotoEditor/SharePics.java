package com.zallaNor.NeonPhotoEditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the picture just saved or shared (the intent data) and sends it on with ACTION_SEND.
 */
public class SharePics extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_pics);
        final Uri uri = getIntent().getData();
        ImageView image = findViewById(R.id.sharedImageId);
        // A Uri that cannot be read leaves the view empty, as in the editor.
        try {
            image.setImageURI(uri);
        } catch (Exception e) {

        }
        Button share = findViewById(R.id.shareButId);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
    }
}
