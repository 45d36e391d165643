/*
 * Holds fixed lookup data as static constants: numeric arrays paired by index with name lists,
 * byte limits, lists of string choices and an array of table classes. Callers read these values
 * directly, and nothing here is computed.
 */
package net.teldaria.stxd.support;

import java.util.Arrays;
import java.util.List;

import net.teldaria.stxd.models.slabs.SlabDb1;

public class BangTra {

    /**
     * The 11 values line up by index with the 11 names in TEN_MAC_BETONG; for example, index 2
     * pairs 11.5f with "B20".
     */
    public static final float[] GIA_TRI_CAP_DO_BEN = new float[]{7.5f, 8.5f, 11.5f, 14.5f, 17.0f, 19.5f, 22.0f,
            25.0f, 27.5f, 30.0f, 33.0f};
    public static final float[] GIA_TRI_CUONG_DO_KEO_COT_THEP = new float[]{225.0f, 280.0f, 355.0f, 365.0f, 510.0f,
            680.0f, 815.0f};
    /**
     * The 7 entries line up by index with TEN_MAC_THEP and with the array above; they match it for
     * the first four entries, then stay at 400.0f for the last three.
     */
    public static final float[] GIA_TRI_CUONG_DO_NEN_COT_THEP = new float[]{225.0f, 280.0f, 355.0f, 365.0f, 400.0f,
            400.0f, 400.0f};
    public static final List<String> TEN_MAC_THEP = Arrays.asList("CI,A-I", "CII,A-II",
            "AIII,đường kính 6-8mm", "CIII,AIII,đường kính 10-40mm", "CIV,A-IV", "A-V", "A-VI");
    public static final List<String> TEN_MAC_BETONG = Arrays.asList("B12.5", "B15", "B20", "B25", "B30", "B35", "B40",
            "B45", "B50", "B55", "B60");
    public static final byte CT_GIA_THIET_A_MAX = 6;
    public static final byte CT_GIA_THIET_A_MIN = 3;
    public static final byte CT_CHIEU_RONG_DAM_MIN = 11;
    /**
     * Counts and diameters are kept as strings rather than numbers, so callers must parse the
     * selected value.
     */
    public static final List<String> SO_LUONG_THEP = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
    public static final List<String> DUONG_KINH_THEP = Arrays.asList("6", "8", "10", "12", "14", "16", "18", "20", "22",
            "25", "28", "30", "32");
    /**
     * Holds one entry, SlabDb1.class, which fits the tClass parameter of
     * LookUpTable.findFactorSlab.
     */
    public static final Class[] NAME_CLASS_SLAB_TABLE = new Class[]{
            SlabDb1.class
    };
}
