// Stands in for com.umeng.socialize (Umeng share) SHARE_MEDIA: the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WHATSAPP, FACEBOOK, INSTAGRAM
}
