// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.im.dao.helper.IMDao (the IM
// message tables; no messages arrive here, so it holds nothing).
package com.yuntongxun.plugin.im.dao.helper;

public class IMDao {
}
