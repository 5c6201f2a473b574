/*
 * Connects the native navigation speech callback to a pluggable TtsPlayer. ready() initializes the
 * player and registers a listener with WNaviTTSPlayer: play requests go through dispatchSpeech,
 * and state queries read the player. release() stops playback, unregisters the listener and drops
 * the player. setTtsPlayer must come before ready() for init to reach a player, and each player
 * call is skipped while none is set.
 */
package com.baidu.platform.comapi.bikenavi.tts;

import com.baidu.platform.comapi.walknavi.WalkNaviManager;
import com.baidu.platform.comapi.wnplatform.config.PromptResourceConfig;
import com.baidu.platform.comapi.wnplatform.prompt.PromptToneHelper;
import com.baidu.platform.comapi.wnplatform.tts.BaseTtsModule;
import com.baidu.platform.comapi.wnplatform.tts.TtsPlayer;
import com.baidu.platform.comapi.wnplatform.tts.TtsPlayerListener;
import com.baidu.platform.comjni.jninative.tts.WNaviTTSPlayer;

public class BikeNaviTtsPlayer extends BaseTtsModule {
    private TtsPlayer player = null;

    @Override
    public boolean ready() {
        initPlayer();
        WNaviTTSPlayer.setTTSPlayerListener(new TtsPlayerListener() {
            @Override
            public int playTts(String content, int iPriority, int index) {
                return dispatchSpeech(content, index);
            }

            @Override
            public int getTtsState() {
                return getPlayerState();
            }
        });
        return true;
    }

    @Override
    public void release() {
        // Stop runs first because the player reference is cleared afterwards, and a stop after
        // that would do nothing.
        stopPlayer();
        WNaviTTSPlayer.setTTSPlayerListener(null);
        player = null;
    }

    @Override
    public void setTtsPlayer(TtsPlayer player) {
        this.player = player;
    }

    /**
     * 初始化播放资源
     */
    public void initPlayer() {
        if (this.player != null) {
            this.player.init();
        }
    }

    /**
     * 获得播放状态
     *
     * @return 播放状态，未设置播放器时为0
     */
    public int getPlayerState() {
        return this.player != null ? this.player.getState() : 0;
    }

    // 按导航模式分发语音：类型1、2在对应模式下改为播放提示音
    private int dispatchSpeech(String content, int index) {
        // In walk mode every text is spoken, whatever its index.
        if (WalkNaviManager.NAVI_MODE_WALK == WalkNaviManager.getInstance().getNaviMode()) {
            return playSpeech(content, false);
        } else if (WalkNaviManager.NAVI_MODE_BIKE == WalkNaviManager.getInstance().getNaviMode()) {
            // In bike mode, index 1 or 2 plays a prompt tone instead of the text and reports 1.
            // For example, index 2 plays the secondary prompt and the content is ignored.
            if (index == 1) {
                PromptToneHelper.getInstance().playPrompt(PromptResourceConfig.getInstance().getPrimaryPrompt());
                return 1;
            } else if (index == 2) {
                PromptToneHelper.getInstance().playSecondaryPrompt(PromptResourceConfig.getInstance().getSecondaryPrompt());
                return 1;
            } else {
                // Any other index is spoken only when no prompt tone is busy. Otherwise 0 is
                // returned and the text is not played.
                boolean result = PromptToneHelper.getInstance().isBusy();
                if (!result) {
                    return playSpeech(content, false);
                } else {
                    return 0;
                }
            }
        }
        // Any other navigation mode speaks the content directly.
        return playSpeech(content, false);
    }

    /**
     * 播放语音
     *
     * @param speech 待播放的语音
     * @param front  是否前向插入
     * @return 播放器返回值，未设置播放器时为0
     */
    public int playSpeech(String speech, boolean front) {
        // dispatchSpeech always passes false for front.
        return player != null ? player.play(speech, front) : 0;
    }

    /**
     * 停止播放
     */
    public void stopPlayer() {
        if (this.player != null) {
            this.player.stop();
        }
    }
}
