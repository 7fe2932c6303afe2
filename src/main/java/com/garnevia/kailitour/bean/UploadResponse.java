/*
 * Reports an upload with a successful flag and a url under datas; check successful and datas
 * before reading url.
 */
package com.garnevia.kailitour.bean;

public class UploadResponse {

    private DatasBean datas;
    private boolean successful;

    public DatasBean getDatas() {
        return datas;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public static class DatasBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
