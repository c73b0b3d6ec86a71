/*
 * Carries a version type and a version platform as public Strings. The accessors store any value,
 * null included, and check it against no fixed set.
 */
package com.dh.jygj.bean;

public class SetUpDateVersion {
    public String version_type;
    public String version_platform;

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
