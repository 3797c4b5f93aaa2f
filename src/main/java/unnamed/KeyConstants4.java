package unnamed;

public interface KeyConstants4 {
    String key2 = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});
}
