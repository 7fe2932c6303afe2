/*
 * Wraps a login reply: a code, a message and a datas record describing the user by id, username,
 * nickName, headUrl, gender and age. Age and gender come as text, while id is an int that reads 0
 * if it is never set.
 */
package com.garnevia.kailitour.bean;

public class LoginBean {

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

        private String age;
        private String gender;
        private String headUrl;
        private int id;
        private String nickName;
        private String username;

        public String getAge() {
            return age;
        }

        public String getGender() {
            return gender;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUsername() {
            return username;
        }
    }
}
