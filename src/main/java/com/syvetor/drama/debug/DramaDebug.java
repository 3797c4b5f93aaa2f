/*
 * Builds a debug panel of five entries and backs their settings with static setters and getters
 * that store strings in MediaStoreKeyValueStore. Each entry reads its current value through a
 * getter when shown, and writes the edited value back through the matching setter, mostly followed
 * by a toast. The report button fetches the drama list from the drama service, turns it into a
 * JSON array and posts it, while a single static loading dialog stays up until the post answers.
 * The jump-page entry sends the parsed device number to a server first. Only after success does it
 * store the number, reset device and preference state, and restart the process.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo3;
import unnamed.DramaInfo;
import unnamed.JsonApiClient;
import unnamed.MainThreadPoster;
import unnamed.MediaStoreKeyValueStore;
import unnamed.OneArgFunction;
import unnamed.PreferenceStore;
import unnamed.RequestCallbacks;
import unnamed.RuleMatcher;
import unnamed.StringDecoder;
import unnamed.ToastHelper;
import kotlin.Unit;
import unnamed.AppHelper;

/**
 * Every member is static, so the stored settings and the loading dialog are shared by the whole
 * process rather than by one panel instance.
 */
public class DramaDebug {
    private static final String storageKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void saveEcpm(String ecpm) {
        MediaStoreKeyValueStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    /**
     * Passes "" as the fallback, so a never-saved value reaches the ECPM edit item as an empty
     * string rather than null.
     */
    public static String getEcpm() {
        return MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Stores the text exactly as entered, with no trimming or number check, so an empty input is
     * saved too.
     */
    public static void setEcpm(String ecpm) {
        saveEcpm(ecpm);
    }

    private static final String storageKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public entry used by the float-window edit item; like setEcpm, it stores any input
     * unchanged.
     */
    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    /**
     * 保存悬浮窗链接
     */
    private static void saveFloatWindowUrl(String floatWindowUrl) {
        MediaStoreKeyValueStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), floatWindowUrl);
    }

    public static String getFloatWindowUrl() {
        // Falls back to "", which the edit item's defaultValue treats as "nothing saved" and
        // replaces with the login route.
        return MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Only reads the stored URL; it changes no state, so calling it repeatedly is harmless.
     */
    public static String setupFloatWinDebug() {
        return getFloatWindowUrl();
    }

    private static final String storageKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One dialog shared by every click of the report button. It is created lazily with the context
     * of the first click and reused after that, even if later clicks come from another context.
     */
    private static LoadingV2Dialog sLoadV2Dialog;

    /**
     * Returns its argument, so a caller can store the dialog and use it in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog dialog) {
        sLoadV2Dialog = dialog;
        return dialog;
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return sLoadV2Dialog;
    }

    private static final String storageKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Applies a new device number in a fixed order: persist it, publish a normalized copy to the
     * device service, drop DeviceInfo3's cache, then refresh account info.
     */
    private static void applyDeviceNumber(String deviceNumber) {
        MediaStoreKeyValueStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceNumber);
        //记录全局 deviceNumber，特定值用空来代替
        String deviceNumberGlobal = (TextUtils.isEmpty(deviceNumber) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceNumber)) ? "" : deviceNumber;
        ComponentManager.Companion.getInstance().getDeviceService().setDeviceNumber(deviceNumberGlobal);
        //清理缓存
        DeviceInfo3.clearCache();
        // The fallback is null, so account info is refreshed only when an account id is stored.
        // Integer.parseInt expects that id to be a decimal integer string.
        String accountId = MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(accountId)) {
            ComponentManager.Companion.getInstance().getAccountService().updateAccountInfo(Integer.parseInt(accountId), null, null);
        }
    }

    public static void setDeviceNumber(String deviceNumber) {
        applyDeviceNumber(deviceNumber);
    }

    /**
     * Takes a string rather than a boolean; the switch item passes Boolean.toString, so the stored
     * text is "true" or "false".
     */
    public static void setDebugSwitch(String isShow) {
        saveDebugSwitch(isShow);
    }

    /**
     * 保存是否显示调试面板
     */
    private static void saveDebugSwitch(String booleanStr) {
        MediaStoreKeyValueStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    /**
     * 判断是否显示调试面板
     */
    public static boolean isDebugSwitchOn() {
        // Boolean.parseBoolean yields true only for "true" in any letter case. Any other stored
        // text, including null, reads as off.
        return Boolean.parseBoolean(MediaStoreKeyValueStore.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                )
        );
    }

    /**
     * Every call creates new item objects, and the order of the appendItem calls below fixes the
     * order in which the entries appear in the panel.
     */
    public static DebugModel createDebugModel() {
        //============================开关设置界面 start===================================//
        //显示调试面板设置开关
        DebugModelItem debugSwitch = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // Reads the stored value each time the item asks, so a change made elsewhere is
                // reflected.
                return isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean isChecked) {
                // Persists the new state at once; isDebugSwitchOn parses this same string back.
                setDebugSwitch(Boolean.toString(isChecked));
                ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                // Always true, so the switch can never be locked.
                return true;
            }

        });

        DebugModelItem drama_float_window_buy_url = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                String imgUrl = getFloatWindowUrl();
                // TextUtils.isEmpty covers both null and "", and either one shows the login route
                // path as the preset text.
                if (TextUtils.isEmpty(imgUrl)) {
                    return DramaRouterPath.INSTANCE.getLoginPath();
                }
                return imgUrl;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String inputValue) {
                // Saves whatever was typed, an empty string included, and then reports it through
                // a toast.
                setFloatWindowUrl(inputValue);
                ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

        });

        //上报短剧列表
        DebugModelItem reportDramasItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(final Context context) {
                try {
                    ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Lazy creation: the dialog is built once here and reused after that, and it
                    // is cancelable so the user can close it while the request runs.
                    if (getLoadingDialog() == null) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }

                    // Shown before the fetch starts; it is dismissed only in the success or error
                    // callback of postArray below.
                    getLoadingDialog().show();
                    ComponentManager.Companion.getInstance().getDramaService().fetchDramas(context, new OneArgFunction<List<? extends DramaInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends DramaInfo> dramas) {
                            JSONArray array = new JSONArray();
                            Map<String, Integer> stringIntegerMap = new HashMap<>();
                            // Builds one JSON object per drama (id, title, a fixed value and type)
                            // and counts dramas per type. For example, types A, A, B give the map
                            // {A=2, B=1}.
                            for (DramaInfo dramaInfo : dramas) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.dramaId);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.title);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.type);
                                } catch (JSONException e) {

                                }
                                // Starts at 0 for a type not seen yet; otherwise continues from
                                // the stored count before incrementing.
                                int count = 0;
                                if (stringIntegerMap.containsKey(dramaInfo.type)) {
                                    count = stringIntegerMap.get(dramaInfo.type);
                                }
                                count++;
                                stringIntegerMap.put(dramaInfo.type, count);
                                // Appends even when a put above threw, so the array keeps one
                                // entry per drama, in fetch order.
                                array.put(jsonObject);
                            }
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            stringIntegerMap.toString();

                            // Posts the whole array in one request, and both outcomes close the
                            // shared dialog before showing a toast.
                            DramaNetModel.COMPANION.getInstance().postArray(array, new RequestCallbacks.SuccessListener<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    getLoadingDialog().dismiss();
                                    ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new RequestCallbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError volleyError) {
                                    getLoadingDialog().dismiss();
                                    ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            return null;
                        }
                    });
                } catch (Exception e) {

                }
            }
        });

        DebugModelItem drama_setting_ecpm = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Unlike the float-window item, there is no fallback, so an unsaved ECPM shows as
                // an empty field.
                String imgUrl = getEcpm();
                return imgUrl;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String inputValue) {
                setEcpm(inputValue);
                ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        });


        // Reads the current device id from the application context and formats it with RuleMatcher
        // as the preset text. onChangeValue reverses this with RuleMatcher.parse.
        String mEjectDeviceNumber = DeviceInfo3.getDeviceId(AppHelper.getApplication());
        DebugModelItem drama_setting_jump_page = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(RuleMatcher.format(mEjectDeviceNumber),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ) {
            @Override
            public boolean onChangeValue(Context context, String inputValue) {
                // Turns the edited text back into a bare device number. An empty result stops here
                // with a toast and sends no request.
                String deviceNumber = RuleMatcher.parse(inputValue);
                // The request URL is a decoded base with the device number appended.
                String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceNumber;
                try {
                    if (TextUtils.isEmpty(deviceNumber)) {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    // Posts an empty JSON body, and the number is applied only inside the success
                    // callback, so a failed request leaves the stored number unchanged.
                    JsonApiClient.post(false, url, new JSONObject(), new RequestCallbacks.SuccessListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Runs the full applyDeviceNumber sequence (store, publish, clear
                            // cache, refresh account) before preferences are wiped.
                            setDeviceNumber(deviceNumber);
                            // Uses the foreground activity rather than the dialog's context,
                            // because that activity also drives the restart below.
                            Activity activity = ActivityUtils.getTopActivity();
                            PreferenceStore.clearAll(activity);
                            ToastHelper.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            // 延迟后重启进程
                            MainThreadPoster.postDelayed(() -> {
                                MobclickAgent.onKillProcess(activity.getApplicationContext());
                                ProcessPhoenix.triggerRebirth(activity);
                            }, 2000L);
                        }
                    }, new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError volleyError) {

                        }
                    });
                } catch (Exception e) {

                }
                // Reached whether or not the request was sent, so this method returns false
                // whenever it finishes normally. The real outcome arrives later, in the
                // asynchronous callbacks.
                return false;
            }
        });
        //============================开关设置界面 end===================================//
        //您可以自由组合所需的模块，适用于软件快速调试常用的入口
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugSwitch)
                .appendItem(drama_float_window_buy_url)
                .appendItem(reportDramasItem)
                .appendItem(drama_setting_ecpm)
                .appendItem(drama_setting_jump_page);
    }
}
