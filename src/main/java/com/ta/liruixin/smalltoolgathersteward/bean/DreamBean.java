package com.ta.liruixin.smalltoolgathersteward.bean;

import java.util.List;

/**
 * Reply of /thirdparty/dream_query; Gson fills the fields by the reply's keys.
 */
public class DreamBean {
    private String reason;
    private List<ResultBean> result;

    public String getReason() {
        return reason;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String des;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }
    }
}
