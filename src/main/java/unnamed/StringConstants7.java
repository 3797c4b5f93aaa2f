package unnamed;

public interface StringConstants7 {
    String keyFirst = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});

    String keySecond = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});

    String keyThird = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});

    String keyFourth = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});
}
