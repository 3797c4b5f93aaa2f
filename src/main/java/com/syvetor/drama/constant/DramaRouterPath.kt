/*
 * Builds the page path strings for the drama module and routes to those pages through ARouter. The
 * base paths are chosen once, when the object initializes, from the test-environment check. The
 * other paths start with a DeviceInfo3 id, and every path is held in an immutable val that the
 * getters read. The navigation methods first ask OperateModeUtil for the operate mode, and in some
 * branches ask DataCenter for the user type or user mode. They then either hand a path to a
 * callback or build an ARouter route that carries a path string and boolean extras. Several
 * open/jump methods are thin aliases that end in jumpToWithDrawShowGuide with fixed flags.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayPage
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AppStrings
import unnamed.BalanceViewApi
import unnamed.DebugFlags
import unnamed.DecimalUtils
import unnamed.DeviceInfo3
import unnamed.RouterHelper
import unnamed.StringDecoder

object DramaRouterPath {
	/**
	 * Exposes the singleton as a property for callers that use an instance accessor.
	 */
	val instance: DramaRouterPath get() = this

	/**
	 * Both environment base paths must stay declared above basePath, webPath and adPath. Object
	 * properties initialize in source order, and chooseBasePath reads these two while those later
	 * ones initialize.
	 */
	private val releaseBasePath: String = StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val debugBasePath: String = StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)

	/**
	 * Evaluated once at initialization, so the environment choice here and in webPath and adPath
	 * holds for the life of the process.
	 */
	private val basePath = chooseBasePath() + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val webPath = chooseBasePath() + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	) + AppStrings.pathSuffix
	private val adPath = chooseBasePath() + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	) + AppStrings.pathSuffix
	/**
	 * Every path from here to taskPath starts with the DeviceInfo3 id for the current debug flag,
	 * which is also read only once, at initialization.
	 */
	private val mainPath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val walletPath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val cashPath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val loginPath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val mePath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val rewardPath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val guidePath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val withdrawPath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)
	private val taskPath = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)

	// Picks the base path for the current environment
	private fun chooseBasePath(): String {
		return if (DeviceInfo3.isTestEnvironment()) debugBasePath else releaseBasePath
	}

	fun getGuidePath(): String {
		return guidePath
	}

	fun getTaskPath(): String {
		return taskPath
	}

	/**
	 * Passes showGuide as false, so needAd matters only when DataCenter reports a null user mode.
	 */
	fun jumpToWithDraw(activity: Activity?, needAd: Boolean) {
		jumpToWithDrawShowGuide(activity, false, needAd)
	}

	fun buildH5Url(): String {
		// The uid is fetched on every call, so the URL follows whichever user is current when it
		// is built rather than the user at initialization.
		return basePath + StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		) + AppStrings.pathSuffix + StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		) + ComponentManager.getInstance().getUserProvider().getUid()
	}

	fun getWebPath(): String {
		return webPath
	}

	fun getLoginPath(): String {
		return loginPath
	}

	/**
	 * Appends the caller's path after a decoded segment; an empty path still gets the segment.
	 */
	fun buildTaskPath(path: String): String {
		return taskPath + StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		) + path
	}

	fun getMainPath(): String {
		return mainPath
	}

	fun getWithdrawPath(): String {
		return withdrawPath
	}

	fun getWalletPath(): String {
		return walletPath
	}

	fun getCashPath(): String {
		return cashPath
	}

	fun getReleaseBasePath(): String {
		return releaseBasePath
	}

	/**
	 * Forwards needAd as false; showGuide is read only in the containsMarker2 branch of
	 * jumpToWithDrawShowGuide.
	 */
	fun jumpToWithDrawWithGuide(activity: Activity?, showGuide: Boolean) {
		jumpToWithDrawShowGuide(activity, showGuide, false)
	}

	fun getBasePath(): String {
		return basePath
	}

	/**
	 * Equivalent to jumpToWithDrawShowGuide(activity, false, false).
	 */
	fun openWithDrawPage(activity: Activity?) {
		jumpToWithDraw(activity, false)
	}

	fun getAdPath(): String {
		return adPath
	}

	fun getRewardPath(): String {
		return rewardPath
	}

	fun getDebugBasePath(): String {
		return debugBasePath
	}

	fun getMePath(): String {
		return mePath
	}

	val minePath: String get() = mePath

	fun customerServicePath(): String = buildH5Url()

	/**
	 * openWithdrawDefault and openWithdraw both end in jumpToWithDrawShowGuide(activity, false,
	 * false).
	 */
	fun openWithdrawDefault(activity: Activity?) = openWithDrawPage(activity)

	fun openWithdraw(activity: Activity?) = openWithDrawPage(activity)

	/**
	 * openWithdrawGuide and openWithdrawCheckGuide are identical; each keeps showGuide and fixes
	 * needAd to false.
	 */
	fun openWithdrawGuide(activity: Activity?, showGuide: Boolean) = jumpToWithDrawWithGuide(activity, showGuide)

	fun openWithdrawCheckGuide(activity: Activity?, showGuide: Boolean) = jumpToWithDrawWithGuide(activity, showGuide)

	// The balance view that the play page's layout holds
	fun dramaBalanceView(view: View?, page: DramaPlayPage, activity: Activity): BalanceViewApi = view as BalanceViewApi

	fun resolvePathAsync(callback: (String) -> Unit) = fuLiPage(callback)

	/**
	 * Delivers the path through the callback instead of returning it, because the choice waits on
	 * OperateModeUtil and sometimes on DataCenter; if either never calls back, the callback is
	 * never called. For example, mode 4 yields getCashPath(), mode 5 yields getMainPath(), and
	 * mode 3 falls through to the user-type check.
	 */
	fun fuLiPage(callback: (String) -> Unit) {
		OperateModeUtil.getInstance()
			.getOperateMode { operateMode ->
				when (operateMode) {
					4 -> callback(getCashPath())
					5 -> callback(getMainPath())
					else -> {
						// A user type that matches none of the four UserUtil categories gets the
						// wallet path; one that matches any of them gets the reward path plus a
						// decoded suffix.
						DataCenter.getInstance().getUserType { userType ->
							if (!UserUtil.isNewUser(userType) && !UserUtil.isOldUser(userType)
								&& !UserUtil.isSilentUser(userType) && !UserUtil.isLostUser(userType)
							) {
								callback(getWalletPath())
							} else {
								callback(getRewardPath() + StringDecoder.decode(
									byteArrayOf(),
									byteArrayOf()
								))
							}
						}
					}
				}
			}
	}

	/**
	 * The route carries the ad path with the current uid appended, plus two boolean extras set to
	 * false and then true.
	 */
	fun openAdPage() {
		ARouter.getInstance()
			.build(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			))
			.withString(
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				getAdPath() + StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				) + ComponentManager.getInstance().getUserProvider().getUid()
			)
			.withBoolean(
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				false
			)
			.withBoolean(
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				true
			)
			.navigation()
	}

	/**
	 * Same route shape as openAdPage, but built from webPath.
	 */
	fun openWebPageWithUid() {
		ARouter.getInstance()
			.build(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			))
			.withString(
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				getWebPath() + StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				) + ComponentManager.getInstance().getUserProvider().getUid()
			)
			.withBoolean(
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				false
			)
			.withBoolean(
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				true
			)
			.navigation()
	}

	/**
	 * Branches first on operate mode: mode 5 goes straight to the main path, and every other mode
	 * waits for DataCenter's user mode before deciding.
	 */
	fun jumpToWithDrawShowGuide(
		activity: Activity?,
		showGuide: Boolean,
		needAd: Boolean
	) {
		OperateModeUtil.getInstance()
			.getOperateMode { operateMode ->
				if (operateMode != 5) {
					DataCenter.getInstance().
					getUserMode { selectFolder ->
						if (selectFolder != null) {
							when {
								// containsText is tested before containsMarker2, so a mode
								// matching both opens the guide page, and a mode matching neither
								// does nothing at all.
								DataCenter.getInstance().containsText(selectFolder) -> {
									ARouter.getInstance()
										.build(StringDecoder.decode(
											byteArrayOf(),
											byteArrayOf()
										))
										.withString(
											StringDecoder.decode(
												byteArrayOf(),
												byteArrayOf()
											),
											getGuidePath()
										)
										.withBoolean(
											StringDecoder.decode(
												byteArrayOf(),
												byteArrayOf()
											),
											true
										)
										.navigation()
								}
								DataCenter.getInstance().containsMarker2(selectFolder) -> {
									// Without an activity the float window is not touched, and
									// showGuide then has no effect.
									activity?.let {
										if(showGuide) {
											DataCenter.getInstance().fetchWithdrawInfo {
												// With no withdraw info, the float window is updated
												// with the flag false and the balance is never
												// fetched.
												if(it == null) {
													val json = JSONObject()
													json.put(StringDecoder.decode(
														byteArrayOf(),
														byteArrayOf()
													), false)
													DramaCommonWebView.getFloatWindow().updateWith(activity, json)
												} else {
													DataCenter.getInstance().fetchBalanceInfo { withdrawBalanceBean ->
														val json = JSONObject()
														// The flag is false when DecimalUtils.isGreaterThan
														// reports the withdraw amount above the shown
														// balance, and true otherwise.
														if (DecimalUtils.isGreaterThan(it.amount, withdrawBalanceBean.showBalance)) {
															json.put(StringDecoder.decode(
																byteArrayOf(),
																byteArrayOf()
															), false)
														} else {
															json.put(StringDecoder.decode(
																byteArrayOf(),
																byteArrayOf()
															), true)
														}
														DramaCommonWebView.getFloatWindow().updateWith(activity, json)
													}
												}
											}
										} else {
											// Without showGuide, the float window gets a null
											// payload rather than a flag.
											DramaCommonWebView.getFloatWindow().updateWith(activity, null)
										}
									}
								}
							}
						} else {
							ARouter.getInstance()
								.build(StringDecoder.decode(
									byteArrayOf(),
									byteArrayOf()
								))
								.withString(
									StringDecoder.decode(
										byteArrayOf(),
										byteArrayOf()
									),
									if(needAd) getRewardPath() + StringDecoder.decode(
										byteArrayOf(),
										byteArrayOf()
									) else getRewardPath()
								)
								.withBoolean(
									StringDecoder.decode(
										byteArrayOf(),
										byteArrayOf()
									),
									true
								)
								.navigation()
						}
					}
				} else {
					// prepareJump runs before the route is built, and only in the mode 5 branch.
					RouterHelper.prepareJump()
					ARouter.getInstance()
						.build(StringDecoder.decode(
							byteArrayOf(),
							byteArrayOf()
						))
						.withString(
							StringDecoder.decode(
								byteArrayOf(),
								byteArrayOf()
							),
							getMainPath() + StringDecoder.decode(
								byteArrayOf(),
								byteArrayOf()
							)
						)
						.withBoolean(
							StringDecoder.decode(
								byteArrayOf(),
								byteArrayOf()
							),
							true
						)
						.navigation()
				}
			}
	}

	fun openPageWithUrl(url: String) {
		var finalUrl = withdrawPath
		// TextUtils.isEmpty can only catch the zero-length case here, since url is a non-null
		// String; an empty url opens withdrawPath alone.
		if (!TextUtils.isEmpty(url)) {
			finalUrl = withdrawPath + StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			) + url
		}
		ARouter.getInstance()
			.build(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			))
			.withString(
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				finalUrl
			)
			.withBoolean(
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				true
			)
			.navigation()
	}
}
