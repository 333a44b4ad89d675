/*
 * Reports the running platform's API level and compares it against named levels. Each enum
 * constant wraps the matching Build.VERSION_CODES value, and isAtLeast compares that value with
 * SDK_INT.
 */
package com.obrivik.library.utils;

import android.os.Build;

public final class BuildUtils {

    /**
     * Constants run in numeric order from level 1 to 19, each holding its VERSION_CODES number.
     */
    public enum ApiLevel {
        API_LEVEL_1(Build.VERSION_CODES.BASE),
        API_LEVEL_2(Build.VERSION_CODES.BASE_1_1),
        API_LEVEL_3(Build.VERSION_CODES.CUPCAKE),
        API_LEVEL_4(Build.VERSION_CODES.DONUT),
        API_LEVEL_5(Build.VERSION_CODES.ECLAIR),
        API_LEVEL_6(Build.VERSION_CODES.ECLAIR_0_1),
        API_LEVEL_7(Build.VERSION_CODES.ECLAIR_MR1),
        API_LEVEL_8(Build.VERSION_CODES.FROYO),
        API_LEVEL_9(Build.VERSION_CODES.GINGERBREAD),
        API_LEVEL_10(Build.VERSION_CODES.GINGERBREAD_MR1),
        API_LEVEL_11(Build.VERSION_CODES.HONEYCOMB),
        API_LEVEL_12(Build.VERSION_CODES.HONEYCOMB_MR1),
        API_LEVEL_13(Build.VERSION_CODES.HONEYCOMB_MR2),
        API_LEVEL_14(Build.VERSION_CODES.ICE_CREAM_SANDWICH),
        API_LEVEL_15(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1),
        API_LEVEL_16(Build.VERSION_CODES.JELLY_BEAN),
        API_LEVEL_17(Build.VERSION_CODES.JELLY_BEAN_MR1),
        API_LEVEL_18(Build.VERSION_CODES.JELLY_BEAN_MR2),
        API_LEVEL_19(Build.VERSION_CODES.KITKAT);

        private int value;

        private ApiLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    private BuildUtils() {

    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAtLeast(final ApiLevel level) {
        // Example: on a level 18 device, isAtLeast(API_LEVEL_16) is true and
        // isAtLeast(API_LEVEL_19) is false.
        return Build.VERSION.SDK_INT >= level.getValue();
    }

}
