/*
 * Callback that hides the view's web container, whatever Boolean value it receives.
 */
package cn.calravio.chatroom.view

internal class HideWebContainerOnChange(
    private val view: VoiceActvitiysMenuView
) : Function1<Boolean, Unit> {
    override fun invoke(changed: Boolean) {
        view.hidWebContainer()
    }

}
