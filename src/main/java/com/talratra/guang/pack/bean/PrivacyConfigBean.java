/*
 * Holds one privacy text, its content, along with two category strings.
 */
package com.talratra.guang.pack.bean;

public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
