/*
 * Adds lookups over the inherited room data: even_wheat, the list of occupied MicWheatBean seats,
 * and voice.getWheat_type(), the ordered seat definitions. An entry's location is 1-based and
 * indexes wheat_type at location - 1, so location 1 is the first seat. Helpers convert between
 * user ids, locations and wheat ids. "Me" checks compare against SaveData's current id. Every
 * method reads the shared inherited fields, so results follow whatever the room data holds at call
 * time, and searches return the first match or a fallback of null, 0 or "".
 */
package com.daldenor.voice.modle;

import android.util.Log;

import com.http.okhttp.base.SaveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRoomInfoBean extends RoomInfoBean {

    /**
     * Matches the entry whose location equals location + 2, e.g. location 0 returns the seat
     * stored at location 2; null when none. Note the offset differs from getEvenBeanForPosi, which
     * uses + 1.
     */
    public MicWheatBean getEvenBean(int location) {
        for (MicWheatBean item : getEven_wheat()) {
            if (location == item.getLocation() - 2) {
                return item;
            }
        }
        return null;
    }

    /**
     * Example: position 0 returns the entry with location 1 and position 3 the one with location
     * 4; null when no entry matches.
     */
    public MicWheatBean getEvenBeanForPosi(int location) {
        for (MicWheatBean item : getEven_wheat()) {
            if (location == item.getLocation() - 1) {//后台返回的location数据比位置数据大1
                return item;
            }
        }
        return null;
    }

    /**
     * Calls user_id.equals, so a null user_id argument throws; the first matching entry wins.
     */
    public MicWheatBean getEvenBean(String user_id) {
        for (MicWheatBean item : getEven_wheat()) {
            if (user_id.equals(item.getUser_id())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the entry at location 1, the first seat; null when it is empty.
     */
    public MicWheatBean getTopEvenBean() {
        for (MicWheatBean item : getEven_wheat()) {
            if (1 == item.getLocation()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the entry at location 2; null when it is empty.
     */
    public MicWheatBean getSecondHostEvenBean() {
        for (MicWheatBean item : getEven_wheat()) {
            if (2 == item.getLocation()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Logs both ids on every call, then compares the saved current id with id.
     */
    public boolean isMe(String id) {
        Log.i("语音服务", "isMe: " + id + "," + SaveData.getInstance().getId());

        return SaveData.getInstance().getId().equals(id);
    }

    /**
     * Returns the 1-based position of wheat_id in wheat_type, e.g. a match at index 2 returns 3,
     * which is the same scale as MicWheatBean locations. Returns 0 when the id is absent, a value
     * no real seat uses.
     */
    public int getLocationFromWheat_id(String wheat_id) {
        for (int i = 0; i < voice.getWheat_type().size(); i++) {
            if (voice.getWheat_type().get(i).getWheat_id().equals(wheat_id)) {
                return i + 1;
            }
        }
        return 0;
    }

    public WheatTypeBean getWheatBeanForWID(String wheatID) {
        for (WheatTypeBean item : voice.getWheat_type()) {
            if (wheatID.equals(item.getWheat_id())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Maps the current user's location back to its wheat_type entry at index location - 1. Returns
     * "" when the user holds no seat, unlike getWidForUid, which returns null.
     */
    public String getMeWid() {
        MicWheatBean bean = findMe();
        if (bean != null)
            return getVoice().getWheat_type().get(bean.getLocation() - 1).getWheat_id();
        return "";
    }

    /**
     * Collects matches first and removes them after the loop, because removing during the for-each
     * would throw ConcurrentModificationException. Every entry with that id is removed, duplicates
     * included; the log lists each user id seen.
     */
    public void delEvenWheatBeanForUID(String id) {
        List<MicWheatBean> dels = new ArrayList<>();
        StringBuilder sb = new StringBuilder("ids:");
        for (MicWheatBean item : even_wheat) {
            sb.append(item.getUser_id()).append(",");
            if (item.getUser_id().equals(id)) {
                dels.add(item);
            }
        }
        even_wheat.removeAll(dels);
        Log.i("删除", "delEvenWheatBeanForUID: " + dels.size() + sb + " del:" + id);
    }

    /**
     * Prefixing "" turns a null user id into the text "null" instead of passing null to isMe.
     */
    public MicWheatBean findMe() {
        for (MicWheatBean item : getEven_wheat()) {
            if (isMe("" + item.getUser_id())) {
                return item;
            }
        }
        return null;
    }


    public boolean isOnMic(String id) {
        for (MicWheatBean item : even_wheat) {
            if (item.getUser_id().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares wheat_id with each entry's location as a string, so the argument is matched against
     * location numbers. Returns true when no entry sits there, including when even_wheat is empty.
     */
    public boolean postionIsEmpt(String wheat_id) {
        for (MicWheatBean item : even_wheat) {
            if (wheat_id.equals("" + item.getLocation())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps seats that are empty by postionIsEmpt, have type "1" and whose wheat_id is not "1";
     * the result is a new list each call.
     */
    public List<WheatTypeBean> getApplyEmptList() {
        List<WheatTypeBean> beans = new ArrayList<>();
        Log.i("getApplyEmptList", "getApplyEmptList: " + voice.getWheat_type());
        for (WheatTypeBean item : voice.getWheat_type()) {
            Log.i("getApplyEmptList", "getApplyEmptList: " + item.wheat_id + "," + item.getType());
            if (postionIsEmpt(item.wheat_id) && item.getType().equals("1") && !item.getWheat_id().equals("1"))
                beans.add(item);
        }
        return beans;
    }


    /**
     * The user is the room owner when the room's user_id equals the saved current id.
     */
    public boolean isHomeowner() {
        return getVoice().getUser_id().equals(SaveData.getInstance().getId());
    }

    public boolean getIsVoiceRoomAdmin() {
        return getUser().getIs_admin_b();
    }

    public boolean getIsVoiceRoomHost() {
        return getUser().getIs_host_b();
    }

    public boolean isHomeowner(String id) {
        return getVoice().getUser_id().equals(id);
    }

    /**
     * Compares with location 2; a user with no seat gets 0 from getLocationForUid, so this returns
     * false.
     */
    public boolean isMCFriend(String id) {
        return getLocationForUid(id) == 2;
    }

    /**
     * Compares with location 1; a user with no seat gets 0, so this returns false.
     */
    public boolean isMCHost(String id) {
        return getLocationForUid(id) == 1;
    }

    /**
     * Returns "" once even_wheat holds 9 or more entries (size + 1 >= 10). The scan starts at
     * index 1, so the first seat is never offered. Index i is free when no entry has location i +
     * 1. Example: entries at locations 1 and 2 make index 1 taken, so the wheat id at index 2 is
     * returned.
     */
    public String getEmptWheatId() {
        if (even_wheat.size() + 1 >= 10) {
            return "";
        }
        for (int i = 1; i < voice.getWheat_type().size(); i++) {
            String wheat_id = voice.getWheat_type().get(i).getWheat_id();
            boolean empt = true;
            for (MicWheatBean item : even_wheat) {
                if (item.getLocation() - 1 == i) {
                    empt = false;
                }
            }
            if (empt)
                return wheat_id;
        }
        return "";
    }

    /**
     * Same rules as getEmptWheatId, but it also skips seats of type "0" and returns every free
     * wheat id in order, not just the first.
     */
    public List<String> getEmptWheatIdList() {
        List<String> ids = new ArrayList<>();

        if (even_wheat.size() + 1 >= 10) {
            return ids;
        }
        for (int i = 1; i < voice.getWheat_type().size(); i++) {
            if ("0".equals(voice.getWheat_type().get(i).getType())) {
                continue;
            }
            String wheat_id = voice.getWheat_type().get(i).getWheat_id();
            boolean empt = true;
            for (MicWheatBean item : even_wheat) {
                if (item.getLocation() - 1 == i) {
                    empt = false;
                }
            }
            if (empt)
                ids.add(wheat_id);
        }

        return ids;
    }

    /**
     * position is a 0-based wheat_type index; an out-of-range value throws
     * IndexOutOfBoundsException.
     */
    public String getWheatIdByPos(int position) {
        return voice.getWheat_type().get(position).getWheat_id();
    }

    /**
     * Returns the wheat id at index location - 1 for the first entry with this user id, or null
     * when the user holds no seat.
     */
    public String getWidForUid(String id) {
        for (MicWheatBean item : even_wheat) {
            if (item.getUser_id().equals(id)) {
                return voice.getWheat_type().get(item.getLocation() - 1).getWheat_id();
            }
        }
        return null;
    }

    /**
     * Returns the raw 1-based location, or 0 when the user holds no seat.
     */
    public int getLocationForUid(String id) {
        for (MicWheatBean item : even_wheat) {
            if (item.getUser_id().equals(id)) {
                return item.getLocation();
            }
        }
        return 0;
    }

    /**
     * Matches the raw location (no offset) and skips the current user's own entry, so it finds
     * only other users at that seat.
     */
    public MicWheatBean getLocationUser(int location) {
        for (MicWheatBean item : even_wheat) {
            if (location == item.location && !isMe(item.getUser_id())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Maps each user id to its voice_status. If a user id appears twice, HashMap.put keeps the
     * later entry's status.
     */
    public Map<String, Integer> getMuteList() {
        Map<String, Integer> muteMap = new HashMap<>();
        for (MicWheatBean micWheatBean : even_wheat) {
            muteMap.put(micWheatBean.getUser_id(), micWheatBean.getVoice_status());
        }
        return muteMap;
    }
}
