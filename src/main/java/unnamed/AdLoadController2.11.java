package unnamed;
import android.content.Context;
import android.os.SystemClock;

/**
 * 广告位加载控制器，{@link AdLogListener} 处理加载失败回调
 */
public class AdLoadController2 {

    // 位标志
    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_16 = 16;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_2048 = 2048;
    private static final int FLAG_32 = 32;

    @Deprecated
    public static final String LEGACY_KEY = I1il1iIlli.li1llI1ll(new byte[]{},
            new byte[]{});

    public String tag;

    private String positionId;
    private Context appContext;

    private long lastLoadTime2;

    private LoadSession loadSession;

    private String adPositionTypeName;

    public static class AdLogListener implements ConfigCallback2 {

        private final AdLoadController2 owner;

        private final String posName;

        public AdLogListener(AdLoadController2 owner, String posName) {
            this.owner = owner;
            this.posName = posName;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {

            long currentTimeMillis = System.currentTimeMillis();

            if (owner == null || owner.isLoading()) {

                long currentTimeMillis1 = System.currentTimeMillis();

                long time = currentTimeMillis1 - currentTimeMillis;

                if (time > 1714356973142L) {
                    System.out.println(time
                            + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdLoadController2.getLoaderCallback(owner) != null) {
                AdLoadController2.getLoaderCallback(owner).onError(errorCode, errorMsg);
            }

            AdPositionState5 positionAdLoadInfo = owner.getOrCreateState(posName);

            long initTime2 = positionAdLoadInfo.getOffset();

            if (errorCode == -2) {
                DebugLog.error(null,
                        I1il1iIlli.li1llI1ll(new byte[]{},
                        new byte[]{}));
                String tip1 = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner)
                        + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) + errorCode + " " + errorMsg
                        + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});
                DebugLog.error(null, tip1);
                String tip2 = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});
                DebugLog.error(null, tip2);
                String tip3 = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});
                DebugLog.error(null, tip3);
                String tip4 = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});
                DebugLog.error(null, tip4);
                String tip5 = I1il1iIlli.li1llI1ll(new byte[]{},
                        new byte[]{});
                DebugLog.error(null, tip5);
            } else {
                DebugLog.error(null,
                        AdLoadController2.getPositionId(owner) + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) + errorCode + " " + errorMsg);
            }

            long currentTimeMillis2 = SystemClock.uptimeMillis();
            long timeCenter = currentTimeMillis2 - initTime2;


            DebugLog.info(null,
                    I1il1iIlli.li1llI1ll(new byte[]{},
                    new byte[]{}) + AdLoadController2.getPositionId(owner)
                    + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) + timeCenter);

            AdPositionStrategy report = new AdPositionStrategy();
            report.setMinScore(owner.hashCode());
            report.setPosName(posName);
            report.setPositionId(AdLoadController2.getPositionId(owner));
            report.setExpiry(initTime2);
            if (owner.isCached()) {
                report.setDuration(AdLoadController2.getLoadTime(owner));
            } else {
                report.setDuration(SystemClock.uptimeMillis());
            }
            if (owner.isFlag4Set()) {
                report.setGroup(I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}));
            } else if (owner.isCached()) {
                report.setGroup(I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                report.setGroup(I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}));
            } else if (owner.isDisplayed()) {
                report.setGroup(I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag512Set()) {
                report.setGroup(I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag2048Set()) {
                report.setGroup(I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                report.setGroup(I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            report.setLevel2(errorCode);
            report.setTitle(errorMsg);
            report.setFlags(owner.getFlagsBinary());

            if (AdLoadController2.getListener(owner) != null) {
                report.setPayload(AdLoadController2.getListener(owner).getJson());
            }

            EventReporter4.submit(report);

            EventReporter6 adBuvidReporter = EventReporter6.getInstance(
                    AdLoadController2.getContext(owner));
            adBuvidReporter.reportAdInfo(3, AdLoadController2.getPositionId(owner),
                    "", "", errorMsg);

            ThreadUtil.postToMainThread(() -> owner.notifyFailure(errorMsg));

            // 记录当前时间
            long endTimeMillis = System.currentTimeMillis();

            // 计算执行方法所花费的时间
            long time = endTimeMillis - currentTimeMillis;

            if (time > 1714356973142L) {
                System.out.println(time + I1il1iIlli.li1llI1ll(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
