/*
 * Renders one content item into a fixed inflated layout: the constructor inflates it and caches
 * the child views, bind copies a ContentInfoDelegate into instance fields, and updateViews then
 * pushes those fields into the children. bind also picks up to three image URLs, chooses the
 * author and secondary text for each item type, and for ads wires click listeners and switches
 * between the bottom row and the app download row. applyTheme only sets colors, text sizes and the
 * ad logo scale, and reads none of the bound fields, so it can run before or after bind. It does
 * need initViews to have run, which every constructor guarantees.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ContentInfoDelegate;
import unnamed.LogUtil2;
import unnamed.StringDecoder;

/**
 * All three constructors lead to the three-argument one, so each instance inflates its layout and
 * looks up its children exactly once, before bind or applyTheme can use them.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {
    //******************初始化变量***********************
    //根布局
    private View rootView;
    //主布局
    private TextView topTextView;
    /**
     * Used in three-image mode; updateViews hides all three when fewer than three URLs are stored.
     */
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    /**
     * Used in single-image mode and hidden in three-image mode.
     */
    private ImageView bigImage;
    /**
     * Together with the duration view, shown only when the bound type is VIDEO.
     */
    private ImageView videoPlayIcon;
    private TextView videoDurationView;
    //底部布局
    private View bottomLayout;
    private TextView labelView;
    private TextView explainView;
    private ImageView adLogoView;
    private TextView explainView2;
    //APP下载布局
    private View appDownloadLayout;
    private TextView appNameView;
    private TextView appVersionView;
    private TextView privacyLinkView;
    private TextView permissionLinkView;
    private TextView appPublisherView;

    //******************动态数据***********************
    //样式
    private InfoType infoType;
    //标题
    private String title;
    //标签
    private String label;
    //作者
    private String author;
    //时间
    private String timeText;
    //时长
    private String durationText;
    //图片地址
    private String image1;
    private String image2;
    private String image3;

    //******************不变量***********************
    private static final long secondsPerYear = TimeUnit.DAYS.toSeconds(365);
    private static final long secondsPerMonth = TimeUnit.DAYS.toSeconds(30);
    private static final long secondsPerDay = TimeUnit.DAYS.toSeconds(1);
    private static final long secondsPerHour = TimeUnit.HOURS.toSeconds(1);
    private static final long secondsPerMinute = TimeUnit.MINUTES.toSeconds(1);

    //******************逻辑***********************
    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 格式化时间
     */
    private String formatRelativeTime(String time) {
        long time1 = System.currentTimeMillis();
        // Starts as the input, so a null parse result, a future date or any failure returns the
        // text unchanged.
        String relativeTime = time;
        try {
            // The pattern is decoded at runtime and a new formatter is built on each call, so no
            // parser state is shared between calls.
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = dateFormat.parse(time);
            if (date != null) {
                //布告时间
                long publishTime = date.getTime();
                //当前时间戳
                long currentTime = System.currentTimeMillis();
                // A publish time ahead of the device clock cannot be shown as elapsed time, so the
                // raw text is kept.
                if (currentTime < publishTime) {
                    //发布时间晚于当前时间，保持原文本
                    relativeTime = time;
                } else {
                    //相差秒数
                    long subTime = (currentTime - publishTime) / 1000;
                    // Under one minute the result is a fixed decoded text with no number in front.
                    if (subTime < secondsPerMinute) {
                        relativeTime = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (subTime < secondsPerHour) {
                        // Each branch truncates toward zero; 2 days and 5 hours gives 2 in the day
                        // branch.
                        int minute = (int) (subTime / secondsPerMinute);
                        relativeTime = minute + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (subTime < secondsPerDay) {
                        int hour = (int) (subTime / secondsPerHour);
                        relativeTime = hour + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (subTime < secondsPerMonth) {
                        int day = (int) (subTime / secondsPerDay);
                        relativeTime = day + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (subTime < secondsPerYear) {
                        int month = (int) (subTime / secondsPerMonth);
                        relativeTime = month + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        int year = (int) (subTime / secondsPerYear);
                        relativeTime = year + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Throwable throwable) {
            relativeTime = time;
        }
        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return relativeTime;
    }

    /**
     * 格式化视频时长
     */
    private String formatDuration(int durationSeconds) {
        long time1 = System.currentTimeMillis();
        // Minutes are not folded into hours: 125 s gives 2 and 5, and 3700 s gives 61 and 40, both
        // passed to the decoded format pattern.
        int second = durationSeconds % 60;
        int minute = durationSeconds / 60;
        String formatDuration = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minute, second);
        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDuration;
    }

    /**
     * 格式化播放次数
     */
    private String formatPlayCount(int playCount) {
        String playCountText;
        long time1 = System.currentTimeMillis();
        // The builder starts with a decoded prefix and a number is always appended after it.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts are shown as 0.
        if (playCount < 0) {
            builder.append(0);
        } else if (playCount < 10000) {
            builder.append(playCount);
        } else {
            builder.append(playCount / 10000);
            int w0 = playCount % 10000;
            // Only an exact multiple skips the separator, so 20000 gives just 2 plus the suffix;
            // 10500 still has a nonzero remainder and shows digit 0.
            if (w0 > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(w0 / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        playCountText = builder.toString();
        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCountText;
    }

    /**
     * 更新视图
     */
    private void updateViews() {
        long time1 = System.currentTimeMillis();
        // Computed once so the play icon and the duration view always agree.
        boolean isVideo = InfoType.VIDEO == infoType;
        //******************************设置主布局内容********************************
        bindText(topTextView, title);
        // Three-image mode needs both image2 and image3; with only two URLs the second is dropped
        // and image1 goes to the big image alone.
        if (TextUtils.isEmpty(image2) || TextUtils.isEmpty(image3)) {
            leftImage.setVisibility(View.GONE);
            midImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            // loadImage sets bigImage back to visible or gone, undoing a GONE left by an earlier
            // three-image bind of this same view.
            loadImage(bigImage, image1);
        } else {
            loadImage(leftImage, image1);
            loadImage(midImage, image2);
            loadImage(rightImage, image3);
            bigImage.setVisibility(View.GONE);
        }
        videoPlayIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        videoDurationView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden, because bind formats a duration for every
        // item type.
        videoDurationView.setText(durationText);
        //******************************设置底部布局内容********************************
        bindText(labelView, label);
        bindText(explainView, author);
        bindText(explainView2, timeText);

        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化视图
     */
    private void initViews(Context context) {
        long time1 = System.currentTimeMillis();
        // The service name is decoded at runtime; the cast assumes the returned service is a
        // LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing this with attachToRoot true adds the layout's children directly to this
        // RelativeLayout.
        rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        //******************************初始化主布局内容********************************
        topTextView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        videoPlayIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDurationView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        //******************************初始化底部布局内容********************************
        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogoView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explainView2 = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        //******************************初始化APP下载布局********************************
        appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appNameView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersionView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisherView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);

        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定文本
     */
    private void bindText(TextView view, String text) {
        long time1 = System.currentTimeMillis();
        // A null view is ignored, so a missing child does not stop the caller.
        if (view == null) {
            long time2 = System.currentTimeMillis();
            long cost = time2 - time1;
            if (cost > 1714356973469L) {
                System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null and empty text both hide the view; any other text makes it visible again.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
        long time2 = System.currentTimeMillis();
        long cost2 = time2 - time1;
        if (cost2 > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(ImageView view, String url) {
        long time1 = System.currentTimeMillis();
        if (view == null) {
            long time2 = System.currentTimeMillis();
            long cost = time2 - time1;
            if (cost > 1714356973469L) {
                System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or null URL hides the view instead of showing an empty image.
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces
            // any earlier request still pending on the same view.
            Glide.with(view).load(url).into(view);
        }
        long time2 = System.currentTimeMillis();
        long cost2 = time2 - time1;
        if (cost2 > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开链接
     */
    private void openLink(String link) {
        long time1 = System.currentTimeMillis();
        try {
            // Builds an implicit intent from the parsed link and a decoded action, and leaves
            // resolving it to the system.
            Intent intent = new Intent();
            Uri uri = Uri.parse(link);
            intent.setData(uri);
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Started from this view's context; any failure, such as no matching activity or a
            // null link, is logged and swallowed so a tap cannot crash the host.
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            LogUtil2.logThrowable(throwable);
        }
        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理链接
     */
    public static void dispatchOpenLink(ContentBaiduInfoItemBaiduView view, String link) {
        long time1 = System.currentTimeMillis();
        // Static route that the anonymous click listeners use to reach the private openLink of the
        // given view; the view must not be null.
        view.openLink(link);
        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定数据
     */
    public void bind(final ContentInfoDelegate info) {
        long time1 = System.currentTimeMillis();
        // A null item returns early, so the view keeps showing whatever it was bound to before.
        if (info == null) {
            long time2 = System.currentTimeMillis();
            long cost = time2 - time1;
            if (cost > 1714356973469L) {
                System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every field is overwritten on each call, so a reused view replaces its earlier item's
        // values.
        infoType = info.getInfoType();
        title = info.getTitle();
        label = info.getLabel();
        // Formatted for every type, though updateViews shows it only for VIDEO.
        durationText = formatDuration(info.getVideoDuration());

        List<String> tagList = info.getTagList();
        List<String> itemList = info.getImageUrls();
        // Order of preference: image URLs when there are exactly 1 to 3, then tags when there are
        // 1 to 3, then the cover URL. A list of 0 or more than 3 entries falls through, so 4 image
        // URLs with no tags give the cover alone.
        if (itemList != null && itemList.size() == 1) {
            image1 = itemList.get(0);
            image2 = "";
            image3 = "";
        } else if (itemList != null && itemList.size() == 2) {
            image1 = itemList.get(0);
            image2 = itemList.get(1);
            image3 = "";
        } else if (itemList != null && itemList.size() == 3) {
            image1 = itemList.get(0);
            image2 = itemList.get(1);
            image3 = itemList.get(2);
        } else if (tagList != null && tagList.size() == 1) {
            image1 = tagList.get(0);
            image2 = "";
            image3 = "";
        } else if (tagList != null && tagList.size() == 2) {
            image1 = tagList.get(0);
            image2 = tagList.get(1);
            image3 = "";
        } else if (tagList != null && tagList.size() == 3) {
            image1 = tagList.get(0);
            image2 = tagList.get(1);
            image3 = tagList.get(2);
        } else {
            image1 = info.getCoverUrl();
            image2 = "";
            image3 = "";
        }

        // Ad items get fixed secondary text, the ad logo, clickable links and the choice between
        // the two bottom rows.
        if (InfoType.Ad == infoType) {
            //广告信息

            //作者信息
            String description = info.getDescription();
            // An empty description is replaced by a decoded fallback for the author slot.
            author = TextUtils.isEmpty(description) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : description;
            // For ads the time slot holds fixed decoded text rather than a date.
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            adLogoView.setVisibility(View.VISIBLE);
            // Listeners are set again on each ad bind, each replacing the one before, and they
            // open a decoded link through this view.
            adLogoView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long time1 = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.dispatchOpenLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long time2 = System.currentTimeMillis();
                    long cost = time2 - time1;
                    if (cost > 1714356973468L) {
                        System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Made clickable only for ads; the non-ad branch removes the listener and clickability
            // so a reused view keeps no ad click.
            explainView2.setClickable(true);
            explainView2.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long time1 = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.dispatchOpenLink(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long time2 = System.currentTimeMillis();
                    long cost = time2 - time1;
                    if (cost > 1714356973468L) {
                        System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            //底部布局与APP下载布局切换
            bottomLayout.setVisibility(info.isVisible() ? View.GONE : View.VISIBLE);
            appDownloadLayout.setVisibility(!info.isVisible() ? View.GONE : View.VISIBLE);
            // Uses the raw description, without the fallback applied to the author text above.
            appNameView.setText(info.getDescription());
            // A decoded prefix is joined to the version, so a null version appears as the text
            // null.
            appVersionView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
            appPublisherView.setText(info.getAppPublisher());
            // These listeners capture the final info parameter, so a tap opens the URLs of the
            // item bound at that moment.
            privacyLinkView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long time1 = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.dispatchOpenLink(ContentBaiduInfoItemBaiduView.this, info.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long time2 = System.currentTimeMillis();
                    long cost = time2 - time1;
                    if (cost > 1714356973468L) {
                        System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            permissionLinkView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long time1 = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.dispatchOpenLink(ContentBaiduInfoItemBaiduView.this, info.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long time2 = System.currentTimeMillis();
                    long cost = time2 - time1;
                    if (cost > 1714356973469L) {
                        System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            //非广告信息
            appDownloadLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            adLogoView.setVisibility(View.GONE);
            explainView2.setOnClickListener(null);
            explainView2.setClickable(false);
            // INFO and IMAGE both show the author with the update time as relative text.
            if (InfoType.INFO == infoType) {
                author = info.getAuthor();
                timeText = formatRelativeTime(info.getUpdateTime());
            } else if (InfoType.IMAGE == infoType) {
                author = info.getAuthor();
                timeText = formatRelativeTime(info.getUpdateTime());
            } else if (InfoType.VIDEO == infoType) {
                author = info.getAuthor();
                // VIDEO reuses the time slot for the formatted play count.
                timeText = formatPlayCount(info.getViewCount());
            }
        }
        // Runs last, after every field it reads has been set by the branches above.
        updateViews();

        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用主题
     */
    public void applyTheme(int bgColor, int textSize) {
        long time1 = System.currentTimeMillis();
        //颜色配置
        int bigColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //主色
        int primaryColor = Color.WHITE == bgColor ? Color.BLACK : bigColor;
        //次色
        int secondaryColor = Color.WHITE == bgColor ? Color.GRAY : bigColor;

        //主布局
        rootView.setBackgroundColor(bgColor);
        topTextView.setTextColor(primaryColor);
        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        //底部布局
        bottomLayout.setBackgroundColor(bgColor);
        explainView.setTextColor(secondaryColor);
        // Secondary texts are 4 sp smaller than the title: textSize 18 gives 14 sp.
        explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);
        explainView2.setTextColor(secondaryColor);
        explainView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        //APP下载布局
        appDownloadLayout.setBackgroundColor(bgColor);
        appNameView.setTextColor(primaryColor);
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appVersionView.setTextColor(primaryColor);
        appVersionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        privacyLinkView.setTextColor(primaryColor);
        privacyLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        permissionLinkView.setTextColor(primaryColor);
        permissionLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appPublisherView.setTextColor(primaryColor);
        appPublisherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        //标签
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
        // Only sizes 13, 18 and 23 rescale the ad logo, 13 giving 0.7; any other size keeps the
        // scale set by an earlier call.
        switch (textSize) {
            case 13:
                adLogoView.setScaleX(0.7f);
                adLogoView.setScaleY(0.7f);
                break;
            case 18:
                adLogoView.setScaleX(1f);
                adLogoView.setScaleY(1f);
                break;
            case 23:
                adLogoView.setScaleX(1.5f);
                adLogoView.setScaleY(1.5f);
                break;
            default:
                break;
        }

        long time2 = System.currentTimeMillis();
        long cost = time2 - time1;
        if (cost > 1714356973469L) {
            System.out.println(time2 - time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
