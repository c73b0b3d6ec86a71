// Stand-in for JPush's cn.jpush.android.api.JPushInterface (library not served): no push service is
// reached. Push starts with init, the alias is kept and the callback answered on the main thread;
// pushes arrive as the broadcasts named by the ACTION_ and EXTRA_ constants below, handled by the
// app's receiver (com.dh.jygj.receiver.PushReceiver).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean running;
    private static String alias;

    public static void init(Context context) {
        running = true;
    }

    public static boolean isPushStopped(Context context) {
        return !running;
    }

    public static void resumePush(Context context) {
        running = true;
    }

    /**
     * Keeps the alias and answers success (code 0, the alias, no tags) on the main thread.
     * A null callback is allowed.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }
}
