/*
 * Models an answer whose data holds an int status and a list of ImageListBean images, with the
 * shared status fields coming from JsonRequestBase.
 */
package com.daldenor.voice.json;

import com.daldenor.voice.dynamic.bean.ImageListBean;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class JsonRequestAnchorInfoBean extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int status;
        /**
         * Null when img_list is missing, so check it before iterating or binding it to a view.
         */
        private List<ImageListBean> img_list;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<ImageListBean> getImg_list() {
            return img_list;
        }

        public void setImg_list(List<ImageListBean> img_list) {
            this.img_list = img_list;
        }
    }
}
