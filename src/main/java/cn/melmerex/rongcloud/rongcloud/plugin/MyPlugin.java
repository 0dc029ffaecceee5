/*
 * Adds a phone-call button to the conversation extension panel, supplying its icon and title. On
 * click it reads the chat partner's id from the hosting ConversationActivity, looks up that user
 * in the local friends table, and then either dials the stored number through PhoneUtil or shows a
 * toast when no number exists. It depends on the fragment being hosted by ConversationActivity,
 * since the activity is cast to that type to reach mTargetId.
 */
package cn.melmerex.rongcloud.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfoDao;
import cn.melmerex.rongcloud.rongcloud.ui.ConversationActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

public class MyPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rc_ic_telephone_selector);
        return drawable;
    }

    @Override
    public String obtainTitle(Context context) {
        return "电话";
    }
    //onclick事件
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // 通过currentFragment获取到目标用户的id，根据id在本地数据库中查找手机号
        ConversationActivity activity = (ConversationActivity) currentFragment.getActivity();
        // When the activity has no target id, the click does nothing at all.
        String mTargetId = activity.mTargetId;
        if (mTargetId != null){
            DBManager instance = DBManager.getInstance(activity);
            // Selects friend records whose UserId equals the target id; only the first match
            // supplies the phone number, and an empty result ends the click silently.
            List<SeFriendsInfo> list = instance.getSeFriendsDao().queryBuilder().where(SeFriendsInfoDao.Properties.UserId.eq(mTargetId)).build().list();
            System.out.println(list.size() + "....................list.size");
            if (list != null && list.size() != 0 ){
                SeFriendsInfo seFriendsInfo = list.get(0);
                String phone = seFriendsInfo.getPhone();
                System.out.println(phone+"...........................phone");
        // A null or empty phone string shows a toast instead of placing a call.
        if (phone == null || "".equals(phone)){
            Toast.makeText(activity, "没有手机号", Toast.LENGTH_SHORT).show();
        }else{
            PhoneUtil.callPhone(activity,phone);
        }
            }
        }

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
