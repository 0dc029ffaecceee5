// Stand-in for Aliyun player's AliPlayer: the VOD player.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
