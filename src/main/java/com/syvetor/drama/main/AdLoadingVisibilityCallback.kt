package com.syvetor.drama.main

internal class AdLoadingVisibilityCallback(
	private val fragment: DramaMainFragment
) : (Boolean) -> Unit {
	override fun invoke(visible: Boolean) {
		// Called with the parameter's default value
		fragment.presenter.receiveAward()
		fragment.dismissAdLoadingAnimatorView()
	}
}
