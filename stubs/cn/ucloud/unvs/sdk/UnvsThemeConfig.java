// Stand-in for UCloud number verification (cn.ucloud.unvs): the look of the auth page. The
// stand-in never shows that page, so the settings are not kept.
package cn.ucloud.unvs.sdk;

import android.content.Context;
import android.view.View;

import cn.ucloud.unvs.sdk.listener.UnvsLoginClickListener;

/**
 * Each Builder method returns the builder without keeping its argument, so the privacy,
 * back-press, checkbox and login-click listeners given to it are never stored or called, and build
 * always returns an empty config.
 */
public class UnvsThemeConfig {
    public interface PrivacyCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    public interface BackPressedListener {
        void onBackPressed();
    }

    public interface CheckBoxListener {
        void onUnchecked(Context context);
    }

    public static class Builder {
        public Builder setAuthContentView(View view) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            return this;
        }

        public Builder setStatusBar(int color, boolean darkMode) {
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            return this;
        }

        public Builder setLogBtnMargin(int left, int right) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2, String name3, String url3,
                                           String name4, String url4) {
            return this;
        }

        public Builder setClauseColor(int baseColor, int clauseColor) {
            return this;
        }

        public Builder setEnableDialogBackButton(boolean enable) {
            return this;
        }

        public Builder setPrivacyCheckedChangeListener(PrivacyCheckedChangeListener listener) {
            return this;
        }

        public Builder setLogBtnClickListener(UnvsLoginClickListener listener) {
            return this;
        }

        public Builder setBackPressedListener(BackPressedListener listener) {
            return this;
        }

        public Builder setCheckBoxListener(CheckBoxListener listener) {
            return this;
        }

        public UnvsThemeConfig build() {
            return new UnvsThemeConfig();
        }
    }
}
