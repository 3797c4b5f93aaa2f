package unnamed;

import java.util.List;

/**
 * 提供字符串列表
 */
public interface StringListProvider {
    /**
     * 获得字符串
     *
     * @return 字符串列表
     */
    List<String> getTexts();
}
