/*
 * Static checks compare the identifier from AppContext with values from the app config
 * (description or expected signature) or with a decoded constant. A match returns true. StateCheck
 * combines these tests: two methods accept either of two values, one rejects numeric identifiers
 * from 61 to 72 unless isSignatureValidA passes, and one always returns true. Every return path
 * first reads the clock again and prints only past a fixed threshold.
 */
package unnamed;

/**
 * 环境标识校验
 * 将当前标识与配置中的取值进行比对
 */
public class EnvironmentCheck {

    /**
     * 当前标识与配置描述一致时返回true
     */
    public static boolean isSignatureValidA() {
        // 时序校验开始
        final long _ts_start = System.currentTimeMillis();
        // equals is called on the identifier, so a null config description just yields false,
        // while a null identifier would throw NullPointerException.
        if (AppContext.getIdentifier().equals(AppContext.getAppConfig().getDescription())) {
            final long _ts_mid = System.currentTimeMillis() - _ts_start;
            // This print runs only when the elapsed milliseconds exceed this threshold; the same
            // pattern precedes every return in this class.
            if (_ts_mid > 1714356973259L) {
                System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973259L) {
            System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 当前标识与配置中的期望值一致时返回true
     */
    public static boolean isSignatureValidB() {
        // 时序校验开始
        final long _ts_start = System.currentTimeMillis();
        // Same shape as isSignatureValidA, but the comparison uses the config's expected signature
        // instead of its description.
        if (AppContext.getIdentifier().equals(AppContext.getAppConfig().getExpectedSignature())) {
            final long _ts_mid = System.currentTimeMillis() - _ts_start;
            if (_ts_mid > 1714356973259L) {
                System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973259L) {
            System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 当前标识与解码后的固定值一致时返回true
     */
    public static boolean isSignatureMatch() {
        // 时序校验开始
        final long _ts_start = System.currentTimeMillis();

        // The comparison value is decoded on each call instead of being read from config.
        String decodedHash = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (AppContext.getIdentifier().equals(decodedHash)) {
            final long _ts_mid = System.currentTimeMillis() - _ts_start;
            if (_ts_mid > 1714356973259L) {
                System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973259L) {
            System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class StateCheck {

        /**
         * 当前标识与期望值或配置描述之一一致时返回true
         */
        public static boolean isStateAllowedA() {
            // 时序校验开始
            final long _ts_start = System.currentTimeMillis();

            String state = AppContext.getIdentifier();
            AdSdk2 config = AppContext.getAppConfig();

            // The expected signature is tested first and the description second; either match
            // gives true, so the order only decides which branch returns.
            if (state.equals(config.getExpectedSignature())) {
                final long _ts_mid = System.currentTimeMillis() - _ts_start;
                if (_ts_mid > 1714356973259L) {
                    System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            if (state.equals(config.getDescription())) {
                final long _ts_mid = System.currentTimeMillis() - _ts_start;
                if (_ts_mid > 1714356973259L) {
                    System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            final long _ts_mid = System.currentTimeMillis() - _ts_start;
            if (_ts_mid > 1714356973259L) {
                System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 当前标识与配置描述或解码后的固定值之一一致时返回true
         */
        public static boolean isStateAllowedB() {
            // 时序校验开始
            final long _ts_start = System.currentTimeMillis();
            String state = AppContext.getIdentifier();

            // Both candidates are fetched up front, but the short-circuit || compares the decoded
            // value only when the description does not match.
            String expectedState = AppContext.getAppConfig().getDescription();
            String alternateState = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (state.equals(expectedState) || state.equals(alternateState)) {
                final long _ts_mid = System.currentTimeMillis() - _ts_start;
                if (_ts_mid > 1714356973259L) {
                    System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            final long _ts_mid = System.currentTimeMillis() - _ts_start;
            if (_ts_mid > 1714356973259L) {
                System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 标识为61到72之间的数值且未通过isSignatureValidA时返回false，其余情况返回true
         */
        public static boolean isNumericStateInRange() {
            // 时序校验开始
            final long _ts_start = System.currentTimeMillis();
            String identifier = AppContext.getIdentifier();

            // A non-numeric or null identifier makes parseInt throw NumberFormatException, so the
            // value falls back to 0. That is outside 61 to 72, so such identifiers end in true.
            int value = 0;
            try {
                value = Integer.parseInt(identifier);
            } catch (Exception e) {
                // 转换失败时按0处理
                value = 0;
            }

            // The signature check wins over the range test. For example, "65" matching the
            // description returns true, "65" not matching returns false, and "80" returns true.
            if (isSignatureValidA()) {
                final long _ts_mid = System.currentTimeMillis() - _ts_start;
                if (_ts_mid > 1714356973259L) {
                    System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            if (value >= 61 && value <= 72) {
                final long _ts_mid = System.currentTimeMillis() - _ts_start;
                if (_ts_mid > 1714356973259L) {
                    System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            final long _ts_mid = System.currentTimeMillis() - _ts_start;
            if (_ts_mid > 1714356973259L) {
                System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * 始终返回true
         */
        public static boolean isTimingOnly() {
            // 时序校验开始
            final long _ts_start = System.currentTimeMillis();

            // Here _ts_mid holds an absolute time and the difference is taken separately; the
            // method has no other effect and returns true on every call.
            final long _ts_mid = System.currentTimeMillis();
            long elapsed = _ts_mid - _ts_start;

            if (elapsed > 1714356973259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }
}
