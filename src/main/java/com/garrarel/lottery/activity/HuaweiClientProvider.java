/*
 * Declares one accessor through which an implementing class supplies its HuaweiApiClient instance.
 */
package com.garrarel.lottery.activity;

import com.huawei.hms.api.HuaweiApiClient;

public interface HuaweiClientProvider {
    HuaweiApiClient getHuaweiClient();

}
