/*
 * Carries the room's emoji entries. Each ListBean can point to an image either through the img
 * string or through the int imgRes.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间表情列表
 */
public class EmojBean extends JsonRequestBase {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The id and imgRes are ints that read 0 when never set.
     */
    public static class ListBean {
        /**
         * imgRes：本地表情（猜拳、骰子）的图片资源，img 为空时使用
         */
        private int id;
        private String name;
        private String img;
        /**
         * Usually filled in code rather than from a reply. A value of 0 is the unset case, so code
         * choosing between img and imgRes can test for it.
         */
        private int imgRes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getImgRes() {
            return imgRes;
        }

        public void setImgRes(int imgRes) {
            this.imgRes = imgRes;
        }
    }
}
