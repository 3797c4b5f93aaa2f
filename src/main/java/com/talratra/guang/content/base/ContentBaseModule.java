/*
 * A content provider module that also acts as a ContentAction and identifies itself by a fixed
 * numeric code and a name.
 */
package com.talratra.guang.content.base;

import unnamed.BaseContentProvider;
import unnamed.ContentAction;
import unnamed.StringDecoder;

public final class ContentBaseModule extends BaseContentProvider implements ContentAction {

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The code is the constant 3001 on every call.
        return 3001;
    }

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded anew on each call rather than cached.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
