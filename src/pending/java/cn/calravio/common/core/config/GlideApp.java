/*
 * Static entry point that forwards each call to the matching static method on Glide. The with
 * overloads cast Glide's request manager to GlideRequests, which succeeds only when Glide is set
 * up to produce that type; otherwise the call throws ClassCastException. The test-only methods
 * tearDown and the init overloads reset or replace the shared Glide instance.
 */
package cn.calravio.common.core.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {
  /**
   * Private so the class is used only through its static methods.
   */
  private GlideApp() { }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The Context overload is the broadest; the Activity, Fragment and View overloads below let
    // Glide tie requests to that component's lifecycle.
    return (GlideRequests) Glide.with(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // May return null, as the annotation allows; callers must check before use.
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    Glide.tearDown();
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Builds the shared instance from the given builder instead of Glide's default setup.
    Glide.init(context, builder);
  }

  @VisibleForTesting
  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    // Installs an existing Glide instance instead of building one.
    Glide.init(glide);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
