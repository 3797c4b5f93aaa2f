/*
 * Holds decoded string constants for the rest of the program, plus two integer mode flags. Each
 * string field is produced by passing two byte arrays to StringDecoder.decode when its holder
 * class is first initialized, and after that it is read as a plain static field. The nested
 * Strings, the outer companion and Modes initialize independently, so touching one group does not
 * decode the others.
 */
package unnamed

class AppConstants3 {

    /**
     * Strings' companion runs all thirty-one decode calls together, in declaration order, the
     * first time any of its fields is read. If one call throws, the JVM marks the class as failed,
     * and later reads raise NoClassDefFoundError instead of retrying.
     */
    class Strings {
        companion object {

            @JvmField
            val encodedString01: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString02: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString03: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString04: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString05: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString06: String = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
            )
            @JvmField
            val encodedString07: String = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
            )

            @JvmField
            val encodedString08: String = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
            )

            @JvmField
            val encodedString09: String = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
            )

            /**
             * The first array goes to decode as its first argument and the second as its second;
             * swapping them changes what decode receives, so keep each pair in order when editing.
             */
            @JvmField
            val encodedString10: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
                    ))

           @JvmField
           val encodedString11: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString12: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString13: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString14: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString15: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString16: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString17: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString18: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString19: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString20: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString21: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString22: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString23: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString24: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString25: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString26: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString27: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString28: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString29: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString30: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))

            @JvmField
            val encodedString31: String = StringDecoder.decode(
                    byteArrayOf(
                    ), byteArrayOf(
            ))
        }
    }


    /**
     * This companion holds encodedConstant apart from Strings, so reading it decodes only this one
     * value and leaves the thirty-one Strings fields untouched.
     */
    companion object {
        @JvmField
        val encodedConstant: String = StringDecoder.decode(
                byteArrayOf(
                ),
                byteArrayOf()
        )
    }


    /**
     * Modes values are compile-time constants, so Kotlin and Java callers copy 1 and 2 into their
     * own bytecode; a changed value reaches a call site only after that caller is recompiled.
     */
    class Modes {
        companion object {
            /**
             * Both are plain Int constants, so they can serve as when or switch branch labels.
             */
            const val MODE_ONE = 1
            const val MODE_TWO = 2
        }
    }

}
