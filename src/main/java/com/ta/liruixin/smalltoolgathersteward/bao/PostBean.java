package com.ta.liruixin.smalltoolgathersteward.bao;

import java.util.List;

/**
 * Reply of /thirdparty/postcode_query; Gson fills the fields by the reply's keys.
 */
public class PostBean {
    private String reason;
    private ResultBean result;

    public String getReason() {
        return reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String postNumber;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getPostNumber() {
            return postNumber;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }
}
