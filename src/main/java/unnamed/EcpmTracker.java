/*
 * Tracks per-day ad revenue for loaded ads and keeps it in an MMKV store. load passes an ad's
 * source name and eCPM through recordAdRevenue and notifyWithDecimal to recordRevenue.
 * recordRevenue holds a write lock while it resets the counters if the stored date is not today,
 * adds the eCPM to the running total, works out a scaled value, may report that value to the
 * listener, and saves the four values as JSON. The single instance comes from InstanceHolder, and
 * its constructor restores the saved counters so totals survive restarts. Each method measures its
 * elapsed time and prints it only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements AdLoadCallback {

	/**
	 * Tag passed to every DebugLog.debugSplit call in this class.
	 */
	private static final String logTag = StringDecoder.decode( new byte[] {}, new byte[] {} );

	private static final String cacheKey = StringDecoder.decode( new byte[] {}, new byte[] {} );

	/**
	 * Key where isFirstShowToday keeps its own date, separate from the date held inside the stats
	 * JSON.
	 */
	private static final String lastShowDateKey = StringDecoder.decode( new byte[] {}, new byte[] {} );

	/**
	 * Key under which recordRevenue writes the JSON built by EcpmRecord.toJsonString.
	 */
	private static final String statsKey = StringDecoder.decode( new byte[] {}, new byte[] {} );


	public static class EcpmRecord {

		@JSONField(name = "currentAdShowCount")
		public int currentAdShowCount;

		@JSONField(name = "accumulativeEcpm")
		public String accumulativeEcpm;

		@JSONField(name = "accumulativeARPU")
		public String accumulativeArpu;

		@JSONField(name = "cacheDayARPU")
		public String cacheDayArpu;

		private EcpmRecord() {

		}

		/**
		 * Amounts arrive as BigDecimal.toString output, so they round-trip through the
		 * constructor's new BigDecimal without binary rounding.
		 */
		public static String toJsonString( int currentAdShowCount, String accumulativeEcpmStr, String accumulativeArpuStr, String cacheDay )
		{
			long start = System.currentTimeMillis();
			EcpmRecord record = new EcpmRecord();
			record.currentAdShowCount = currentAdShowCount;
			record.accumulativeEcpm = accumulativeEcpmStr;
			record.accumulativeArpu = accumulativeArpuStr;
			record.cacheDayArpu = cacheDay;
			String ret = JSON.toJSONString( record );
			long duration = System.currentTimeMillis() - start;
			if (duration > 1714356973154L)
			{
				System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
			}
			return ret;
		}
	}

	/**
	 * recordRevenue holds the write lock for its whole update, so counters, date and stored JSON
	 * change together.
	 */
	private final ReadWriteLock lock = new ReentrantReadWriteLock();

	/**
	 * SimpleDateFormat keeps mutable state; it is only called from recordRevenue and the two date
	 * checks it invokes, all under the write lock.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat( StringDecoder.decode( new byte[] {}, new byte[] {} ), Locale.getDefault() );

	private final MMKV kvStore = MmkvHelper2.getMmkv( StringDecoder.decode( new byte[] {}, new byte[] {} ) );

	/**
	 * Ads recorded today; restored by the constructor and reset in recordRevenue when the day
	 * changes.
	 */
	private int adShowCount = 0;

	private BigDecimal totalRevenue;

	/**
	 * Scaled value from the most recent recordRevenue, compared with the next one on the
	 * first-show-today path.
	 */
	private BigDecimal lastEcpm;

	/**
	 * Formatted date of the last recorded ad, compared with today by isSameDay.
	 */
	private String lastShowDate;

	/**
	 * ecpmVal must be non-null, because add throws NullPointerException on null; the load path
	 * always supplies one through BigDecimal.valueOf.
	 */
	private void recordRevenue( String source, ResultListener callback, BigDecimal ecpmVal )
	{
		long start = System.currentTimeMillis();
		lock.writeLock().lock();
		try
		{
			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) + source );
			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) + ecpmVal );
			// Counters are reset when the stored stats belong to another day
			if (!isSameDay(lastShowDate))
			{
				// An empty lastShowDate also counts as another day, so a fresh tracker starts from
				// zero, and lastEcpm becomes zero for the comparison below.
				adShowCount = 0;
				totalRevenue = new BigDecimal( 0 );
				lastEcpm = new BigDecimal( 0 );
			}
			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) + adShowCount);
			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) + totalRevenue.toString());
			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) + lastEcpm.toString() );
			// The increment comes after the reset, so the first ad of a day gives a count of 1 and
			// a total equal to its eCPM.
			adShowCount++;
			totalRevenue = totalRevenue.add( ecpmVal );

			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) + adShowCount);
			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) + totalRevenue.toString());

			// Accumulated eCPM * 100 / 1000, rounded up to three decimals
			BigDecimal ecpm = totalRevenue.multiply( BigDecimal.valueOf( 100 ) ).divide( BigDecimal.valueOf( 1000 ), 3, RoundingMode.UP );

			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) + ecpm.toString() );

			// isFirstShowToday writes today's date only when nothing is stored under its key;
			// otherwise it only compares, so this branch runs while that stored date equals today.
			if ( isFirstShowToday() )
			{
				DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) );
				// compareTo ignores scale, so 1.25 and 1.250 count as equal; onFailed receives the
				// new value only when it differs from the previous one.
				if (ecpm.compareTo(lastEcpm) != 0) {
					 DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) );
					 if (callback != null) {
						 callback.onFailed(ecpm.toString());
					 }
				 }
			 }
			 else
			{
				DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) );
			}
			DebugLog.debugSplit( logTag, StringDecoder.decode( new byte[] {}, new byte[] {} ) );
			// Saved after the comparison so that the next call compares against this value.
			lastEcpm = ecpm;
			// The date is taken at save time, so a call that spans midnight stores the new day.
			lastShowDate = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
			String jsonStr = EcpmRecord.toJsonString(adShowCount, totalRevenue.toString(), lastEcpm.toString(), lastShowDate);
			// Written before the lock is released, so the stored JSON matches the fields.
			kvStore.putString(statsKey, jsonStr);
		}
		finally
		{
			// Unlocking in finally keeps an exception from logging, arithmetic or storage from
			// leaving the lock held.
			lock.writeLock().unlock();
			long duration = System.currentTimeMillis() - start;
			if (duration > 1714356973154L)
			 {
				 System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
			 }
		}
	}

	/**
	 * Delegates to InstanceHolder, whose class initialization builds the one tracker on first use.
	 */
	public static EcpmTracker getInstance() {
		long start = System.currentTimeMillis();
		EcpmTracker instance = InstanceHolder.getInstance();
		long duration = System.currentTimeMillis() - start;
		if (duration > 1714356973154L)
		{
			System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
		}
		return instance;
	}

	/**
	 * Converts the double eCPM and hands it to recordRevenue on the calling thread.
	 */
	private void recordAdRevenue( String source, double ecpmVal, ResultListener callback )
	{
		long start = System.currentTimeMillis();
		notifyWithDecimal( ecpmVal, ( ecpmValDecimal ) -> recordRevenue( source, callback, ecpmValDecimal ) );
		long duration = System.currentTimeMillis() - start;
		if (duration > 1714356973154L)
		{
			System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
		}
	}

	/**
	 * Checks the date passed in, which recordRevenue takes from the field; null or empty returns
	 * false, which recordRevenue treats as a new day.
	 */
	private boolean isSameDay( String lastShowDate )
	{
		long start = System.currentTimeMillis();
		if ( TextUtils.isEmpty( lastShowDate ) )
		{
			long duration = System.currentTimeMillis() - start;
			if (duration > 1714356973154L)
			{
				System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
			}
			return false;
		}
		boolean ret = lastShowDate.equals( dateFormat.format( Long.valueOf( System.currentTimeMillis() ) ) );
		long duration = System.currentTimeMillis() - start;
		if (duration > 1714356973154L)
		{
			System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
		}
		return ret;
	}

	/**
	 * Reads its date from the store, not from the lastShowDate field.
	 */
	private boolean isFirstShowToday()
	{
		long start = System.currentTimeMillis();
		String lastShowDate = kvStore.getString( lastShowDateKey, null );
		if ( TextUtils.isEmpty( lastShowDate ) )
		{
			kvStore.putString( lastShowDateKey, dateFormat.format( Long.valueOf( System.currentTimeMillis() ) ) );
			long duration = System.currentTimeMillis() - start;
			if (duration > 1714356973154L)
			{
				System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
			}
			return true;
		}
		boolean ret = lastShowDate.equals( dateFormat.format( Long.valueOf( System.currentTimeMillis() ) ) );
		long duration = System.currentTimeMillis() - start;
		if (duration > 1714356973154L)
		{
			System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
		}
		return ret;
	}

	/**
	 * Returns the value from the last recordRevenue, or the value the constructor restored, or
	 * zero.
	 */
	public BigDecimal getLastEcpm()
	{
		long start = System.currentTimeMillis();
		BigDecimal ret = lastEcpm;
		long duration = System.currentTimeMillis() - start;
		if (duration > 1714356973154L)
		{
			System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
		}
		return ret;
	}

	/**
	 * The callback is not used; only timing runs.
	 */
	@Override
	public void start( ResultListener callback )
	{
		long start = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - start;
		if (duration > 1714356973154L)
		{
			System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
		}
	}

	@Override
	public void load( AdLoader ad, ResultListener callback )
	{
		long start = System.currentTimeMillis();
		if ( ad == null )
		{
			long duration = System.currentTimeMillis() - start;
			if ( duration > 1714356973154L )
			{
				System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
			}
			return;
		}
		recordAdRevenue( ad.getSourceName(), ad.getEcpm(), callback );
		long duration = System.currentTimeMillis() - start;
		if ( duration > 1714356973154L )
		{
			System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
		}
	}

	/**
	 * Returns a fixed 10 whatever has been recorded.
	 */
	@Override
	public int getAdCount()
	{
		long start = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - start;
		if ( duration > 1714356973154L )
		{
			System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ) );
		}
		return 10;
	}

	/**
	 * BigDecimal.valueOf uses the double's canonical string, so 0.1 stays 0.1 rather than its
	 * exact binary expansion; the consumer runs synchronously.
	 */
	public void notifyWithDecimal( double data_value, ValueCallback2 consumer )
	{
		long start = System.currentTimeMillis();
		consumer.onValue(BigDecimal.valueOf(data_value));
		long duration = System.currentTimeMillis() - start;
		if (duration > 1714356973154L)
		{
			System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
		}
	}

	/**
	 * recordAdRevenue supplies a lambda that forwards the value to recordRevenue.
	 */
	public interface ValueCallback2
	{
		void onValue( BigDecimal ecpmDecimal );
	}

	/**
	 * new BigDecimal throws if a stored amount is null or not numeric; with no stored data the
	 * count stays 0, the date stays null and both amounts are set to zero below.
	 */
	private EcpmTracker() {
		String s = kvStore.getString( StringDecoder.decode( new byte[] {}, new byte[] {} ), null );
		if ( !TextUtils.isEmpty( s ) ) {
			EcpmRecord record = JSON.parseObject( s, EcpmRecord.class );
			if ( record != null ) {
				adShowCount = record.currentAdShowCount;
				totalRevenue = new BigDecimal( record.accumulativeEcpm );
				lastEcpm = new BigDecimal( record.accumulativeArpu );
				lastShowDate = record.cacheDayArpu;
			}
		}
		if (totalRevenue == null) {
			totalRevenue = new BigDecimal(0);
		}
		if (lastEcpm == null) {
			lastEcpm = new BigDecimal(0);
		}
	}

	/**
	 * Holder idiom: INSTANCE is built when the JVM initializes this class, which happens on the
	 * first getInstance call and only once.
	 */
	public static class InstanceHolder {
		public static EcpmTracker getInstance() {
			long start = System.currentTimeMillis();
			EcpmTracker ecpmTracker = INSTANCE;
			long duration = System.currentTimeMillis() - start;
			if (duration > 1714356973154L)
			{
				System.out.println(duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
			}
			return ecpmTracker;
		}

		/**
		 * Building the tracker here reads the MMKV store, so the first getInstance call does that
		 * work.
		 */
		private static final EcpmTracker INSTANCE = new EcpmTracker();

		private InstanceHolder() {
		}
	}
}
