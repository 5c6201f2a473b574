/*
 * Absolute sdcard directory, ending in a slash so file names can be appended directly.
 */
package com.milatec.frame.tool;

import android.annotation.SuppressLint;

/**
 * 错误日志的文件存放路径
 *
 */
@SuppressLint("SdCardPath")
public class SavePath {

	public static final String savePath = "/sdcard/Alsavo/ErroeLog/";

}
