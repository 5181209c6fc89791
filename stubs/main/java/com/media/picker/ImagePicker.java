// A small stand-in for an image picker library, written for this project from its callers:
// asks the device's camera app for a photo into an app file and reads it back scaled down.
package com.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class ImagePicker {
    public static final int REQUEST_CODE = 9123;

    public String imagePath;

    private final Activity activity;
    private final int quality;
    private final int maxSize;

    private ImagePicker(Activity activity, String path, int quality, int maxSize) {
        this.activity = activity;
        this.imagePath = path;
        this.quality = quality;
        this.maxSize = maxSize;
    }

    /** Starts the camera app writing its photo to imagePath. */
    public void takePicture() {
        File file = new File(imagePath);
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".imagepicker", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The photo at imagePath with its larger side at most maxSize, or null when there is none. */
    public Bitmap getImage() {
        File file = new File(imagePath);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        int larger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (larger <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / larger;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static class ImagePickerBuilder {
        private String folderName = "images";
        private String fileName = "image";
        private String extension = "jpg";
        private int quality = 100;
        private int maxSize = 1024;

        public ImagePickerBuilder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public ImagePickerBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public ImagePickerBuilder setExtension(String extension) {
            this.extension = extension;
            return this;
        }

        public ImagePickerBuilder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public ImagePickerBuilder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public ImagePicker build(Activity activity) {
            String path = activity.getFilesDir() + "/" + folderName + "/" + fileName + "." + extension;
            return new ImagePicker(activity, path, quality, maxSize);
        }
    }
}
