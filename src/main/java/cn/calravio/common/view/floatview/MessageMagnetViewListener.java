package cn.calravio.common.view.floatview;

/**
 * Callbacks of a floating message card.
 */
public interface MessageMagnetViewListener {
    void onRemove(MessageFloatingMagnetView magnetView);

    void onClick(MessageFloatingMagnetView magnetView);
}
