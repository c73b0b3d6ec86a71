/*
 * Shows a network image in a Fresco view after routing the URL through HttpSender.realUrl.
 */
package com.dh.cheesestrip.Util;

import android.net.Uri;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片加载 (Fresco)
 */
public class ImageUtil {

    public static void setImage(SimpleDraweeView view, String url) {
        view.setImageURI(Uri.parse(HttpSender.realUrl(url)));
    }
}
