/*
 * Holds ad platform names as implicitly public static final String fields of an annotation type
 * that declares no elements. A decode call sets them at class initialization, so they are not
 * compile-time constants and cannot serve as switch case labels.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 功能描述：广告平台
 */

public @interface ContentPlatform {

    String BAIDU       = StringDecoder.decode(new byte[]{},new byte[]{});
    String CSJ         = StringDecoder.decode(new byte[]{},new byte[]{});
    String KUAISHOU    = StringDecoder.decode(new byte[]{},new byte[]{});
    String XIAOMAN     = StringDecoder.decode(new byte[]{},new byte[]{});
    String JUXIANGWAN  = StringDecoder.decode(new byte[]{},new byte[]{});

}
