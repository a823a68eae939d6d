// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMGroupListener): told when another
// user enters or leaves a group that the logged-in user has joined, on the main thread.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }
}
