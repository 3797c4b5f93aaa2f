package unnamed;

/** The text conversion behind {@link TextTransformer}; no conversion is known, so the text is given back as it is. */
public final class StringHelper {

    private StringHelper() {
    }

    public static String transform(String inputText) {
        return inputText;
    }
}
