/*
 * Lists the eight Kuai3 play types, each tagged with an int from 0 to 7 that equals its
 * declaration position; value() returns that tag.
 */
package com.garrarel.lottery.bean.lottery.kuai3;

 public enum Kuai3_Enum{
       KUAI3_TYPE_1(0),//和值
       KUAI3_TYPE_2(1),//三同号通选
       KUAI3_TYPE_3(2),//三同号单选
       KUAI3_TYPE_4(3),//三不同号
       KUAI3_TYPE_5(4),//三连号通选
       KUAI3_TYPE_6(5),//二同号复选
       KUAI3_TYPE_7(6),//二同号单选
       KUAI3_TYPE_8(7);//二不同号

    /**
     * The initial 0 is always replaced, because the constructor sets value for every constant.
     */
    private int value = 0;

    private Kuai3_Enum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
