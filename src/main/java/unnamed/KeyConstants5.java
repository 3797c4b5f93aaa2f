package unnamed;

public interface KeyConstants5 {
    String TAG_PREFIX = StringCipher.decrypt(new byte[]{}, new byte[]{});

    String TAG_SUFFIX = StringCipher.decrypt(new byte[]{}, new byte[]{});
}
