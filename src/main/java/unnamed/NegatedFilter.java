package unnamed;

/* Delegates to the wrapped state, but never reports it as expired. */
public class NegatedFilter extends AdCheckState {

    private AdCheckState delegate;

    @Override
    public boolean isExpired() {
        return false;
    }

    public NegatedFilter(AdCheckState adCheckState) {
        this.delegate = adCheckState;
    }

    @Override
    public boolean isLoaded() {
        return this.delegate.isLoaded();
    }

    @Override
    public boolean isCompatible(AdCallback2 adCallback2) {
        return this.delegate.isCompatible(adCallback2);
    }
}
