// Stand-in for Aliyun player's VidAuth: a video id with its play authorisation.
package com.aliyun.player.source;

public class VidAuth {
    private String vid, playAuth;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getVid() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }
}
