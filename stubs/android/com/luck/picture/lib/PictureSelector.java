// Stand-in for the PictureSelector library: keeps the chained options, lets the system image
// picker choose one picture, and copies the chosen picture into the app's cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /**
     * The application context of the last create(), where obtainMultipleResult copies to.
     */
    private static Context sContext;

    private final Activity mActivity;
    /**
     * The options are only collected and sent along as extras, and nothing reads them back. The
     * system picker opened by forResult acts on none of them, so unlike the library's own gallery
     * there is no camera, cropping, compression, count limit or mime choice.
     */
    private final Bundle mOptions = new Bundle();

    private PictureSelector(Activity activity) {
        this.mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        mOptions.putInt("mimeType", mimeType);
        return this;
    }

    public PictureSelector theme(int themeStyleId) {
        mOptions.putInt("theme", themeStyleId);
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        mOptions.putInt("maxSelectNum", maxSelectNum);
        return this;
    }

    public PictureSelector minSelectNum(int minSelectNum) {
        mOptions.putInt("minSelectNum", minSelectNum);
        return this;
    }

    public PictureSelector imageSpanCount(int imageSpanCount) {
        mOptions.putInt("imageSpanCount", imageSpanCount);
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        mOptions.putInt("selectionMode", selectionMode);
        return this;
    }

    public PictureSelector previewImage(boolean enablePreview) {
        mOptions.putBoolean("previewImage", enablePreview);
        return this;
    }

    public PictureSelector compressGrade(int compressGrade) {
        mOptions.putInt("compressGrade", compressGrade);
        return this;
    }

    public PictureSelector isCamera(boolean isCamera) {
        mOptions.putBoolean("isCamera", isCamera);
        return this;
    }

    public PictureSelector isZoomAnim(boolean zoomAnim) {
        mOptions.putBoolean("isZoomAnim", zoomAnim);
        return this;
    }

    public PictureSelector enableCrop(boolean enableCrop) {
        mOptions.putBoolean("enableCrop", enableCrop);
        return this;
    }

    public PictureSelector compress(boolean isCompress) {
        mOptions.putBoolean("compress", isCompress);
        return this;
    }

    public PictureSelector compressMaxKB(int compressMaxKB) {
        mOptions.putInt("compressMaxKB", compressMaxKB);
        return this;
    }

    public PictureSelector compressMode(int compressMode) {
        mOptions.putInt("compressMode", compressMode);
        return this;
    }

    public PictureSelector hideBottomControls(boolean hideBottomControls) {
        mOptions.putBoolean("hideBottomControls", hideBottomControls);
        return this;
    }

    public PictureSelector isGif(boolean isGif) {
        mOptions.putBoolean("isGif", isGif);
        return this;
    }

    public PictureSelector freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        mOptions.putBoolean("freeStyleCropEnabled", freeStyleCropEnabled);
        return this;
    }

    public PictureSelector circleDimmedLayer(boolean circleDimmedLayer) {
        mOptions.putBoolean("circleDimmedLayer", circleDimmedLayer);
        return this;
    }

    public PictureSelector showCropFrame(boolean showCropFrame) {
        mOptions.putBoolean("showCropFrame", showCropFrame);
        return this;
    }

    public PictureSelector showCropGrid(boolean showCropGrid) {
        mOptions.putBoolean("showCropGrid", showCropGrid);
        return this;
    }

    public PictureSelector openClickSound(boolean openClickSound) {
        mOptions.putBoolean("openClickSound", openClickSound);
        return this;
    }

    public PictureSelector glideOverride(int width, int height) {
        mOptions.putInt("overrideWidth", width);
        mOptions.putInt("overrideHeight", height);
        return this;
    }

    public PictureSelector withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mOptions.putInt("aspectRatioX", aspectRatioX);
        mOptions.putInt("aspectRatioY", aspectRatioY);
        return this;
    }

    /**
     * Opens the system picker for one image; the options ride along as extras. The pick comes
     * back to the activity's onActivityResult with this request code.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtras(mOptions);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies the picked content or file URI into the cache dir. The list is empty when the
     * result holds no URI or the picture cannot be read.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || data.getData() == null) {
            return result;
        }
        // The copy is always named .jpg with a millisecond stamp, whatever the picked format. The
        // library's version instead returns the list of selected media that its own gallery put
        // into the result intent.
        File file = new File(sContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = sContext.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            result.add(new LocalMedia(file.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
