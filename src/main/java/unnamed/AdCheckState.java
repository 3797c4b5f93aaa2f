package unnamed;

/**
 * Lớp kiểm tra trạng thái quảng cáo: kiểm tra quảng cáo có khả dụng hay không.
 */
public abstract class AdCheckState {
    public abstract boolean isLoaded();

    public abstract boolean isExpired();

    public abstract boolean isCompatible(AdCallback2 adCallback2);
}
