/*
 * Plain playback states with no attached codes, unlike the coded enums next to it.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 音视频播放状态
 */
public enum BoFangStatus {
    未知,
    播放中,
    暂停,
    停止
}
