// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.common.common.dialog.ECProgressDialog.
package com.yuntongxun.plugin.common.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class ECProgressDialog extends ProgressDialog {

    public ECProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }
}
