/*
 * Decides, from stored sign-in state and a JSON launch configuration, whether a reward rule
 * applies to this device. signIn reads four preference values and gives up with false if any is
 * absent. It then parses the configuration into LaunchInfo entries and picks the one matching the
 * device id's last character. After working out the day offset from the stored start date to
 * today, it may record a sign-in and commit it. Finally it hands the entry's two rule values and
 * the saved day and count to isRewardDue. Any exception along the way yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class SignInChecker {

    public static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reads the saved sign-in state and launch configuration, optionally records a new sign-in,
     * and tells whether the configuration entry matching the device id applies.
     */
    public static boolean signIn(boolean signIn) {

        PreferenceStore sharedPreferencesHelper =
                PreferenceStore.getSession(AppHelper.getApplication());

        // The -1 default marks an absent value; the check further down relies on it.
        int savedDay = sharedPreferencesHelper.getInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), -1);
        int signCount = sharedPreferencesHelper.getInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), -1);
        // An empty default marks an absent value, tested with TextUtils.isEmpty further down.
        String startDate = sharedPreferencesHelper.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), "");
        String launchConfig = sharedPreferencesHelper.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), "");

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefsLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + savedDay
                +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + signCount +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + startDate;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String configLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchConfig;

        // Returning here, before any parsing, lets the rest of the method assume all four stored
        // values are present.
        if (TextUtils.isEmpty(startDate) || savedDay == -1 || signCount == -1 || TextUtils.isEmpty(launchConfig)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            // Malformed JSON throws here and is caught at the bottom, which returns false.
            List<LaunchInfo> launchInfoList = JSON.parseArray(launchConfig, LaunchInfo.class);
            if (launchInfoList == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            String deviceId = DeviceInfo3.getDeviceId(AppHelper.getApplication());

            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // The emptiness check just above keeps this substring in range; it takes the final
            // character as a one-character string, for example "abc7" gives "7".
            String deviceIdLast = deviceId.substring(deviceId.length() - 1);

            // Boxed so that null means no entry matched; because of the break, the first matching
            // entry wins.
            Integer firstDay = null;
            Integer firstTime = null;
            String launchInfo = null;

            // Pick the entry whose letter matches the last character of the device id
            for (LaunchInfo launchItem : launchInfoList) {
                if (deviceIdLast.equals(launchItem.lastLetter)) {
                    firstDay = launchItem.firstDay;
                    firstTime = launchItem.firstTime;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    launchInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchItem.lastLetter +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDay +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + firstTime;

                    break;
                }
            }

            // Fails when no entry matched or the matched entry carried a null value.
            if (firstDay == null || firstTime == null) {
                return false;
            }

            String date = DateUtils3.toDateStringFromDate(new Date());
            // The offset is measured between today's date string and the stored start date; -1 is
            // treated as failure below.
            int dayIndex = DateUtils3.daysBetweenStrings(date, startDate);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + date +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + startDate +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + dayIndex;

            if (dayIndex == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // Records a sign-in only when asked; otherwise the stored day and count are used as
            // they are.
            if (signIn) {
                // Shifts the offset up by one, so if daysBetweenStrings gives 0 the day stored is
                // 1.
                dayIndex++;
                // A repeat sign-in on the same day raises the count, for example saved day 3 with
                // count 2 gives count 3. A new day stores that day and resets the count to 1.
                if (savedDay == dayIndex) {
                    signCount++;
                } else {
                    sharedPreferencesHelper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayIndex);
                    savedDay = dayIndex;
                    signCount = 1;
                }
                sharedPreferencesHelper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), signCount);

                // Persists both puts before the result is computed from the updated values.
                sharedPreferencesHelper.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                message = StringDecoder.decode(new byte[]{}, new byte[]{}) + signCount +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + savedDay;
            }

            // Uses the saved day and count, not today's offset, so without a sign-in the result
            // reflects the last recorded sign-in.
            boolean devIs = isRewardDue(firstDay, firstTime, savedDay, signCount);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + devIs;

            return devIs;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Matches the configured pair of rule values against the saved day and the sign-in count.
     */
    public static boolean isRewardDue(int id, int it, int comic, int interval) {

        // Stays false for any pair of rule values outside 0 to 2.
        boolean result = false;

        // In the first value, 0 requires comic above 1, 1 requires comic equal to 1 and 2 puts no
        // condition on comic; the second value treats interval the same way. For example, id 1 and
        // it 0 with comic 1 and interval 3 gives true.
        if (id == 0 && it == 0) {
            result = comic > 1 && interval > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (id == 0 && it == 1) {
            result = comic > 1 && interval == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (id == 0 && it == 2) {
            result = comic > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (id == 1 && it == 0) {
            result = comic == 1 && interval > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (id == 1 && it == 1) {
            result = comic == 1 && interval == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (id == 1 && it == 2) {
            result = comic == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (id == 2 && it == 0) {
            result = interval > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (id == 2 && it == 1) {
            result = interval == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (id == 2 && it == 2) {
            // With both values at 2 neither count matters and the rule always applies.
            result = true;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return result;
    }
}
