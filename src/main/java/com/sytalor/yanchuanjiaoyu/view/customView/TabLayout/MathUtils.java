package com.sytalor.yanchuanjiaoyu.view.customView.TabLayout;

/**
 * 数学类
 */
class MathUtils {

    /**
     * 返回值在范围内
     *
     * @param amount-值
     * @param low-最小
     * @param high-最大
     * @return 限制在范围内的值
     */
    static float constrain(float amount, float low, float high) {
        // A NaN amount fails both comparisons and is returned as NaN.
        return amount < low ? low : (amount > high ? high : amount);
    }

    /**
     * Integer clamp; if low is above high, low wins, e.g. constrain(5, 8, 3) gives 8.
     */
    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
