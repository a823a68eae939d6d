/*
 * Adds a string emcee_id to the inherited status fields; the sample's one_call key has no field
 * here, so it is not kept.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestOneKeyCall extends JsonRequestBase {
    /**
     * code : 1
     * msg : xxx
     * emcee_id : 1
     * one_call : 1
     */

    private String emcee_id;

    public String getEmcee_id() {
        return emcee_id;
    }

    public void setEmcee_id(String emcee_id) {
        this.emcee_id = emcee_id;
    }
}
