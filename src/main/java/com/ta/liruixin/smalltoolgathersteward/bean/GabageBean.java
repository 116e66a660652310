package com.ta.liruixin.smalltoolgathersteward.bean;

import java.util.List;

/**
 * Reply of /thirdparty/laji; Gson fills the fields by the reply's keys.
 */
public class GabageBean {
    private int code;
    private List<NewslistBean> newslist;

    public int getCode() {
        return code;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public static class NewslistBean {
        private String name;
        private int type;
        private String tip;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getTip() {
            return tip;
        }
    }
}
