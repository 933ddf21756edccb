/*
 * Subclasses FileProvider with no added behaviour, giving a separate provider class.
 */
package cn.calravio.common.download;

import androidx.core.content.FileProvider;

public class AppUpdaterFileProvider extends FileProvider {

}
