// Stand-in for cn.zero.android.common.util.FileManager (a private helper library): the folders on external
// storage where pictures are saved and compressed.
package cn.zero.android.common.util;

import android.os.Environment;

import java.io.File;

public class FileManager {

    private FileManager() {
    }

    /** True when external storage is mounted and writable. */
    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The folder for saved pictures, ending with a separator. */
    public static String getSaveFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zero"
                + File.separator + "image" + File.separator;
    }

    /** The folder for compressed pictures, ending with a separator; it is the save folder. */
    public static String getCompressFilePath() {
        return getSaveFilePath();
    }
}
