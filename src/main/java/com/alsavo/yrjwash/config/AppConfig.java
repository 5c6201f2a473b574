/*
 * Holds static settings: the camera feature name with its permission list, and a mutable flag that
 * starts as true in every new process.
 */
package com.alsavo.yrjwash.config;

import android.Manifest;

/**
 * 应用配置：权限请求的功能点与所需权限、首页引导蒙层
 */
public class AppConfig {
    /** The scan feature point handed to switchActivity after the camera permission is granted. */
    public static final String PERMISSION_CAMERA = "camera";
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    /** Whether the home page's guide mask is still to be shown in this process. */
    public static boolean isGuideTheMask = true;
}
