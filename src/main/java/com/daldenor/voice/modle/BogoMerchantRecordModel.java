/*
 * Groups a msg string, an int coed and a list of inner records, each with an int id and an img
 * string.
 */
package com.daldenor.voice.modle;

import java.util.List;

public class BogoMerchantRecordModel{

    private String msg;
    private int coed;
    private List<BogoMerchantRecordBean> data;

    public class BogoMerchantRecordBean{

        private int id;
        private String img;
    }
}
