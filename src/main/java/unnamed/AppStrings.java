package unnamed;

public class AppStrings {

    public static final String DECODED_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class ResourceKeys {
        public static final String KEY = AppContextProvider.getInstance().getConfig().getResourceKey();
        public static final int ID = AppContextProvider.getInstance().getConfig().getResourceId();
    }

    public static final int CONFIG_01 = AppContextProvider.getInstance().getConfig().getConfig01();
    public static final String CONFIG_02 = AppContextProvider.getInstance().getConfig().getConfig02();
    public static final String CONFIG_03 = AppContextProvider.getInstance().getConfig().getConfig03();
    public static final String CONFIG_04 = AppContextProvider.getInstance().getConfig().getConfig04();
    public static final String CONFIG_05 = AppContextProvider.getInstance().getConfig().getConfig05();
    public static final String CONFIG_06 = AppContextProvider.getInstance().getConfig().getConfig06();
    public static final String CONFIG_07 = AppContextProvider.getInstance().getConfig().getConfig07();
    public static final String CONFIG_08 = AppContextProvider.getInstance().getConfig().getConfig08();
    public static final String CONFIG_09 = AppContextProvider.getInstance().getConfig().getConfig09();
    public static final String CONFIG_10 = AppContextProvider.getInstance().getConfig().getConfig10();
    public static final String CONFIG_11 = AppContextProvider.getInstance().getConfig().getConfig11();
    public static final String CONFIG_12 = AppContextProvider.getInstance().getConfig().getConfig12();
    public static final String CONFIG_13 = AppContextProvider.getInstance().getConfig().getConfig13();
    public static final String CONFIG_14 = AppContextProvider.getInstance().getConfig().getConfig14();
    public static final String CONFIG_15 = AppContextProvider.getInstance().getConfig().getConfig15();
    public static final String CONFIG_16 = AppContextProvider.getInstance().getConfig().getConfig16();
    public static final String CONFIG_17 = AppContextProvider.getInstance().getConfig().getConfig17();
    public static final String CONFIG_18 = AppContextProvider.getInstance().getConfig().getConfig18();
    public static final String CONFIG_19 = AppContextProvider.getInstance().getConfig().getConfig19();
    public static final String CONFIG_20 = AppContextProvider.getInstance().getConfig().getConfig20();
    public static final String CONFIG_21 = AppContextProvider.getInstance().getConfig().getConfig21();
    public static final String CONFIG_22 = AppContextProvider.getInstance().getConfig().getConfig22();
    public static final String CONFIG_23 = AppContextProvider.getInstance().getConfig().getConfig23();
    public static final String CONFIG_24 = AppContextProvider.getInstance().getConfig().getConfig24();
    public static final String CONFIG_25 = AppContextProvider.getInstance().getConfig().getConfig25();
    public static final String CONFIG_26 = AppContextProvider.getInstance().getConfig().getConfig26();
    public static final String CONFIG_27 = AppContextProvider.getInstance().getConfig().getConfig27();
    public static final long CONFIG_28 = AppContextProvider.getInstance().getConfig().getConfig28();
    public static final String CONFIG_29 = AppContextProvider.getInstance().getConfig().getConfig29();
    public static final String CONFIG_30 = AppContextProvider.getInstance().getConfig().getConfig30();
    public static final String CONFIG_31 = AppContextProvider.getInstance().getConfig().getConfig31();
    public static final String CONFIG_32 = AppContextProvider.getInstance().getConfig().getConfig32();
    public static final String CONFIG_33 = AppContextProvider.getInstance().getConfig().getConfig33();
    public static final String CONFIG_34 = AppContextProvider.getInstance().getConfig().getConfig34();
    public static final String CONFIG_35 = AppContextProvider.getInstance().getConfig().getConfig35();
    public static final int CONFIG_36 = AppContextProvider.getInstance().getConfig().getConfig36();
    public static final String CONFIG_37 = AppContextProvider.getInstance().getConfig().getConfig37();
    public static final String CONFIG_38 = AppContextProvider.getInstance().getConfig().getConfig38();
    public static final String CONFIG_39 = AppContextProvider.getInstance().getConfig().getConfig39();
    public static final String CONFIG_40 = AppContextProvider.getInstance().getConfig().getConfig40();
    public static final String CONFIG_41 = AppContextProvider.getInstance().getConfig().getConfig41();
    public static final String CONFIG_42 = AppContextProvider.getInstance().getConfig().getConfig42();
    public static final String CONFIG_43 = AppContextProvider.getInstance().getConfig().getConfig43();
    public static final String CONFIG_44 = AppContextProvider.getInstance().getConfig().getConfig44();
    public static final String CONFIG_45 = AppContextProvider.getInstance().getConfig().getConfig45();
    public static final String CONFIG_46 = AppContextProvider.getInstance().getConfig().getConfig46();
    public static final String CONFIG_47 = AppContextProvider.getInstance().getConfig().getConfig47();
    public static final String CONFIG_48 = AppContextProvider.getInstance().getConfig().getConfig48();
    public static final String CONFIG_49 = AppContextProvider.getInstance().getConfig().getConfig49();
    public static final String CONFIG_50 = AppContextProvider.getInstance().getConfig().getConfig50();
    public static final String CONFIG_51 = AppContextProvider.getInstance().getConfig().getConfig51();
    public static final String CONFIG_52 = AppContextProvider.getInstance().getConfig().getConfig52();
    public static final String CONFIG_53 = AppContextProvider.getInstance().getConfig().getConfig53();
    public static final String CONFIG_54 = AppContextProvider.getInstance().getConfig().getConfig54();
    public static final String CONFIG_55 = AppContextProvider.getInstance().getConfig().getConfig55();
    public static final String CONFIG_56 = AppContextProvider.getInstance().getConfig().getConfig56();
    public static final String CONFIG_57 = AppContextProvider.getInstance().getConfig().getConfig57();
    public static final String CONFIG_58 = AppContextProvider.getInstance().getConfig().getConfig58();
    public static final String CONFIG_59 = AppContextProvider.getInstance().getConfig().getConfig59();
    public static final int CONFIG_60 = AppContextProvider.getInstance().getConfig().getConfig60();
    public static final String CONFIG_61 = AppContextProvider.getInstance().getConfig().getConfig61();
    public static final String CONFIG_62 = AppContextProvider.getInstance().getConfig().getConfig62();

}
