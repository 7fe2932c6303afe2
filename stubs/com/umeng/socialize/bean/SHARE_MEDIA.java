// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SHARE_MEDIA (the platforms).
package com.umeng.socialize.bean;

/**
 * Five platforms only; the real enum lists many more.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
