/*
 * Carries payment parameters under datas.payJson, which holds a parameterMap with one encoded
 * parameter string and a wxParams object. Each link of datas.payJson can be null, so a caller must
 * check before reaching parameterMap or wxParams.
 */
package com.garnevia.kailitour.bean;

import com.google.gson.annotations.SerializedName;

public class PayParamsBean {

    private int code;
    private DatasBean datas;
    private String message;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public static class DatasBean {

        private PayJsonBean payJson;

        public PayJsonBean getPayJson() {
            return payJson;
        }

        public static class PayJsonBean {

            private ParameterMapBean parameterMap;
            private WxParams wxParams;

            public ParameterMapBean getParameterMap() {
                return parameterMap;
            }

            public WxParams getWxParams() {
                return wxParams;
            }

            public static class ParameterMapBean {

                private String parameterStrEncode;

                public String getParameterStrEncode() {
                    return parameterStrEncode;
                }
            }

            /**
             * WeChat pay request parameters. PayActivity turns this object back into JSON for
             * WXPay.doPay, so the fields carry the server's keys unchanged.
             */
            public static class WxParams {

                private String appid;
                private String partnerid;
                private String prepayid;
                /**
                 * package is a reserved word in Java, so the field cannot take that name;
                 * SerializedName makes Gson read and write it under the JSON key package.
                 */
                @SerializedName("package")
                private String packageValue;
                private String noncestr;
                private String timestamp;
                private String sign;
            }
        }
    }
}
