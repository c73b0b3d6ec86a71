/*
 * Gives a Banner the list of network image URLs and a loader that downloads each picture on its
 * own thread and sets it on the main thread, then starts the carousel.
 */
package com.dh.cheesestrip.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * 轮播图
 */
public class ImageNewUtil {

    /** 用网络图片地址启动轮播 */
    public static void startBanner(Banner banner, List<String> urls) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, final Object path, final ImageView imageView) {
                // A main-looper handler is needed because an ImageView may only be changed on the
                // UI thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // URLs go through HttpSender.realUrl, so the server override applies to
                        // images too; each display opens a new thread with no cache and downloads
                        // the image again.
                        try (InputStream in = new URL(HttpSender.realUrl(String.valueOf(path))).openStream()) {
                            final Bitmap bitmap = BitmapFactory.decodeStream(in);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                        } catch (Exception e) {
                            // Failures are only logged, and the view keeps whatever it showed
                            // before.
                            LogUtil.i("banner " + path + " : " + e);
                        }
                    }
                }).start();
            }
        });
        banner.setImages(urls);
        banner.start();
    }
}
