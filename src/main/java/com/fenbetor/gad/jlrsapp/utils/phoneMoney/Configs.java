/*
 * Holds the fixed strings used by the phone-certificate features: HTTP endpoint URLs, an app
 * secret and a base64 certificate. Each URL is one of three root constants plus a path: the
 * front-end server, the certificate SDK service or the demo service. Every field is a static final
 * String built only from literals and other constants. The compiler therefore folds each one into
 * a constant and copies it into any class that reads it, so editing a root means rebuilding those
 * callers as well.
 */
package com.fenbetor.gad.jlrsapp.utils.phoneMoney;

public class Configs {
    /**
     * 前端的更目录
     */
    public static final String FRONT_ROOT_PATH = "http://192.168.137.1:8080/AXPreCloud/restful";
    /**
     * 获取操作员所属企业
     */
    public static final String GET_COMPANYNAME = FRONT_ROOT_PATH + "/company/getOperatorCompany";
    /**
     * 数字证书服务根目录URL
     */
    public static final String SDK_ROOT_PATH = "https://tmokey.trustdo.cn:10003";
    /**
     * Demo根目录URL
     */
    public static final String DEMO_ROOT_PATH = "http://tmokey.trustdo.cn:10002/sdk-demo";
    /**
     * 添加人员账号
     */
    public static final String ADD_ACCOUNT = FRONT_ROOT_PATH + "/person/addPerson";
    /**
     * 请求证书详情
     */
    public static final String CERT_DETAIL_URL = SDK_ROOT_PATH + "/biz/account/cert/info";
    /**
     * SDK配置APPSECRET
     */
    public static final String APPSECRET = "YOUR_APP_SECRET";
    /**
     * 账号设备摘要URL
     */
    public static final String ACCOUNT_DEVICE_URL = SDK_ROOT_PATH + "/biz/account/device_digest";
    /**
     * 手机信任通公钥证书
     * base64格式化
     */
    public static final String SDK_HTTPS_CERT = "MIIDzzCCAregAwIBAgIEBnADzDANBgkqhkiG9w0BAQsFADCBlzELMAkGA1UEBhMCY24xDzANBgNVBAgMBuWMl+S6rDEPMA0GA1UEBwwG5YyX5LqsMSowKAYDVQQKDCHljJfkuqzkv6Hku7vluqbnp5HmioDmnInpmZDlhazlj7gxKjAoBgNVBAsMIeWMl+S6rOS/oeS7u+W6puenkeaKgOaciemZkOWFrOWPuDEOMAwGA1UEAxMFbW9rZXkwHhcNMTcwMzA5MDY0NTA0WhcNMjcwMzA3MDY0NTA0WjCBlzELMAkGA1UEBhMCY24xDzANBgNVBAgMBuWMl+S6rDEPMA0GA1UEBwwG5YyX5LqsMSowKAYDVQQKDCHljJfkuqzkv6Hku7vluqbnp5HmioDmnInpmZDlhazlj7gxKjAoBgNVBAsMIeWMl+S6rOS/oeS7u+W6puenkeaKgOaciemZkOWFrOWPuDEOMAwGA1UEAxMFbW9rZXkwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCZAvOH+Qo5G7JFANuf4o1sw5WFjJjTJPd+tXcU0XkGPOP+p4zJpIoGOnVlnmcKJN2RNpNAoDpNToQJ5kD0eQCQd+ecJcErfXAno8EIHKbQfO8ASToj4/2wKiobffeWpa51W8Xjq3BONMwv5Ne+Jw68nSeN/Ki7mwRAOiVzrM9Kku5amNbWlX6e9qj3KgHWvmAG/+g76Ck7kmekvQsBQ51ki1uwbq39gxEbnG6i+lm5/lIC8U1AM4bAv9TY0xft1Otv37dJgJktrahtATCMt1xFee6ddWI9Ljvn2Kcnf0jdEM+4c8GhotsjqJbYFU5+UYZEFXXMJ9Bob0C2svF9tTG3AgMBAAGjITAfMB0GA1UdDgQWBBQ3Tx1jgKvFDMA2RZGkHpr1HfEjhTANBgkqhkiG9w0BAQsFAAOCAQEAdVOLzeDX765FXjIQmiXlf6pIuPgaiZ3FzJbQOpIS+FwUto0dM56+trRsYNEa8yjc3u5lwA/0CbYjNVwNAWtA2v0mTU+OA7CL6HJu5DAcDbBFPdaok3jMRxwTEo47PSV+fscWTCUqUt1M7VhS20mJHsSlECBovLABfb0M0v6Ybpk4pDSWqkNS/E2Mj4OTGGXixgPLOSD9elAQQrbkt+jpeSwPo4TId2aEgfBEgqIrc8+Ch+vcaK7M1k2osjLalUD+B7C2opveEhYTFpHxSZZDbsCRvkAKoEgAkNo2OzUwNgvLyD+jP0Futtuu4VE9bR8Wi/Z561Hs8o0RAKt1lrWGlQ==";
    /**
     * The sdk/event and company/event paths form parallel pairs for login, PDF stamp, p7 stamp,
     * sign and data stamp, differing only in that one path segment.
     */
    public static final String MOKEY_REGIMPORT = DEMO_ROOT_PATH + "/biz/import/realname";
    public static final String MOKEY_LOGIN_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/login";
    public static final String MOKEY_LOGIN_GETKEYID = DEMO_ROOT_PATH + "/biz/result/account";
    /**
     * Has the same path as MOKEY_COMPANY_LOGIN_GETACCOUNT, so both resolve to one URL, yet editing
     * one constant leaves the other unchanged.
     */
    public static final String MOKEY_LOGIN_GETACCOUNT = DEMO_ROOT_PATH + "/biz/result/login";
    public static final String MOKEY_COMPANY_LOGIN_EVENTDATA = DEMO_ROOT_PATH + "/biz/company/event/login";
    public static final String MOKEY_COMPANY_LOGIN_GETACCOUNT = DEMO_ROOT_PATH + "/biz/result/login";
    public static final String MOKEY_PDFSTAMP_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/stamp/pdf";
    public static final String MOKEY_COMPANY_PDFSTAMP_EVENTDATA = DEMO_ROOT_PATH + "/biz/company/event/stamp/pdf";
    /**
     * Has the same path as MOKEY_COMPANY_PDFSTAMP_GETPDF, so personal and company PDF results are
     * fetched from one URL.
     */
    public static final String MOKEY_PDFSTAMP_GETPDF = DEMO_ROOT_PATH + "/biz/result/pdf";
    public static final String MOKEY_COMPANY_PDFSTAMP_GETPDF = DEMO_ROOT_PATH + "/biz/result/pdf";
    public static final String MOKEY_PDFSTAMP_P7_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/stamp/p7";
    public static final String MOKEY_COMPANY_PDFSTAMP_P7_EVENTDATA = DEMO_ROOT_PATH + "/biz/company/event/stamp/p7";
    public static final String MOKEY_SIGN_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/sign";
    public static final String MOKEY_COMPANY_SIGN_EVENTDATA = DEMO_ROOT_PATH + "/biz/company/event/sign";
    public static final String MOKEY_STAMP_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/stamp/data";
    public static final String MOKEY_COMPANY_STAMP_EVENTDATA = DEMO_ROOT_PATH + "/biz/company/event/stamp/data";
    /**
     * From here down, the event paths exist only under the sdk segment, with no company
     * counterpart.
     */
    public static final String MOKEY_COMMENT_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/comment";
    public static final String MOKEY_CHANGE_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/change";
    public static final String MOKEY_RESET_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/reset";
    /**
     * Extends the reset path with a /code suffix, so a prefix match on MOKEY_RESET_EVENTDATA would
     * also match this URL.
     */
    public static final String MOKEY_SHORTRESET_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/reset/code";
    public static final String MOKEY_FASTRESET_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/fast/reset";
    public static final String MOKEY_UPDATE_EVENTDATA = DEMO_ROOT_PATH + "/biz/sdk/event/update_cert";
}
