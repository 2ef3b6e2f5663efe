// Stand-in for the PictureSelector fork of uCrop's UCropActivity (io.github.lucksiege:ucrop, not served). It has
// no interactive crop screen: it centre-crops each image to the requested aspect ratio, writes it as JPEG and
// returns the result in the extras PictureSelector reads (one image: the output Uri; several: a JSON array).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        float ratioX = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        ArrayList<String> dataSource = in.getStringArrayListExtra(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        Intent result = new Intent();
        try {
            if (dataSource == null || dataSource.size() <= 1) {
                Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                int[] size = crop(in.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI), output, ratioX, ratioY);
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
                result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, size[0]);
                result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, size[1]);
                result.putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) size[0] / size[1]);
            } else {
                String dir = in.getStringExtra(UCrop.EXTRA_CROP_OUTPUT_DIR);
                File outDir = dir != null ? new File(dir) : getCacheDir();
                outDir.mkdirs();
                JSONArray array = new JSONArray();
                for (int i = 0; i < dataSource.size(); i++) {
                    String path = dataSource.get(i);
                    Uri source = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
                    File out = new File(outDir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    int[] size = crop(source, Uri.fromFile(out), ratioX, ratioY);
                    JSONObject item = new JSONObject();
                    item.put("outPutPath", out.getAbsolutePath());
                    item.put("imageWidth", size[0]);
                    item.put("imageHeight", size[1]);
                    item.put("offsetX", 0);
                    item.put("offsetY", 0);
                    item.put("aspectRatio", (double) size[0] / size[1]);
                    array.put(item);
                }
                result.putExtra(MediaStore.EXTRA_OUTPUT, array.toString());
            }
            setResult(Activity.RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(UCrop.EXTRA_ERROR, e);
            setResult(UCrop.RESULT_ERROR, result);
        }
        finish();
    }

    /** Centre-crops the image at source to ratioX:ratioY (none when 0) and writes it to output; returns its size. */
    private int[] crop(Uri source, Uri output, float ratioX, float ratioY) throws Exception {
        Bitmap bitmap;
        try (InputStream stream = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(stream);
        }
        if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + source);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) {
                w = Math.round(h * ratioX / ratioY);
            } else {
                h = Math.round(w * ratioY / ratioX);
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        try (OutputStream stream = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return new int[]{w, h};
    }
}
