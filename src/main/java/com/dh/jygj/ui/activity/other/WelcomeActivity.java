/*
 * Shows a title-less splash layout, then after two seconds opens MainActivity and finishes itself.
 */
package com.dh.jygj.ui.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(2000, 2000);
        setContentView(R.layout.activity_welcome);
        // Splash screen: open the main screen after a short delay
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AndroidUtil.intentAct(getActivity(), MainActivity.class);
                // Finishing removes the splash screen from the back stack, so pressing back on the
                // main screen does not return here.
                finish();
            }
        };
        // The delay is 2000 ms, and the handler ignores the message's what value.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen early (back) opens nothing afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
