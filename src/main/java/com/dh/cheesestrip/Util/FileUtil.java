/*
 * Picks the app's own storage directory and falls back to internal files when external storage is
 * unavailable; needs AndroidUtil.init first.
 */
package com.dh.cheesestrip.Util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /** 应用的外部文件目录, 没有时用内部文件目录 */
    public static String getSdPath() {
        File dir = AndroidUtil.context.getExternalFilesDir(null);
        if (dir == null) {
            dir = AndroidUtil.context.getFilesDir();
        }
        return dir.getPath();
    }
}
