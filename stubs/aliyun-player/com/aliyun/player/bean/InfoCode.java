// Stand-in for Aliyun player's InfoCode: kinds of player info.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition, BufferedPosition
}
