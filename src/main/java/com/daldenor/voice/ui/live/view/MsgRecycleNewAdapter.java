/*
 * Renders the rows of a live-room chat list. convert fills one row per CustomMsg. The message type
 * decides which sender decorations (noble, badge and level icons, chat bubble) appear, and the
 * body is built as a spannable with coloured and tappable parts. Most bodies start from
 * getSdSpannableStringBuilder, which colours the content through getNameColor. Mention rows map
 * each @name to a user id through getAtNameBean and getUidForName. Taps on avatars, recipient
 * names and mentions all go to the one listener given to setNameClickListener, which is read while
 * rows bind.
 */
package com.daldenor.voice.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.bean.LevelIcon;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.json.AtUserBean;
import com.daldenor.voice.modle.custommsg.CustomAtUserMsg;
import com.daldenor.voice.modle.custommsg.CustomRoomGameMsg;
import com.daldenor.voice.modle.custommsg.CustomSendGiftMsg;
import com.daldenor.voice.span.SDSpannableStringBuilder;
import com.daldenor.voice.span.game.GameImageSpan;
import com.daldenor.voice.span.nuble.LiveNubleSpan;
import com.daldenor.voice.span.span.AtTouchableSpan;
import com.daldenor.voice.span.span.LinkTouchMovementMethod;
import com.daldenor.voice.span.span.TouchableSpan;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.utils.GameImageGet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MsgRecycleNewAdapter extends BaseQuickAdapter<CustomMsg, BaseViewHolder> {
    private static final String TAG = "MsgRecycleNewAdapter";
    /**
     * Used for string lookups in convert and getNameTitle. It is separate from the base adapter's
     * mContext, which the game image span uses.
     */
    private Context context;

    public MsgRecycleNewAdapter(Context context, List<CustomMsg> mDatas) {

        // Every row inflates this one layout whatever its message type. Type differences come only
        // from showing, hiding and refilling views in convert.
        super(R.layout.vlive_msg_new_new_item, mDatas);
        this.context = context;
    }

    /**
     * Rows are recycled, so convert sets every view it may change in both arms of each type check:
     * visibility, images, background, movement method and text. A row never keeps state from the
     * message it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, CustomMsg item) {
        TextView itemTvContent = helper.getView(R.id.item_tv_content);
        View view_content_left = helper.getView(R.id.view_content_left);
        TextView tv_content = helper.getView(R.id.item_tv_name);
        ImageView item_view_user_level = helper.getView(R.id.item_view_user_level);
        CircleImageView headCiv = helper.getView(R.id.item_view_user_avatar);

        ImageView xzIv = helper.getView(R.id.item_view_user_xz);
        ImageView hzIv = helper.getView(R.id.item_view_user_hz);

        LinearLayout mLyContainer = helper.getView(R.id.item_view_chat_bg);
        LinearLayout mViewUserName = helper.getView(R.id.item_view_name_bg);

        // An empty nickname clears the name view's text.
        if (!TextUtils.isEmpty(item.getSender().getUser_nickname())) {
            tv_content.setText(item.getSender().getUser_nickname());
        } else {
            tv_content.setText("");
        }
        GlideUtils.loadNotImgToView(item.getSender().getAvatar(), headCiv);
        // An avatar tap forwards the sender's id and nickname through the same listener as name
        // spans. While that listener is null, the tap does nothing.
        headCiv.setOnClickListener(v -> {
            if (nameClickListener != null)
                nameClickListener.onSpanClick(item.getSender().getUser_id(), item.getSender().getUser_nickname());
        });
        // Chat (type 0), gift, join, mention and game rows show sender decorations. Every other
        // type hides the noble and badge icons and clears the level icon, so a recycled row
        // carries none of them.
        if (item.getType() == LiveRoomEvent.SEND_GIF || item.getType() == 0 || item.getType() == LiveRoomEvent.MSG_VIEWER_JOIN || item.getType() == LiveRoomEvent.AT_USER_MSG || item.getType() == LiveRoomEvent.GAME_MSG) {
            if (!TextUtils.isEmpty(item.getSender().getNoble_img())) {
                GlideUtils.loadNotImgToView(item.getSender().getNoble_img(), xzIv);
                xzIv.setVisibility(View.VISIBLE);
            } else {
                xzIv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getSender().getBadge_url())) {
                GlideUtils.loadNotImgToView(item.getSender().getBadge_url(), hzIv);
                hzIv.setVisibility(View.VISIBLE);
            } else {
                hzIv.setVisibility(View.GONE);
            }
            // The level icon comes from the first entry whose level name equals the sender's
            // level. With no match, the level view is left empty.
            item_view_user_level.setImageDrawable(null);
            // The configured level list is scanned on each bind. equals is called on the entry's
            // name, so a null sender level simply never matches.
            for (LevelIcon listBean : ConfigModel.getInitData().getLevel_list()) {
                if (listBean.getLevel_name().equals(item.getSender().getLevel())) {
                    GlideUtils.loadNotImgToView(listBean.getChat_icon(), item_view_user_level);
                    break;
                }
            }

        } else {
            xzIv.setVisibility(View.GONE);
            hzIv.setVisibility(View.GONE);
            item_view_user_level.setImageDrawable(null);
        }

        if (item.getType() == 0 || item.getType() == LiveRoomEvent.SEND_GIF || item.getType() == LiveRoomEvent.MSG_VIEWER_JOIN || item.getType() == LiveRoomEvent.AT_USER_MSG || item.getType() == LiveRoomEvent.GAME_MSG) {
            view_content_left.setVisibility(View.VISIBLE);
            // The bubble map is keyed by chat bubble URL. A missing map, an empty map, an empty
            // URL or an uncached URL all fall back to the default vlive_msg background.
            if (CuckooApplication.getInstances().getBubbleMap() != null && CuckooApplication.getInstances().getBubbleMap().size() > 0 && !TextUtils.isEmpty(item.getSender().getChat_bubble_url())) {
                Drawable colorDrawable = CuckooApplication.getInstances().getBubbleMap().get(item.getSender().getChat_bubble_url());
                if (colorDrawable != null) {
                    // newDrawable builds a fresh Drawable from the cached one's shared constant
                    // state. Rows using the same bubble therefore don't share one Drawable's
                    // bounds and callback.
                    mLyContainer.setBackgroundDrawable(colorDrawable.getConstantState().newDrawable());
                } else {
                    mLyContainer.setBackgroundResource(R.drawable.vlive_msg);
                }
            } else {
                mLyContainer.setBackgroundResource(R.drawable.vlive_msg);
            }
        } else {
            // Types outside the decorated five get the default background and lose the left
            // content view.
            mLyContainer.setBackgroundResource(R.drawable.vlive_msg);
            view_content_left.setVisibility(View.GONE);
        }
        // Gift rows read: the live_msg_send string in white, the recipient's nickname in green and
        // tappable, the gift icon, then the count. For example, gift_num 5 ends the row with "×5".
        // The sender's name is not part of this text; the name view shows it.
        if (item.getType() == LiveRoomEvent.SEND_GIF) {
            helper.setGone(R.id.top, true);
            helper.setGone(R.id.game_ll, false);
            CustomSendGiftMsg msg = (CustomSendGiftMsg) item;
            // Empty content gives an empty builder, so the body starts with the white send string.
            SDSpannableStringBuilder ssb = getSdSpannableStringBuilder(msg, "", itemTvContent);
            int white = Color.parseColor("#ffffff");
            ssb.appendSpan(new ForegroundColorSpan(white), context.getResources().getString(R.string.live_msg_send));
            String names = msg.getTo_user().getUser_nickname() + (" ");
            if (!TextUtils.isEmpty(names)) {
                // pos is taken before the name is appended, so the touch span covers exactly the
                // name and its trailing space. For example, "Bo " appended at length 4 gets a span
                // from 4 to 7.
                int pos = ssb.length();
                int green = Color.parseColor("#00ED80");
                ssb.appendSpan(new ForegroundColorSpan(green), names);
                if (names.length() > 0) {
                    ssb.setSpan(new TouchableSpan(msg.getTo_user_id(), names, nameClickListener), pos, pos + names.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.setSpan(null, 0, 0, 0);
                }
            }
            // The span is attached over the placeholder text "guard". It carries the gift's icon
            // and empty text.
            LiveNubleSpan span = new LiveNubleSpan(itemTvContent);
            span.setLevel(msg.getIcon(), "");
            span.setText("");
            ssb.appendSpan(span, "guard");
            int green = Color.parseColor("#00ED80");
            ssb.appendSpan(new ForegroundColorSpan(green), "×" + msg.getGift_num());
            // Every branch sets this movement method before setting the text, so the touchable
            // spans in the body can react to taps.
            itemTvContent.setMovementMethod(new LinkTouchMovementMethod());
            itemTvContent.setText(ssb);
        } else if (item.getType() == LiveRoomEvent.GAME_MSG) {
            helper.setGone(R.id.top, true);
            helper.setGone(R.id.game_ll, false);
            CustomRoomGameMsg msg = (CustomRoomGameMsg) item;
            // Game rows read: the message content in white, the "get" string, then an image of the
            // game result.
            SDSpannableStringBuilder ssb = getSdSpannableStringBuilder(msg, msg.getMsg_content(), itemTvContent);
            int white = Color.parseColor("#FFFFFF");
            ssb.appendSpan(new ForegroundColorSpan(white), context.getString(R.string.get));
            int game;
            // The image span uses the base adapter's context, not the one passed to the
            // constructor.
            Context context1 = mContext;

            // A gameType of "1" selects the mora image set, and any other value selects the dice
            // set. gameValue is parsed by StringUtils.toInt and picks the image within that set.
            if ("1".equals(msg.getGameType())) {
                game = GameImageGet.getMoraImageRes(StringUtils.toInt(msg.getGameValue()));
            } else {
                game = GameImageGet.getDiceImageRes(StringUtils.toInt(msg.getGameValue()));
            }
            ssb.appendSpan(new GameImageSpan(context1, game), "game");
            itemTvContent.setMovementMethod(new LinkTouchMovementMethod());
            itemTvContent.setText(ssb);
        } else if (item.getType() == LiveRoomEvent.MSG_GAME_DRAW) {
            helper.setGone(R.id.top, true);
            helper.setGone(R.id.game_ll, false);
            // This branch starts from a fresh builder because the row's text comes only from
            // sender fields. An empty nickname is left out. For example, a sum of 3 ends the row
            // with " X3".
            SDSpannableStringBuilder ssb = new SDSpannableStringBuilder();
            int white = Color.parseColor("#FFFFFF");
            ssb.appendSpan(new ForegroundColorSpan(white), context.getString(R.string.congratulation));
            if (!TextUtils.isEmpty(item.getSender().getUser_nickname())) {
                int green = Color.parseColor("#00ED80");
                ssb.appendSpan(new ForegroundColorSpan(green), item.getSender().getUser_nickname());
            }
            int white2 = Color.parseColor("#FFFFFF");
            ssb.appendSpan(new ForegroundColorSpan(white2), item.getSender().getSend_msg());
            int green2 = Color.parseColor("#00ED80");
            ssb.appendSpan(new ForegroundColorSpan(green2), " X" + item.getSender().getSum());
            itemTvContent.setMovementMethod(new LinkTouchMovementMethod());
            itemTvContent.setText(ssb);
        } else if (item.getType() == LiveRoomEvent.AT_USER_MSG) {
            helper.setGone(R.id.top, true);
            helper.setGone(R.id.game_ll, false);
            CustomAtUserMsg msg = (CustomAtUserMsg) item;
            // The builder holds the message content in white. If the content is empty, the string
            // is empty and no mention is matched.
            SpannableStringBuilder msgStr = getSdSpannableStringBuilder(msg, msg.getMsg_content(), itemTvContent);

// 正则匹配字符串里的@昵称，然后设置可点击的span
            String regex1 = "@[\\u4e00-\\u9fa5\\w\\-\\_]+";
            // The pattern matches "@" followed by one or more CJK ideographs, word characters,
            // hyphens or underscores. A space ends the match, so "@Bo hi" yields "@Bo".
            Pattern pattern1 = Pattern.compile(regex1);
            // Match offsets in this string index the builder directly, because toString returns
            // the same characters.
            Matcher matcher1 = pattern1.matcher(msgStr.toString());
            while (matcher1.find()) {
                try {
                    // Each match is looked up among the message's "@"-prefixed nicknames; an
                    // unknown name (uid "") gets no span. An exception skips only that mention and
                    // the loop continues.
                    String Uid = getUidForName(getAtNameBean(msg.getAt_user_nickname(), msg.getAt_uid()),
                            matcher1.group());
                    if ("".equals(Uid)) {
                        continue;
                    }
                    // A resolved mention is drawn in gold #FFBA00 and carries the looked-up uid
                    // with an empty nickname.
                    msgStr.setSpan(new TouchableSpan(Uid, "", "#FFBA00", nameClickListener),
                            matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    Log.e("StringBuilder_c", "");
                }
            }
            itemTvContent.setMovementMethod(new LinkTouchMovementMethod());
            itemTvContent.setText(msgStr);
        } else {
            helper.setGone(R.id.top, true);
            helper.setGone(R.id.game_ll, false);
            // The title prefix and the text are coloured as one run in the type's body colour. For
            // example, SYS_MSG gives green #00ED80 and ROOM_MSG yellow #FFE400.
            if (item.getType() == LiveRoomEvent.SYS_MSG || item.getType() == LiveRoomEvent.ROOM_MSG) {// 系统公告、房间公告
                SDSpannableStringBuilder ssb = getSdSpannableStringBuilder(item, getNameTitle(item) + item.getText(), itemTvContent);
                itemTvContent.setMovementMethod(new LinkTouchMovementMethod());
                itemTvContent.setText(ssb);
            } else {
                // For every other type here, getNameColor with from 2 returns white.
                SDSpannableStringBuilder ssb = getSdSpannableStringBuilder(item, item.getText(), itemTvContent);
                itemTvContent.setMovementMethod(new LinkTouchMovementMethod());
                itemTvContent.setText(ssb);
            }
        }

        // Announcements and draw rows hide view_top_info, and every other type shows it. This runs
        // after the body is built, so it covers recycled rows too.
        if (item.getType() == LiveRoomEvent.SYS_MSG || item.getType() == LiveRoomEvent.ROOM_MSG || item.getType() == LiveRoomEvent.MSG_GAME_DRAW) {
            helper.setGone(R.id.view_top_info, false);
        } else {
            helper.setGone(R.id.view_top_info, true);
        }

    }

    /**
     * Scans the list in order, so the first exact match wins and duplicate nicknames resolve to
     * the earlier uid. Returns "" when nothing matches. The names must include the "@" prefix, as
     * getAtNameBean builds them.
     */
    public String getUidForName(List<AtUserBean> nickNames, String name) {
        for (int i = 0; i < nickNames.size(); i++) {
            if (nickNames.get(i).getNickName().equals(name))
                return nickNames.get(i).getUid();
        }

        return "";
    }

    /**
     * Returns an empty builder when content is null or empty. Otherwise it holds the content as
     * one run in the type's body colour (from 2).
     */
    private SDSpannableStringBuilder getSdSpannableStringBuilder(CustomMsg item, String content, TextView itemTvContent) {
        SDSpannableStringBuilder ssb = new SDSpannableStringBuilder();
        if (!TextUtils.isEmpty(content)) {
            int color = getNameColor(item.getType(), 2);
            ssb.appendSpan(new ForegroundColorSpan(color), content);
        }
        return ssb;
    }


    /**
     * from == 1 selects a name colour and any other value the body colour. System, room and join
     * messages ignore from.
     */
    public int getNameColor(int type, int from) {
        // For example, (SEND_GIF, 1) gives #E039EA and (SEND_GIF, 2) gives #FFFFFF. Unknown types
        // follow the same colours as type 0.
        if (type == 0) {
            if (from == 1)
                return Color.parseColor("#3a9efb");
            else
                return Color.parseColor("#FFFFFF");
        } else if (type == LiveRoomEvent.SYS_MSG) {
            return Color.parseColor("#00ED80");
        } else if (type == LiveRoomEvent.ROOM_MSG) {
            return Color.parseColor("#FFE400");
        } else if (type == LiveRoomEvent.MSG_VIEWER_JOIN) {
            return Color.parseColor("#FFFFFF");
        } else if (type == LiveRoomEvent.SEND_GIF) {
            if (from == 1)
                return Color.parseColor("#E039EA");
            else
                return Color.parseColor("#FFFFFF");
        } else if (type == LiveRoomEvent.MSG_GAME_DRAW) {
            if (from == 1)
                return Color.parseColor("#01E781");
            else
                return Color.parseColor("#FFFFFF");
        } else {
            if (from == 1)
                return Color.parseColor("#3a9efb");
            else
                return Color.parseColor("#FFFFFF");
        }
    }

    /**
     * Never returns null; "" means no title. System and room announcements end with ": " and the
     * default branch with ":".
     */
    public String getNameTitle(CustomMsg item) {
        String title = "";
        int type = item.getType();
        // Join rows get the bare nickname with no colon. They fall back to "" when the sender or
        // the nickname is missing.
        if (type == LiveRoomEvent.MSG_VIEWER_JOIN) {
            if (item.getSender() != null && !TextUtils.isEmpty(item.getSender().getUser_nickname())) {
                title = item.getSender().getUser_nickname();
            }
        } else if (item.getType() == LiveRoomEvent.SYS_MSG) {
            title = context.getString(R.string.system_placard) + ": ";
        } else if (item.getType() == LiveRoomEvent.ROOM_MSG) {
            title = context.getResources().getString(R.string.room_announcement) + ": ";
        } else if (item.getType() == LiveRoomEvent.MSG_GAME_DRAW) {
            // congratulation messages have no title
        } else if (item.getType() == LiveRoomEvent.SEND_GIF) {
            title = item.getSender().getUser_nickname();
        } else {
            // For example, nickname "Bo" gives "Bo:". An empty nickname leaves the title "".
            if (!TextUtils.isEmpty(item.getSender().getUser_nickname())) {
                title = item.getSender().getUser_nickname() + ":";
            }
        }

        return title;
    }


    /**
     * Removes every whitespace character, including tabs and newlines, and returns "" for null.
     * For example, " a b\n" becomes "ab".
     */
    public static String replace(String str) {
        String dest = "";
        if (str != null) {

            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    Spanned setStrColor(String content, String str_color) {
        // Wraps content in a font tag with the given colour string and parses the result with
        // Html.fromHtml.
        return Html.fromHtml("<font color='" + str_color + "'>" + content + "</font>");
    }

    /**
     * Read while convert builds spans and avatar handlers, so it should be set before rows bind.
     */
    private TouchableSpan.OnSpanClickListener nameClickListener;

    public void setNameClickListener(TouchableSpan.OnSpanClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
    }

    private AtTouchableSpan.OnSpanClickListener atNameClickListener;

    public void setAtNameClickListener(AtTouchableSpan.OnSpanClickListener atNameClickListener) {
        this.atNameClickListener = atNameClickListener;
    }

    public List<AtUserBean> getAtNameBean(String atNames, String atUids) {
        String[] names = atNames.split(",");
        String[] uids = atUids.split(",");

        List<AtUserBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new AtUserBean(uids[i], "@" + names[i]));
        }

        return list;
    }

}
