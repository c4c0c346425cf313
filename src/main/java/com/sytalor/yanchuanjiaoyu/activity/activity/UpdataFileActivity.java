/*
 * Keeps two attachment lists, files and photoList, which back the two adapters and are shared by
 * picking, removing, uploading and the subclass's form building. A subclass sets isPreview and
 * fileMaxCount before initUpdata, because the adapter modes and the add tile are fixed there. It
 * fills the lists either from the pickers through onActivityResult or from the server through
 * fileToFileInfo and picToFileInfo. Uploading walks the files, then the pictures, one request at a
 * time through upLoadNext. Completion is reported only through mHandler, so commitApproval runs
 * once per round in which every upload succeeded, and not after a failure.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.ImageViewerActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.MyFilesActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.H5PreViewFileActivity;
import com.sytalor.yanchuanjiaoyu.adapter.AddPhotoFileAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.LocalFileAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.base.bean.LocalFileInfo;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolPictureFileListBean;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Base of the screens that attach files and pictures to what they send (approvals, activities,
 * reports, file circulation, inspections) or show those of what they display (isPreview).
 * initUpdata wires the attachment area (layout_add_file_photo: llAddFilePhoto with tvAddFileTitle,
 * rvFile, tvAddPhotoTitle, rvPhoto). A subclass uploads with upLoadFiles(files, 1), which goes on
 * to the pictures (type 2) and then sends message 1 to mHandler, whose commitApproval() sends the
 * form with getUserSchoolFile(..) of each uploaded entry. photoList ends with an "add" entry
 * (isAdd) while the screen can add pictures.
 */
public abstract class UpdataFileActivity extends BaseToolbarActivity {
    /**
     * Request code for the file picker, told apart in onActivityResult from the picture picker's
     * CHOOSE_REQUEST.
     */
    private static final int REQUEST_FILE = 1101;

    /**
     * Local entries carry an absPath and have no url until uploaded; server entries carry a url.
     */
    protected List<FileInfo> files = new ArrayList<>();
    protected List<FileInfo> photoList = new ArrayList<>();
    protected LocalFileAdapter mAdapter;
    protected AddPhotoFileAdapter addPhotoFileAdapter;
    protected TextView tvPhotoTitle;
    protected RecyclerView rvPhoto;
    /** Show the attachments only: nothing is added, removed or uploaded. */
    protected boolean isPreview = false;
    /** The most files, and the most pictures, one form may carry (the template's fileMaxCount). */
    protected int fileMaxCount = 9;
    /**
     * Remembered so that initUpdata can apply it, because a setSendFile call made before the views
     * exist only stores the flag.
     */
    private boolean sendFile = false;

    /**
     * Created while the activity is built on the main thread, so commitApproval runs there even
     * though the message is sent from an upload callback.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                commitApproval();
            }
        }
    };

    /** Sends the form once the attachments are uploaded (message 1 of mHandler). */
    public abstract void commitApproval();

    public void setFileMaxCount(int fileMaxCount) {
        this.fileMaxCount = fileMaxCount;
    }

    /** File circulation sends files only, so its form has no pictures. */
    public void setSendFile(boolean sendFile) {
        this.sendFile = sendFile;
        // tvPhotoTitle stays null until initUpdata runs; initUpdata applies the flag again at its
        // end.
        if (tvPhotoTitle != null) {
            tvPhotoTitle.setVisibility(sendFile ? View.GONE : View.VISIBLE);
            rvPhoto.setVisibility(sendFile ? View.GONE : View.VISIBLE);
        }
    }

    public void initUpdata(View view) {
        TextView tvAddFile = (TextView) view.findViewById(R.id.tvAddFileTitle);
        RecyclerView rvFile = (RecyclerView) view.findViewById(R.id.rvFile);
        tvPhotoTitle = (TextView) view.findViewById(R.id.tvAddPhotoTitle);
        rvPhoto = (RecyclerView) view.findViewById(R.id.rvPhoto);

        // The adapter modes are fixed here from isPreview, so changing isPreview later does not
        // change them.
        mAdapter = new LocalFileAdapter(files).setViews(true, !isPreview, !isPreview, isPreview);
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        rvFile.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = files.get(position);
                // Only entries with a url open the file viewer; a picked file that is not yet
                // uploaded has none, so tapping it does nothing.
                if (!TextUtils.isEmpty(fileInfo.getUrl())) {
                    H5PreViewFileActivity.start(mContext, fileInfo.getFileName(), fileInfo.getUrl());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry leaves files, so it is neither uploaded nor sent with the form.
                files.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        if (isPreview) {
            tvAddFile.setText("附件");
        } else {
            tvAddFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (files.size() >= fileMaxCount) {
                        Toast.makeText(mContext, "最多添加" + fileMaxCount + "个附件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The picker is told how many more files fit: with fileMaxCount 9 and 7 files
                    // listed, it allows at most 2.
                    startActivityForResult(new Intent(mContext, MyFilesActivity.class)
                            .putExtra("selectFiles", true)
                            .putExtra("fileMaxCount", fileMaxCount - files.size()), REQUEST_FILE);
                }
            });
            // The add tile goes last; onActivityResult inserts new pictures before it, and the
            // count checks subtract it.
            photoList.add(addTile());
        }

        addPhotoFileAdapter = new AddPhotoFileAdapter(photoList);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 5));
        rvPhoto.setAdapter(addPhotoFileAdapter);
        addPhotoFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = photoList.get(position);
                if (fileInfo.isAdd()) {
                    // The add tile is one of the entries, hence size - 1: three pictures plus the
                    // tile with a limit of 9 give left = 6.
                    int left = fileMaxCount - (photoList.size() - 1);
                    if (left <= 0) {
                        Toast.makeText(mContext, "最多添加" + fileMaxCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PictureSelector.create(UpdataFileActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(left)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .isCamera(true)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else if (!TextUtils.isEmpty(fileInfo.getUrl())) {
                    // Uploaded or server pictures are shown from their url and local ones from
                    // their path; the last argument is false for a url and true for a local path.
                    ImageViewerActivity.start(mContext, new String[]{fileInfo.getUrl()}, false);
                } else {
                    ImageViewerActivity.start(mContext, new String[]{fileInfo.getAbsPath()}, true);
                }
            }
        });
        addPhotoFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The removed picture is neither uploaded nor sent with the form.
                photoList.remove(position);
                addPhotoFileAdapter.notifyDataSetChanged();
            }
        });
        // Applies any setSendFile call that was made before the views existed.
        setSendFile(sendFile);
    }

    /**
     * The add tile has no path or url, and upLoadNext skips it by isAdd.
     */
    private FileInfo addTile() {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setAdd(true);
        return fileInfo;
    }

    /**
     * Uploads, one after the other, the entries of list (type 1 files, 2 pictures) that are not
     * on the server yet, writing each one's url. Then it goes on to the pictures, or sends message 1.
     * A failed upload marks its entry (url null), tells the user and stops.
     */
    public void upLoadFiles(final List<FileInfo> list, final int type) {
        // The progress dialog stays up for the whole list and is dismissed when the list ends or
        // an upload fails.
        DialogUtils.show(this);
        upLoadNext(list, type, 0);
    }

    private void upLoadNext(final List<FileInfo> list, final int type, int from) {
        int index = from;
        // Skips the add tile, entries that already have a url (server ones, or ones uploaded in an
        // earlier round) and entries with no local path, so a retry after a failure uploads only
        // what is still missing. For example, with [server file, A, B] it uploads A at 1, then B
        // at 2, and ends at 3.
        while (index < list.size() && (list.get(index).isAdd() || !TextUtils.isEmpty(list.get(index).getUrl())
                || TextUtils.isEmpty(list.get(index).getAbsPath()))) {
            index++;
        }
        if (index >= list.size()) {
            DialogUtils.dismiss();
            // More than one entry means pictures besides the add tile. The picture round reshows
            // the dialog and sends message 1 itself when it ends.
            if (type == 1 && photoList.size() > 1) {
                upLoadFiles(photoList, 2);
            } else {
                mHandler.sendEmptyMessage(1);
            }
            return;
        }
        // current is copied into a final variable so the callback can continue from the entry
        // after it.
        final int current = index;
        final FileInfo fileInfo = list.get(current);
        MyHttpUtils.upLoad(new File(fileInfo.getAbsPath()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                failed(fileInfo, type);
            }

            @Override
            public void onResponse(String response, int id) {
                // url stays null unless status is "ok" and the path is found; a malformed reply
                // lands in the catch with url still null.
                String url = null;
                try {
                    JSONObject reply = new JSONObject(response);
                    if ("ok".equals(reply.optString("status"))) {
                        // Only the first element of imgUploadResBean is read, because each request
                        // carries one file.
                        url = reply.getJSONObject("data").getJSONArray("imgUploadResBean").getJSONObject(0).getString("path");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(url)) {
                    failed(fileInfo, type);
                    return;
                }
                fileInfo.setUrl(url);
                notifyList(type);
                // The next upload starts only from this callback, so requests never overlap.
                upLoadNext(list, type, current + 1);
            }
        });
    }

    private void failed(FileInfo fileInfo, int type) {
        DialogUtils.dismiss();
        // Clearing the url keeps the entry eligible for the next upLoadFiles. No message is sent,
        // so commitApproval does not run.
        fileInfo.setUrl(null);
        notifyList(type);
        Toast.makeText(this, "上传失败：" + fileInfo.getFileName(), Toast.LENGTH_SHORT).show();
    }

    private void notifyList(int type) {
        // Type 1 is files; any other type refreshes the pictures.
        if (type == 1) {
            mAdapter.notifyDataSetChanged();
        } else {
            addPhotoFileAdapter.notifyDataSetChanged();
        }
    }

    /** An uploaded entry as the forms send it: {fileName, fileUrl}. */
    public JSONObject getUserSchoolFile(FileInfo fileInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fileName", fileInfo.getFileName());
            jsonObject.put("fileUrl", fileInfo.getUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /** The server's attachments of an order, to show or to keep. */
    public List<FileInfo> fileToFileInfo(List<UserSchoolFileListBean> list) {
        List<FileInfo> result = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (list != null) {
            for (UserSchoolFileListBean bean : list) {
                // Server entries have a url but no local path, so upLoadNext never uploads them
                // again.
                FileInfo fileInfo = new FileInfo(bean.getFileName(), bean.getUrl());
                fileInfo.setId(bean.getId());
                fileInfo.setCanDelete(!isPreview);
                result.add(fileInfo);
            }
        }
        return result;
    }

    /** The server's pictures of an order; a screen that can add more gets the add entry after them. */
    public List<FileInfo> picToFileInfo(List<UserSchoolPictureFileListBean> list) {
        List<FileInfo> result = new ArrayList<>();
        if (list != null) {
            for (UserSchoolPictureFileListBean bean : list) {
                FileInfo fileInfo = new FileInfo(bean.getFileName(), bean.getUrl());
                fileInfo.setId(bean.getId());
                fileInfo.setPhoto(true);
                fileInfo.setCanDelete(!isPreview);
                result.add(fileInfo);
            }
        }
        // Preview gets no add tile, matching initUpdata.
        if (!isPreview) {
            result.add(addTile());
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker, or one that returns no data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_FILE) {
            List<LocalFileInfo> selected = data.getParcelableArrayListExtra(MyFilesActivity.resultTag);
            if (selected != null) {
                for (LocalFileInfo localFileInfo : selected) {
                    // Picks beyond fileMaxCount are dropped without a message; with 8 files and a
                    // limit of 9, only the first new pick is kept.
                    if (files.size() < fileMaxCount) {
                        FileInfo fileInfo = new FileInfo(localFileInfo.getAbsPath());
                        fileInfo.setCanDelete(true);
                        files.add(fileInfo);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // at is the add tile's index when the tile is last, otherwise the end of the list, so
            // new pictures go in before the tile in the order they were picked.
            int at = photoList.size() > 0 && photoList.get(photoList.size() - 1).isAdd() ? photoList.size() - 1 : photoList.size();
            for (LocalMedia media : medias) {
                // The tile counts as one entry: with a limit of 9 and 8 pictures plus the tile,
                // one more picture goes in, then 9 < 9 fails and the rest are dropped.
                if (photoList.size() - 1 < fileMaxCount) {
                    // The compressed path is used when there is one, since compress(true) was
                    // requested; otherwise the original path is used.
                    String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                    FileInfo fileInfo = new FileInfo(path);
                    fileInfo.setPhoto(true);
                    fileInfo.setCanDelete(true);
                    photoList.add(at++, fileInfo);
                }
            }
            addPhotoFileAdapter.notifyDataSetChanged();
        }
    }
}
