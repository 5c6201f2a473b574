// Stands in for the device camera of the QR scanner (CaptureActivity). A camera is a device and is
// not rebuilt: this stand-in hands the screen at most one picture. By default there is none, so
// nothing is scanned; a test puts a picture in with setPicture (for example a QR image made with
// zxing) before the scanner opens.
package com.alsavo.yrjwash.threeApi.zxing.camera;

import android.graphics.Bitmap;

public final class CameraManager {

    private static Bitmap sPicture;

    private CameraManager() {
    }

    /**
     * The picture the next takePicture() hands out; null means the camera sees nothing.
     */
    public static synchronized void setPicture(Bitmap picture) {
        sPicture = picture;
    }

    /**
     * Hands out the waiting picture once (later calls get null until a new one is set).
     */
    public static synchronized Bitmap takePicture() {
        Bitmap picture = sPicture;
        sPicture = null;
        return picture;
    }
}
