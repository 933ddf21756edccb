/*
 * Activity that builds a Unity player from native libraries at a path passed in its intent, hands
 * the player to a statically registered listener, then sends its task to the back.
 * createUnityPlayer loads the libraries, swaps the application's native library directory only
 * while UnityPlayerProxy is constructed, and makes the Unity surface transparent. onCreate creates
 * a player only when none exists, then, if a listener is waiting, wires the player into the
 * listener's holder, detaches it from this activity and fires the ready callback. The static
 * player and listener fields are the shared state between launcher and activity.
 */
package tech.renlefen.mgp.engine.hub.real.unity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;

import com.unity3d.player.UnityPlayer;

import common.util.reflect.field.ReflectUtils;

import game.engine.hub.real.unity.runtime.player.view.UnityPlayerProxy;
import game.engine.hub.real.unity.runtime.player.view.UnityPlayerSetup;
import game.engine.hub.real.unity.runtime.player.view.UnityViewCreatedHandler;
import game.engine.hub.real.unity.runtime.player.view.UnityViewReadyListener;
import game.engine.hub.real.unity.runtime.player.loader.DynamicLibraryLoader;
import game.engine.hub.real.unity.runtime.player.UnityViewReadyCallback;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;

public class SudUnityPlayerActivity extends Activity {
    private static final String _TAG = "SudMGP " + SudUnityPlayerActivity.class.getSimpleName();
    private static final String FILE_TAG = "SudUnityPlayerActivity";
    public final static String LIBRARY_PATH = "SudUnityPlayer-LIBRARYPATH";
    /**
     * Static, so the player outlives this activity and a later onCreate reuses it instead of
     * building another.
     */
    public static UnityPlayerProxy _unityPlayer;

    /**
     * Must be set before the activity starts; onCreate casts it to UnityViewCreatedHandler and
     * clears it after one use.
     */
    public static UnityPlayerSetup.UnityViewCreatedListener onUnityViewCreatedListener;

    private void createUnityPlayer() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {

        // With no listener there is nobody to receive the player, so nothing is loaded and
        // _unityPlayer stays null.
        if (onUnityViewCreatedListener == null) return;

        // If the extra is missing this is null and new File(null) throws, which onCreate catches
        // and logs.
        String dynamicSoPath = getIntent().getStringExtra(LIBRARY_PATH);
        LogUtils.file(FILE_TAG, "init dynamic so");
        SudLogger.d(_TAG, "init dynamic so");
        Context context = this;
        DynamicLibraryLoader.load(context.getClassLoader(), new File(dynamicSoPath));

        // Point the native library dir at the dynamic so path only while the player is created
        ApplicationInfo appInfo = context.getApplicationInfo();
        String oldFir = appInfo.nativeLibraryDir;
        appInfo.nativeLibraryDir = dynamicSoPath;


        try {
            _unityPlayer = new UnityPlayerProxy(this, UnityPlayerSetup.config);
        } finally {
            // Restored in finally so a failing constructor cannot leave the application pointing
            // at the dynamic path.
            appInfo.nativeLibraryDir = oldFir;
        }


        // The surface id is looked up by name in the app package at runtime; the null check skips
        // styling when no such view is found.
        int viewId = getResources().getIdentifier("unitySurfaceView", "id", context.getPackageName());
        SurfaceView unitySurfaceView = ((SurfaceView) _unityPlayer.findViewById(viewId));
        if (unitySurfaceView != null) {
            unitySurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
            unitySurfaceView.setZOrderOnTop(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Catches Throwable so any load or reflection failure is only logged and the hand-off
        // check and moveTaskToBack still run.
        if (_unityPlayer == null) {
            try {
                // Unity代码段
                createUnityPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.file(FILE_TAG, "发生了错误：" + LogUtils.getErrorInfo(e));
                SudLogger.e(_TAG, "发生了错误：" + e.getMessage());
            }
        }
        UnityPlayerProxy unityPlayer = _unityPlayer;
        if (unityPlayer != null) {
            UnityPlayerSetup.UnityViewCreatedListener listener = onUnityViewCreatedListener;
            if (listener != null) {
                UnityViewCreatedHandler handler = (UnityViewCreatedHandler) listener;
                // The holder keeps the application context, while the player's own context is
                // switched by reflection to the handler's activity.
                handler.playerHolder.context = handler.activity.getApplicationContext();
                handler.playerHolder.unityPlayer = unityPlayer;
                unityPlayer.setContextByReflect(handler.activity);
                // Detach the player from this activity so it can be hosted elsewhere
                ReflectUtils.setFieldValue(UnityPlayer.class, handler.playerHolder.unityPlayer, "mActivity", null);
                // Clears Unity's static reference too, so neither field points at this activity.
                UnityPlayer.currentActivity = null;
                handler.playerHolder.onPlayerCreated();
                UnityViewReadyListener readyListener = handler.readyListener;
                if (readyListener != null) {
                    ((UnityViewReadyCallback) readyListener).onViewReady(handler.playerHolder.unityPlayer);
                }
                // Cleared so the hand-off happens once; a later onCreate with the existing player
                // skips it.
                onUnityViewCreatedListener = null;
            }
        }

        // Runs even when creation failed, moving this activity's task behind others.
        moveTaskToBack(true);
    }
}
