/*
 * Takes the text of a line that starts six characters past a first decoded marker, ending it at a
 * second decoded marker when one lies beyond that point, and otherwise at the line's end.
 */
package unnamed;

public class TextExtractor {

    /**
     * 提取指定分隔符之间的文本（不包含开始分隔符本身）
     *
     * @param line 输入文本
     * @return 提取的内容，如果未找到开始分隔符返回null
     */
    public static String extractBetween(String line) {
        // 查找开始分隔符位置（若未找到直接返回null）
        int startIndex = line.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex == -1) {
            return null;
        }

        // 查找结束分隔符位置（从文本开头查找）
        int endIndex = line.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (endIndex != -1) {
            // 内容起点：开始分隔符位置之后6个字符
            int searchFrom = startIndex + 6;
            // E.g. first marker at 2 and second at 20 give substring(8, 20); a second marker at or
            // before 8 falls through to its last occurrence.
            if (searchFrom < endIndex) {
                return line.substring(searchFrom, endIndex);
            }
            // 结束分隔符不在内容起点之后时，尝试寻找最后一个分隔符
            int lastEndIndex = line.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastEndIndex != -1 && searchFrom < lastEndIndex) {
                return line.substring(searchFrom, lastEndIndex);
            }
        }
        // Throws StringIndexOutOfBoundsException if the line has fewer than startIndex + 6
        // characters.
        return line.substring(startIndex + 6);
    }
}
