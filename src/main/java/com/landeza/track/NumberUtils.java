package com.landeza.track;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * 对两个整数、浮点数相乘，并取舍
     *
     * @param param1 参数1
     * @param param2 参数2
     * @param scale  保留到小数点的第x位
     * @return 相乘并四舍五入后的结果
     */
    public static String multiplyScaled(String param1, String param2, int scale) {
        String result = "";
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        } else {
            BigDecimal bd1 = new BigDecimal(param1);
            BigDecimal bd2 = new BigDecimal(param2);
            result = bd1.multiply(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();// 四舍五入
        }
        return result;
    }
}
