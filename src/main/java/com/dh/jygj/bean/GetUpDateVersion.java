/*
 * Holds version information as six public String fields with getters, setters and a toString that
 * prints every field.
 */
package com.dh.jygj.bean;

public class GetUpDateVersion {

    /**
     * download_url : 下载地址
     * backup : 更新内容
     */

    public String version_code;
    /**
     * Fields are public, so code can write them directly without going through the setters.
     */
    public String version_name;
    public String download_url;
    public String backup;
    /**
     * version_type and version_platform are not described in the comment above; both are free
     * text, and no allowed values are checked here.
     */
    public String version_type;
    public String version_platform;

    /**
     * Builds a fixed-format dump of all six fields, each in single quotes; a null field prints as
     * 'null', for example version_name='null' when it was never set.
     */
    @Override
    public String toString() {
        return "GetUpDateVersion{" +
                "version_code='" + version_code + '\'' +
                ", version_name='" + version_name + '\'' +
                ", download_url='" + download_url + '\'' +
                ", backup='" + backup + '\'' +
                ", version_type='" + version_type + '\'' +
                ", version_platform='" + version_platform + '\'' +
                '}';
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public String getVersion_platform() {
        return version_platform;
    }

    public void setVersion_platform(String version_platform) {
        this.version_platform = version_platform;
    }
}
