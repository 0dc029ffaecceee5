/*
 * Shows and edits the logged-in user's profile: avatar, nickname, masked phone number, gender,
 * birthday and province/city. Values are read from UserCache when the views are built and again in
 * onResume. Each edit goes through requestForUpdate, which sends one ApiRequestForEditInfo with
 * empty strings for the fields it is not changing. On success it copies only the fields named by
 * its tag back into the cached UserInfoBean and the views. Avatar changes take one of several
 * routes: the shared picker, the camera or gallery followed by CropPictureActivity, or the system
 * crop action. Each route ends in uploadImage, whose returned file address is then saved with the
 * CHANGE_IMAGEURL tag.
 */
package cn.ym.melmerex.ui.activity.mine.personal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melmerex.rongcloud.rongcloud.tools.DensityUtils;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.file.Files;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.wq.baseActivity.util.image.IPictureSelectCallback;
import cn.wq.baseActivity.util.image.SelectImageUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.SeApiUploadFile;
import cn.ym.melmerex.request.personal.ApiRequestForEditInfo;
import cn.ym.melmerex.ui.activity.mine.SeEditNameActivity;
import cn.ym.melmerex.ui.widget.pickerview.TimePickerView;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.picupload.CropPictureActivity;
import cn.ym.melmerex.utils.picupload.ImageFiles;
import cn.ym.melmerex.utils.show.ShowToast;

import com.wq.baseRequest.interfaces.HttpRequestCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import melmerex.request.interfaces.SeRequestCallback;

public class SePersonalActivity extends SeBaseActivity implements View.OnClickListener {
    private LinearLayout mPersonal_person;
    private LinearLayout mPersonal_name;
    private RelativeLayout mPersonal_sex;
    private RelativeLayout mPersonal_bDay;
    private LinearLayout mPersonal_address;

    private TextView mPersonal_name_tv;
    private TextView mPersonal_bDay_tv;
    private TextView mPersonal_address_tv;
    private TextView mPersonal_sex_tv;

    private TextView mPersonal_phoneNumber_tv;
    private SelectableRoundedImageView mHeadView;
    private TimePickerView pvTime;
    private TextView mText_title;
    private TextView mName;
    private ImageView mIv_goback;
    /**
     * Tags passed to requestForUpdate. Its success callback compares the tag against these values
     * to decide which cached fields and views to update.
     */
    private static final String CHANGE_GENDER = "1";
    private static final String CHANGE_BDAY = "2";
    private static final String CHANGE_ADDRESS = "3";
    private static final String CHANGE_IMAGEURL = "4";
    /**
     * Full path of the file the camera was asked to write. startCamera sets it, and the camera
     * result hands it to CropPictureActivity.
     */
    private String path = "";
    private final static int CAMERA_REQUEST_CODE = 91;// 拍照
    private final static int IMAGE_REQUEST_CODE = 92;// 从相册选择照片
    private final static int CROP_REQUEST_CODE = 93;// 剪切图片

    public static final String PORTRAIT_FILE_NAME = "melmerex_user_portrait.jpg";// 用户头像的缓存文件名
    public static final String IMG_SAVE_PATH = Files.getPhotodir();
    /**
     * Timestamped file name chosen by startCamera. The camera result rebuilds the file from
     * IMG_SAVE_PATH and this name for the media scan.
     */
    private String picname = "";

    private static final int REQUEST_BASE_PICTURE_CAIJIAN = 12212;

    /**
     * Output file given to the system crop action in pictureCaijian. It is read when
     * REQUEST_BASE_PICTURE_CAIJIAN returns, so it must be set before that result arrives.
     */
    private String mCaijianTempFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人信息");
        // A failure while building the birthday picker is only logged, so the rest of the screen
        // still loads. The birthday click also wraps selectDay in a try.
        try {
            initSelectDay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        mPersonal_person = (LinearLayout) mContainerView.findViewById(R.id.personal_person);
        mPersonal_name = (LinearLayout) mContainerView.findViewById(R.id.personal_name);
        mPersonal_sex = (RelativeLayout) mContainerView.findViewById(R.id.personal_sex);
        mPersonal_bDay = (RelativeLayout) mContainerView.findViewById(R.id.personal_bDay);
        mPersonal_address = (LinearLayout) mContainerView.findViewById(R.id.personal_address);
        mIv_goback = getGoBackView();
        mHeadView = (SelectableRoundedImageView) findViewById(R.id.headView);
        mPersonal_name_tv = (TextView) mContainerView.findViewById(R.id.personal_name_tv);
        mPersonal_phoneNumber_tv = (TextView) mContainerView
                .findViewById(R.id.personal_phoneNumber_tv);
        mPersonal_bDay_tv = (TextView) mContainerView.findViewById(R.id.personal_bDay_tv);
        mPersonal_address_tv = (TextView) mContainerView.findViewById(R.id.personal_address_tv);
        mPersonal_sex_tv = (TextView) mContainerView.findViewById(R.id.personal_sex_tv);

        ImageView mPersonal_person_arrow = (ImageView) mContainerView.findViewById(R.id.personal_person_arrow);
        TextView name_name = (TextView) mContainerView.findViewById(R.id.name_name);
        TextView address = (TextView) mContainerView.findViewById(R.id.address);

        // measure(0, 0) passes UNSPECIFIED specs, so each view reports its natural size before
        // layout has run and the widths below are usable right away.
        mPersonal_person_arrow.measure(0,0);
        name_name.measure(0, 0);
        address.measure(0, 0);

        int width_person_arrow = mPersonal_person_arrow.getMeasuredWidth();
        int width_name = name_name.getMeasuredWidth();
        int width_address = address.getMeasuredWidth();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();


        // The value text gets whatever the row leaves free. For example, a 1080px screen at
        // density 3 (64dp = 192px) with a 30px arrow and a 120px label gives a max width of 738px,
        // so long names wrap or cut instead of pushing the arrow off screen.
        mPersonal_name_tv.setMaxWidth(width - DensityUtils.dp2px(this, 64) - width_person_arrow - width_name);
        mPersonal_address_tv.setMaxWidth(width - DensityUtils.dp2px(this, 64) - width_person_arrow - width_address);

        mPersonal_person.setOnClickListener(this);
        mPersonal_name.setOnClickListener(this);
        mPersonal_sex.setOnClickListener(this);
        mPersonal_bDay.setOnClickListener(this);
        mPersonal_address.setOnClickListener(this);
        mIv_goback.setOnClickListener(this);
        // Without a login the rows keep their layout defaults, because the cached user is read
        // only inside this branch.
        if (LoginUtils.isLogin()) {
            UserCache userCache = new UserCache();
            UserInfoBean memberBean = userCache.getUserInfo();
            mPersonal_name_tv.setText(memberBean.getNickName()); // 用户昵称

            String phoneNumber = memberBean.getPhoneNo();// 用户手机号
            // Only 11-character numbers are masked and shown, keeping the first three and last
            // four, so "12345678901" becomes "123****8901". Any other length leaves the row
            // unchanged.
            if (phoneNumber != null && phoneNumber.length() == 11) {
                String str = phoneNumber.substring(0, 3) + "****"
                        + phoneNumber.substring(7, 11);
                mPersonal_phoneNumber_tv.setText(str);
            }
            String birthdayStr = memberBean.getBirthday(); // 出生日期
            mPersonal_bDay_tv.setText(birthdayStr);

            // Gender values other than MALE and FEMALE show as an empty string.
            String sex = "";
            if ("MALE".equals(memberBean.getGender())) {
                sex = "男";
            } else if ("FEMALE".equals(memberBean.getGender())) {
                sex = "女";
            }
            mPersonal_sex_tv.setText(sex);// 性别

            updateHead();
        }
    }

    /**
     * Loads the cached avatar URL into mHeadView at 100x100, using the user's head resource as the
     * fallback. With no cached user, an empty URL and the default portrait are used.
     */
    private void updateHead() {
        UserInfoBean userInfo = UserCache.getUserInfo();
        if (userInfo == null) {
            mHeadView.setImageView(this,"", mHeadView, R.mipmap.default_portrait_personal,100,100);
            return;
        }
        mHeadView.setImageView(this,userInfo.getHeadPic(), mHeadView, UserCache.getUserHeadRes(),100,100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache is read again on every resume, so changes saved there while this screen was
        // hidden appear in the rows.
        if (LoginUtils.isLogin()) {
            UserCache userCache = new UserCache();
            UserInfoBean memberBean = userCache.getUserInfo();
            mPersonal_name_tv.setText(memberBean.getNickName()); // 用户昵称
            String province = memberBean.getProvince(); //省
            String city = memberBean.getCity(); // 市

            // With no saved province, the last located province and city are submitted as the
            // address. The address row is then filled only when that request succeeds.
            if(province == null || "".equals(province)){
                // 没有省份时使用定位结果并提交
                province = SeApplication.getInstance().getBaiduLocalUtil().lastLoacationProvince;
                city = SeApplication.getInstance().getBaiduLocalUtil().lastLoacationCity;
                UserCache.setUserInfo(memberBean);
                requestForUpdate("", "", "", "", province, city, "",
                        CHANGE_ADDRESS);
            }else{
                if(city == null || "".equals(city)){
                    mPersonal_address_tv.setText(province);
                }else{
                    mPersonal_address_tv.setText(province + " " + city);
                }
            }

            // 角色为5时隐藏头像和昵称的箭头
            if("5".equals(UserCache.getUserInfo().getRolenum())) {
                findViewById(R.id.personal_person_arrow).setVisibility(View.GONE);
                findViewById(R.id.personal_name_arrow).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The role is read before the switch, but only the avatar and nickname cases check it.
        String rolenum = UserCache.getUserInfo().getRolenum();
        switch (v.getId()) {
            // 编辑头像
            case R.id.personal_person:
                YouMentUtil.statisticsEvent(this,"EventId_HeadImage");
                if (!"5".equals(rolenum)) {
                    // The picker hands back a local file path, which is uploaded directly. A
                    // failed pick is ignored.
                    SelectImageUtil.selectUserHead(this, new IPictureSelectCallback() {
                        @Override
                        public void success(String s) {
                            File pictureFile = new File(s);
                            uploadImage(pictureFile);
                        }

                        @Override
                        public void fail() {

                        }
                    });
                }

                break;

            case R.id.personal_name:
                if (!"5".equals(rolenum)) {
                    String text = mPersonal_name_tv.getText().toString().trim();
                    Intent intent = new Intent(this, SeEditNameActivity.class);
                    // The current nickname is passed as "name_tv" only when it is non-empty after
                    // trimming.
                    if (text != null && !"".equals(text)) {
                        intent.putExtra("name_tv", text);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.personal_sex:
                YouMentUtil.statisticsEvent(this,"EventId_ModifySex");
                selectSex();
                break;
            case R.id.personal_bDay:
                YouMentUtil.statisticsEvent(this,"EventId_ModifyBirthday");
                try {
                    selectDay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.personal_address:
                YouMentUtil.statisticsEvent(this,"EventId_ModifyLocation");
                jumpAcitivty(SeLocationActivity.class);
                break;
            case R.id.iv_goback:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the birthday picker once. It opens on today's date, starts its range at 1 Jan 1900,
     * and sends the chosen date, formatted by getTime, with the CHANGE_BDAY tag.
     */
    private void initSelectDay() {
        // 时间选择器
        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 31);

        pvTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {// 选中事件回调
                        String changeBdayStr = getTime(date);
                        requestForUpdate("", "", "",
                                changeBdayStr, "", "", "", CHANGE_BDAY);
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20).setDate(now)
                .setRangDate(startDate, endDate).isCenterLabel(false).build();

    }

    /**
     * Formats as year-month-day with zero padding, for example 5 March 2000 gives "2000-03-05".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void selectDay() {
        pvTime.show();
    }

    private void selectSex() {
        String[] items = {"男", "女"};
        selectWeidge(items, "请选择性别");
    }

    private void selectPicture() {
        String[] items = {"从相册选择", "拍照"};
        selectWeidge(items, "");
    }

    /**
     * Shared item dialog for gender and picture source. A tap is dispatched by comparing the
     * item's label, so the labels here must match those checked in onClick. An empty title is
     * skipped, and nothing is shown when logged out.
     */
    private void selectWeidge(final String[] items, String title) {
        if (!LoginUtils.isLogin()) {
            return;
        }
        AlertDialog.Builder selectWeidge = new AlertDialog.Builder(this);
        selectWeidge.setCancelable(true);
        if (!"".equals(title)) {
            selectWeidge.setTitle(title);
        }
        selectWeidge.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String curStr = items[which];
                if ("男".equals(curStr)) {
                    requestForUpdate("", "", "MALE", "", "", "", "",
                            CHANGE_GENDER);
                } else if ("女".equals(curStr)) {
                    requestForUpdate("", "", "FEMALE", "", "", "", "",
                            CHANGE_GENDER);
                } else if ("从相册选择".equals(curStr)) {
                    startAlbum();
                } else if ("拍照".equals(curStr)) {
                    startCamera();
                }
            }
        });
        selectWeidge.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        selectWeidge.show();
    }

    /**
     * Sends every profile field at once. Callers pass an empty string for each field they are not
     * changing. For example, tag CHANGE_BDAY with birthday "2000-03-05" sets only the birthday row
     * and cached birthday on success, then the bean is saved and the avatar reloaded. On failure
     * the message is toasted and the cache is left as it was.
     */
    private void requestForUpdate(String headPic, String nickName,
                                  String gender, String birthday, String province, String city,
                                  String area, final String tag) {

        if (!LoginUtils.isLogin()) {
            return;
        }

        UserCache userCache = new UserCache();
        String userId = userCache.getUserInfo().getUserId();
        ApiRequestForEditInfo request = new ApiRequestForEditInfo(this, userId,
                headPic, nickName, gender, birthday, province, city, area);
        request.isNeedLoading(true);
        request.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String response) {
                UserInfoBean loginBean = UserCache.getUserInfo();
                if (tag.equals(CHANGE_ADDRESS)) {
                    loginBean.setProvince(province);
                    loginBean.setCity(city);
                    loginBean.setArea(area);
                    mPersonal_address_tv.setText(province + " " + city + " " + area);

                } else if (tag.equals(CHANGE_BDAY)) {
                    mPersonal_bDay_tv.setText(birthday);
                    loginBean.setBirthday(birthday);
                } else if (tag.equals(CHANGE_GENDER)) {
                    // A gender other than MALE or FEMALE leaves both the row and the cached value
                    // unchanged.
                    if ("MALE".equals(gender)) {
                        mPersonal_sex_tv.setText("男");
                        loginBean.setGender("MALE");
                    } else if ("FEMALE".equals(gender)) {
                        mPersonal_sex_tv.setText("女");
                        loginBean.setGender("FEMALE");
                    }
                } else if (tag.equals(CHANGE_IMAGEURL)) {
                    // Result code 200 is reported to any activity that started this one for a
                    // result, and the new address replaces the cached head picture.
                    setResult(200);
                    loginBean.setHeadPic(headPic);
                    if (headPic != null && !"".equals(headPic)) {
                        mHeadView.setImageView(SePersonalActivity.this,loginBean.getHeadPic(), mHeadView, R.drawable.img_head1,100,100);
                    } else {
                        mHeadView.setImageResource(R.drawable.img_head1);
                    }
                    String curName = "";
                    if(loginBean.getRealName() == null ||
                            ("").equals(loginBean.getRealName())){
                        curName = loginBean.getNickName();
                    }else{
                        curName = loginBean.getRealName();
                    }
                }
                // The bean is saved for every tag, and updateHead then reloads the avatar from the
                // cache, so it runs even after non-avatar edits.
                UserCache.setUserInfo(loginBean);
                updateHead();
            }

            @Override
            public void swFail(String msg) {
                NToast.showToast(SePersonalActivity.this, msg, Toast.LENGTH_SHORT);
            }
        });
    }

    /****************************** 修改头像功能代码 *******************************/
    // 启动手机摄像头进行拍照
    private void startCamera() {
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        // 设置图片名称,处理图片后缀等问题
        DateFormat formatter = new DateFormat();
        Calendar now = Calendar.getInstance(Locale.CHINA);
        picname = "MyHeadPortrait_" + "" + formatter.format("yyyyMMdd_hhmmss", now) + ".jpg";

        // 判断文件是否存在
        File path = new File(IMG_SAVE_PATH);// 本地路径
        if (!path.exists()) {// 判断文件路径是否存在,若不存在新建此路径
            path.mkdirs();// 可以新建多层路径
        }
        File file = new File(path, picname);
        this.path = file.getPath();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);
    }

    // 选择from Gallery
    private void startAlbum() {
        Intent openAblumIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openAblumIntent, IMAGE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a cancelled pick, camera or crop, is dropped here before
        // data is touched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 如果是直接从相册获取
            case IMAGE_REQUEST_CODE:
                Uri selectedUri = data.getData();
                // "_data" is the media store's file path column. If the query gives no cursor, a
                // file URI's own path is used instead.
                String[] projection = {"_data"};
                Cursor cursor = getContentResolver().query(selectedUri, projection, null, null, null);
                String picturePath = null;
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                } else {
                    picturePath = "file".equals(selectedUri.getScheme()) ? selectedUri.getPath() : null;
                }
                // When neither the query nor a file URI yields a path, nothing is cropped and the
                // pick ends here.
                if (picturePath == null) {
                    break;
                }
                Intent cropIntent = new Intent(this, CropPictureActivity.class);
                cropIntent.putExtra("path", picturePath);
                startActivityForResult(cropIntent, CROP_REQUEST_CODE);
                break;
            // 如果是调用相机拍照时
            case CAMERA_REQUEST_CODE:
                // The broadcast asks the media scanner to index the new photo. The crop then opens
                // this.path, which names the same file.
                File imgFile = new File(IMG_SAVE_PATH, picname);
                Intent mediaScanIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(imgFile);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                Intent intent = new Intent(this, CropPictureActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, CROP_REQUEST_CODE);
                break;
            // 取得裁剪后的图片
            case CROP_REQUEST_CODE:
                Bitmap bitmap = null;

                // CropPictureActivity returns the image as bytes under "bitmap". If decoding
                // yields null, nothing is saved or uploaded.
                if (data != null) {
                    byte[] bis = data.getByteArrayExtra("bitmap");
                    bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
                }

                if (bitmap != null) {
                    savePortrait(bitmap);
                }
                break;

            // The system crop wrote its result to mCaijianTempFile, which is uploaded as is.
            case REQUEST_BASE_PICTURE_CAIJIAN:
                File file = new File(mCaijianTempFile);
                uploadImage(file);
                break;

            default:
        }
    }

    /**
     * Writes the cropped bitmap to a fixed file name, replacing any earlier portrait, as JPEG at
     * quality 80. A failed compress or an I/O exception returns before uploadImage, so no upload
     * happens in those cases.
     */
    private void savePortrait(Bitmap bitmap) {
        File path = new File(IMG_SAVE_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }

        File portraitFile = new File(path, PORTRAIT_FILE_NAME);
        if (portraitFile.exists()) {
            portraitFile.delete();
        }

        try {
            portraitFile.createNewFile();
            BufferedOutputStream output = new BufferedOutputStream(
                    new FileOutputStream(portraitFile));
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output); // 压缩率（最大100）80
            output.flush();
            output.close();
            if (!saved) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        uploadImage(portraitFile);
    }

    /**
     * Uploads without a loading indicator. The follow-up requestForUpdate shows one. On success,
     * the server's file address is saved as the head picture through the CHANGE_IMAGEURL tag; on
     * failure, the message is toasted and the profile is untouched.
     */
    private void uploadImage(File fileTo) {
        if (!LoginUtils.isLogin()) {
            return;
        }
        UserCache userCache = new UserCache();
        final String userId = userCache.getUserInfo().getUserId();

        String fileUrl = fileTo.getAbsolutePath();

        final SeApiUploadFile seApiUploadFile = new SeApiUploadFile(this, fileUrl, userId);
        seApiUploadFile.isNeedLoading(false);
        seApiUploadFile.upload(new HttpRequestCallback() {
            @Override
            public void httpSuccess(String result, String message) {
                String fileAddr = seApiUploadFile.getUploadFileBean().getD().getFileAddr();
                requestForUpdate(fileAddr, "", "", "", "", "", "",
                        CHANGE_IMAGEURL);
            }

            @Override
            public void httpFail(String code, String message) {
                ShowToast.show(message);
            }
        });
    }

    /**
     * Starts the system crop action on the given file with a 1:1 aspect and 1000x1000 output. It
     * writes to a fresh UUID-named PNG in the temp directory. With return-data false, the image
     * arrives in that file rather than in the result intent.
     */
    public void pictureCaijian(String path) {
        mCaijianTempFile = ImageFiles.getTempPath() + "caijian-"
                + UUID.randomUUID() + ".png";
        Intent shearPic = new Intent("com.android.camera.action.CROP");
        shearPic.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        shearPic.putExtra("crop", true);
        shearPic.putExtra("output", Uri.fromFile(new File(mCaijianTempFile)));
        shearPic.putExtra("aspectX", 1); // 输出图片大小
        shearPic.putExtra("aspectY", 1);
        shearPic.putExtra("outputX", 1000);
        shearPic.putExtra("outputY", 1000);
        shearPic.putExtra("return-data", false);
        startActivityForResult(shearPic, REQUEST_BASE_PICTURE_CAIJIAN);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still on screen so it does not stay visible after leaving this page.
        ShowToast.hideToast();
    }

    @Override
    public String getPageName() {
        return "PageId_PersonalInfo";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_personal;
    }
}
