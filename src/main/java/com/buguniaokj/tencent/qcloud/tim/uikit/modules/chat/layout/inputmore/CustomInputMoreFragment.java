/*
 * Builds a four-column grid of action cells from a list of action units supplied by the caller. It
 * also launches the system gallery or camera and turns the returned image into an image message
 * sent through the attached chat layout. setActions works before or after the view exists: the
 * list lives in a field, and the adapter is notified only once onCreateView has created it.
 * Results arrive in onActivityResult, which needs setChatLayout to have been called first; without
 * a chat layout, every result is dropped.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.daldenor.voice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat's "more" panel: a grid of actions (photo, camera, place, and those the app adds). A
 * picked or taken photo is sent into the chat it belongs to.
 */
public class CustomInputMoreFragment extends Fragment {

    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture; any other
     * code leaves the path null, so nothing is sent.
     */
    private static final int REQUEST_PHOTO = 1011;
    private static final int REQUEST_CAPTURE = 1012;

    private ChatLayout mChatLayout;
    /**
     * setActions replaces this list's contents rather than the list itself, so the adapter created
     * in onCreateView keeps reading the same object.
     */
    private final List<InputMoreActionUnit> mActions = new ArrayList<>();
    /**
     * Stays null until onCreateView runs, which is why setActions checks it before notifying.
     */
    private BaseAdapter mAdapter;

    /**
     * Returns this so the call can be chained where the fragment is created.
     */
    public CustomInputMoreFragment setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }

    public void setActions(List<InputMoreActionUnit> actions) {
        // The caller's list is copied, so later edits to it reach the grid only through another
        // setActions call.
        mActions.clear();
        mActions.addAll(actions);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(4);
        grid.setBackgroundColor(Color.parseColor("#F5F5F5"));
        int pad = ScreenUtil.getPxByDp(12);
        grid.setPadding(pad, pad, pad, pad);
        grid.setVerticalSpacing(pad);
        // Reads mActions directly, so the item count and each cell always reflect the list as it
        // stands at the next layout pass.
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mActions.size();
            }

            @Override
            public Object getItem(int position) {
                return mActions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call builds a fresh cell from the unit; convertView is not used.
                InputMoreActionUnit unit = mActions.get(position);
                LinearLayout cell = new LinearLayout(parent.getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                int size = ScreenUtil.getPxByDp(48);
                // An icon resource id of 0 means the unit has no icon, so the cell shows the
                // unit's glyph text instead, in the same 48dp square at 26sp.
                if (unit.getIconResId() != 0) {
                    ImageView icon = new ImageView(parent.getContext());
                    icon.setImageResource(unit.getIconResId());
                    cell.addView(icon, new LinearLayout.LayoutParams(size, size));
                } else {
                    TextView icon = new TextView(parent.getContext());
                    icon.setGravity(Gravity.CENTER);
                    icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                    icon.setText(unit.getIconText());
                    cell.addView(icon, new LinearLayout.LayoutParams(size, size));
                }
                TextView title = new TextView(parent.getContext());
                title.setGravity(Gravity.CENTER);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // A title id of 0 cannot be resolved as a string resource, so an unset title
                // leaves the label empty.
                if (unit.getTitleId() != 0) {
                    title.setText(unit.getTitleId());
                }
                cell.addView(title);
                // The tap is handled entirely by the unit's own listener; the fragment adds no
                // behaviour of its own.
                cell.setOnClickListener(unit.getOnClickListener());
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        return grid;
    }

    /** Opens the gallery; the picked image is sent. */
    public void pickPhoto() {
        // Any app that offers images can answer GET_CONTENT; it returns a content URI in
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_PHOTO);
    }

    /** Opens the camera; the photo is sent. */
    public void capture() {
        // With no EXTRA_OUTPUT given, camera apps return only a small Bitmap in the "data" extra,
        // which onActivityResult writes to a file.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    /**
     * If no app can handle the intent, the exception message is shown as a toast instead of the
     * launch failing.
     */
    private void start(Intent intent, int request) {
        try {
            startActivityForResult(intent, request);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastLongMessage(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, a missing intent or no attached chat layout returns here with
        // nothing sent and no toast.
        if (resultCode != Activity.RESULT_OK || data == null || mChatLayout == null) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_PHOTO) {
            Uri uri = data.getData();
            // The URI is turned into a file path by FileUtil; a null path falls through to the
            // send-failed toast below.
            path = FileUtil.getPathFromUri(uri);
        } else if (requestCode == REQUEST_CAPTURE) {
            Object shot = data.getExtras() == null ? null : data.getExtras().get("data");
            if (shot instanceof Bitmap) {
                // The current time in milliseconds goes into the name, so successive captures get
                // separate files in the cache directory.
                File file = new File(requireContext().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    path = file.getAbsolutePath();
                } catch (Exception e) {
                    path = null;
                    ToastUtil.toastLongMessage(e.getMessage());
                }
            }
        }
        // A null from buildImageMessage is handled the same way as having no path.
        MessageInfo info = path == null ? null : MessageInfoUtil.buildImageMessage(path);
        if (info != null) {
            mChatLayout.sendMessage(info, false);
        } else if (requestCode == REQUEST_PHOTO) {
            ToastUtil.toastLongMessage(getString(R.string.tuikit_send_failed, getString(R.string.tuikit_summary_image)));
        }
    }
}
