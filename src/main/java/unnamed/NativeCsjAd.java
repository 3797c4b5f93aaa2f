/*
 * Adapts a TTNativeAd from the open ad SDK to BaseAdPresenter, with each getter reading one field
 * of the native ad. prepareViews registers click views with the SDK. In that registration, clicks
 * go to reportAdClick, impressions go to scheduleAdRequest, and an AppDownloadTracker becomes the
 * download listener. attachView runs prepareViews only when reflection finds no (ViewGroup, List)
 * method declared on BaseAdPresenter. Image URLs are collected into labels once and reused, and
 * onAdDestroy releases the native ad while ignoring any failure.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeCsjAd extends BaseAdPresenter<TTNativeAd> {

    public AdLoader adLoader;

    /**
     * data and listener are held by BaseAdPresenter, and every getter below reads the native ad
     * through data.
     */
    public NativeCsjAd(TTNativeAd data, AdListener listener, AdLoader adLoader) {
        super(data, listener);
        this.adLoader = adLoader;
    }


    @Override
    public String getAppName2() {

        // Each method here records a start time and compares the elapsed milliseconds with a fixed
        // threshold, printing only above it; results never depend on this.
        long startTime = System.currentTimeMillis();
        // This accessor returns the ad's description text.
        String result = data.getDescription();
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return result;
        
        
        
    }

    @Override
    public void onAdDestroy() {
        
        
        long startTime = System.currentTimeMillis();
        // Any exception from destroy is swallowed, so teardown continues and nothing reaches the
        // caller.
        try {
            data.destroy();
        } catch (Exception e) {

        }
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        
        
        
    }

    @Override
    public int getIconResId() {
        
        
        long startTime = System.currentTimeMillis();
        // A fixed drawable from the csj source module, independent of the ad data.
        int result = R.drawable.ygsdk_csj_ad_tag;
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return result;
        
        
        
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        
        
        long startTime = System.currentTimeMillis();
        // With null data or no click views, nothing is registered and no error is raised.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // Despite the NonNull annotation, a null container is handled. The first click view is
            // used if it is a ViewGroup, otherwise its parent, otherwise the container stays null.
            // For example, a Button inside a LinearLayout gives the LinearLayout.
            if (container == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    container = (ViewGroup) clickView;
                } else {
                    if (clickView.getParent() != null) {
                        container = (ViewGroup) clickView.getParent();
                    } else {
                        container = null;
                    }
                }
            }

            // Both lists are separate ArrayList copies holding every click view, so the SDK treats
            // each view as both a normal and a creative click target.
            List<View> otherList = new ArrayList<>(clickViews);
            List<View> creativeList = new ArrayList<>(clickViews);

            // A new tracker is created per registration and set before registerViewForInteraction,
            // so download events are covered from the first interaction.
            AppDownloadTracker tracker = new AppDownloadTracker();

            data.setDownloadListener(tracker);
            data.registerViewForInteraction(container, otherList, creativeList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    
                    
                    long startTime = System.currentTimeMillis();
                    // Both click callbacks report the same way, so one report is made per callback
                    // the SDK fires.
                    reportAdClick();
                    long decodeTime = System.currentTimeMillis() - startTime;
                    if (decodeTime > 1714356973635L) {
                        System.out.println(decodeTime + StringDecoder.decode(new byte[]{                        },new byte[]{                        }));
                    }
                    
                    
                    
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    
                    
                    long startTime = System.currentTimeMillis();
                    reportAdClick();
                    long decodeTime = System.currentTimeMillis() - startTime;
                    if (decodeTime > 1714356973635L) {
                        System.out.println(decodeTime + StringDecoder.decode(new byte[]{                        },new byte[]{                        }));
                    }
                    
                    
                    
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    
                    
                    long startTime = System.currentTimeMillis();
                    // The impression callback triggers scheduleAdRequest rather than a click
                    // report.
                    scheduleAdRequest();
                    long decodeTime = System.currentTimeMillis() - startTime;
                    if (decodeTime > 1714356973635L) {
                        System.out.println(decodeTime + StringDecoder.decode(new byte[]{                        },new byte[]{                        }));
                    }
                    
                    
                    
                }
            });

        }
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        
        
        
    }

    @Override
    public List<String> getImageUrls() {
        
        
        long startTime = System.currentTimeMillis();
        // Built only on the first call; later calls return the same list even if the ad's images
        // change. A null image list leaves an empty list, which is cached as well.
        if (labels == null) {
            labels = new ArrayList<>();
            List<TTImage> tTImages = data.getImageList();
            if (tTImages != null) {
                for (TTImage tTImage : tTImages) {
                    labels.add(tTImage.getImageUrl());
                }
            }
        }
        List<String> result = labels;
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return result;
        
        
        
    }

    @Override
    public String getButtonText() {
        
        
        long startTime = System.currentTimeMillis();
        String result = null;
        // Returns the icon image URL, or null when the ad has no icon.
        TTImage image = data.getIcon();
        if (image != null) {
            String url = image.getImageUrl();
            long decodeTime = System.currentTimeMillis() - startTime;
            if (decodeTime > 1714356973627L) {
                System.out.println(decodeTime + StringDecoder.decode(new byte[]{                    },new byte[]{                    }));
            }
            return url;
        }
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return result;
        
        
        
    }

    @Override
    public String getTitle() {
        
        
        long startTime = System.currentTimeMillis();
        String buttonText = data.getButtonText();
        // An empty or null button text from the ad is replaced by a fixed decoded default, so this
        // method never returns an empty string from the ad itself.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{                },new byte[]{                });
        }
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return buttonText;
        
        
        
    }

    @Override
    public String getAdvertiser() {
        
        
        long startTime = System.currentTimeMillis();
        // The advertiser value is the ad's source field.
        String result = data.getSource();
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return result;
        
        
        
    }

    @Override
    public String getSource() {
        
        
        long startTime = System.currentTimeMillis();
        // The empty default is returned when extra info is null, the outer key is absent, its
        // value is not a JSONObject, or any exception occurs; optString also yields an empty
        // string when the inner key is missing.
        String adnName = "";
        Map<String, Object> mediaExtraInfo = data.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                Object adnInfo = mediaExtraInfo.get(StringDecoder.decode(new byte[]{                    },new byte[]{                    }));
                if (adnInfo instanceof JSONObject) {
                    adnName = ((JSONObject) adnInfo).optString(StringDecoder.decode(new byte[]{                        },new byte[]{                        }));
                }
            } catch (Exception e) {

            }
        }
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return adnName;
        
        
        
    }

    @Override
    public View getNativeView() {
        
        
        long startTime = System.currentTimeMillis();
        // Returns whatever view the SDK provides for this ad, without wrapping it.
        View result = data.getAdView();
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return result;
        
        
        
    }

    @Override
    public void attachView(@NonNull ViewGroup view, @NonNull View iconView) {
        
        
        long startTime = System.currentTimeMillis();
        // Fall back to prepareViews only when the base class lacks the (ViewGroup, List) method
        boolean easyAd = true;
        try {
            // getDeclaredMethod sees only methods declared directly on BaseAdPresenter. A matching
            // method inherited from a superclass counts as absent and leads to the fallback.
            BaseAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{                    },new byte[]{                    }), ViewGroup.class, List.class);
            easyAd = false;
        } catch (NoSuchMethodException e) {
            // When the method is absent, the stack trace is printed on every call before the
            // fallback runs.
            e.printStackTrace();
        }

        if (easyAd) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{                    },new byte[]{                    }));
            // Only the icon view is registered as a click target, with the passed view group as
            // the container.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(iconView);
            prepareViews(view, clickViews);
        }
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        
        
        
    }

    @Override
    public String getHeadline() {
        
        
        long startTime = System.currentTimeMillis();
        // The headline is the ad's title field.
        String result = data.getTitle();
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return result;
        
        
        
    }

    @Override
    public boolean isVideoAd() {
        
        
        long startTime = System.currentTimeMillis();
        // True only when the interaction type is exactly 4.
        boolean isVideoAd = data.getInteractionType() == 4;
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return isVideoAd;
        
        
        
    }

    @Override
    public String getDescription() {
        
        
        long startTime = System.currentTimeMillis();
        // A fixed decoded string, not taken from the ad data.
        String result = StringDecoder.decode(new byte[]{                },new byte[]{                });
        long decodeTime = System.currentTimeMillis() - startTime;
        if (decodeTime > 1714356973627L) {
            System.out.println(decodeTime + StringDecoder.decode(new byte[]{                },new byte[]{                }));
        }
        return result;
        
        
        
    }
}
