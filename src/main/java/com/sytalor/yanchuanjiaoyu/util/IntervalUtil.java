/*
 * Tests a number against an interval written as text, such as [2,3] or (0,5), and uses that test
 * to map a digit from 0 to 9 onto one of five buckets.
 */
package com.sytalor.yanchuanjiaoyu.util;

public class IntervalUtil {

    public static boolean compare(String destStr,double sourceParam){
        StringBuffer buffer=new StringBuffer();
        // A leading < is treated as an inclusive [ bound.
        if(destStr.startsWith("<")){
            destStr=destStr.replace("<","[");
        }
        buffer.append(destStr);
        // Bounds are parsed around the first comma, with one bracket character at each end; for
        // example, [2,3] gives start 2 and end 3.
        int dot = buffer.indexOf(",");
        double start = Double.parseDouble(buffer.substring(1, dot));
        double end = Double.parseDouble(buffer.substring(dot + 1, destStr.length() - 1));

        //起始点 参数不包含起始点
        if(destStr.startsWith("(") && start>=sourceParam){
            return false;
        }
        //起始点 参数包含起始点
        else if(destStr.startsWith("[") && start > sourceParam ){
            return false;
        }
        //终点 参数不包含终点
        else if(destStr.endsWith(")") && end<= sourceParam ){
            return false;
        }
        //终点 参数包含终点
        else if(destStr.endsWith("]") && end< sourceParam ){
            return false;
        }
        return true;
    }

    /**
     * Pairs of digits share an index: 0 and 1 give 0, 2 and 3 give 1, up to 8 and 9 giving 4. Any
     * other value, such as 12 or -1, returns 0.
     */
    public static int getIndex(int sourceIndex){
        double sourceParam= sourceIndex;
        if(compare("[0,1]", sourceParam)){
            return 0;
        }else if(compare("[2,3]",sourceParam)){
            return 1;
        }else if(compare("[4,5]", sourceParam)){
            return 2;
        }else if(compare("[6,7]", sourceParam)){
            return 3;
        }else if(compare("[8,9]", sourceParam)){
            return 4;
        }
        return 0;
    }

}
