package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/**
 * 重试策略，在每次重试时记录当前超时时间
 */
public class TimedRetryPolicy extends RetryPolicy {
    
    /**
     * 构造函数
     * 
     * @param initialTimeoutMs 初始超时时间（毫秒）
     * @param maxRetries 最大重试次数
     * @param backoffMultiplier 退避乘数
     */
    public TimedRetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxRetries, backoffMultiplier);
    }
    
    /**
     * 执行重试操作
     * 
     * <p>在执行基础重试逻辑后，记录当前超时时间</p>
     * 
     * @param error 发生的错误信息
     * @throws VolleyError 由基础重试逻辑抛出
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        // 执行基础重试逻辑
        super.retry(error);
        // 输出当前超时时间用于调试
        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentTimeout());
    }
}
