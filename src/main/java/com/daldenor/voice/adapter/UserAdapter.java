/*
 * A ListView adapter that inflates item_user rows, keeps each row's views in a ViewHolder stored
 * as the row's tag, and fills the avatar and nickname from the ListUserBean list it is given. The
 * constructor keeps the caller's list reference instead of copying it, so changes to that list
 * appear after the list view refreshes. showImageView opens a full-screen image browser over a
 * list of URLs at a given position, starting from the holder's avatar. It reads its settings from
 * the fields declared here.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.json.ListUserBean;
import com.daldenor.voice.manage.GlideImageEngine;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends BaseAdapter  {
	private Context mContext;
	/**
	 * The constructor replaces this empty list with the caller's list, so getCount reports the
	 * size of the caller's list.
	 */
	private List<ListUserBean> list = new ArrayList<ListUserBean>();
	/**
	 * One holder field is reused by every getView call and only refers to the holder of the row
	 * currently being bound.
	 */
	private ViewHolder holder;
	private int imageViewWidth;
	private int imageViewHeight;
	public ImgClickListener imgClickListener;
	/**
	 * The public browser settings are read each time showImageView runs, so a change applies to
	 * the next browser that opens.
	 */
	public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
	public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
	private ImageEngine imageEngine = new GlideImageEngine();
	private int openAnim = R.anim.mn_browser_enter_anim;
	private int exitAnim = R.anim.mn_browser_exit_anim;
	public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
	/**
	 * When this is false, showImageView passes null as the shade view, so its custom close button
	 * and number counter are not used.
	 */
	private boolean showCustomShadeView = false;
	private boolean showCustomProgressView = false;
	private boolean isFulScreenMode = false;



	public UserAdapter(Context mContext, List<ListUserBean> list) {
		this.mContext = mContext;
		this.list = list;
		
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position shows a short "error" toast and returns a new empty
		// ListUserBean instead of throwing.
		try{
			return list.get(position);
		}catch (Exception e){
			ToastUtils.showShort("error");
			return new ListUserBean();
		}

	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids change whenever items are inserted or removed
		// before a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		// A new row is inflated with the parent's layout params but not attached (attachToRoot
		// false), and its views are looked up once; a recycled row takes its holder back from the
		// tag.
		if (convertView == null) {
			convertView = ((LayoutInflater) mContext
					.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_user, parent, false);
			holder = new ViewHolder();
			holder.avatarImageView = ((ImageView) convertView
					.findViewById(R.id.item_iv_pic));
			holder.item_tv_address = ((TextView) convertView
					.findViewById(R.id.item_tv_address));
			holder.item_tv_detail_info = ((TextView) convertView
					.findViewById(R.id.item_tv_detail_info));
			holder.item_tv_name = ((TextView) convertView
					.findViewById(R.id.item_tv_name));

			convertView.setTag(holder);
		} else {
			holder = ((ViewHolder) convertView.getTag());
		}
		// This reads the list directly, without the fallback that getItem has.
		ListUserBean bean = list.get(position);

		GlideUtils.loadImgToView(bean.getAvatar(),holder.avatarImageView);
		Glide.with(CuckooApplication.getInstances()).load(bean.getAvatar()).into(holder.avatarImageView);

		holder.item_tv_name.setText(bean.getUser_nickname());

		return convertView;
	}

	/**
	 * Builds a custom overlay with a close button that finishes the browser and a counter showing
	 * the current page.
	 */
	private void showImageView(ArrayList<String> listUrl,int position,ViewHolder holder){
		View custom_view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_view, null);
		ImageView iv_close = custom_view.findViewById(R.id.iv_close);
		TextView tv_number_indicator = custom_view.findViewById(R.id.tv_number_indicator);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MNImageBrowser.finishImageBrowser();
			}
		});
		// The counter is 1-based, so position 0 in a list of 4 URLs reads "1/4".
		tv_number_indicator.setText((position + 1) + "/" + listUrl.size());
		
		MNImageBrowser.with(mContext)
				//转场动画
				.setTransformType(transformType)
				//指示器样式
				.setIndicatorType(indicatorType)
				//不隐藏指示器
				.setIndicatorHide(false)
				//自定义蒙层布局
				.setCustomShadeView(showCustomShadeView ? custom_view : null)
				//当前位置
				.setCurrentPosition(position)
				//图片加载引擎
				.setImageEngine(imageEngine)
				//图片集合
				.setImageList(listUrl)
				//屏幕方向 可以设置横向和竖向（自动旋转），不设置为默认方向
				.setScreenOrientationType(screenOrientationType)
				//页面切换监听器
				.setOnPageChangeListener(new OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						//自定义指示器的情况下，这里需要自己改UI
						if (tv_number_indicator != null) {
							// Page changes update the counter from the browser's own image list;
							// moving to page index 2 of 4 shows "3/4".
							tv_number_indicator.setText((position + 1) + "/" + MNImageBrowser.getImageList().size());
						}
					}
				})
				//是否为全屏模式
				.setFullScreenMode(true)
				//自定义打开的动画动作
				.setActivityOpenAnime(openAnim)
				//自定义退出的动画动作
				.setActivityExitAnime(exitAnim)
				//开启预览
				.show(holder.avatarImageView);
	}
	
	/**
	 * Holds a row's views so findViewById runs only once for each inflated row.
	 */
	class ViewHolder {
		TextView item_tv_name;
		ImageView avatarImageView;
		TextView item_tv_address;
		TextView item_tv_detail_info;

	}

	public interface ImgClickListener{
		void onImgClickListener(int position);
	}
	public void setImgClickListener(ImgClickListener imgClickListener){
		this.imgClickListener = imgClickListener;
	}
}
