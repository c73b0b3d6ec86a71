/*
 * Stand-in for UnionPay's payment control (UPPayAssistEx), which can't be had here.
 * startPay opens the stand-in's own screen, com.unionpay.uppay.PayActivity, which always
 * answers unpaid ("pay_result" = "fail").
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    /** request code the result comes back with in onActivityResult */
    public static final int REQUEST_CODE = 10;

    /** starts the payment screen for result; 0 = started */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
