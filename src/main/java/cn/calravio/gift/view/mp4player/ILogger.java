/*
 * Declares a logging contract with debug, error and info methods.
 */
package cn.calravio.gift.view.mp4player;

public interface ILogger {
    void debug(String debug);
    void e(String tag,String error);
    void i(String tag,String info);
}
