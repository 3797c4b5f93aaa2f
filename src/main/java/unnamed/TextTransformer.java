package unnamed;

/**
 * 文本转换器
 */
public class TextTransformer {
    
    /**
     * 转换文本
     * 
     * @param inputText 输入的文本
     * @return 转换后的文本
     */
    public static String transform(String inputText) {
        return StringHelper.transform(inputText);
    }
}
