package com.dh.jygj.bean;

/**
 * One service tile of the home list. imgRes is a drawable resource id.
 */
public class GetIndexService {
    private String name;
    private String content;
    private int imgRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
