/*
 * Process-wide registry of live Activities: BaseActivity adds itself in init and removes itself in
 * onDestroy, and killActivity finishes every registered instance of one exact class.
 */
package com.dh.cheesestrip.Util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity, 可按类关闭
 */
public class ActUtil {
    private static ActUtil instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActUtil getInstance() {
        if (instance == null) {
            instance = new ActUtil();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** 关闭该类的所有 Activity */
    public void killActivity(Class<?> cls) {
        // Loops over a copy so the list can change during the loop; the class test is exact, so
        // subclasses of cls are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
