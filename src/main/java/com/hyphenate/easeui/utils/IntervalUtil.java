/*
 * Tests numbers against text interval bounds and maps the digits 0 to 9 onto five buckets through
 * those tests.
 */
package com.hyphenate.easeui.utils;

public class IntervalUtil {
    /**
     * 区间判断
     * <p>
     * 符号说明：
     * "[" ：闭区间左端点
     * "(" ：开区间左端点
     * "]" ：闭区间右端点
     * ")" ：开区间右端点
     * 举例：
     * 1、表达式(5,15]表示大于5且小于等于15
     * 2、表达式[5,15]表示大于等于5且小于等于15
     * 3、表达式[5,15)表示大于等于5且小于15
     * 4、表达式(5,15)表示大于5且小于15
     *
     * @param bound 区间的表达式
     * @param x     需要判断的值
     * @return: 如果满足区间，返回true；否则返回false
     */
    public static boolean compare(String bound, double x) {
        StringBuffer sb2 = new StringBuffer();
        if (bound.startsWith("<")) {
            // A leading "<" is treated as a closed left end.
            bound = bound.replace("<", "[");
        }
        sb2.append(bound);
        // A bound without a comma makes middle -1 and the substring call throws.
        int middle = sb2.indexOf(",");
        double left = Double.parseDouble(sb2.substring(1, middle));
        double right = Double.parseDouble(sb2.substring(middle + 1,
                bound.length() - 1));
        // A side whose bracket is none of these is not checked, so it puts no limit on x.
        if (bound.startsWith("("))// 左侧开区间
            if (left >= x)  //左端点大于x  x就不处于区间内
                return false;
        if (bound.startsWith("["))
            if (left > x)
                return false;
        if (bound.endsWith(")"))
            if (right <= x)
                return false;
        if (bound.endsWith("]"))
            if (right < x)
                return false;
        return true;
    }

    /**
     * Pairs of digits share an index, so 7 matches "[6,7]" and gives 3; values outside 0 to 9,
     * such as 10 or -1, fall through to 0.
     */
    public static int getIndex(int x) {
        if (compare("[0,1]", x)) {
            return 0;
        } else if (compare("[2,3]", x)) {
            return 1;
        } else if (compare("[4,5]", x)) {
            return 2;
        } else if (compare("[6,7]", x)) {
            return 3;
        } else if (compare("[8,9]", x)) {
            return 4;
        }
        return 0;
    }
}
