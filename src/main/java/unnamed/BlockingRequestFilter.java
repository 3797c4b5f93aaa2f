/*
 * Decides for each package name whether a JSON response should be stopped here. It uses the
 * blocked-package list from the registered AppInfoProvider and three fields read from the
 * response. A stopped response returns true at once. Otherwise the same package name and response
 * go to the next JsonCallback, whose answer is returned, or false when there is none. Instances
 * chain by passing one into another's constructor.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 请求过滤器 - 根据屏蔽列表和响应字段过滤请求
 * 使用责任链模式，未被过滤的请求交给下一个过滤器
 */
public class BlockingRequestFilter implements JsonCallback {
    /**
     * May be null, in which case a response that is not stopped here ends the chain with false.
     */
    private final JsonCallback nextFilter;

    /**
     * 构造函数
     * @param nextFilter 下一个过滤器，未被过滤时传递给下一级
     */
    public BlockingRequestFilter(JsonCallback nextFilter) {
        this.nextFilter = nextFilter;
    }

    /**
     * 过滤规则实现
     *
     * 过滤条件：
     * 1. 名称不匹配任何特定名称时：在屏蔽列表中 → 过滤
     * 2. 匹配第二个名称 且 errorCode=0 且 isPrimary=false → 过滤
     * 3. 匹配第三个名称 且 在屏蔽列表中且 httpCode≠200 → 过滤
     * 4. 匹配第一个名称 且 在屏蔽列表中 → 过滤
     */
    @Override
    public boolean onResult(String packageName, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppInfoProvider info = ModuleRegistry.get(AppInfoProvider.class);
        // A null or empty list makes inBlockList false, so only the errorCode rule can still stop
        // a response.
        List<String> blockedPackages = info.getBlockedPackages();

        // 提取关键字段
        int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt and optBoolean fall back to 0 and false, so a response missing both fields
        // satisfies condition1.
        boolean isPrimary = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int httpCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 判断是否需要过滤
        boolean shouldFilter = false;

        // errorCode=0 且 isPrimary=false
        boolean condition1 = (errorCode == 0 && !isPrimary);

        // 包名在屏蔽列表中且状态码不为200
        boolean inBlockList = blockedPackages != null && blockedPackages.size() > 0 &&
                blockedPackages.contains(packageName);
        // A missing HTTP code field reads as 0, which counts as not 200.
        boolean condition2 = inBlockList && httpCode != 200;

        // 根据传入的名称选择规则
        boolean condition3 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName);
        boolean condition4 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName);
        boolean condition5 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName);

        // 应用相应的过滤逻辑
        if (!condition3 && !condition4 && !condition5) {
            // 不匹配任何名称：在屏蔽列表中直接过滤
            if (inBlockList) {
                shouldFilter = true;
            }
        } else if (condition4 && condition1 || condition5 && condition2 || condition3 && inBlockList) {
            // Precedence groups this as three && pairs joined by ||, so each named package is
            // judged only by its own rule. For example, a package matching the second name with
            // errorCode 0 and the flag false is stopped even when it is not in the block list.
            shouldFilter = true;
        }

        // 如果满足过滤条件，直接返回true阻止后续处理
        if (shouldFilter) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973434L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // true means the response is stopped, so the next filter is never called.
            return true;
        }

        // 否则传递给下一个处理器
        boolean result = false;
        if (nextFilter != null) {
            // The next filter's result becomes this filter's result unchanged.
            result = nextFilter.onResult(packageName, response);
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973434L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
