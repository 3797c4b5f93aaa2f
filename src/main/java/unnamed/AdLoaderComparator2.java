/*
 * Orders ad loaders by score: compare casts both arguments to AdLoader and hands them to
 * compareLoaders, which scores a null loader as -1.0 and passes both scores to the inherited
 * compareDouble.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告加载器比较器
 * 根据广告加载器的分值进行比较排序
 */
public class AdLoaderComparator2 extends DoubleComparator implements Comparator {

    /**
     * The raw Comparator takes plain Objects, so an element that is not an AdLoader makes the cast
     * throw ClassCastException.
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        // 将对象转换为广告加载器并进行比较
        return compareLoaders((AdLoader) obj1, (AdLoader) obj2);
    }

    /**
     * 比较两个广告加载器的分值
     * 
     * @param loader1 第一个广告加载器
     * @param loader2 第二个广告加载器
     * @return 比较结果
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        // 获取第一个加载器的分值，如果没有则为-1
        double score1 = loader1 != null ? loader1.getScore() : -1.0;
        // 获取第二个加载器的分值，如果没有则为-1
        double score2 = loader2 != null ? loader2.getScore() : -1.0;
        
        // 如果两个加载器是同一个对象，返回0
        if (loader1 == loader2) {
            // The same instance, including two nulls, counts as equal without calling
            // compareDouble.
            return 0;
        }
        
        // 使用父类的比较方法进行分数比较
        return compareDouble(score1, score2);
    }
}
