/*
 * Shows a grid of WeChat withdrawal amounts with single selection. Each bound row takes its
 * background from selectedStates and shows a waiting-period tip chosen by the bean's own position
 * field. Entries whose amount is the placeholder text are disabled. selectItem updates
 * selectedStates and lastSelected, then requests rebinds so bindItem redraws the backgrounds.
 */
package main.java.com.zhangyu.ui.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.tmgp.zqrs.R
import com.landeza.bean.WxGridBean

class WxWithDrawAdapter(beanList: List<WxGridBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val gridBeans: List<WxGridBean> = beanList
    /**
     * Adapter position of the current selection; -1 means nothing has been selected yet.
     */
    private var lastSelected = -1
    /**
     * Positions never put here read as false, so every row starts unselected.
     */
    private val selectedStates = SparseBooleanArray()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as WxWithDrawViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }


    /**
     * viewType is ignored; every row uses the same layout.
     */
    fun createItemHolder(parent: ViewGroup, viewType: Int): WxWithDrawViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_wx_with_draw, parent, false)
        return WxWithDrawViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return gridBeans.size
    }

    fun bindItem(holder: WxWithDrawViewHolder, position: Int) {
        val bean = gridBeans[position]
        if (!selectedStates[position]) {
            holder.amountView.setBackgroundResource(R.drawable.shape_wx_withdraw_normal)
        } else {
            holder.amountView.setBackgroundResource(R.drawable.shape_wx_withdraw_selected)
        }
        if (bean.isShowTips) {
            holder.contentView.setVisibility(View.VISIBLE)
            // The tip follows bean.position, not the adapter position; values outside 0 to 5 leave
            // the previous text in place.
            when (bean.position) {
                0 -> {
                    holder.contentView.setText("次日提现")
                }
                1 -> {
                    holder.contentView.setText("5日提现")
                }
                2 -> {
                    holder.contentView.setText("7日提现")
                }
                3 -> {
                    holder.contentView.setText("10日提现")
                }
                4 -> {
                    holder.contentView.setText("15日提现")
                }
                5 -> {
                    holder.contentView.setText("20日提现")
                }
            }
        } else {
            holder.contentView.setVisibility(View.INVISIBLE)
        }

        // This runs after the selection background is set, so a disabled entry always shows the
        // unclicked background even when selected.
        if (bean.amount == "???元") {
            holder.amountView.setEnabled(false)
            holder.amountView.setText("???元")
            holder.amountView.setBackgroundResource(R.drawable.shape_wx_withdraw_unclicked)
        } else {
            holder.amountView.setEnabled(true)
            holder.amountView.setText(bean.amount)
        }
        // A fresh listener carrying this adapter and the bound position is attached on each bind.
        holder.amountView.setOnClickListener(PositionClickListener(this, position))
    }

    // Marks the given position as selected and clears the previous selection
    fun selectItem(position: Int) {
        // For example, selecting 3 after 1 sets 3 true, sets 1 false and refreshes it, rebinds all
        // rows, and makes lastSelected 3. Reselecting the current position returns before any
        // notify. The first selection skips the clearing step.
        selectedStates.put(position, true)
        if (lastSelected > -1) {
            if (position == lastSelected) return
            selectedStates.put(lastSelected, false)
            notifyItemChanged(lastSelected)
        }
        notifyDataSetChanged()
        lastSelected = position
    }

    inner class WxWithDrawViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amountView: TextView
        val contentView: TextView

        init {
            amountView = view.findViewById(R.id.tvAmount)
            contentView = view.findViewById(R.id.tvContent)
        }
    }


}
