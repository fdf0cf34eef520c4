/*
 * Tries to load the OpenCV native library and turns a link failure into false.
 */
package com.wisesharksoftware.core.opencv;

public class OpenCVLoader {

    /** Loads the OpenCV native library; false when it can't be loaded. */
    public static boolean initDebug() {
        try {
            System.loadLibrary("opencv_java");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
