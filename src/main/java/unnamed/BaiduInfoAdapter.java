/*
 * Wraps one IBasicCPUData feed item so callers can read it through ContentInfo2 without handling
 * the SDK type directly. Most getters pass one SDK getter's value straight through, though several
 * take it from a differently named field: getTagList returns small image URLs, getViewCount
 * returns play counts, and getPublishTime scales the score. getInfoType turns the item's type
 * string into an InfoType, and getSource calls it to decide on its fallback label. The
 * ContentConfig given to setContentConfig is read only by onClick and onImpression, which send
 * stats events with it; if it was never set, they pass null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

public final class BaiduInfoAdapter implements ContentInfo2 {
    /**
     * The SDK item being wrapped. It is final and set once in the constructor, so every getter
     * reads from the same instance for the adapter's whole life.
     */
    private final IBasicCPUData basicCpuData;
    /**
     * Stays null until setContentConfig is called. Only onClick and onImpression read it, passing
     * it to StatsReporter and, on clicks, to ClickTracker.
     */
    private ContentConfig contentConfig;

    public BaiduInfoAdapter(@NonNull IBasicCPUData basicCpuData) {
        this.basicCpuData = basicCpuData;
    }

	@Override
	public List<String> getImageUrls() {
		long startTime = System.currentTimeMillis();
		// Returns the SDK's list exactly as it comes back; this method adds no copy and no null
		// check.
		List<String> result = basicCpuData.getImageUrls();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getAppPackageName() {
		long startTime = System.currentTimeMillis();
		// The app fields below are each read from the SDK getter of the same name and returned
		// unchanged.
		String result = basicCpuData.getAppPackageName();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getAppPermissionUrl() {
		long startTime = System.currentTimeMillis();
		String result = basicCpuData.getAppPermissionUrl();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getAppPrivacyUrl() {
		long startTime = System.currentTimeMillis();
		String result = basicCpuData.getAppPrivacyUrl();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getAppPublisher() {
		long startTime = System.currentTimeMillis();
		String result = basicCpuData.getAppPublisher();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getAppVersion() {
		long startTime = System.currentTimeMillis();
		String result = basicCpuData.getAppVersion();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getAuthor() {
		long startTime = System.currentTimeMillis();
		String result = basicCpuData.getAuthor();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public int getCommentCount() {
		long startTime = System.currentTimeMillis();
		// The SDK getter is getCommentCounts, plural, and its value is returned as the comment
		// count.
		int result = basicCpuData.getCommentCounts();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getLabel() {
		long startTime = System.currentTimeMillis();
		String result = basicCpuData.getLabel();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getTitle() {
		long startTime = System.currentTimeMillis();
		// The title is passed through unchanged; no trimming or empty-value fallback happens here.
		String result = basicCpuData.getTitle();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public ContentType getType() {
		long startTime = System.currentTimeMillis();
		// This constant does not depend on the wrapped item. The per-item kind comes from
		// getInfoType instead.
		ContentType result = ContentType.INFO_BAIDU;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getUpdateTime() {
		long startTime = System.currentTimeMillis();
		String result = basicCpuData.getUpdateTime();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public int getVideoDuration() {
		long startTime = System.currentTimeMillis();
		// The value from the SDK's getDuration is returned without any unit conversion.
		int result = basicCpuData.getDuration();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Not part of ContentInfo2. It returns the same instance that was passed to the constructor,
	 * for callers that need SDK fields this adapter does not map.
	 */
	public IBasicCPUData getBasicCpuData() {
		long startTime = System.currentTimeMillis();
		IBasicCPUData result = basicCpuData;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public boolean isVisible() {
		long startTime = System.currentTimeMillis();
		// Visibility is taken from the SDK's need-download flag, so this returns true only for
		// items the SDK marks as needing an app download.
		boolean result = basicCpuData.isNeedDownloadApp();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public String getSource() {
		long startTime = System.currentTimeMillis();
		String result = basicCpuData.getBrandName();
		// Ads without a brand name fall back to a fixed label
		if (TextUtils.isEmpty(result) && getInfoType() == InfoType.Ad) {
			String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978657L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return fallback;
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public int getViewCount() {
		long startTime = System.currentTimeMillis();
		// The SDK's play count is reported as the view count.
		int result = basicCpuData.getPlayCounts();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public long getPublishTime() {
		long startTime = System.currentTimeMillis();
		// The SDK score is multiplied by one million and rounded to the nearest long. For example,
		// a score of 1.2345678 gives 1234567.8, which rounds to 1234568.
		long result = Math.round(basicCpuData.getScore() * 1E06);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void setContentConfig(ContentConfig contentConfig) {
		long startTime = System.currentTimeMillis();
        // This replaces any earlier config, so later click and impression events carry the new
        // one.
        this.contentConfig = contentConfig;
		long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    @Override
    public List<String> getTagList() {
		long startTime = System.currentTimeMillis();
        // The tag list is filled with the SDK's small image URLs, not text tags.
        List<String> result = basicCpuData.getSmallImageUrls();
		long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }

    @Override
    public String getCoverUrl() {
		long startTime = System.currentTimeMillis();
        // The cover is the SDK's thumbnail URL.
        String result = basicCpuData.getThumbUrl();
		long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356978657L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }

    @Override
    public String getDetailUrl() {
		long startTime = System.currentTimeMillis();
        // A decoded prefix is joined with the SDK's getImage value. Java string concatenation
        // turns a null image into the text "null", so the result is never null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + basicCpuData.getImage();
		long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }

    @Override
    public String getDescription() {
		long startTime = System.currentTimeMillis();
        // The description is the SDK's hot word.
        String result = basicCpuData.getHotWord();
		long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }

    @Override
    public InfoType getInfoType() {
		long startTime = System.currentTimeMillis();
        // The type string is compared, ignoring case, against four decoded constants in order: Ad,
        // INFO, IMAGE, VIDEO. The first match wins. equalsIgnoreCase returns false for null, so a
        // null or unmatched type falls through to UNKNOWN.
        String type = basicCpuData.getType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978658L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.Ad;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978658L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.INFO;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978658L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.IMAGE;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978658L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.VIDEO;
        } else {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978658L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return InfoType.UNKNOWN;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
		long startTime = System.currentTimeMillis();
        // The stats event is sent with the current config before ClickTracker records the click.
        // If setContentConfig was never called, both receive null.
        StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).withConfig(contentConfig).send();
        ClickTracker.track(contentConfig);
        // The view goes to the analytics library's auto-track helper after the app's own click
        // events have been sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
		long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    @Override
    public void onImpression(View view) {
		long startTime = System.currentTimeMillis();
        // An impression only sends the stats event. Unlike onClick, it makes no ClickTracker or
        // auto-track call.
        StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).withConfig(contentConfig).send();
		long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356978658L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
}
