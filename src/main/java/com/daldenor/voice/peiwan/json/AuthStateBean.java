/*
 * Wraps a single skill-verification status object under data. The inner class is named ListBean
 * but holds one status and one refusal reason, not a list.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：技能认证状态；status 0 审核中，1 通过，2 未通过（refuse_info 为原因），4 未认证
 */
public class AuthStateBean extends JsonRequestBase {
    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public void setData(ListBean data) {
        this.data = data;
    }

    public static class ListBean {
        /**
         * As an int it is 0 when never set, the same value the class comment gives for under
         * review.
         */
        private int status;
        private String refuse_info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRefuse_info() {
            return refuse_info;
        }

        public void setRefuse_info(String refuse_info) {
            this.refuse_info = refuse_info;
        }
    }
}
