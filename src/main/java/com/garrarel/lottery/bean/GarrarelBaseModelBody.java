package com.garrarel.lottery.bean;

import com.common.android.library_common.http.bean.BN_BaseObj;

/**
 * 接口返回数据体的基类
 */
public class GarrarelBaseModelBody extends BN_BaseObj {
}
