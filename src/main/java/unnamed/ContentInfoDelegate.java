/*
 * Wraps a ContentInfo2 and forwards each overridden getter and both view callbacks to it,
 * returning the delegate's result unchanged. Each method reads the wall clock, calls the delegate,
 * subtracts to get elapsed milliseconds, and prints only when that value exceeds a fixed
 * threshold. The one shared state is the delegate, fixed at construction, so every answer comes
 * from that same object. Clicks are also reported to the Sensors Data auto-track helper after the
 * delegate has handled them.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * Can be passed wherever a ContentItem or a ContentInfo2 is expected, yet every answer shown here
 * comes from the wrapped ContentInfo2.
 */
public class ContentInfoDelegate implements ContentItem, ContentInfo2 {

    /**
     * Assigned once and never reassigned; nothing is cached, so each call asks the delegate
     * afresh.
     */
    private final ContentInfo2 delegate;

    /**
     * There is no null check, so a null delegate is accepted here and fails with a
     * NullPointerException on the first forwarded call.
     */
    public ContentInfoDelegate(ContentInfo2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Each method below follows this same pattern: read the clock, call the delegate, compute
     * elapsed, print only above the threshold, then return the delegate's value.
     */
    @Override
    public List<String> getTagList() {

        // This is wall-clock time, not a monotonic clock, so a clock adjustment during the call
        // can make elapsed negative, and a negative value never passes the check below.
        long start = System.currentTimeMillis();
        List<String> result = delegate.getTagList();


        // Measured only after the delegate returns; if the delegate throws, the exception
        // propagates and neither this subtraction nor the print happens.
        long elapsed = System.currentTimeMillis() - start;
        // Example: a delegate call that takes 12 ms gives an elapsed of 12, far under the
        // threshold, so nothing is printed and the result is returned.
        if (elapsed > 1714356973471L) {
            // Goes to standard output rather than a logger, with the elapsed milliseconds first,
            // followed by whatever StringDecoder.decode returns for these arguments.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A null list from the delegate is passed back as null; no empty-list substitution is made
        // here.
        return result;
    }

    @Override
    public String getAppPackageName() {

        long start = System.currentTimeMillis();
        // No trimming or validation is done, so callers get the delegate's exact string.
        String result = delegate.getAppPackageName();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAppPermissionUrl() {

        long start = System.currentTimeMillis();
        // No URL checking or rewriting is done; the string reaches callers exactly as the delegate
        // formats it.
        String result = delegate.getAppPermissionUrl();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAppPrivacyUrl() {

        long start = System.currentTimeMillis();
        String result = delegate.getAppPrivacyUrl();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAppPublisher() {

        long start = System.currentTimeMillis();
        String result = delegate.getAppPublisher();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAppVersion() {

        long start = System.currentTimeMillis();
        String result = delegate.getAppVersion();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAuthor() {

        long start = System.currentTimeMillis();
        String result = delegate.getAuthor();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int getCommentCount() {

        long start = System.currentTimeMillis();
        // The int is returned unchanged with no range check, so a negative count from the delegate
        // reaches callers as is.
        int result = delegate.getCommentCount();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getLabel() {

        long start = System.currentTimeMillis();
        String result = delegate.getLabel();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getTitle() {

        long start = System.currentTimeMillis();
        String result = delegate.getTitle();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ContentType getType() {

        long start = System.currentTimeMillis();
        // The enum value comes straight from the delegate; a null is not replaced by a default.
        ContentType result = delegate.getType();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getUpdateTime() {

        long start = System.currentTimeMillis();
        // The update time stays a string, unlike getPublishTime, which returns a long; nothing
        // here converts between the two.
        String result = delegate.getUpdateTime();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int getVideoDuration() {

        long start = System.currentTimeMillis();
        // Units are whatever the delegate uses; no conversion happens here.
        int result = delegate.getVideoDuration();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public boolean isVisible() {

        long start = System.currentTimeMillis();
        // Asked of the delegate on every call, so repeated calls can return different values if
        // the delegate's answer changes.
        boolean result = delegate.isVisible();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getDescription() {

        long start = System.currentTimeMillis();
        String result = delegate.getDescription();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int getViewCount() {

        long start = System.currentTimeMillis();
        int result = delegate.getViewCount();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public long getPublishTime() {

        long start = System.currentTimeMillis();
        // The long passes through with no unit or time-zone conversion.
        long result = delegate.getPublishTime();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public List<String> getImageUrls() {

        long start = System.currentTimeMillis();
        // This is the delegate's list object itself, not a copy, so callers that modify it modify
        // what the delegate returned.
        List<String> result = delegate.getImageUrls();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getCoverUrl() {

        long start = System.currentTimeMillis();
        String result = delegate.getCoverUrl();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getSource() {

        long start = System.currentTimeMillis();
        String result = delegate.getSource();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getDetailUrl() {

        long start = System.currentTimeMillis();
        String result = delegate.getDetailUrl();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public InfoType getInfoType() {

        long start = System.currentTimeMillis();
        // Forwarded separately from getType, so the two classifications are never checked against
        // each other here.
        InfoType result = delegate.getInfoType();


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Marks this handler as one that carries the Sensors Data click-tracking call made below.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {

        long start = System.currentTimeMillis();
        // The delegate handles the click first, and tracking only happens if it returns normally.
        delegate.onClick(view);
        // Reports the click to Sensors Data auto-tracking, so its time is included in the elapsed
        // value.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);


        // Here elapsed covers both the delegate's handler and the tracking call.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onImpression(View view) {

        long start = System.currentTimeMillis();
        // Unlike onClick, an impression is only forwarded, with no tracking call made here.
        delegate.onImpression(view);


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
