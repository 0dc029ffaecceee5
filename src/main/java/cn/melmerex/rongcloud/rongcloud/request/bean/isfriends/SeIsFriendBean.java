package cn.melmerex.rongcloud.rongcloud.request.bean.isfriends;

/**
 * 是否是我的好友或我的群（接口返回，调用方不读取内容）
 */
public class SeIsFriendBean {
}
