/*
 * Holds one page of articles: {code, data: {articles: {content: [...], totalPage}}}. totalPage
 * tells a caller how many pages exist, and each ContentBean carries an article's title, image,
 * body, counters and tag list. Unlike the outer levels, ContentBean has setters for most fields,
 * so callers can build or edit entries themselves, not only read them.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class StrategyBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArticlesBean articles;

        public ArticlesBean getArticles() {
            return articles;
        }

        public static class ArticlesBean {

            private List<ContentBean> content;
            /**
             * If absent it reads 0, the same as a real zero, so callers can't tell the two apart.
             */
            private int totalPage;

            public List<ContentBean> getContent() {
                return content;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public static class ContentBean {

                /**
                 * articleCategoryId is a String though id is an int, so the two cannot be compared
                 * without conversion.
                 */
                private String articleCategoryId;
                /**
                 * browse and hits are separate counters; browse has a setter but hits does not, so
                 * only browse can be changed after filling.
                 */
                private int browse;
                private String content;
                /**
                 * createDate is a String, not a date type, so any formatting or comparing needs
                 * parsing first.
                 */
                private String createDate;
                private int hits;
                private int id;
                private String image;
                private String source;
                /**
                 * tagss has a getter but no setter, so it can only be filled by reflection and may
                 * be null.
                 */
                private List<String> tagss;
                private String title;
                private String author;
                private String authorImage;

                public String getArticleCategoryId() {
                    return articleCategoryId;
                }

                public void setArticleCategoryId(String articleCategoryId) {
                    this.articleCategoryId = articleCategoryId;
                }

                public int getBrowse() {
                    return browse;
                }

                public void setBrowse(int browse) {
                    this.browse = browse;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public int getHits() {
                    return hits;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getSource() {
                    return source;
                }

                public List<String> getTagss() {
                    return tagss;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public void setAuthorImage(String authorImage) {
                    this.authorImage = authorImage;
                }
            }
        }
    }
}
