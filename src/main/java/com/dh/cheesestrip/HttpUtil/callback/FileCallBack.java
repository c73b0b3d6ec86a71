/*
 * Names where a download goes: in mode 3 HttpSender calls getFile(), creates its parent directory,
 * writes the response there and passes the same File to onResponse.
 */
package com.dh.cheesestrip.HttpUtil.callback;

import java.io.File;

/**
 * 下载文件到 destFileDir/destFileName
 */
public abstract class FileCallBack extends Callback<File> {
    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** 保存的文件 */
    public File getFile() {
        return new File(destFileDir, destFileName);
    }
}
