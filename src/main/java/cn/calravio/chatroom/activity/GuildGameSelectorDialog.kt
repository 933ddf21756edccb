/*
 * A bottom dialog that lists games in a four-column grid. It shows a loading indicator until
 * setGames supplies the list. Tapping a game dismisses the dialog, then passes the chosen game to
 * onSelected.
 */
package cn.calravio.chatroom.activity

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.chatroom.adapter.CasualGameAdapter
import cn.calravio.chatroom.databinding.DialogCasualGameSelectBinding
import cn.calravio.chatroom.entity.LiteGame

/**
 * 房间的游戏选择面板：列出可选的休闲游戏，选中后交给房间页切换。
 */
internal class GuildGameSelectorDialog(
    activity: FragmentActivity,
    private val onSelected: (LiteGame) -> Unit,
) : Dialog(activity) {

    private val binding = DialogCasualGameSelectBinding.inflate(LayoutInflater.from(activity))
    /**
     * The dialog closes before the caller's handler runs.
     */
    private val adapter = CasualGameAdapter { game ->
        dismiss()
        onSelected(game)
    }

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Four columns: ten games fill rows of 4, 4 and 2.
        binding.gameList.layoutManager = GridLayoutManager(activity, 4)
        binding.gameList.adapter = adapter
        binding.btnClose.setOnClickListener { dismiss() }
        // Loading stays visible until setGames is called, however long that takes.
        binding.loading.visibility = View.VISIBLE
        binding.emptyText.visibility = View.GONE
    }

    fun setGames(games: List<LiteGame>) {
        binding.loading.visibility = View.GONE
        // An empty list hides the loading indicator and shows the empty text instead of a blank
        // grid.
        binding.emptyText.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
        adapter.setList(games)
    }
}
