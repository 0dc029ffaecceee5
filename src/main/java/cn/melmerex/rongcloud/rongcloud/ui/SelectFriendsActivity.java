/*
 * Lets the user pick several people and then adds them to a group or removes them from it.
 * onCreate builds mCandidates once from the intent. For deletion it takes the passed group members
 * minus the current user; for addition it takes local friends not already in the group, each
 * listed once. Taps toggle positions in mChecked, which index into mCandidates, so the candidate
 * list must not change after setup. submit sends the checked ids as one comma-separated string,
 * and on success returns the selected members as newAddMember or deleteMember with RESULT_OK.
 */
package cn.melmerex.rongcloud.rongcloud.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.bean.SeGroupNumbers;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForDeleteOrAddFriends;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 选择群成员：添加成员（isAddGroupMember，从通讯录里选不在群里的人）或删除成员
 * （isDeleteGroupMember，从群成员里选，自己除外）。确定后请求接口，成功后把选中的成员以
 * newAddMember / deleteMember 返回给群组详情。
 */
public class SelectFriendsActivity extends SeBaseActivity {

    /** 添加 */
    private static final String STATUS_ADD = "1";
    /** 删除 */
    private static final String STATUS_DELETE = "2";

    /**
     * If both flags are true, delete takes precedence in onCreate and in submit. If neither is
     * true, the list stays empty and the no-data view shows.
     */
    private boolean isAddGroupMember;
    private boolean isDeleteGroupMember;
    private String mGroupId;
    private String mGroupName;
    /**
     * Rows shown in the list; filled only in onCreate, which keeps the positions stored in
     * mChecked valid.
     */
    private List<SeGroupNumbers> mCandidates = new ArrayList<>();
    /**
     * Holds row positions, not user ids, of the checked rows.
     */
    private Set<Integer> mChecked = new HashSet<>();
    private SelectAdapter mAdapter;
    private View mNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isAddGroupMember = intent.getBooleanExtra("isAddGroupMember", false);
        isDeleteGroupMember = intent.getBooleanExtra("isDeleteGroupMember", false);
        mGroupId = intent.getStringExtra("GroupId");
        mGroupName = intent.getStringExtra("GroupName");
        // A missing "GroupList" extra is treated as an empty member list.
        List<SeGroupNumbers> groupList = (List<SeGroupNumbers>) intent.getSerializableExtra("GroupList");
        if (groupList == null) {
            groupList = new ArrayList<>();
        }

        if (isDeleteGroupMember) {
            setTitle("删除成员");
            // The current user's id from shared preferences, or "" if none is stored. The member
            // with that id is left out so users cannot pick themselves, and members with a null id
            // are skipped too.
            String myUserId = SpUtils.getStringSp(this, "userId", "");
            for (SeGroupNumbers member : groupList) {
                if (member.getUserId() != null && !member.getUserId().equals(myUserId)) {
                    mCandidates.add(member);
                }
            }
        } else if (isAddGroupMember) {
            setTitle("添加成员");
            // Seeded with the current members. inGroup.add returns false for an id already
            // present, which filters both existing members and repeated friend rows in one step.
            // For example, members {a} and friend rows a, b, b produce one candidate, b.
            Set<String> inGroup = new HashSet<>();
            for (SeGroupNumbers member : groupList) {
                inGroup.add(member.getUserId());
            }
            // 同一个人在多个项目下各有一条，只取一次
            List<SeFriendsInfo> friends = DBManager.getInstance(this).getSeFriendsDao().loadAll();
            for (SeFriendsInfo friend : friends) {
                if (friend.getUserId() != null && inGroup.add(friend.getUserId())) {
                    // Friends are wrapped as SeGroupNumbers so both modes share the adapter and
                    // the result type; only the id, name and picture come from the friend, and the
                    // other arguments are fixed values.
                    mCandidates.add(new SeGroupNumbers("", friend.getUserId(), friend.getUserName(), friend.getUserPic(), "", "0"));
                }
            }
        }

        getGoBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView save = getSaveView();
        save.setVisibility(View.VISIBLE);
        save.setText("确定");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        mNoData = findViewById(R.id.select_no_data);
        // Decided once, since the candidates do not change after this point.
        mNoData.setVisibility(mCandidates.size() == 0 ? View.VISIBLE : View.GONE);
        ListView listView = (ListView) findViewById(R.id.select_friends_list);
        mAdapter = new SelectAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // remove returns false when the position was not checked, and then it is added, so
                // each tap toggles the row.
                if (!mChecked.remove(position)) {
                    mChecked.add(position);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_select_friends;
    }

    /**
     * 选中的成员id以逗号连接，一次请求提交
     */
    private void submit() {
        // With nothing checked the user gets a toast and no request is sent.
        if (mChecked.size() == 0) {
            NToast.shortToast(this, "请选择成员");
            return;
        }
        final ArrayList<SeGroupNumbers> selected = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        // Walking candidates in index order, rather than iterating the HashSet, keeps ids and
        // selected in list order; checked {2, 0} gives "id0,id2".
        for (int i = 0; i < mCandidates.size(); i++) {
            if (mChecked.contains(i)) {
                SeGroupNumbers member = mCandidates.get(i);
                selected.add(member);
                if (ids.length() > 0) {
                    ids.append(",");
                }
                // Ids are not null here because both branches that build candidates skip null user
                // ids.
                ids.append(member.getUserId());
            }
        }
        String userId = SpUtils.getStringSp(this, "userId", "");
        // Status "2" removes the members and "1" adds them; the same request class serves both
        // modes.
        ApiRequestForDeleteOrAddFriends request = new ApiRequestForDeleteOrAddFriends(this, userId, mGroupId,
                ids.toString(), mGroupName, isDeleteGroupMember ? STATUS_DELETE : STATUS_ADD);
        request.isNeedLoading(true);
        request.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // The result holds only the members that were sent, in list order, under a key
                // that depends on the mode.
                Intent data = new Intent();
                if (isDeleteGroupMember) {
                    data.putExtra("deleteMember", selected);
                } else {
                    data.putExtra("newAddMember", selected);
                }
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void swFail(String message) {
                // On failure the screen stays open with the selection intact, so the user can
                // submit again.
                NToast.shortToast(SelectFriendsActivity.this, message);
            }
        });
    }

    private class SelectAdapter extends BaseAdapter {
        private Context mContext;

        SelectAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mCandidates.size();
        }

        @Override
        public SeGroupNumbers getItem(int position) {
            return mCandidates.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; it stays stable because the candidates never change
            // after onCreate.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_select_friend, null);
                holder = new ViewHolder();
                holder.check = (CheckBox) convertView.findViewById(R.id.item_select_check);
                holder.head = (SelectableRoundedImageView) convertView.findViewById(R.id.item_select_head);
                holder.name = (TextView) convertView.findViewById(R.id.item_select_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SeGroupNumbers member = mCandidates.get(position);
            // 勾选由整行点击切换
            holder.check.setClickable(false);
            holder.check.setFocusable(false);
            // Set on every bind because convertView is recycled and would otherwise show another
            // row's check state.
            holder.check.setChecked(mChecked.contains(position));
            // Loads the avatar from the member's relative picture path at 100 by 100, with
            // img_head as the fallback image.
            holder.head.setImageView(mContext, member.getUserPic(), holder.head, R.drawable.img_head, 100, 100);
            holder.name.setText(member.getUserName());
            return convertView;
        }

        class ViewHolder {
            CheckBox check;
            SelectableRoundedImageView head;
            TextView name;
        }
    }
}
