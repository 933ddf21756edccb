/*
 * Runs one embedded game for a host screen. switchGame asks the subclass for a code, initializes
 * the game SDK, loads the game and gives its view to the subclass. If the code is missing, init
 * fails or loading returns null, it retries after 5 seconds. Each asynchronous step carries the
 * game id and a load generation, and isCurrentLoad drops the step once a newer switch, an unload
 * or a destroy request has changed the generation. The class also answers the game's requests for
 * code renewal, config and view geometry. requestDestroy and destroyMG are one-way: after either,
 * switching, unloading, pausing and resuming do nothing.
 */
package cn.calravio.chatroom.vm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;

import tech.renlefen.gip.core.ISudFSMStateHandle;
import tech.renlefen.gip.core.ISudFSTAPP;
import tech.renlefen.gip.core.ISudListenerInitSDK;
import tech.renlefen.gip.core.SudInitSDKParamModel;
import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSMMGCache;
import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator;
import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSMMGListener;
import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import tech.renlefen.mgp.SudMGPWrapper.model.GameConfigModel;
import tech.renlefen.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.renlefen.mgp.SudMGPWrapper.state.MGStateResponse;
import tech.renlefen.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.renlefen.mgp.core.SudMGP;

public abstract class BaseGameViewModel implements SudFSMMGListener {
    
    /**
     * Main-thread handler that holds the 5-second retries; unloadMG and requestDestroy call
     * removeCallbacksAndMessages(null) on it to cancel any pending retry.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once by requestDestroy and never cleared; it gates the public entry points and makes
     * isCurrentLoad fail.
     */
    private final AtomicBoolean destroyRequested = new AtomicBoolean(false);
    /**
     * Kept apart from destroyRequested so requestDestroy can stop loading early while the teardown
     * in destroyMG still runs only once.
     */
    private final AtomicBoolean destroyStarted = new AtomicBoolean(false);
    private SudFSMMGListener gameListener;
    private Activity mactivity;
    private String gameRoomId;
    /**
     * Zero means no game; login rejects ids of zero or less.
     */
    private long playingGameId;
    /**
     * Incremented on every switch, every unload and the first destroy request; a callback whose
     * captured value differs is stale.
     */
    private long gameLoadGeneration;
    public View gameView;
    public final SudFSTAPPDecorator sudFSTAPPDecorator = new SudFSTAPPDecorator();
    private final SudFSMMGDecorator sudFSMMGDecorator = new SudFSMMGDecorator();
    
    
    /**
     * Also stored so switchGame can reattach the same listener to the decorator before each load.
     */
    public void setSudFSMMGListener(SudFSMMGListener gameListener) {
        this.gameListener = gameListener;
        sudFSMMGDecorator.setSudFSMMGListener(gameListener);
    }

    /**
     * Retries the whole chain from login, not just the failed step, so a fresh code is fetched;
     * the captured generation lets the retry end quietly if another load started meanwhile.
     */
    private void delayLoadGame(Activity activity, long gameId, long generation) {
        handler.postDelayed(() -> { login(activity, gameId, generation); }, 5000);
    }
    
    private void notifyGameViewInfo(ISudFSMStateHandle handle, int w, int h) {
        GameViewInfoModel gameViewInfoModel = new GameViewInfoModel();
        gameViewInfoModel.ret_code = 0;
        gameViewInfoModel.view_size.width = w;
        gameViewInfoModel.view_size.height = h;
        // Rect values are dp scaled to pixels, e.g. density 2.75 gives top 160*2.75=440 and bottom
        // 200*2.75=550 after the int cast truncates.
        final float scale = mactivity.getResources().getDisplayMetrics().density;
        // 有效游戏区域，按屏幕密度换算
        gameViewInfoModel.view_game_rect.bottom = (int) (200 * scale);
        gameViewInfoModel.view_game_rect.top = (int) (160 * scale);
        // Called after the defaults are set, so the subclass can overwrite any of them before the
        // JSON is sent.
        getGameRect(gameViewInfoModel);
        String jsonStr = SudJsonUtils.toJson(gameViewInfoModel);
        Log.d("SudBaseGameViewModel", "notifyGameViewInfo:" + jsonStr);
        handle.success(jsonStr);
    }

    private void initSdk(Activity activity, long gameId, String code, long generation) {
        final String appId = getAppId();
        final String appKey = getAppKey();
        SudInitSDKParamModel mgParamModel = new SudInitSDKParamModel();
        mgParamModel.context = activity;
        mgParamModel.appId = appId;
        mgParamModel.appKey = appKey;
        mgParamModel.isTestEnv = isTestEnv();
        mgParamModel.userId = getUserId();
        // Both callbacks recheck isCurrentLoad because init completes asynchronously and the user
        // may have switched games or left in the meantime.
        SudMGP.initSDK(mgParamModel, new ISudListenerInitSDK() {

            @Override
            public void onSuccess() {
                if (!isCurrentLoad(gameId, generation)) {
                    return;
                }
                loadGame(activity, code, gameId, generation);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (!isCurrentLoad(gameId, generation)) {
                    return;
                }
                // The toast shows only in the test environment; in either environment loading
                // retries after 5 seconds.
                if (isTestEnv()) {
                    Toast.makeText(activity, "initSDK onFailure:" + errorMessage + "(" + errorCode + ")", Toast.LENGTH_LONG).show();
                }
                delayLoadGame(activity, gameId, generation);
            }
        });
    }

    // 加载请求仍有效：未请求销毁，且游戏与加载批次都未被新的请求替换
    private boolean isCurrentLoad(long gameId, long generation) {
        // Example: switching to game 7 sets generation 1, then switching to game 9 sets generation
        // 2; a late init callback for game 7 carrying generation 1 fails both checks and is
        // dropped.
        return !destroyRequested.get()
                && playingGameId == gameId
                && gameLoadGeneration == generation;
    }
    
    public void switchGame(Activity activity, String gameRoomId, long gameId) {
        if (destroyRequested.get()) {
            Log.w("SudBaseGameViewModel", "ignore switchGame after destroy requested, gameId=" + gameId);
            return;
        }
        if (TextUtils.isEmpty(gameRoomId)) {
            Toast.makeText(activity, "gameRoomId can not be empty", Toast.LENGTH_LONG).show();
            return;
        }
        // Asking again for the current game in the same room does nothing; after unloadMG clears
        // both fields, the same game can be loaded again.
        if (playingGameId == gameId && gameRoomId.equals(this.gameRoomId)) {
            return;
        }
        mactivity = activity;
        sudFSMMGDecorator.setSudFSMMGListener(gameListener);
        this.gameRoomId = gameRoomId;
        playingGameId = gameId;
        // Incremented before login so retries and init callbacks from the previous game are
        // invalidated.
        gameLoadGeneration++;
        login(activity, gameId, gameLoadGeneration);

    }
    
    private void loadGame(Activity activity, String code, long gameId, long generation) {
        // Checked again because this runs from the init callback, possibly after the activity has
        // finished.
        if (activity.isDestroyed() || !isCurrentLoad(gameId, generation)) {
            return;
        }
        ISudFSTAPP iSudFSTAPP = SudMGP.loadMG(activity,
                getUserId(),
                gameRoomId,
                code,
                gameId,
                getLanguageCode(),
                sudFSMMGDecorator
        );
        // A null app means loadMG refused the arguments; the 5-second retry restarts from login
        // with a newly fetched code.
        if (iSudFSTAPP == null) {
            Toast.makeText(activity, "loadMG params error", Toast.LENGTH_LONG).show();
            delayLoadGame(activity, gameId, generation);
            return;
        }
        
        // Later pause, resume, code updates and destroy go through this decorator, so it is set
        // before the view is handed to the subclass.
        sudFSTAPPDecorator.setISudFSTAPP(iSudFSTAPP);
        gameView = iSudFSTAPP.getGameView();
        onAddGameView(gameView);
    }

    public void unloadMG() {
        if (destroyRequested.get()) {
            return;
        }
        // The generation bump and callback removal come first so no pending retry or init callback
        // can reload the game being torn down.
        gameLoadGeneration++;
        handler.removeCallbacksAndMessages(null);
        gameRoomId = null;
        playingGameId = 0;
        gameView = null;
        sudFSMMGDecorator.destroyMG();
        // onRemoveGameView runs in finally so the subclass detaches the view even if teardown
        // throws; unlike destroyMG, that exception still propagates here.
        try {
            sudFSTAPPDecorator.destroyMG();
        } finally {
            onRemoveGameView();
        }
    }

    public void requestDestroy() {
        // Only the first call increments the generation and cancels retries; later calls change
        // nothing.
        if (destroyRequested.compareAndSet(false, true)) {
            gameLoadGeneration++;
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void destroyMG() {
        requestDestroy();
        if (!destroyStarted.compareAndSet(false, true)) {
            Log.w("SudBaseGameViewModel", "ignore duplicated destroyMG");
            return;
        }

        // Captured before the fields are cleared, since together they decide whether an SDK
        // teardown is needed.
        long gameId = playingGameId;
        boolean hasGame = gameId > 0 || gameView != null;
        gameRoomId = null;
        playingGameId = 0;
        gameView = null;
        sudFSMMGDecorator.destroyMG();
        // With nothing loaded, only the listener side is torn down, but the subclass still gets
        // onRemoveGameView.
        if (!hasGame) {
            onRemoveGameView();
            return;
        }

        long startTime = SystemClock.elapsedRealtime();
        Log.i("SudBaseGameViewModel", "destroyMG start gameId=" + gameId + " thread=" + Thread.currentThread().getName());
        // Failures are logged and swallowed so the timing log and onRemoveGameView in finally
        // still run.
        try {
            sudFSTAPPDecorator.destroyMG();
        } catch (Exception e) {
            Log.e("SudBaseGameViewModel", "destroyMG failed gameId=" + gameId, e);
        } finally {
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            Log.i("SudBaseGameViewModel", "destroyMG finish gameId=" + gameId + " elapsed=" + elapsed + "ms");
            onRemoveGameView();
        }
    }
    
    private void login(Activity activity, long gameId, long generation) {
        // Every retry re-enters here, so these checks end the retry loop once the activity is
        // gone, the id is invalid or the load is stale.
        if (activity.isDestroyed() || gameId <= 0
                || !isCurrentLoad(gameId, generation)) {
            return;
        }

        // Uses the synchronous getCode; a null or empty code counts as not yet available and is
        // retried in 5 seconds.
        String code = getCode();
        if (!TextUtils.isEmpty(code)) {
            initSdk(activity, gameId, code, generation);
        } else {
            delayLoadGame(activity, gameId, generation);
        }
    }

    public abstract String getAppId();
    
    public abstract String getAppKey();

    public abstract String getCode();
    
    public abstract String getUserId();
    
    /**
     * Asynchronous variant that reports its result through GameGetCodeListener.
     */
    public abstract void getCode(Activity activity, String appId, String appKey, GameGetCodeListener listener);

    public abstract boolean isTestEnv();

    // 由子类调整游戏区域信息
    public abstract void getGameRect(GameViewInfoModel gameViewInfoModel);

    public abstract void onAddGameView(View gameView);

    public abstract void onRemoveGameView();

    /**
     * Forwarded to the loaded game through the decorator; ignored once destroy has been requested.
     */
    public void onPause() {
        if (destroyRequested.get()) {
            return;
        }
        sudFSTAPPDecorator.pauseMG();
    }

    public void onResume() {
        if (destroyRequested.get()) {
            return;
        }
        sudFSTAPPDecorator.playMG();
    }

    // 获取语言代码
    public abstract String getLanguageCode();

    // 游戏通知主应用 code 过期
    @Override
    public void onExpireCode(ISudFSMStateHandle iSudFSMStateHandle, String dataJson) {
        processOnExpireCode(sudFSTAPPDecorator, iSudFSMStateHandle);
    }

    // 游戏模块对主应用接口: 返回游戏的配置
    public GameConfigModel gameConfigModel = new GameConfigModel();

    /**
     * With a code and a running game, it pushes the code through the given decorator (not the
     * field) and replies with ret_code 0. With a code but no running game, it returns without
     * replying to the handle. With no code, it replies failure with ret_code -1.
     */
    public void processOnExpireCode(SudFSTAPPDecorator sudFSTAPPDecorator_, ISudFSMStateHandle handle) {
        String code = getCode();
        if (!TextUtils.isEmpty(code)) {
            if (playingGameId <= 0) {
                return;
            }
            MGStateResponse response = new MGStateResponse();
            response.ret_code = 0;
            // 更新code给游戏模块
            sudFSTAPPDecorator_.updateCode(code, null);
            // 接口回调success
            handle.success(SudJsonUtils.toJson(response));
        } else {
            // 没有code，回调失败
            MGStateResponse response = new MGStateResponse();
            response.ret_code = -1;
            handle.failure(SudJsonUtils.toJson(response));
        }
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle iSudFSMStateHandle, String dataJson) {
        processOnGetGameCfg(iSudFSMStateHandle, dataJson);
    }

    /**
     * Replies with the current gameConfigModel, so changes to that public field take effect on the
     * game's next config request; dataJson is not read.
     */
    public void processOnGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        // 接口回调result
        handle.success(SudJsonUtils.toJson(gameConfigModel));
    }

    // 游戏获取游戏视图信息
    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle iSudFSMStateHandle, String dataJson) {
        // Passes the gameView field, which is null before a load and after unload or destroy.
        processOnGetGameViewInfo(gameView, iSudFSMStateHandle);
    }

    /**
     * If the view has no measured size yet, the reply waits for the next layout pass, so the game
     * only gets a size once the view has been laid out.
     */
    public void processOnGetGameViewInfo(View view, ISudFSMStateHandle handle) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        if (w > 0 && h > 0) {
            notifyGameViewInfo(handle, w, h);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 只需监听一次，移除 Listener
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int finalW = view.getMeasuredWidth();
                    int finalH = view.getMeasuredHeight();
                    notifyGameViewInfo(handle, finalW, finalH);
                }
            });
        }
    }

    
    
    public String getGameRoomId() {
        return gameRoomId;
    }
    
    /**
     * Callback through which the asynchronous getCode reports either a code or a failure.
     */
    public interface GameGetCodeListener {
        
        void onSuccess(String code);
        
        void onFailure();
    }
    
    /**
     * Exposes the cache kept by the listener decorator.
     */
    public SudFSMMGCache getSudFSMMGCache() {
        return sudFSMMGDecorator.getSudFSMMGCache();
    }
    
    /**
     * 游戏开始
     */
    @Override
    public void onGameStarted() {
        
    }
    
    /**
     * 游戏销毁
     */
    @Override
    public void onGameDestroyed() {
    }
    
}
