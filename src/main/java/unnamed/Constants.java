/*
 * Groups shared constants into nested interfaces: three groups of string keys produced by
 * StringDecoder.decode and one group of small int codes. Each field is implicitly public, static
 * and final. The string fields are not compile-time constants, so they are computed when their
 * interface is first initialized. Callers read them at run time rather than having them copied in.
 */
package unnamed;

public interface Constants {
    /**
     * Each of these 25 keys is decoded once, during initialization of this interface, the first
     * time any of its fields is read; a failure in StringDecoder.decode would then surface as an
     * initialization error for the whole group.
     */
    interface KeyNames {
        String key01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key17 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key18 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key19 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key20 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key21 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key22 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key23 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key24 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String key25 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }

    /**
     * These four are compile-time constants, so the compiler copies their values into callers;
     * changing one requires recompiling every class that uses it.
     */
    interface IntCodes {
        /**
         * The four codes are consecutive, from 1 to 4, with no zero value.
         */
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    /**
     * This group of 10 keys is initialized separately from KeyNames, so reading one group does not
     * decode the others.
     */
    interface SecondaryKeys {
        String secondaryKey01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String secondaryKey10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }

    /**
     * The smallest group, three keys, decoded together on first access like the other string
     * groups.
     */
    interface TertiaryKeys {
        String tertiaryKey01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String tertiaryKey02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        String tertiaryKey03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }
}
