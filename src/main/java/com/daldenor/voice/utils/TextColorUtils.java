/*
 * Builds styled text for a comment or post. Each @nickname that matches the pattern is looked up
 * in the given user list. A match that resolves to a uid becomes a TextClick span that opens that
 * user's page. If the text ends with the four-character more-link suffix, that tail is tinted with
 * the app's admin color.
 */
package com.daldenor.voice.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.json.AtUserBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextColorUtils {

    String regEx = "@[\\u4e00-\\u9fa5\\w\\-\\_]+"; //正则：匹配 @ 后跟中文、字母、数字、下划线或连字符组成的昵称

    public SpannableStringBuilder getAtName(List<AtUserBean> list,String currentText){

        Pattern pattern = Pattern.compile(regEx);

        Matcher m = pattern.matcher(currentText);

        SpannableStringBuilder builder = new SpannableStringBuilder(currentText);

        while (m.find()) {

            //为匹配到的 @昵称 添加点击跳转

            try {
                // The whole match, leading @ included, is compared with nicknames. An unknown name
                // returns an empty uid and is left unstyled. A failure while handling one match is
                // logged, and the loop goes on to the next match.
                String uid = getUidForName(list,m.group());
                if ("".equals(uid)) {
                    continue;
                }
                TextClick clickableSpan = new TextClick(uid);

                builder.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                Log.e("StringBuilder_c",currentText);
            }

        }

        // The suffix is four characters long, so with text of length 20 the color covers indexes
        // 16 to 20.
        if (currentText.endsWith("查看更多")){
            builder.setSpan(new ForegroundColorSpan(CuckooApplication.getInstances().getResources().getColor(R.color.admin_app_color)), currentText.length()-4, currentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;

    }

    /**
     * Linear search where the first entry with an equal nickname wins. Returns an empty string,
     * never null, when nothing matches.
     */
    public String getUidForName(List<AtUserBean> list,String name){
        for (int i=0;i<list.size();i++){
            if (list.get(i).getNickName().equals(name)){
                return list.get(i).getUid();
            }
        }
        return "";
    }

}
