// Stand-in for the PhotoView library's newer package name: the served PhotoView 1.2.4
// (uk.co.senab.photoview) does the zooming; its setters are used as they are.
package com.github.chrisbanes.photoview;

import android.content.Context;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }
}
