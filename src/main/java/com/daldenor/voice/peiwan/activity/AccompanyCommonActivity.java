/*
 * Shows the comments for the item named by the rid intent extra: a summary line with order,
 * recommend and not-recommend counts, a row of comment label tags, and a paged comment list.
 * initData starts both requests. The label response fills in the summary and the tags, and
 * selecting or clearing a tag sets key and reloads the list from page 1. page and key are shared
 * by the tag callbacks, the adapter's load-more callback, deletion and getCommentsList.
 * getCommentsList snapshots both values when it sends a request and uses the snapshot to drop or
 * roll back late responses. Deleting a comment needs a confirmation dialog and then reloads page
 * 1.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.EvaluateListBean;
import com.daldenor.voice.peiwan.adaper.SkillDetailCommitAdaper;
import com.daldenor.voice.peiwan.json.CommentBean;
import com.daldenor.voice.peiwan.json.CommentSignBean;
import com.daldenor.voice.peiwan.json.CommentsBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccompanyCommonActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.skill_detail_common_tfl)
    TagFlowLayout commonTfl;
    @BindView(R.id.accompany_skill_detail_commit_rv)
    RecyclerView commonRv;
    @BindView(R.id.common_content_tv)
    TextView commonContentTv;
    /**
     * Read from the launching intent and sent with both list requests. It is null when the extra
     * is missing.
     */
    private String rid;
    /**
     * Labels from the last successful label response. The tag adapter is built over this list and
     * also reads it directly by position.
     */
    private List<CommentSignBean.DataBean.CommentLabelBean> commentLabelList;
    /**
     * Backing list shared with the adapter. It is only cleared and appended to, never replaced, so
     * the adapter always sees the same instance.
     */
    private List<CommentBean> commentsList = new ArrayList<>();
    /**
     * 1-based page of the latest list request. It is reset to 1 whenever the filter changes or a
     * comment is deleted.
     */
    protected int page = 1;
    /**
     * Name of the selected label, used as the filter. Null means no filter.
     */
    private String key;
    private SkillDetailCommitAdaper skillDetailCommitAdaper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_common;
    }

    @Override
    protected void onUserLeaveChatRoom(String uRoomId) {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button gets the id all_backbtn so that onClick can recognise it.
        qmuiTopBar.addLeftImageButton(R.drawable.back_black, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.common));

        rid = getIntent().getStringExtra("rid");
        commonRv.setLayoutManager(new LinearLayoutManager(this));
        skillDetailCommitAdaper = new SkillDetailCommitAdaper(this, commentsList);
        commonRv.setAdapter(skillDetailCommitAdaper);
        // With this listener set, scrolling to the end of the list calls onLoadMoreRequested.
        skillDetailCommitAdaper.setOnLoadMoreListener(this, commonRv);
        skillDetailCommitAdaper.setOnItemChildClickListener(this);
    }

    @Override
    protected void initSet() {

    }

    /**
     * 获取用户评论标签
     */
    private void getCommonSignList() {
        Api.getCommentSignList(rid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                CommentSignBean commentSignBean = gson.fromJson(s, CommentSignBean.class);
                // Only code 1 updates the screen. Other codes and network errors leave the summary
                // blank and the tags unset.
                if (commentSignBean.getCode() == 1) {
                    CommentSignBean.DataBean data = commentSignBean.getData();
                    StringBuilder str = new StringBuilder();
                    String one = "<font color=\"#333333\">" + getResources().getString(R.string.service)+ "</font>";
                    String two = "<font color=\"#FE0202\">" + data.getSkills_order_num() + "</font>";
                    String three = "<font color=\"#333333\">" + getResources().getString(R.string.people) + "</font>    ";
                    String four = "<font color=\"#FE0202\">" + data.getRecommend_count() + "</font>";
                    String five = "<font color=\"#333333\">" + getResources().getString(R.string.recommend) + "</font>   ";
                    String six = "<font color=\"#FE0202\">" + data.getRecommend_not_count() + "</font>";
                    String seven = "<font color=\"#333333\">" + getResources().getString(R.string.not_recommend) + "</font>";
                    // Builds one HTML line in which the words are dark grey and the counts are
                    // red. For example, 12 orders, 8 recommend and 1 not recommend read as service
                    // 12 people 8 recommend 1 not recommend. Html.fromHtml turns the font tags
                    // into colored spans.
                    str.append(one + two + three + four + five + six + seven);
                    commonContentTv.setText(Html.fromHtml(str.toString()));
                    commentLabelList = data.getComment_label();
                    // Must run after commentLabelList is stored, because the tag adapter reads
                    // that field.
                    initTabFl();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void initData() {

        // The two requests are independent, and their responses may arrive in either order.
        getCommentsList();
        getCommonSignList();
    }

    private void initTabFl() {
        commonTfl.setAdapter(new TagAdapter<CommentSignBean.DataBean.CommentLabelBean>(commentLabelList) {
            @Override
            public View getView(FlowLayout parent, int position, CommentSignBean.DataBean.CommentLabelBean s) {
                TextView tv = (TextView) LayoutInflater.from(AccompanyCommonActivity.this).inflate(R.layout.view_accompany_common_tab_layout, commonTfl, false);
                // Each tag shows the name and the count, so a label named Fun with num 5 shows Fun
                // 5.
                tv.setText(commentLabelList.get(position).getName() + " " + commentLabelList.get(position).getNum());
                // dp2px converts 5dp to pixels, and setTextSize reads that number as sp. At
                // density 3 the tag text is 15sp.
                tv.setTextSize(ConvertUtils.dp2px(5));
                return tv;
            }

            //TagFlowLayout的点击选中
            public void onSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.bg_accompany_common_tab_select);
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.admin_app_color));
                key = commentLabelList.get(position).getName();
                page = 1;
                // Selecting a tag highlights it, makes its name the filter and reloads from page
                // 1.
                getCommentsList();
            }

            // Restores the style, clears the filter and reloads from page 1.
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.bg_accompany_common_tab_unselect);
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.colorTextG4));
                key = null;
                page = 1;
                getCommentsList();

            }
        });
    }


    /**
     * 获取用户评论列表
     */
    private void getCommentsList() {
        final int reqPage = page;
        // These snapshots of page and key let the callbacks tell whether a response still matches
        // the current state.
        final String reqKey = key;
        Api.getCommentsList(uId, page, rid, key, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getCommentsList", s);
                // Drops a response for a filter that has since changed, such as a page fetched for
                // label A that arrives after the user picked label B.
                if (!TextUtils.equals(reqKey, key)) {
                    return;
                }
                Gson gson = new Gson();
                CommentsBean commentsBean = gson.fromJson(s, CommentsBean.class);
                if (commentsBean.getCode() == 1) {
                    List<CommentBean> data = commentsBean.getData();
                    // Page 1 replaces the list, and later pages are appended.
                    if (reqPage == 1) {
                        commentsList.clear();
                    }
                    commentsList.addAll(data);
                    // An empty page ends load-more so the adapter stops asking for pages. A
                    // non-empty page re-arms it.
                    if (data.size() == 0) {
                        skillDetailCommitAdaper.loadMoreEnd();
                    } else {
                        skillDetailCommitAdaper.loadMoreComplete();
                    }
                } else {
                    ToastUtils.showShort(commentsBean.getMsg());
                    // A non-1 code shows the server message and also ends load-more.
                    skillDetailCommitAdaper.loadMoreEnd();
                }
                // The whole list is redrawn after each accepted response.
                skillDetailCommitAdaper.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a failed load-more that is still the latest request steps back. For
                // example, page 3 failing while page is still 3 sets page to 2, so the next
                // load-more asks for 3 again. A failed page 1 leaves page at 1.
                if (reqPage > 1 && reqPage == page && TextUtils.equals(reqKey, key)) {
                    page--;
                    skillDetailCommitAdaper.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request; a failed load-more steps it back.
        page++;
        // If a tag change resets page to 1 while this request is in flight, its failure no longer
        // matches page, so page is not decremented.
        getCommentsList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.all_backbtn) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The delete control inside a comment row. Other child views are ignored.
            case R.id.skill_detail_commit_delete_tv:
                final int cid = commentsList.get(position).getCid();
                YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(this);
                youXinStyleTextDialog.setContent(getResources().getString(R.string.delete_common), getResources().getString(R.string.repulse_call), getResources().getString(R.string.determine));
                // The dialog shows a delete prompt with cancel and confirm labels. Only confirm
                // sends the delete.
                youXinStyleTextDialog.show();
                youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        // The cid is read from commentsList when the dialog opens.
                        deleteEvaluateData(cid);
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
                break;
        }
    }

    /**
     * 删除评论 标签
     *
     * @param cid
     */
    private void deleteEvaluateData(int cid) {
        // The numeric cid is sent as a string.
        Api.deleteEvaluate(cid + "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                EvaluateListBean evaluateListBean = gson.fromJson(s, EvaluateListBean.class);
                // Any other code leaves the list unchanged and shows no message.
                if (evaluateListBean.getCode() == 1) {
                    // Reloads from page 1 using the current key.
                    page = 1;
                    getCommentsList();
                }
            }
        });
    }
}
