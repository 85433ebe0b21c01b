/*
 * Plays queued 16 kHz PCM speech on a background worker and reports start and end to
 * TTSPlayListeners. enqueueAudio produces chunks; start() sets the flags, submits one
 * PlaybackWorker to the shared executor and fires onPlayStart. The worker writes chunks into an
 * AudioTrack it creates when none exists, holds transient audio focus while writing, and after 300
 * ms without data calls endPlayback to drop focus and fire onPlayEnd. An idle worker waits on a
 * static lock that enqueues and stop() notify; release() also frees the track.
 */
package app.navi;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.amap.api.navi.TTSPlayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class TtsPlayer implements AudioManager.OnAudioFocusChangeListener {
    
    // 日志标签
    public final String logTag = "TtsPlayer";
    
    // 锁对象（静态实例，用于线程同步）
    public static final Object playLock = new Object();
    
    // Audio/Media相关字段
    public AudioTrack audioTrack; // 音频播放器
    public AudioManager audioManager; // 音频管理器
    public long lastWriteTime = 0; // 最后一次写入音频数据的时间
    
    // 状态标志
    public boolean running = true; // 控制播放循环是否继续运行
    public boolean workerStarted = false; // 是否已启动工作线程
    public boolean hasAudioFocus = false; // 是否已获得音频焦点
    
    // 数据相关
    public BlockingQueue<byte[]> audioQueue; // 音频队列，使用阻塞队列方便生产者-消费者模式
    public String utteranceId; // 当前播放的utteranceId（用于TTS回调）
    
    // 回调相关
    public final List<TTSPlayListener> listeners = new ArrayList<>(); // TTS播放监听器列表
    
    public TtsPlayer(Context context) {
        this.audioQueue = new LinkedBlockingQueue<>();
        this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE); // 初始化音频管理器
    }
    
    /**
     * 获取锁对象（静态方法）
     */
    public static Object getLock() {
        return TtsPlayer.playLock;
    }
    
    /**
     * 唤醒播放工作线程（静态方法）
     * 在同步块中唤醒所有等待的线程
     */
    public static void wakeWorker() {
        // The lock is static, so this wakes the waiting worker of every TtsPlayer.
        synchronized(TtsPlayer.playLock) {
            TtsPlayer.playLock.notifyAll();
        }
    }
    
    /**
     * 结束播放（私有方法）
     * 释放音频焦点，通知监听器播放结束
     */
    private void endPlayback() {
        // Runs only while focus is held, so repeat calls from the idle loop and stop() give one
        // onPlayEnd per focus grant.
        if (this.hasAudioFocus) {
            this.hasAudioFocus = false;
            TtsState.playing = false;
            this.audioManager.abandonAudioFocus(this);
            
            // 通知所有监听器播放结束
            for (TTSPlayListener listener : this.listeners) {
                listener.onPlayEnd(this.utteranceId);
            }
        }
    }
    
    @Override
    public final void onAudioFocusChange(int focusChange) {
        // 音频焦点变化回调（当前空实现）
    }
    
    private final class PlaybackWorker implements Runnable {
        private PlaybackWorker() {
            // 私有构造函数
        }
        
        /**
         * 工作线程的主运行方法
         * 实现生产者-消费者模式：从队列中取音频数据并播放
         */
        @Override
        public final void run() {
            try {
                byte[] audioData;
                // 确保AudioTrack已初始化（创建并开始播放）
                if (TtsPlayer.this.audioTrack == null) {
                    // 16000 Hz mono 16-bit is 32000 bytes per second, so a 3200-byte chunk plays
                    // for 100 ms.
                    int iMinBufSize = AudioTrack.getMinBufferSize(16000,
                            AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    // 音频配置：音乐流、16kHz采样率、单声道、16位PCM、流模式
                    TtsPlayer.this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                            16000, AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, iMinBufSize, AudioTrack.MODE_STREAM);
                }
                // 确保AudioTrack正在播放（如果没在播放则开始）
                if (TtsPlayer.this.audioTrack.getPlayState() != 3) {
                    TtsPlayer.this.audioTrack.play();
                }
                
                // 播放循环：只要标志为true就持续运行
                while (TtsPlayer.this.running) {
                    // 从队列中取出一个音频数据（非阻塞，无数据返回null）
                    audioData = TtsPlayer.this.audioQueue.poll();
                    
                    if (audioData != null) {
                        // 首次播放时请求音频焦点
                        if (!TtsPlayer.this.hasAudioFocus) {
                            // If focus is refused the chunk is still written, but TtsState.playing
                            // is cleared so the loop waits once the queue empties.
                            int focusResult = TtsPlayer.this.audioManager.requestAudioFocus(
                                    TtsPlayer.this, AudioManager.STREAM_MUSIC,
                                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
                            if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                TtsPlayer.this.hasAudioFocus = true;
                            } else {
                                TtsState.playing = false;
                            }
                        }
                        // 将音频数据写入AudioTrack，准备播放
                        TtsPlayer.this.audioTrack.write(audioData, 0, audioData.length);
                        TtsPlayer.this.lastWriteTime = System.currentTimeMillis();
                        
                    } else { // 队列为空的情况
                        // 如果距离最后一次写入超过300ms，认为播放结束，释放焦点
                        if (System.currentTimeMillis() - TtsPlayer.this.lastWriteTime > 300L) {
                            TtsPlayer.this.endPlayback();
                        }
                        // 如果当前没在播放，则等待新数据
                        if (!TtsState.playing) {
                            // Waiting happens only while TtsState.playing is false; while it is
                            // true the loop keeps polling.
                            synchronized(TtsPlayer.getLock()) {
                                try {
                                    // 挂起线程，等待新音频数据到来
                                    TtsPlayer.getLock().wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                ErrorLogger.log(e, "AliTTS", "playTTS");
            } finally {
                // 线程结束时清理状态
                TtsState.playing = false;
                // Clearing this lets the next start() submit a fresh worker.
                TtsPlayer.this.workerStarted = false;
            }
        }
    }
    
    /**
     * 停止播放
     * 停止AudioTrack，清空队列，结束播放
     */
    public final void stop() {
        // The worker sees this only at its next loop check, which is why wakeWorker ends this
        // method.
        TtsPlayer.this.running = false; // 设置运行标志为false，使播放循环退出
        // Stopping a track that never initialised throws IllegalStateException, hence the state
        // check.
        if (this.audioTrack != null && this.audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
            // 停止AudioTrack播放
            this.audioTrack.stop();
        }
        // 清空音频队列
        this.audioQueue.clear();
        // 结束播放并释放焦点
        this.endPlayback();
        // 唤醒可能等待的线程，让它们退出
        wakeWorker();
    }
    
    /**
     * 释放播放器资源
     * 停止播放，释放AudioTrack，清空监听器
     */
    public final void release() {
        // Telling the worker to exit comes first; once the track is nulled, a later worker creates
        // a new one.
        this.stop();
        if (this.audioTrack != null) {
            // 刷新AudioTrack缓冲区
            this.audioTrack.flush();
            // 释放AudioTrack资源
            this.audioTrack.release();
            this.audioTrack = null;
        }
        // 清空监听器列表
        this.listeners.clear();
    }
    
    public final void start() {
        // 启动播放器
        TtsPlayer.this.running = true; // 设置运行标志为true，使播放循环开始
        
        // 确保AudioTrack正在播放（如果没在播放则开始）
        if (this.audioTrack != null && this.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            // Resumes a track left stopped by stop(); a null track is left for the worker to
            // create.
            this.audioTrack.play();
        }
        
        // 如果工作线程未启动，则启动它
        if (!TtsPlayer.this.workerStarted) {
            // workerStarted keeps this to one worker per player until the worker's finally block
            // clears it.
            ExecutorHolder.getExecutor().execute(new PlaybackWorker());
            TtsPlayer.this.workerStarted = true;
        }
        TtsState.playing = true;
        
        // 通知所有监听器播放开始
        for (TTSPlayListener listener : this.listeners) {
            // Fires on every start() call, even when a worker was already running.
            listener.onPlayStart(this.utteranceId);
        }
    }
    
    /**
     * 添加TTS播放监听器
     * @param listener 要添加的监听器
     */
    public final void addListener(TTSPlayListener listener) {
        // Null and duplicate listeners are ignored, so each is notified at most once per event.
        if (null != listener && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }
    
    /**
     * 移除TTS播放监听器
     * @param listener 要移除的监听器
     */
    public final void removeListener(TTSPlayListener listener) {
        this.listeners.remove(listener);
    }
    
    /**
     * 将音频数据添加到播放队列
     * @param audioData 音频数据字节数组
     */
    public final void enqueueAudio(byte[] audioData) {
        // The queue was built without a capacity, so add does not block, and the wake-up lets a
        // waiting worker take the chunk at once.
        this.audioQueue.add(audioData);
        wakeWorker();  // 唤醒等待的播放线程
    }
}
