/*
 * Empty parent type shared by the request parameter beans here.
 */
package com.garrarel.lottery.bean.httpparams;

/**
 * 基础bean文件
 */
public class BN_ParamsBase {

    public BN_ParamsBase() {
    }


}
