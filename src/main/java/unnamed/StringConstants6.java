/*
 * Holds named String constants, each produced by a StringDecoder.decode call that takes two byte
 * arrays. They are grouped into ten nested interfaces plus one top-level field, and a separate
 * group holds seven int codes. Every String value is computed once, when the JVM initializes the
 * interface that declares it, and is then read as a final static field. Each nested interface is
 * initialized on its own, so reading a field of one group runs only that group's decode calls, in
 * the order they appear, and leaves the outer interface and the other groups untouched. The int
 * codes are compile-time constants and need no initialization at all.
 */
package unnamed;

/**
 * Declares only fields and member interfaces, so a class may implement it to reach the constants
 * by simple name. Implementing it does not by itself initialize it, because it declares no default
 * methods, so decodedText is computed only when it is first read.
 */
public interface StringConstants6
{
    /**
     * As an interface field it is implicitly final. Its initializer is a method call rather than a
     * constant expression, so readers are not compiled with its value inlined, and the first read
     * triggers the decode call. If StringDecoder.decode throws here, that read fails with
     * ExceptionInInitializerError, and later reads of any field of StringConstants6 fail with
     * NoClassDefFoundError.
     */
    public static String decodedText = StringDecoder.decode(new byte[] { }, new byte[] { });

    /**
     * Four String constants. Like every group below, this member interface is implicitly static
     * and is a separate type. Its four decode calls run together, top to bottom, when any one of
     * its fields is first read, not when the outer interface is loaded.
     */
    interface FirstStringGroup
    {
        /**
         * Each decode call gets its own freshly allocated pair of arrays from the array literals,
         * so no array is shared between fields. The field keeps whatever StringDecoder.decode
         * returned for that pair.
         */
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Eight String constants, initialized as a unit on the first read of any of them. If the
     * decode call for one field throws, every field of this group becomes unreadable, because the
     * whole interface is left in an erroneous state.
     */
    interface SecondStringGroup
    {
        /**
         * Fields within a group are assigned in textual order. If a decode call ever came to read
         * another field of this group, only fields declared above it would already be set; a field
         * declared below would still read as null at that moment.
         */
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text5 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text6 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text7 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text8 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Three String constants, the smallest group. Reading text1, text2 or text3 costs all three
     * decode calls the first time and none afterwards.
     */
    interface ThirdStringGroup
    {
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Five String constants. Names such as text1 restart in every group, so callers must qualify
     * them with the group interface, for example FourthStringGroup.text1. Inside a class
     * implementing two groups, an unqualified text1 would be ambiguous and fail to compile where
     * it is used.
     */
    interface FourthStringGroup
    {
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text5 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Four String constants, decoded together when this group is first touched.
     */
    interface FifthStringGroup
    {
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Four String constants with the same initialization rules as the groups above. Group
     * boundaries decide which decode calls run together, so moving a field to another group
     * changes when its decode call runs.
     */
    interface SixthStringGroup
    {
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Sixteen String constants, all decoded on the first read of any one of them.
     */
    interface SeventhStringGroup
    {
        /**
         * Class initialization runs under the JVM's initialization lock. A thread that reads this
         * field therefore sees the assigned value, never a partly initialized group, and
         * concurrent first readers wait while one thread runs the decode calls.
         */
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text5 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text6 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text7 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text8 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text9 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text10 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text11 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text12 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text13 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text14 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text15 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text16 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * The largest group, with 140 String constants. Its first use runs 140 decode calls in one
     * initializer, so touching any single field here costs the decoding of all of them.
     */
    interface EighthStringGroup
    {
        /**
         * Reading text1 alone still forces text2 through text140 to be decoded, since
         * initialization happens per interface, not per field.
         */
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text5 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text6 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text7 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text8 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text9 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text10 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text11 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text12 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text13 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text14 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text15 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text16 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text17 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text18 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text19 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text20 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text21 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text22 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text23 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text24 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text25 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text26 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text27 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text28 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text29 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text30 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text31 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text32 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text33 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text34 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text35 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text36 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text37 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text38 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text39 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text40 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text41 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text42 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text43 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text44 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text45 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text46 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text47 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text48 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text49 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text50 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text51 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text52 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text53 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text54 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text55 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text56 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text57 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text58 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text59 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text60 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text61 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text62 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text63 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text64 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text65 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text66 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text67 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text68 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text69 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text70 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text71 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text72 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text73 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text74 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text75 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text76 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text77 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text78 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text79 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text80 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text81 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text82 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text83 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text84 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text85 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text86 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text87 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text88 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text89 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text90 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text91 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text92 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text93 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text94 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text95 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text96 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text97 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text98 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text99 = StringDecoder.decode(new byte[] { }, new byte[] { });

        /**
         * Fields after text100 follow the same pattern with no logic between them, so their
         * position in the file is the only order in which their decode calls run.
         */
        public static String text100 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text101 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text102 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text103 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text104 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text105 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text106 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text107 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text108 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text109 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text110 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text111 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text112 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text113 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text114 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text115 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text116 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text117 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text118 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text119 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text120 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text121 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text122 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text123 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text124 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text125 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text126 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text127 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text128 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text129 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text130 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text131 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text132 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text133 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text134 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text135 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text136 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text137 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text138 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text139 = StringDecoder.decode(new byte[] { }, new byte[] { });

        /**
         * Last field of this group. A decode call appended after it would run after this one, at
         * the end of the group's initializer.
         */
        public static String text140 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Twenty-seven String constants, initialized independently of the other groups and of the
     * outer interface.
     */
    interface NinthStringGroup
    {
        /**
         * Each field owns its own pair of argument arrays, so editing the arrays for this field
         * changes no other call site in the group.
         */
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text5 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text6 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text7 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text8 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text9 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text10 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text11 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text12 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text13 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text14 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text15 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text16 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text17 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text18 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text19 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text20 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text21 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text22 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text23 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text24 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text25 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text26 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text27 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Twenty-five String constants, the last group whose values come from decode calls.
     */
    interface TenthStringGroup
    {
        public static String text1 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text2 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text3 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text4 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text5 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text6 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text7 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text8 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text9 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text10 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text11 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text12 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text13 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text14 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text15 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text16 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text17 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text18 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text19 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text20 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text21 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text22 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text23 = StringDecoder.decode(new byte[] { }, new byte[] { });

        public static String text24 = StringDecoder.decode(new byte[] { }, new byte[] { });

        /**
         * Final field of the last group. Once the group's initializer assigns it, the group is
         * fully initialized, and later reads are plain static field loads.
         */
        public static String text25 = StringDecoder.decode(new byte[] { }, new byte[] { });
    }

    /**
     * Seven int codes covering 0 through 6, listed out of numeric order. Unlike the String fields
     * they are compile-time constants, so reading them does not initialize this interface, and
     * code that reads them gets the literal values compiled in.
     */
    interface StateCodes
    {
        /**
         * Implicitly final. Callers embed the value at compile time, so a change here takes effect
         * in another class only after that class is recompiled.
         */
        public static int codeFour = 4;

        public static int codeOne = 1;

        public static int codeFive = 5;

        public static int codeThree = 3;

        public static int codeTwo = 2;

        /**
         * Each value from 0 to 6 appears once in this group, so no two names here share a value. A
         * switch that uses these names as case labels relies on that, since duplicate case labels
         * do not compile.
         */
        public static int codeZero = 0;

        /**
         * Largest code, 6; the group holds no value above it.
         */
        public static int codeSix = 6;
    }
}
