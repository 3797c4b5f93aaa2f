package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdInfoBase {


	public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final int LEVEL_CODE_ONE = 1;

	public static final int CHANNEL_WATERFALL = 2;

	public static final int CHANNEL_DIRECT = 4;

	public static final int ORDER_FIRST = 0;

	public static final int NO_VALUE = -1;
	public static final int AUTO_OFF = 0;


	private String label;
	private boolean isFallback;
	private boolean enabled;
	private Long timestamp;
	private long cacheTimeMillis;
	private int createdAt;
	private String adGroupName;
	private long durationMillis;

	private int index;
	private Boolean enabled2;
	private long timestamp2;
	private boolean locked;
	private JSONObject extras;
	private String category;
	private String dataToken;
	private long deadlineMillis = NO_VALUE;
	private String label1;
	private String campaignId;
	private String author;
	private String currencyCode;
	private int lastBidType;
	private String badge;
	private String code2;
	private String algorithmId;
	private String adm;
	private String adUnitName;
	private String caption2;
	private List<String> aliases;
	private String owner;
	private int capacity;
	private double discountRate = -1;
	private int depth4;
	private String adTitle;
	private int attemptCount = 0;
	private double amount;
	private double bidDelay = -1;
	private double avgEcpm = -1;
	private int limit = Integer.MAX_VALUE;
	private long duration;
	private long elapsed;
	private long expireAfter;
	private int heightPx;
	private int depth2;
	private String comment;
	private long createdAtMillis;

	public String getValue() {
		long startTime = System.currentTimeMillis();
		String buildResult = comment;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * timestamp2 与 timestamp 之差（不小于 0），任一值未设置时返回 0
	 *
	 * @return
	 */
	public long getRemainingDuration() {
		long startTime = System.currentTimeMillis();
		if (timestamp != null && timestamp > 0 && timestamp2 > 0) {
			long remainingTime = Math.max(0, timestamp2 - timestamp);
			DebugLog.debugSplit(null,
					StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp2
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingTime
							+ StringDecoder.decode(new byte[]{}, new byte[]{})
			);
			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return remainingTime;
		}

		// 返回0
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 0;
	}

	public String getName() {
		long startTime = System.currentTimeMillis();
		String buildResult = adTitle;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * getRatio3() 为 0 时改用 getRatio4()
	 *
	 * @return
	 */
	public double getEffectiveRatio() {
		long startTime = System.currentTimeMillis();
		double ratio3 = getRatio3();
		if (ratio3 == 0) {
			double ratio4 = getRatio4();

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return ratio4;
		}

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ratio3;
	}

	/**
	 * 自 timestamp2 起经过的 uptime 毫秒数，timestamp2 未设置时返回 0
	 *
	 * @return
	 */
	public long getElapsedTime() {
		long startTime = System.currentTimeMillis();
		if (timestamp2 > 0) {
			long elapsedTime = Math.max(0, SystemClock.uptimeMillis() - timestamp2);

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return elapsedTime;
		}

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 0;
	}

	public int getPriority3() {
		long startTime = System.currentTimeMillis();
		int buildResult = heightPx;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public void setTag(String dataToken) {
		long startTime = System.currentTimeMillis();
		this.dataToken = dataToken;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public void setIndex2(int depth2) {
		long startTime = System.currentTimeMillis();
		this.capacity = depth2;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * cacheTimeMillis 与 durationMillis 之差（不小于 0），durationMillis 未设置时返回 0
	 *
	 * @return
	 */
	public long getRemainingTime2() {
		long startTime = System.currentTimeMillis();
		if (durationMillis <= 0) {
			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}

		long remainingTime = Math.max(0, cacheTimeMillis - durationMillis);
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return remainingTime;
	}

	public void setRange(int min, int max) {
		long startTime = System.currentTimeMillis();
		adGroupName = min + StringDecoder.decode(new byte[]{}, new byte[]{}) + max;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public void setPayload(JSONObject jsonValue) {
		long startTime = System.currentTimeMillis();
		this.extras = jsonValue;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * expireAfter 与 elapsed 之差（不小于 0），elapsed 未设置时返回 0
	 */
	public long getRemainingAllowance() {
		long startTime = System.currentTimeMillis();
		if (elapsed <= 0) {
			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}

		long remainingTime = Math.max(0, expireAfter - elapsed);
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return remainingTime;
	}

	public void setUrl2(String url) {
		long startTime = System.currentTimeMillis();
		this.owner = url;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public String getCaption2() {
		long startTime = System.currentTimeMillis();
		String buildResult = author;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}


	public String getTitle() {
		long startTime = System.currentTimeMillis();
		String buildResult = adUnitName;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public long getUpdatedAt() {
		long startTime = System.currentTimeMillis();
		long buildResult = deadlineMillis;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public double getRatio3() {
		long startTime = System.currentTimeMillis();
		double buildResult = amount;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public void setEnabled2(boolean enabled) {
		long startTime = System.currentTimeMillis();
		this.enabled = enabled;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public boolean isActive2() {
		long startTime = System.currentTimeMillis();
		boolean buildResult = locked;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public void setSubtitle(String value) {
		long startTime = System.currentTimeMillis();
		this.currencyCode = value;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public List<String> getTags() {
		long startTime = System.currentTimeMillis();
		List<String> arrayList = aliases;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return arrayList;
	}

	public String getDescription2() {
		long startTime = System.currentTimeMillis();
		String buildResult = campaignId;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public String getRange() {
		long startTime = System.currentTimeMillis();
		String buildResult = adGroupName;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public long getCreatedAt() {
		long startTime = System.currentTimeMillis();
		long buildResult = createdAtMillis;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public int getStatusCode() {
		long startTime = System.currentTimeMillis();
		int buildResult = index;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}


	public void setSegment(int segmentId, int flag) {
		long startTime = System.currentTimeMillis();
		this.adm = segmentId + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}


	public void setLevel2(int depth2) {
		long startTime = System.currentTimeMillis();
		this.depth4 = depth2;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}


	public void setAttemptCount(int count) {
		long startTime = System.currentTimeMillis();
		this.attemptCount = count;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}


	public String getSummary() {
		long startTime = System.currentTimeMillis();
		String buildResult = category;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}


	public void setDuration(long tfh) {
		long startTime = System.currentTimeMillis();
		this.duration = tfh;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}


	public void setWeight2(double weight) {
		long startTime = System.currentTimeMillis();
		this.discountRate = weight;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}


	public Long getDeadline() {
		long startTime = System.currentTimeMillis();
		Long buildResult = timestamp;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public String getLabel() {
		long startTime = System.currentTimeMillis();
		String buildResult = label;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}


	public boolean isSameKind(Object o) {
		long startTime = System.currentTimeMillis();
		boolean isAdPositionInfo = o instanceof AdPositionStrategy;

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isAdPositionInfo;
	}


	public void setRetries2(int depth2) {
		long startTime = System.currentTimeMillis();
		this.depth2 = depth2;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}


	public double getFallbackValue() {
		long startTime = System.currentTimeMillis();
		double buildResult = bidDelay;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	public boolean isEnabled2() {
		long startTime = System.currentTimeMillis();
		boolean buildResult = enabled;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}
}
