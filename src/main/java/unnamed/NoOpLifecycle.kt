package unnamed

/**
 * Lifecycle implementation that does nothing.
 */
class NoOpLifecycle : BasePresenter {
    override fun resume() = Unit
    override fun pause() = Unit
    override fun destroy() = Unit
}
