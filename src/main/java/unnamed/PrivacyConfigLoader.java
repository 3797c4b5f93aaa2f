/*
 * Looks up one privacy text entry by category and saves it to MMKV storage. The caller's category
 * is matched against the categoryIn field of beans that fastjson parses from a JSON file in
 * assets. The first match's categoryOut and content are formatted into a single string and encoded
 * under a fixed key. Nothing is done once the privacy policy is accepted or when the category is
 * empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    public static void loadPrivacyCategory(String categoryName) {
        long startTime = System.currentTimeMillis();
        // Both early-return conditions are checked on the calling thread before any work is
        // queued.
        if (PrivacyManager.getInstance().getPolicyAccepted() || TextUtils.isEmpty(categoryName)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1714356973258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reading and parsing the asset happen inside the task given to TaskExecutor.post, so the
        // stored value may not exist yet when this method returns.
        TaskExecutor.post(() -> {
            long start = System.currentTimeMillis();
            String privacyJson = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (privacyJson != null) {
                try {
                    // A malformed file, or a null list from the parser, makes this step or the
                    // loop throw; the catch absorbs it and nothing is stored.
                    List<PrivacyConfigBean> configList = JSON.parseArray(privacyJson, PrivacyConfigBean.class);
                    for (PrivacyConfigBean bean : configList) {
                        if (bean != null && categoryName.equals(bean.categoryIn)) {
                            String content = String
                                    .format(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                            bean.categoryOut, bean.content);
                            MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                            // Only the first matching bean is stored; later beans with the same
                            // categoryIn are ignored.
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1714356973258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
