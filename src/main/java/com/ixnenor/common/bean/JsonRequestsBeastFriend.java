package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Plain code/msg answer (e.g. of deleting one's own video).
 */
public class JsonRequestsBeastFriend extends JsonRequestBase {
}
