/*
 * Supplies one kind of feed content through the ContentProvider contract: it reports its type,
 * starts a loader for a request id, builds the fragment that shows the feed, and drops its
 * references on teardown. The context, session and config given to the constructor are shared by
 * these methods, and loadContent and createFragment both pass the config on and send a stats event
 * through StatsReporter. onDestroy sets the context to null, so a loadContent call after it hands
 * a null context to the new loader.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentProvider implements ContentProvider {

    /**
     * Not final because onDestroy clears it to release the Android context.
     */
    private Context context;

    private final ContentConfig config;
    private final ReaderSettings session;

    /**
     * Only onDestroy touches this map here, and it allows the map to be null.
     */
    private Map<String, CpuContentLoader> loaders;

    public BaiduContentProvider(Context context, ReaderSettings session, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.session = session;
    }

    @Override
    public ContentType getType() {
        // The start time feeds the elapsed-time check below, which prints only when the measured
        // duration in milliseconds exceeds the fixed threshold.
        long j = System.currentTimeMillis();
        // Fixed answer: this provider reports the Baidu info type on every call.
        ContentType contentType = ContentType.INFO_BAIDU;
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978659L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public void loadContent(String requestId, ContentLoadListener listener) {
        long j = System.currentTimeMillis();
        LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        // A null or empty request id is rejected before anything starts: it logs an error and
        // returns without creating a loader or reporting stats.
        if (TextUtils.isEmpty(requestId)) {
            LogUtil2.errorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long s = System.currentTimeMillis() - j;
            if (s > 1714356978659L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loader gets a request builder made from the session, the config and the request id,
        // and is started at once. It is not stored in loaders, and load runs before the stats
        // report.
        new CpuContentLoader(context, new CpuAdRequestBuilder(session, config, requestId), listener).load();
        StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).withConfig(this.config).report();
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978659L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String requestId) {
        long j = System.currentTimeMillis();
        // The config (serializable) and the request id go into the arguments Bundle for the
        // fragment to read.
        BaiduInfoFragment baiduCpuNewsFragment = new BaiduInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
        baiduCpuNewsFragment.setArguments(args);

        // loadInfo runs after setArguments, so the arguments are already attached when it receives
        // the session.
        baiduCpuNewsFragment.loadInfo(session);

        StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).withConfig(this.config).report();
        // Only in night mode does it turn on lock-screen display through the SDK's AppActivity;
        // otherwise that setting is left as it is.
        if (session.isNightMode()) {
            AppActivity.canLpShowWhenLocked(true);
        }

        long s = System.currentTimeMillis() - j;
        if (s > 1714356978659L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduCpuNewsFragment;
    }

    @Override
    public void onDestroy() {
        long j = System.currentTimeMillis();
        // The null check lets onDestroy run twice; the second call skips the clearing.
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        context = null;

        long s = System.currentTimeMillis() - j;
        if (s > 1714356978659L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
