/*
 * Config payload with two public string lists, null until filled.
 */
package unnamed;

import java.util.List;

/**
 * 地址过滤配置：一级与二级地址列表
 */
public class UrlFilterResult {
    public List<String> primaryList;
    public List<String> secondaryList;
}
