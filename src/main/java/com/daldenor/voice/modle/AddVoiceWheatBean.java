/*
 * Carries a gift_earnings string plus a nested data object holding a headdress and its own
 * gift_earnings, on top of JsonRequestBase.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class AddVoiceWheatBean extends JsonRequestBase {


    private String gift_earnings;
    private VoiceDataBean data;

    public String getGift_earnings() {
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }

    public VoiceDataBean getData() {
        return data;
    }

    public void setData(VoiceDataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing AddVoiceWheatBean. Its
     * gift_earnings is separate from the outer field, and neither is copied into the other.
     */
    public class VoiceDataBean {
        private String headdress;
        private String gift_earnings;

        public String getHeaddress() {
            return headdress;
        }

        public void setHeaddress(String headdress) {
            this.headdress = headdress;
        }

        public String getGift_earnings() {
            return gift_earnings;
        }

        public void setGift_earnings(String gift_earnings) {
            this.gift_earnings = gift_earnings;
        }
    }
}
