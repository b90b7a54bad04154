/*
 * Endpoint URLs are built once, when the interface is first used, by appending fixed paths to the
 * configured base URL.
 */
package com.fenbetor.ylzessc.api;

import com.fenbetor.ylzessc.YlzEsscConfig;

public interface API {

    /** 获取签名数据 */
    String getSign = YlzEsscConfig.getYlzBaseUrl() + "essc/getSign";
    /** 签名查询用户信息 */
    String QUERY_USER_BY_SECURITY = YlzEsscConfig.getYlzBaseUrl() + "essc/queryUserBySecurity";

}
