/*
 * Collects the numbers chosen for one bet across several number-draw games in a single
 * serializable bean. It holds red and blue ball lists with their dantuo variants, a 3D type with
 * three lists, an 11-choose-5 type and name with three lists, and a kuai3 type with three lists of
 * BN_Kuai3_BetNum. Nothing here links or validates these groups. Each getter returns the live list
 * and each setter replaces it, so callers decide which group a bet fills.
 */
package com.garrarel.lottery.bean.lottery.bet;

import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BN_Shuangse_Ball_Bet implements Serializable{
    /**
     * Every list field starts as an empty ArrayList, so a fresh instance returns an empty list
     * rather than null until a setter stores null.
     */
    private List<BN_Num> redBalls = new ArrayList<>();//红球号码
    private List<BN_Num> dantuoRedBalls = new ArrayList<>();//胆拖红球号码
    private List<BN_Num> blueBalls = new ArrayList<>();//蓝球号码
    private List<BN_Num> dantuoBlueBalls = new ArrayList<>();//胆拖蓝球号码
    /**
     * position and zhuihao default to 0 and false; zhuihao is protected, so subclasses and classes
     * in this package can use it without the accessors.
     */
    private int position;
    protected  boolean zhuihao;
    //3D数据
    private int fucai_3D_type = 0;//福彩3D类型
    /**
     * fucai_3D_type starts at 0 while xuan_5_of_11_type starts at 1, and the class never checks
     * that the filled lists fit the chosen type.
     */
    private List<BN_Num> fucai_3D_1 = new ArrayList<>();
    private List<BN_Num> fucai_3D_2 = new ArrayList<>();
    private List<BN_Num> fucai_3D_3 = new ArrayList<>();

    //11选5数据
    private int xuan_5_of_11_type = 1;
    /**
     * The name starts as an empty string rather than null, so it can be read without a null check
     * until a setter stores null.
     */
    private String xuan_5_of_11_name = "";
    private List<BN_Num> xuan_5_of_11_1 = new ArrayList<>();
    private List<BN_Num> xuan_5_of_11_2 = new ArrayList<>();
    private List<BN_Num> xuan_5_of_11_3 = new ArrayList<>();
    //快3数据
    private int kuai3_type = Kuai3_Enum.KUAI3_TYPE_1.value();
    /**
     * kuai3_type is taken from Kuai3_Enum.KUAI3_TYPE_1.value() by a field initializer, which runs
     * for each new instance before the constructor body. These kuai3 lists hold BN_Kuai3_BetNum
     * rather than BN_Num.
     */
    private List<BN_Kuai3_BetNum> kuai3_1 = new ArrayList<>();
    private List<BN_Kuai3_BetNum> kuai3_2 = new ArrayList<>();
    private List<BN_Kuai3_BetNum> kuai3_3 = new ArrayList<>();
    /**
     * Relies on the field initializers alone. Java serialization of an instance succeeds only if
     * every element in its lists is itself serializable.
     */
    public BN_Shuangse_Ball_Bet() {

    }


    public int getKuai3_type() {
        return kuai3_type;
    }

    /**
     * Accepts any int, with no check that the code matches a Kuai3_Enum value.
     */
    public void setKuai3_type(int kuai3_type) {
        this.kuai3_type = kuai3_type;
    }

    public List<BN_Kuai3_BetNum> getKuai3_1() {
        return kuai3_1;
    }

    public void setKuai3_1(List<BN_Kuai3_BetNum> kuai3_1) {
        this.kuai3_1 = kuai3_1;
    }

    public List<BN_Kuai3_BetNum> getKuai3_2() {
        return kuai3_2;
    }

    public void setKuai3_2(List<BN_Kuai3_BetNum> kuai3_2) {
        this.kuai3_2 = kuai3_2;
    }

    public List<BN_Kuai3_BetNum> getKuai3_3() {
        return kuai3_3;
    }

    public void setKuai3_3(List<BN_Kuai3_BetNum> kuai3_3) {
        this.kuai3_3 = kuai3_3;
    }

    public String getXuan_5_of_11_name() {
        return xuan_5_of_11_name;
    }

    public void setXuan_5_of_11_name(String xuan_5_of_11_name) {
        this.xuan_5_of_11_name = xuan_5_of_11_name;
    }

    public List<BN_Num> getRedBalls() {
        return redBalls;
    }

    public void setRedBalls(List<BN_Num> redBalls) {
        this.redBalls = redBalls;
    }

    public List<BN_Num> getDantuoRedBalls() {
        return dantuoRedBalls;
    }

    public void setDantuoRedBalls(List<BN_Num> dantuoRedBalls) {
        this.dantuoRedBalls = dantuoRedBalls;
    }

    public List<BN_Num> getBlueBalls() {
        return blueBalls;
    }

    public void setBlueBalls(List<BN_Num> blueBalls) {
        this.blueBalls = blueBalls;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<BN_Num> getDantuoBlueBalls() {
        return dantuoBlueBalls;
    }

    public void setDantuoBlueBalls(List<BN_Num> dantuoBlueBalls) {
        this.dantuoBlueBalls = dantuoBlueBalls;
    }

    public boolean isZhuihao() {
        return zhuihao;
    }

    public void setZhuihao(boolean zhuihao) {
        this.zhuihao = zhuihao;
    }

    public List<BN_Num> getFucai_3D_1() {
        return fucai_3D_1;
    }

    public void setFucai_3D_1(List<BN_Num> fucai_3D_1) {
        this.fucai_3D_1 = fucai_3D_1;
    }

    public List<BN_Num> getFucai_3D_2() {
        return fucai_3D_2;
    }

    public void setFucai_3D_2(List<BN_Num> fucai_3D_2) {
        this.fucai_3D_2 = fucai_3D_2;
    }

    public List<BN_Num> getFucai_3D_3() {
        return fucai_3D_3;
    }

    public void setFucai_3D_3(List<BN_Num> fucai_3D_3) {
        this.fucai_3D_3 = fucai_3D_3;
    }

    public int getFucai_3D_type() {
        return fucai_3D_type;
    }

    public void setFucai_3D_type(int fucai_3D_type) {
        this.fucai_3D_type = fucai_3D_type;
    }

    public int getXuan_5_of_11_type() {
        return xuan_5_of_11_type;
    }

    public void setXuan_5_of_11_type(int xuan_5_of_11_type) {
        this.xuan_5_of_11_type = xuan_5_of_11_type;
    }

    public List<BN_Num> getXuan_5_of_11_1() {
        return xuan_5_of_11_1;
    }

    public void setXuan_5_of_11_1(List<BN_Num> xuan_5_of_11_1) {
        this.xuan_5_of_11_1 = xuan_5_of_11_1;
    }

    public List<BN_Num> getXuan_5_of_11_2() {
        return xuan_5_of_11_2;
    }

    public void setXuan_5_of_11_2(List<BN_Num> xuan_5_of_11_2) {
        this.xuan_5_of_11_2 = xuan_5_of_11_2;
    }

    public List<BN_Num> getXuan_5_of_11_3() {
        return xuan_5_of_11_3;
    }

    public void setXuan_5_of_11_3(List<BN_Num> xuan_5_of_11_3) {
        this.xuan_5_of_11_3 = xuan_5_of_11_3;
    }
}
