/*
 * Lets the user pick a photo from the gallery or take one with the camera, each started for a
 * result under its own request code, and on a successful result opens Imageselection with the
 * photo's URI as a string in the extra "image_Uri". For the camera the URI is chosen before the
 * shot and kept in cameraImageUri, because the result handler reads it from there rather than from
 * the returned intent.
 */
package com.tl.blend.photoeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import b.b.c.h;

import java.io.File;

/**
 * Takes a photo from the gallery or the camera, then opens Imageselection with its URI in the
 * extra "image_Uri".
 */
public class ChooseOption extends h {
    public static final int GALLERY_REQUEST = 1;
    public static final int CAMERA_REQUEST = 2;
    public Uri cameraImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v().c();
        setContentView(R.layout.activity_choose_option);
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, GALLERY_REQUEST);
            }
        });
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Named by the current time in milliseconds, so each shot gets its own file at the
                // top of external storage.
                File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");
                cameraImageUri = Uri.fromFile(file);
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(capture, CAMERA_REQUEST);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot starts nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any request code other than CAMERA_REQUEST is read as a gallery pick and takes the URI
        // from the returned intent.
        Uri imageUri = requestCode == CAMERA_REQUEST ? cameraImageUri : data.getData();
        Intent open = new Intent(this, Imageselection.class);
        open.putExtra("image_Uri", imageUri.toString());
        startActivity(open);
    }
}
