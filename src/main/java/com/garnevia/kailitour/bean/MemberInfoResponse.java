/*
 * Reads a member-info reply through the chain datas.userInfo, which holds memberGrade,
 * memberGradeTitle and point, all as text. Each link of that chain can be null, so
 * getDatas().getUserInfo().getPoint() throws NullPointerException if datas or userInfo is missing.
 */
package com.garnevia.kailitour.bean;

public class MemberInfoResponse {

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

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {

            private String memberGrade;
            private String memberGradeTitle;
            private String point;

            public String getMemberGrade() {
                return memberGrade;
            }

            public String getMemberGradeTitle() {
                return memberGradeTitle;
            }

            public String getPoint() {
                return point;
            }
        }
    }
}
