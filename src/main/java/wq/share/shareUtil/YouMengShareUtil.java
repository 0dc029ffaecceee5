/*
 * Builds share content for the Umeng social SDK and shows bottom popups whose buttons start a
 * share. Each popup method inflates a layout, wraps it with PopWindowUtil.getPopupWindow and binds
 * its views through ViewHolder. It then gives every button its own shareOnClick carrying the link,
 * thumbnail resource, title, description and listener. A click picks the platform from the pressed
 * view and calls shareWeb, which uses checkHasApp to confirm the WeChat or QQ client is present
 * before handing a UMWeb to ShareAction. ShareListener can wrap a caller's listener to add result
 * toasts, and YouMengShowToast shows every message.
 */
package wq.share.shareUtil;

import android.app.Activity;
import cn.melmerex.rongcloud.rongcloud.tools.DensityUtils;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import wq.share.R;

public class YouMengShareUtil {

    /**
     * Sets the SDK debug flag and registers the WeChat, QQ Zone and Sina Weibo key pairs on
     * PlatformConfig. The platform keys are set nowhere else in this class, so run this before any
     * share.
     */
    public static void initShareConfig(){
        Config.DEBUG = true;
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_SECRET);
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "");
        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(false);
        umShareConfig.isOpenShareEditActivity(true);
        umShareConfig.setSinaAuthType(1);
        umShareConfig.setFacebookAuthType(1);
        umShareConfig.setShareToLinkedInFriendScope(0);

    }

    /**
     * Paired with QQ_APP_SECRET in the PlatformConfig.setQQZone call of initShareConfig.
     */
    public final static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public final static String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    /**
     * Paired with WX_APP_SECRET in the PlatformConfig.setWeixin call of initShareConfig.
     */
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public final static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Builds a web share card and sends it to one platform. img is a drawable resource id used for
     * the thumbnail. share_media must not be null, since its toString is logged first. The card is
     * built before the client check, and a failed check returns early, so the only report of that
     * failure is the toast from checkHasApp.
     */
    public static void shareWeb(final Activity activity, String shareUrl, int img, String shareTitle, String shareDesc, SHARE_MEDIA share_media, UMShareListener umShareListener) {
        Log.i("wq","wq 0523 启动分享 url："+shareUrl);
        Log.i("wq","wq 0523 启动分享 title："+shareTitle);
        Log.i("wq","wq 0523 启动分享 description："+shareDesc);
        Log.i("wq","wq 0523 启动分享 share_media："+share_media.toString());
        UMImage thumb = new UMImage(activity, img);
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareDesc);  //描述
        web.setTitle(shareTitle);//标题
        //限制平台对应的app是否存在
        if (!checkHasApp(activity, share_media)) {
            // No callback reaches umShareListener on this path, so callers that track share state
            // see neither onError nor onCancel.
            return;
        }
        // umShareListener is passed through unchanged, so the callbacks come either from the
        // caller's own listener or from a ShareListener wrapper, depending on which popup method
        // built the click handler.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Returns false and shows a toast in two cases: the platform is WeChat or WeChat Moments and
     * CheckClientUtil reports no WeChat client, or the platform is QQ or QZone and no QQ client is
     * reported.
     */
    private static boolean checkHasApp(Activity activity, SHARE_MEDIA share_media) {
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!CheckClientUtil.isWxInstall(activity)) {
                YouMengShowToast.show(activity, "分享失败，未安装微信应用");
                return false;
            }
        }else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
            if (!CheckClientUtil.isQQInstall(activity)) {
                YouMengShowToast.show(activity, "分享失败，未安装QQ应用");
                return false;
            }
        }
        // Any other platform, such as SINA from the Weibo button, is allowed without a check.
        return true;
    }

    /**
     * Shorthand for shareWeb fixed to SHARE_MEDIA.WEIXIN; l is the thumbnail resource id.
     */
    public static void shareWechart(final Activity activity, String shareUrl, int l, String shareTitle, String shareDesc, UMShareListener umShareListener) {
        shareWeb(activity, shareUrl, l, shareTitle, shareDesc, SHARE_MEDIA.WEIXIN, umShareListener);
    }

    /**
     * Each button gets its own link: the WeChat button gets wx, the comments button gets qqq, and
     * the QQ button gets qq. The cancel listener also carries qq, but onClick skips the link
     * check for cancel. So cancel closes the window even when qq is empty.
     */
    public static PopupWindow showMinePopupwindow(Activity activity, String qq, String qqq, String wx, int img, String shareTitle, String shareDesc, UMShareListener umShareListener) {
        View pop = LayoutInflater.from(activity).inflate(R.layout.share_pop, null);
        PopupWindow pw = PopWindowUtil.getPopupWindow(activity,pop);
        ViewHolder viewHolder = new ViewHolder(pop);
        // share_pop holds several button groups. This method makes ll_share_mine visible, while
        // showPopwindow shows ll_share and showPdfPopupwindow shows rl_pdf_share.
        viewHolder.ll_share_mine.setVisibility(View.VISIBLE);
        viewHolder.text.setText("分享到");
        shareOnClick share_wechat_lis = new shareOnClick(pw,viewHolder,activity,wx,img,shareTitle,shareDesc,umShareListener);
        shareOnClick share_qq_lis = new shareOnClick(pw,viewHolder,activity,qqq,img,shareTitle,shareDesc,umShareListener);
        shareOnClick share_qqq_lis = new shareOnClick(pw,viewHolder,activity,qq,img,shareTitle,shareDesc,umShareListener);
        shareOnClick share_cancel_lis = new shareOnClick(pw,viewHolder,activity,qq,img,shareTitle,shareDesc,umShareListener);
        viewHolder.ll_share_wechat_mine.setOnClickListener(share_wechat_lis);
        viewHolder.ll_share_comments_mine.setOnClickListener(share_qq_lis);
        viewHolder.ll_share_qq_mine.setOnClickListener(share_qqq_lis);
        viewHolder.tvSharePopupCancel.setOnClickListener(share_cancel_lis);
        // Anchored to the activity's decor view with Gravity.BOTTOM and zero offsets, so the popup
        // sits on the bottom edge of the window; the other popup methods show theirs the same way.
        pw.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return pw;
    }
    /**
     * Shows the four-button group of share_pop, where the Weibo, WeChat, WeChat Moments and QQ
     * buttons all share the same url and shareOnClick tells them apart by the clicked view. Before
     * showing, it spreads the four buttons across the screen width by setting their margins from
     * their measured widths.
     */
    public static PopupWindow showPopwindow(final Activity activity, final String url, final int l, final String shareTitle, final String shareDesc, final UMShareListener umShareListener) {
            View pop = LayoutInflater.from(activity).inflate(R.layout.share_pop, null);
        PopupWindow pw = PopWindowUtil.getPopupWindow(activity,pop);
        ViewHolder viewHolder = new ViewHolder(pop);
        viewHolder.ll_share.setVisibility(View.VISIBLE);
        viewHolder.text.setText("分享到");
        shareOnClick share_weibo_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_wechat_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_comment_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_qq_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_cancel_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        viewHolder.llShareWeibo.setOnClickListener(share_weibo_lis);
        viewHolder.llShareWechat.setOnClickListener(share_wechat_lis);
        viewHolder.llShareComments.setOnClickListener(share_comment_lis);
        viewHolder.llShareQq.setOnClickListener(share_qq_lis);
        viewHolder.tvSharePopupCancel.setOnClickListener(share_cancel_lis);
        //获取屏幕宽度
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        //获取item宽度
        viewHolder.llShareWeibo.measure(0,0);
        viewHolder.llShareWechat.measure(0,0);
        viewHolder.llShareComments.measure(0,0);
        viewHolder.llShareQq.measure(0,0);
        // measure(0,0) passes an UNSPECIFIED spec, so each width read here is the view's own
        // content width. Measuring is needed because the popup is not shown yet, so the views have
        // not been laid out.
        int weiboW = viewHolder.llShareWeibo.getMeasuredWidth();
        int wechatW = viewHolder.llShareWechat.getMeasuredWidth();
        int commentsW = viewHolder.llShareComments.getMeasuredWidth();
        int qqW = viewHolder.llShareQq.getMeasuredWidth();

        //算出间隔宽度
        int dvalue = (screenWidth -weiboW-wechatW-commentsW-qqW-DensityUtils.dp2px(activity,74))/3;

        //设置margin
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // dvalue above subtracts dp2px(activity,74), which matches the two 37 dp edge margins set
        // here on WeChat and below on QQ. It then splits the remainder into three equal gaps with
        // integer division. Example: width 1080, four buttons of 150 each, and 74 dp giving 222
        // yield (1080-600-222)/3 = 86, so Moments, Weibo and QQ each get 86 on the left. If the
        // buttons take more than the available space, dvalue goes negative and the margins overlap
        // the buttons.
        layoutParams1.setMargins(DensityUtils.dp2px(activity,37),0, 0,0);
        viewHolder.llShareWechat.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(dvalue,0, 0,0);
        viewHolder.llShareComments.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(dvalue,0,0,0);
        viewHolder.llShareWeibo.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // QQ carries the only right margin, the second 37 dp edge that dvalue already subtracted.
        layoutParams4.setMargins(dvalue,0,DensityUtils.dp2px(activity,37),0);
        viewHolder.llShareQq.setLayoutParams(layoutParams4);
        // The layout params are set before showing, so the first layout pass already uses the
        // computed gaps.
        pw.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return pw;
    }



    /**
     * Same wiring as showPopwindow, but it inflates share_pop_wx_qq, sets no margins and uses a
     * fixed header label. Listeners go on all four button fields plus cancel.
     */
    public static PopupWindow showPopwindowWxQQ(final Activity activity, final String url, final int l, final String shareTitle, final String shareDesc, final UMShareListener umShareListener) {
        View pop = LayoutInflater.from(activity).inflate(R.layout.share_pop_wx_qq, null);
        PopupWindow pw = PopWindowUtil.getPopupWindow(activity,pop);
        ViewHolder viewHolder = new ViewHolder(pop);
        viewHolder.text.setText("分享到");
        shareOnClick share_weibo_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_wechat_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_comment_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_qq_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_cancel_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        viewHolder.llShareWeibo.setOnClickListener(share_weibo_lis);
        viewHolder.llShareWechat.setOnClickListener(share_wechat_lis);
        viewHolder.llShareComments.setOnClickListener(share_comment_lis);
        viewHolder.llShareQq.setOnClickListener(share_qq_lis);
        viewHolder.tvSharePopupCancel.setOnClickListener(share_cancel_lis);
        pw.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return pw;
    }

    /**
     * Overload that takes the header label from text instead of the fixed one; everything else
     * matches the six-argument version.
     */
    public static PopupWindow showPopwindowWxQQ(final Activity activity, final String url, final int l, final String shareTitle, final String shareDesc, final UMShareListener umShareListener,String text) {
        View pop = LayoutInflater.from(activity).inflate(R.layout.share_pop_wx_qq, null);
        PopupWindow pw = PopWindowUtil.getPopupWindow(activity,pop);
        ViewHolder viewHolder = new ViewHolder(pop);
        viewHolder.text.setText(text);
        shareOnClick share_weibo_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_wechat_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_comment_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_qq_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_cancel_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        viewHolder.llShareWeibo.setOnClickListener(share_weibo_lis);
        viewHolder.llShareWechat.setOnClickListener(share_wechat_lis);
        viewHolder.llShareComments.setOnClickListener(share_comment_lis);
        viewHolder.llShareQq.setOnClickListener(share_qq_lis);
        viewHolder.tvSharePopupCancel.setOnClickListener(share_cancel_lis);
        pw.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return pw;
    }

    /**
     * Inflates share_pop_wx and wires only the WeChat button and cancel. Among the popup methods
     * here, only this one wraps umShareListener in a ShareListener, so only it adds the success,
     * failure and cancel toasts and the task move on cancel.
     */
    public static PopupWindow showPopwindowWx(final Activity activity, final String url, final int l, final String shareTitle, final String shareDesc, final UMShareListener umShareListener,String text) {
        View pop = LayoutInflater.from(activity).inflate(R.layout.share_pop_wx, null);
        PopupWindow pw = PopWindowUtil.getPopupWindow(activity,pop);
        ViewHolder viewHolder = new ViewHolder(pop);
        viewHolder.text.setText(text);
        // Each new ShareListener builds its own progress dialog object, so the two listeners here
        // do not share one.
        shareOnClick share_wechat_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,new ShareListener(activity,umShareListener));
        shareOnClick share_cancel_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,new ShareListener(activity,umShareListener));
        viewHolder.llShareWechat.setOnClickListener(share_wechat_lis);
        viewHolder.tvSharePopupCancel.setOnClickListener(share_cancel_lis);
        pw.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return pw;
    }

    /**
     * Wraps a caller's UMShareListener and forwards each callback when the wrapped listener is
     * non-null. onResult, onError and onCancel also show a toast and dismiss mProcessDialog, while
     * onStart only forwards.
     */
    private static class ShareListener implements UMShareListener {
        private Activity activity;
        UMShareListener umShareListener;
        /**
         * Null when the constructor got a null activity; dismissDialog checks for that.
         */
        YouMentShowProcessDialog mProcessDialog;

        /**
         * 隐藏加载进度框
         */
        private void dismissDialog(){
            // Only a dialog that exists and is showing gets dismissed. Any exception from dismiss
            // is printed and dropped, so the rest of the callback still runs.
            if (mProcessDialog != null && mProcessDialog.isShowing()) {
                try {
                    mProcessDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * activity may be null here, which only skips creating the dialog; onCancel still needs a
         * non-null activity.
         */
        public ShareListener(Activity activity,UMShareListener listener) {
            this.umShareListener = listener;
            this.activity = activity;
            if (activity!=null){
                mProcessDialog=new YouMentShowProcessDialog(activity);
            }
        }

        /**
         * @param share_media 平台名称
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (umShareListener!=null){
                umShareListener.onStart(share_media);
            }
        }

        /**
         * @param share_media 平台名称
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The success toast comes first, and the dialog is dismissed only after the wrapped
            // listener returns.
            YouMengShowToast.show(activity,"分享成功！");
            if (umShareListener!=null){
                umShareListener.onResult(share_media);
            }
            dismissDialog();
        }

        /**
         * @param share_media 平台名称
         * @param throwable   错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A null throwable gets the plain failure toast. The second log line also guards
            // against null, but share_media must be non-null for its toString.
            if(throwable!=null){
                YouMengShowToast.show(activity,"分享失败:"+throwable.getMessage());
                throwable.printStackTrace();
            }
            else
                YouMengShowToast.show(activity,"分享失败");
            Log.i("wq","wq 0518 share_media:"+share_media.toString());
            Log.i("wq","wq 0518 throwable.getMessage():"+(throwable != null ? throwable.getMessage() : null));
            if (umShareListener!=null){
                umShareListener.onError(share_media, throwable);
            }
            dismissDialog();
        }

        /**
         * @param share_media 平台名称
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Brings this activity's task back to the front, with the home screen behind it,
            // before forwarding the cancel. moveTaskToFront needs the REORDER_TASKS permission.
            ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            manager.moveTaskToFront(activity.getTaskId(),ActivityManager.MOVE_TASK_WITH_HOME);
            if (umShareListener!=null){
                umShareListener.onCancel(share_media);
            }
            dismissDialog();
            YouMengShowToast.show(activity, "分享取消");
        }
    }


     /**
      * Looks up, in one place, every view id used by any of the popup layouts. An id missing from
      * the inflated layout leaves its field null. onClick tolerates that, because it compares
      * references against a non-null clicked view. Only the fields a popup method actually uses
      * must exist in its layout.
      */
     static class ViewHolder {

        LinearLayout llShareWeibo;
        LinearLayout llShareWechat;
        LinearLayout llShareComments;
        LinearLayout llShareQq;
        TextView tvSharePopupCancel;
        LinearLayout ll_share;
        LinearLayout ll_share_mine;
        LinearLayout ll_share_wechat_mine;
        LinearLayout ll_share_comments_mine;
        LinearLayout ll_share_qq_mine;
        RelativeLayout rl_pdf_share;
        LinearLayout rl_share_wechat;
        LinearLayout rl_share_qq;
        TextView text;

        ViewHolder(View view) {
            llShareWeibo = (LinearLayout)view.findViewById(R.id.ll_share_weibo);
            llShareWechat = (LinearLayout)view.findViewById(R.id.ll_share_wechat);
            llShareComments = (LinearLayout)view.findViewById(R.id.ll_share_comments);
            llShareQq = (LinearLayout)view.findViewById(R.id.ll_share_qq);
            tvSharePopupCancel=(TextView)view.findViewById(R.id.tv_share_popup_cancel);
            ll_share=(LinearLayout)view.findViewById(R.id.ll_share);
            rl_pdf_share=(RelativeLayout)view.findViewById(R.id.rl_pdf_share);
            rl_share_wechat=(LinearLayout)view.findViewById(R.id.rl_share_wechat);
            rl_share_qq=(LinearLayout)view.findViewById(R.id.rl_share_qq);
            text=(TextView)view.findViewById(R.id.text);
            ll_share_mine=(LinearLayout)view.findViewById(R.id.ll_share_mine);
            ll_share_wechat_mine=(LinearLayout)view.findViewById(R.id.ll_share_wechat_mine);
            ll_share_comments_mine=(LinearLayout)view.findViewById(R.id.ll_share_comments_mine);
            ll_share_qq_mine=(LinearLayout)view.findViewById(R.id.ll_share_qq_mine);
        }
    }

     /**
      * One instance per button, and every instance carries the same share data, so the clicked
      * view, not the instance, decides the platform. After a share call or cancel, the popup is
      * dismissed.
      */
     static class shareOnClick implements View.OnClickListener {
        PopupWindow popupWindow;
        YouMengShareUtil.ViewHolder viewHolder;
        Activity activity;
        String url;
        String shareTitle;
        String shareDesc;
        UMShareListener umShareListener;
        int imgRes;

        public shareOnClick(PopupWindow popupWindow, YouMengShareUtil.ViewHolder viewHolder,  Activity activity, String url, int imgRes, String shareTitle, String shareDesc, UMShareListener umShareListener ) {
            this.popupWindow = popupWindow;
            this.viewHolder = viewHolder;
            this.activity = activity;
            this.url = url;
            this.imgRes = imgRes;
            this.shareTitle = shareTitle;
            this.shareDesc = shareDesc;
            this.umShareListener = umShareListener;
        }

        @Override
        public void onClick(View v) {
            // Without the holder no button can be identified, so the click is ignored and the
            // popup stays open.
            if (viewHolder == null)
                return;
            // An empty link stops here with a toast, except for the cancel button, which still
            // closes the popup.
            if(v != viewHolder.tvSharePopupCancel && (url==null||"".equals(url))){
                Toast.makeText(activity,"分享连接为空，请退出页面重新进入后，重新分享",Toast.LENGTH_SHORT).show();
                return;
            }
            // Platform by view: Weibo goes to SINA; the WeChat buttons, including the rl_ and
            // _mine ones, go to WEIXIN; the comments buttons go to WEIXIN_CIRCLE; the QQ buttons
            // go to QQ.
            if (v == viewHolder.llShareWeibo) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.SINA, umShareListener);
            } else if (v == viewHolder.llShareWechat) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.WEIXIN, umShareListener);
            } else if (v == viewHolder.llShareComments) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
            } else if (v == viewHolder.llShareQq) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.QQ, umShareListener);
            } else if (v == viewHolder.rl_share_wechat) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.WEIXIN, umShareListener);
            } else if (v == viewHolder.rl_share_qq) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.QQ, umShareListener);
            } else if (v == viewHolder.tvSharePopupCancel) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }else if (v == viewHolder.ll_share_wechat_mine) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.WEIXIN, umShareListener);
            } else if (v == viewHolder.ll_share_comments_mine) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
            } else if (v == viewHolder.ll_share_qq_mine) {
                shareWeb(activity, url, imgRes, shareTitle, shareDesc, SHARE_MEDIA.QQ, umShareListener);
            }
            // Runs for every clicked button, including a share that checkHasApp refused and a view
            // that matched no branch. After cancel the popup is already closed, so isShowing is
            // false and this step is skipped.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Reveals the rl_pdf_share group of share_pop with a different header label. It wires that
     * group's WeChat and QQ buttons, which onClick maps to WEIXIN and QQ, plus cancel; l is the
     * thumbnail resource id.
     */
    public static PopupWindow showPdfPopupwindow(Activity activity, String url, int l, String shareTitle, String shareDesc, UMShareListener umShareListener) {
        View pop = LayoutInflater.from(activity).inflate(R.layout.share_pop, null);
        PopupWindow pw = PopWindowUtil.getPopupWindow(activity,pop);

        ViewHolder viewHolder = new ViewHolder(pop);
        viewHolder.rl_pdf_share.setVisibility(View.VISIBLE);
        viewHolder.text.setText("发送至");
        shareOnClick share_wechat_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_qq_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        shareOnClick share_cancel_lis = new shareOnClick(pw,viewHolder,activity,url,l,shareTitle,shareDesc,umShareListener);
        viewHolder.rl_share_wechat.setOnClickListener(share_wechat_lis);
        viewHolder.rl_share_qq.setOnClickListener(share_qq_lis);
        viewHolder.tvSharePopupCancel.setOnClickListener(share_cancel_lis);
        pw.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return pw;
    }
}
