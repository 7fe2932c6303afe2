// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.greendao3.helper.DaoHelper, which
// opens the IM's local greenDAO database. No messages arrive here, so there is nothing to open.
package com.yuntongxun.plugin.greendao3.helper;

import android.content.Context;

import com.yuntongxun.plugin.im.dao.helper.IMDao;

public class DaoHelper {

    public static void init(Context context, IMDao dao) {
    }
}
