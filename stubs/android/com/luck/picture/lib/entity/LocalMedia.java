// Stand-in for PictureSelector's picked item: one local image file, which is also its cut and
// compressed version (no cropping or compression is done).
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
