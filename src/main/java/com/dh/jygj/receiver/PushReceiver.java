package com.dh.jygj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.dh.cheesestrip.Util.SpUtil;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.user.MessageDetailActivity;

/**
 * 极光推送接收: a pushed notification marks the order tab red; opening it shows the message.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            // Stored so the red icon also shows when MainActivity starts later.
            SpUtil.put("orderNeedRed", 1);
            if (MainActivity.tabHandler != null) {
                MainActivity.tabHandler.sendEmptyMessage(1);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // The push's extra is the JSON of a GetMessageList.ListBean, as MessageDetailActivity reads it.
            Intent detail = new Intent(context, MessageDetailActivity.class);
            detail.putExtra("messageJson", intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        }
    }
}
