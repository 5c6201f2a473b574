package com.milatec.frame.config;

/**
 * Screen facts the screens size their images by; filled when the application starts.
 */
public class Settings {

    /** Width of the screen in pixels. */
    public static int displayWidth;
}
