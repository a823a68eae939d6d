/*
 * Holds one seat entry: a MicWheatBean, a wheat_id string and a type string, with a plain getter
 * and setter each; wheat_id alone is protected, so subclasses and classes in the package can reach
 * it directly.
 */
package com.daldenor.voice.modle;

public class WheatTypeBean {
    private MicWheatBean evenWheatBean;
    protected String wheat_id;
    private String type;

    public MicWheatBean getEvenWheatBean() {
        return evenWheatBean;
    }

    public void setEvenWheatBean(MicWheatBean evenWheatBean) {
        this.evenWheatBean = evenWheatBean;
    }

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
