// Stand-in for Umeng Share's platform enum (com.umeng.socialize, not served): the one platform the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
